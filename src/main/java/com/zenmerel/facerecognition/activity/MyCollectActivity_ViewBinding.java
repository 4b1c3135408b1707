/*
 * Binds MyCollectActivity's title bar, an LRecyclerView and an empty-state LinearLayout by id, and
 * sends title back clicks to the no-argument onViewClicked. unbind clears the four activity
 * fields, detaches the one listener and throws if run twice.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zenmerel.facerecognition.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View viewTitleLeftOneTv;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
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
    // The list and the empty layout are only stored; this binding sets the visibility of neither.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_caiji, "field 'mRecyclerView'", LRecyclerView.class);
    target.llEmptyCollectlist = Utils.findRequiredViewAsType(source, R.id.ll_empty_collectlist, "field 'llEmptyCollectlist'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // The null check catches a repeated unbind before it touches the title view, which is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.mRecyclerView = null;
    target.llEmptyCollectlist = null;

    // Detaching the listener drops the anonymous object that holds the activity.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
  }
}
