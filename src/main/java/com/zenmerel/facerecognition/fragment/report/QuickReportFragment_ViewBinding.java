/*
 * Wires QuickReportFragment's fields to views in its inflated layout and sends clicks on the
 * header row and on the confirm button to onViewClicked. The constructor does required lookups by
 * id and casts each view to its field type, while unbind clears those fields and removes both
 * listeners.
 */
package com.zenmerel.facerecognition.fragment.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zenmerel.facerecognition.R;

public class QuickReportFragment_ViewBinding implements Unbinder {
  private QuickReportFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View viewLlReportquickTop;

  private View viewBtnReportquickSure;

  @UiThread
  public QuickReportFragment_ViewBinding(final QuickReportFragment target, View source) {
    this.target = target;

    View view;
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_reportquick_top, "field 'tvTop'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_reportquick_arrow, "field 'imgArrow'", ImageView.class);
    // One lookup serves both the field and the click method, so the description names both for the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_reportquick_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_reportquick_top, "field 'llTop'", LinearLayout.class);
    viewLlReportquickTop = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_reportquick, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_reportquick_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_reportquick_sure, "field 'btnSure'", TextView.class);
    viewBtnReportquickSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickReportFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTop = null;
    target.imgArrow = null;
    target.llTop = null;
    target.mRecyclerView = null;
    target.btnSure = null;

    // Removing the listeners keeps the views from calling the fragment after unbind.
    viewLlReportquickTop.setOnClickListener(null);
    viewLlReportquickTop = null;
    viewBtnReportquickSure.setOnClickListener(null);
    viewBtnReportquickSure = null;
  }
}
