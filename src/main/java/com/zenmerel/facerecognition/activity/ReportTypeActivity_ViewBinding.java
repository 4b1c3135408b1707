/*
 * Connects ReportTypeActivity's annotated fields and click handlers to views found under a root
 * view, and undoes the connection in unbind. Each clickable view is also kept in a field of its
 * own, so unbind can remove its listener. The listeners are DebouncingOnClickListener instances
 * that forward to the matching onViewClicked overload. A view that is missing or of the wrong type
 * makes binding fail inside Utils. unbind can run only once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;

public class ReportTypeActivity_ViewBinding implements Unbinder {
  private ReportTypeActivity target;

  private View viewBtnReportypeCommon;

  private View viewBtnReportypeQuick;

  private View viewViewReportype;

  @UiThread
  public ReportTypeActivity_ViewBinding(ReportTypeActivity target) {
    // The one-argument form searches from the window's decor view, so it finds any view in the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportTypeActivity_ViewBinding(final ReportTypeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error Utils reports if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_reportype_common, "field 'btnCommon' and method 'onViewClicked'");
    target.btnCommon = Utils.castView(view, R.id.btn_reportype_common, "field 'btnCommon'", TextView.class);
    viewBtnReportypeCommon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reportype_quick, "field 'btnQuick' and method 'onViewClicked'");
    target.btnQuick = Utils.castView(view, R.id.btn_reportype_quick, "field 'btnQuick'", TextView.class);
    viewBtnReportypeQuick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameReportype = Utils.findRequiredViewAsType(source, R.id.frame_reportype, "field 'frameReportype'", FrameLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_reportype_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_reportype, "field 'viewReportype' and method 'onViewClicked'");
    target.viewReportype = view;
    viewViewReportype = view;
    // The view_reportype area calls the no-argument onViewClicked, not the overload that takes a
    // View.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportTypeActivity target = this.target;
    // target set to null marks the bindings as cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommon = null;
    target.btnQuick = null;
    target.frameReportype = null;
    target.llContainer = null;
    target.viewReportype = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBtnReportypeCommon.setOnClickListener(null);
    viewBtnReportypeCommon = null;
    viewBtnReportypeQuick.setOnClickListener(null);
    viewBtnReportypeQuick = null;
    viewViewReportype.setOnClickListener(null);
    viewViewReportype = null;
  }
}
