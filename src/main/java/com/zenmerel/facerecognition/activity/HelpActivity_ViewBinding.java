/*
 * Binds HelpActivity's title bar and an LRecyclerView by id, and sends clicks on the title back
 * view to the no-argument onViewClicked. unbind clears the three activity fields, detaches that
 * one listener and throws on a repeated call.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zenmerel.facerecognition.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewTitleLeftOneTv;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    // The list view must be an LRecyclerView in the layout, or the typed lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_help, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.mRecyclerView = null;

    // Only the title view has a listener, so it is the only stored view to detach.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
  }
}
