/*
 * Binds the home fragment's banner, unread-count text and five image buttons to an IndexFragment,
 * and sends clicks on the five buttons to its onViewClicked(View). There is only the two-argument
 * constructor, so the caller passes the fragment's own root view as source. The five clickable
 * views are kept here so that unbind() can detach their listeners. unbind() also nulls every bound
 * field, and it throws if it is called a second time.
 */
package com.zenmerel.facerecognition.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zenmerel.facerecognition.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, cleared by unbind(); null means the binding has already been released.
   */
  private IndexFragment target;

  /**
   * These five fields exist only so that unbind() can reach the views whose listeners it must
   * remove.
   */
  private View viewImgIndexCaiji;

  private View viewImgIndexShibie;

  private View viewImgIndexBaoan;

  private View viewImgIndexShare;

  private View viewImgIndexNews;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The layout must hold a Banner under this id, or construction fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'banner'", Banner.class);
    // If the id is missing, findRequiredView throws and the description string names both the
    // field and the handler.
    view = Utils.findRequiredView(source, R.id.img_index_caiji, "field 'imgCaiji' and method 'onViewClicked'");
    target.imgCaiji = Utils.castView(view, R.id.img_index_caiji, "field 'imgCaiji'", ImageView.class);
    viewImgIndexCaiji = view;
    // Debouncing drops rapid repeat taps before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five image views share this handler, which has to distinguish them by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_index_shibie, "field 'imgShibie' and method 'onViewClicked'");
    target.imgShibie = Utils.castView(view, R.id.img_index_shibie, "field 'imgShibie'", ImageView.class);
    viewImgIndexShibie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_index_baoan, "field 'imgBaoan' and method 'onViewClicked'");
    target.imgBaoan = Utils.castView(view, R.id.img_index_baoan, "field 'imgBaoan'", ImageView.class);
    viewImgIndexBaoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_index_share, "field 'imgIndexShare' and method 'onViewClicked'");
    target.imgIndexShare = Utils.castView(view, R.id.img_index_share, "field 'imgIndexShare'", ImageView.class);
    viewImgIndexShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unread-count text has no click handler, so no reference to it is kept for unbinding.
    target.tvUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_indexfrag_newsnum, "field 'tvUnreadnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_index_news, "field 'imgIndexNews' and method 'onViewClicked'");
    target.imgIndexNews = Utils.castView(view, R.id.img_index_news, "field 'imgIndexNews'", ImageView.class);
    viewImgIndexNews = view;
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
    IndexFragment target = this.target;
    // Guards against a second unbind, which throws rather than passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding counts as released even while the rest of this
    // method runs.
    this.target = null;

    // After this, the fragment's view fields are null, so any code that uses them after unbinding
    // gets a NullPointerException.
    target.banner = null;
    target.imgCaiji = null;
    target.imgShibie = null;
    target.imgBaoan = null;
    target.imgIndexShare = null;
    target.tvUnreadnum = null;
    target.imgIndexNews = null;

    // The listeners capture the fragment, so removing them lets the view tree stop referencing it.
    viewImgIndexCaiji.setOnClickListener(null);
    viewImgIndexCaiji = null;
    viewImgIndexShibie.setOnClickListener(null);
    viewImgIndexShibie = null;
    viewImgIndexBaoan.setOnClickListener(null);
    viewImgIndexBaoan = null;
    viewImgIndexShare.setOnClickListener(null);
    viewImgIndexShare = null;
    viewImgIndexNews.setOnClickListener(null);
    viewImgIndexNews = null;
  }
}
