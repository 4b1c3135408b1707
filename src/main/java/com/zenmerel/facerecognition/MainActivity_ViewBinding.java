/*
 * Connects MainActivity's two tab labels to its fields and sends their clicks to onViewClicked;
 * unbind undoes all of this. The two-argument constructor does the work. unbind may run only once,
 * because it clears target and a second call throws.
 */
package com.zenmerel.facerecognition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewTvMainIndex;

  private View viewTvMainMy;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_main_index, "field 'tvIndex' and method 'onViewClicked'");
    target.tvIndex = Utils.castView(view, R.id.tv_main_index, "field 'tvIndex'", TextView.class);
    viewTvMainIndex = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap yields one tab
    // switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_my, "field 'tvMy' and method 'onViewClicked'");
    target.tvMy = Utils.castView(view, R.id.tv_main_my, "field 'tvMy'", TextView.class);
    viewTvMainMy = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvMy = null;

    // Removing the listeners drops the anonymous objects that hold the activity.
    viewTvMainIndex.setOnClickListener(null);
    viewTvMainIndex = null;
    viewTvMainMy.setOnClickListener(null);
    viewTvMainMy = null;
  }
}
