/*
 * Binds a WebActivity's title-bar views and its WebView, and routes clicks on the left title view
 * to a parameterless onViewClicked(). Lookup happens once in the constructor. unbind() nulls the
 * fields and removes the single listener, and throws if it is called a second time.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * This is kept only so that unbind() can remove the click listener it installed.
   */
  private View viewTitleLeftOneTv;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // This overload needs the activity's content view to be in place already, because lookups
    // start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the layout id, but the binding goes by the id, and the cast
    // below requires a TextView.
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneBtn' and method 'onViewClicked'");
    target.titleLeftOneBtn = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneBtn'", TextView.class);
    viewTitleLeftOneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because only one view is routed to it here.
        target.onViewClicked();
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    // If the layout has no WebView under this id, or has some other view type there, binding fails
    // at construction.
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // This throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneBtn = null;
    target.tvMiddleTitle = null;
    target.webview = null;

    // Removing the listener drops the reference it holds to the activity.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
  }
}
