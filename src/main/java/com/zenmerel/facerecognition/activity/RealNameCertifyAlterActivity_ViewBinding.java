/*
 * Looks up the activity's title, text, image and button views under a root view with Butter Knife,
 * stores them in the activity's fields and routes clicks on the back title and update button to
 * the activity's onViewClicked. All lookups happen once, in the constructor. unbind reverses this
 * by nulling those fields and removing both listeners, and it may run only once.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;

public class RealNameCertifyAlterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the bindings as already cleared.
   */
  private RealNameCertifyAlterActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewTitleLeftOneTv;

  private View viewBtnAlterUpdate;

  @UiThread
  public RealNameCertifyAlterActivity_ViewBinding(RealNameCertifyAlterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameCertifyAlterActivity_ViewBinding(final RealNameCertifyAlterActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, naming the field and method from this
    // description; plain lookup is used because the view also needs a listener.
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one step for views that need no listener.
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    target.tvAlterName = Utils.findRequiredViewAsType(source, R.id.tv_alter_name, "field 'tvAlterName'", TextView.class);
    target.tvAlterSex = Utils.findRequiredViewAsType(source, R.id.tv_alter_sex, "field 'tvAlterSex'", TextView.class);
    target.tvAlterPhone = Utils.findRequiredViewAsType(source, R.id.tv_alter_phone, "field 'tvAlterPhone'", TextView.class);
    target.tvAlterBirthday = Utils.findRequiredViewAsType(source, R.id.tv_alter_birthday, "field 'tvAlterBirthday'", TextView.class);
    target.tvAlterAddress = Utils.findRequiredViewAsType(source, R.id.tv_alter_address, "field 'tvAlterAddress'", TextView.class);
    target.imgMianguan = Utils.findRequiredViewAsType(source, R.id.img_alter_mianguan, "field 'imgMianguan'", ImageView.class);
    target.imgCardfront = Utils.findRequiredViewAsType(source, R.id.img_alter_cardfront, "field 'imgCardfront'", ImageView.class);
    target.imgCardback = Utils.findRequiredViewAsType(source, R.id.img_alter_cardback, "field 'imgCardback'", ImageView.class);
    // Same two-step lookup as the title view, since the update button also gets a click listener.
    view = Utils.findRequiredView(source, R.id.btn_alter_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_alter_update, "field 'btnUpdate'", TextView.class);
    viewBtnAlterUpdate = view;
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
    RealNameCertifyAlterActivity target = this.target;
    // A second unbind fails here instead of calling a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.tvAlterName = null;
    target.tvAlterSex = null;
    target.tvAlterPhone = null;
    target.tvAlterBirthday = null;
    target.tvAlterAddress = null;
    target.imgMianguan = null;
    target.imgCardfront = null;
    target.imgCardback = null;
    target.btnUpdate = null;

    // Removing the listeners drops their captured reference to the activity.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    viewBtnAlterUpdate.setOnClickListener(null);
    viewBtnAlterUpdate = null;
  }
}
