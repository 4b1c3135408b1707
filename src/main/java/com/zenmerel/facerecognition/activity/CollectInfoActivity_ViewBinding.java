/*
 * Looks up the collect-info screen's views by id under a given root, stores each in the matching
 * CollectInfoActivity field, and routes clicks on eight of them to onViewClicked(View). Those
 * eight clickable views are also kept in private fields so unbind can detach their listeners. The
 * six display-only views are stored in the activity alone. The constructors must run after the
 * content view is set, and unbind may run only once.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;

public class CollectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its once-only flag.
   */
  private CollectInfoActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can clear its listener.
   */
  private View viewTitleLeftOneTv;

  private View viewImgCollcetinfoBoy;

  private View viewImgCollcetinfoGirl;

  private View viewLlCollcetinfoBirthday;

  private View viewImgCollcetinfoHukouben;

  private View viewImgCollcetinfoPhoto;

  private View viewImgCollcetinfoHeying;

  private View viewBtnCollcetinfoCommit;

  @UiThread
  public CollectInfoActivity_ViewBinding(CollectInfoActivity target) {
    // Searches the window's decor view, so setContentView must have run first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectInfoActivity_ViewBinding(final CollectInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this text, naming both the field and the method, if the id is
    // absent from the layout. castView likewise throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    // Every clickable view gets a debouncing listener that passes the clicked view on. The
    // activity tells the eight sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and typed in one call and get no listener.
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    // The boy and girl images share the same handler; the view passed in shows which one was
    // tapped.
    view = Utils.findRequiredView(source, R.id.img_collcetinfo_boy, "field 'imgBoy' and method 'onViewClicked'");
    target.imgBoy = Utils.castView(view, R.id.img_collcetinfo_boy, "field 'imgBoy'", ImageView.class);
    viewImgCollcetinfoBoy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collcetinfo_girl, "field 'imgGirl' and method 'onViewClicked'");
    target.imgGirl = Utils.castView(view, R.id.img_collcetinfo_girl, "field 'imgGirl'", ImageView.class);
    viewImgCollcetinfoGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collcetinfo_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_collcetinfo_birthday, "field 'llBirthday'", LinearLayout.class);
    viewLlCollcetinfoBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_collcetinfo_birthday, "field 'tvBirthday'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_collcetinfo_name, "field 'editName'", EditText.class);
    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_collcetinfo_nick, "field 'editNick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_collcetinfo_hukouben, "field 'imgHukouben' and method 'onViewClicked'");
    target.imgHukouben = Utils.castView(view, R.id.img_collcetinfo_hukouben, "field 'imgHukouben'", ImageView.class);
    viewImgCollcetinfoHukouben = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collcetinfo_photo, "field 'imgPhoto' and method 'onViewClicked'");
    target.imgPhoto = Utils.castView(view, R.id.img_collcetinfo_photo, "field 'imgPhoto'", ImageView.class);
    viewImgCollcetinfoPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collcetinfo_heying, "field 'imgHeying' and method 'onViewClicked'");
    target.imgHeying = Utils.castView(view, R.id.img_collcetinfo_heying, "field 'imgHeying'", ImageView.class);
    viewImgCollcetinfoHeying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnCommit is typed as TextView, so the layout view must be a TextView or a subclass for
    // castView to pass.
    view = Utils.findRequiredView(source, R.id.btn_collcetinfo_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_collcetinfo_commit, "field 'btnCommit'", TextView.class);
    viewBtnCollcetinfoCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only stored here; this binding sets no adapter or layout manager on it.
    target.recyProve = Utils.findRequiredViewAsType(source, R.id.recy_collcetinfo_prove, "field 'recyProve'", RecyclerView.class);
    target.editRelation = Utils.findRequiredViewAsType(source, R.id.edit_collcetinfo_relation, "field 'editRelation'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a second
    // unbind throw, so it never reaches fields that are already cleared.
    CollectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any use of them after
    // unbind fails with a NullPointerException.
    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.imgBoy = null;
    target.imgGirl = null;
    target.llBirthday = null;
    target.tvBirthday = null;
    target.editName = null;
    target.editNick = null;
    target.imgHukouben = null;
    target.imgPhoto = null;
    target.imgHeying = null;
    target.btnCommit = null;
    target.recyProve = null;
    target.editRelation = null;

    // Detaching the listeners frees the anonymous listener objects, each of which holds the
    // activity as target.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    viewImgCollcetinfoBoy.setOnClickListener(null);
    viewImgCollcetinfoBoy = null;
    viewImgCollcetinfoGirl.setOnClickListener(null);
    viewImgCollcetinfoGirl = null;
    viewLlCollcetinfoBirthday.setOnClickListener(null);
    viewLlCollcetinfoBirthday = null;
    viewImgCollcetinfoHukouben.setOnClickListener(null);
    viewImgCollcetinfoHukouben = null;
    viewImgCollcetinfoPhoto.setOnClickListener(null);
    viewImgCollcetinfoPhoto = null;
    viewImgCollcetinfoHeying.setOnClickListener(null);
    viewImgCollcetinfoHeying = null;
    viewBtnCollcetinfoCommit.setOnClickListener(null);
    viewBtnCollcetinfoCommit = null;
  }
}
