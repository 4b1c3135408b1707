/*
 * Finds each bound view of MyNewsListActivity in the decor view or a given root, casts it to its
 * field's type and stores it on the activity. The back button and both tab rows are wired to
 * onViewClicked through debouncing click listeners. Those three clickable views are also kept
 * here, so unbind can detach their listeners. unbind clears every field and may run only once; a
 * second call throws IllegalStateException.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zenmerel.facerecognition.R;

public class MyNewsListActivity_ViewBinding implements Unbinder {
  private MyNewsListActivity target;

  private View titleLeftOneTvView;
  private View relHavereadView;
  private View relUnreadView;

  @UiThread
  public MyNewsListActivity_ViewBinding(MyNewsListActivity target) {
    // With only the activity given, lookups start from its window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsListActivity_ViewBinding(final MyNewsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names in its message if the id is
    // missing. The same view is then cast to the field type and kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    titleLeftOneTvView = view;
    // DebouncingOnClickListener suppresses a click that arrives right after another debounced
    // click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    target.tvHaveread = Utils.findRequiredViewAsType(source, R.id.tv_mynews_haveread, "field 'tvHaveread'", TextView.class);
    // The underline views are stored as plain View, so no cast is needed.
    target.viewHaveread = Utils.findRequiredView(source, R.id.view_mynews_haveread, "field 'viewHaveread'");
    view = Utils.findRequiredView(source, R.id.rel_mynews_haveread, "field 'relHaveread' and method 'onViewClicked'");
    target.relHaveread = Utils.castView(view, R.id.rel_mynews_haveread, "field 'relHaveread'", RelativeLayout.class);
    relHavereadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_mynews_unread, "field 'tvUnread'", TextView.class);
    target.viewUnread = Utils.findRequiredView(source, R.id.view_mynews_unread, "field 'viewUnread'");
    view = Utils.findRequiredView(source, R.id.rel_mynews_unread, "field 'relUnread' and method 'onViewClicked'");
    target.relUnread = Utils.castView(view, R.id.rel_mynews_unread, "field 'relUnread'", RelativeLayout.class);
    relUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_mynews, "field 'mRecyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_newslist, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.tvHaveread = null;
    target.viewHaveread = null;
    target.relHaveread = null;
    target.tvUnread = null;
    target.viewUnread = null;
    target.relUnread = null;
    target.mRecyclerView = null;
    target.emptyView = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    titleLeftOneTvView.setOnClickListener(null);
    titleLeftOneTvView = null;
    relHavereadView.setOnClickListener(null);
    relHavereadView = null;
    relUnreadView.setOnClickListener(null);
    relUnreadView = null;
  }
}
