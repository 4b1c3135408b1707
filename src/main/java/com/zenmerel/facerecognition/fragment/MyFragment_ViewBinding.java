/*
 * Connects MyFragment to its inflated layout. The constructor looks up fourteen views by id and
 * stores each in the matching fragment field. It also attaches a click listener to ten of them,
 * and each listener forwards the click to the fragment's single onViewClicked(View). unbind clears
 * the fragment's view fields and then removes the listeners through the views this class kept. The
 * constructor runs first, and unbind may be called once afterwards; a second call throws.
 */
package com.zenmerel.facerecognition.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.custom.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null in unbind; a null here is how unbind detects that
   * bindings were already cleared.
   */
  private MyFragment target;

  /**
   * This field and the nine below keep the clickable views themselves, so unbind can still reach
   * them to remove listeners after it has nulled the fragment's fields.
   */
  private View viewLlMyfragRenzheng;

  private View viewLlMyfragNews;

  private View viewLlMyfragCaiji;

  private View viewLlMyfragChangepsw;

  private View viewLlMyfragGengxin;

  private View viewLlMyfragFeedback;

  private View viewLlMyfragHelp;

  private View viewLlMyfragContact;

  private View viewLlMyfragCleracache;

  private View viewBtnMyfragExit;

  /**
   * Runs on the main thread with the fragment's root view as source. Each required lookup throws
   * if the id is absent or the view has another type, and the quoted description names the field
   * or method in that error.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Fetches and casts in one call for views that need only a field and no listener.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_myfrag_head, "field 'imgHead'", CircleImageView.class);
    target.tvMyphone = Utils.findRequiredViewAsType(source, R.id.tv_myfrag_myphone, "field 'tvMyphone'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_myfrag_version, "field 'tvVersion'", TextView.class);
    // Clickable views are fetched as a plain View first, because the same object is cast into the
    // fragment's field, kept here, and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_myfrag_renzheng, "field 'llRenzheng' and method 'onViewClicked'");
    target.llRenzheng = Utils.castView(view, R.id.ll_myfrag_renzheng, "field 'llRenzheng'", LinearLayout.class);
    viewLlMyfragRenzheng = view;
    // The debouncing listener ignores further clicks until the reset it posts after each click has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as is, and it is the only thing that tells onViewClicked
        // which of the ten views fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_news, "field 'llNews' and method 'onViewClicked'");
    target.llNews = Utils.castView(view, R.id.ll_myfrag_news, "field 'llNews'", LinearLayout.class);
    viewLlMyfragNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_caiji, "field 'llCaiji' and method 'onViewClicked'");
    target.llCaiji = Utils.castView(view, R.id.ll_myfrag_caiji, "field 'llCaiji'", LinearLayout.class);
    viewLlMyfragCaiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_changepsw, "field 'llChangepsw' and method 'onViewClicked'");
    target.llChangepsw = Utils.castView(view, R.id.ll_myfrag_changepsw, "field 'llChangepsw'", LinearLayout.class);
    viewLlMyfragChangepsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_gengxin, "field 'llGengxin' and method 'onViewClicked'");
    target.llGengxin = Utils.castView(view, R.id.ll_myfrag_gengxin, "field 'llGengxin'", LinearLayout.class);
    viewLlMyfragGengxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_myfrag_feedback, "field 'llFeedback'", LinearLayout.class);
    viewLlMyfragFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_myfrag_help, "field 'llHelp'", LinearLayout.class);
    viewLlMyfragHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_contact, "field 'llContact' and method 'onViewClicked'");
    target.llContact = Utils.castView(view, R.id.ll_myfrag_contact, "field 'llContact'", LinearLayout.class);
    viewLlMyfragContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myfrag_cleracache, "field 'llCleracache' and method 'onViewClicked'");
    target.llCleracache = Utils.castView(view, R.id.ll_myfrag_cleracache, "field 'llCleracache'", LinearLayout.class);
    viewLlMyfragCleracache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_myfrag_exit, "field 'btnExit' and method 'onViewClicked'");
    // The exit control is bound as a TextView, so its layout element must be a TextView or a
    // subclass for the cast to succeed.
    target.btnExit = Utils.castView(view, R.id.btn_myfrag_exit, "field 'btnExit'", TextView.class);
    viewBtnMyfragExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache size label is display only and gets no listener.
    target.tvCachesize = Utils.findRequiredViewAsType(source, R.id.tv_myfrag_cachesize, "field 'tvCachesize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be cleared before the fragment's fields are released.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes a second unbind fail with the exception above instead of
    // touching the views again.
    this.target = null;

    target.imgHead = null;
    target.tvMyphone = null;
    target.tvVersion = null;
    target.llRenzheng = null;
    target.llNews = null;
    target.llCaiji = null;
    target.llChangepsw = null;
    target.llGengxin = null;
    target.llFeedback = null;
    target.llHelp = null;
    target.llContact = null;
    target.llCleracache = null;
    target.btnExit = null;
    target.tvCachesize = null;

    // Each anonymous listener captured the fragment, so removing it stops the views from holding
    // the fragment after unbind; the kept view reference is then dropped too.
    viewLlMyfragRenzheng.setOnClickListener(null);
    viewLlMyfragRenzheng = null;
    viewLlMyfragNews.setOnClickListener(null);
    viewLlMyfragNews = null;
    viewLlMyfragCaiji.setOnClickListener(null);
    viewLlMyfragCaiji = null;
    viewLlMyfragChangepsw.setOnClickListener(null);
    viewLlMyfragChangepsw = null;
    viewLlMyfragGengxin.setOnClickListener(null);
    viewLlMyfragGengxin = null;
    viewLlMyfragFeedback.setOnClickListener(null);
    viewLlMyfragFeedback = null;
    viewLlMyfragHelp.setOnClickListener(null);
    viewLlMyfragHelp = null;
    viewLlMyfragContact.setOnClickListener(null);
    viewLlMyfragContact = null;
    viewLlMyfragCleracache.setOnClickListener(null);
    viewLlMyfragCleracache = null;
    viewBtnMyfragExit.setOnClickListener(null);
    viewBtnMyfragExit = null;
  }
}
