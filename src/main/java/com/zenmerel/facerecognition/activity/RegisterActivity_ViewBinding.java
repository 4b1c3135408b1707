/*
 * Wires the registration screen's views to fields on a RegisterActivity and routes six clickable
 * views to its single onViewClicked(View) handler. The constructor looks up each view in the
 * source hierarchy, stores it in the activity's field, and installs a click listener on the
 * clickable ones. It keeps its own references to those six clickable views. unbind() uses them
 * later to remove the listeners and clear every field, and it may run only once per binding.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.custom.TimerTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here marks the binding as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept here as plain Views only so that unbind() can detach their
   * listeners without searching the hierarchy again.
   */
  private View viewTitleLeftOneTv;

  private View viewBtnRegisterRegister;

  private View viewTimeRegisterYzm;

  private View viewImgRegisterImgcode;

  private View viewImgRegisterXieyi;

  private View viewBtnRegisterXieyi;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The target is final in the signature because the anonymous click listeners below capture it.
    this.target = target;

    View view;
    // findRequiredView throws an exception that includes the description string when the id is
    // absent from the source hierarchy.
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the field's declared type and the
    // layout must agree.
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    // The debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, which must tell them apart by the view
        // passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no reference is kept for
    // them because unbind() has no listener to remove.
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editPhone'", EditText.class);
    target.editImgcode = Utils.findRequiredViewAsType(source, R.id.edit_register_imgcode, "field 'editImgcode'", EditText.class);
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_register_yzm, "field 'editYzm'", EditText.class);
    target.editNewpsw = Utils.findRequiredViewAsType(source, R.id.edit_register_newpsw, "field 'editNewpsw'", EditText.class);
    target.editConfimrpsw = Utils.findRequiredViewAsType(source, R.id.edit_register_confimrpsw, "field 'editConfimrpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register_register, "field 'btnRegister'", TextView.class);
    viewBtnRegisterRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_register_yzm, "field 'timeYzm' and method 'onViewClicked'");
    // The layout must declare this id as a TimerTextView or a subclass of it; otherwise the cast
    // check fails.
    target.timeYzm = Utils.castView(view, R.id.time_register_yzm, "field 'timeYzm'", TimerTextView.class);
    viewTimeRegisterYzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_register_imgcode, "field 'imgRegisterCode' and method 'onViewClicked'");
    target.imgRegisterCode = Utils.castView(view, R.id.img_register_imgcode, "field 'imgRegisterCode'", ImageView.class);
    viewImgRegisterImgcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_register_xieyi, "field 'imgXieyi' and method 'onViewClicked'");
    target.imgXieyi = Utils.castView(view, R.id.img_register_xieyi, "field 'imgXieyi'", ImageView.class);
    viewImgRegisterXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = Utils.castView(view, R.id.btn_register_xieyi, "field 'btnXieyi'", TextView.class);
    viewBtnRegisterXieyi = view;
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
    RegisterActivity target = this.target;
    // A second call to unbind() throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call sees the binding as
    // already released.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding, so code that
    // touches these fields afterwards gets a NullPointerException.
    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.editPhone = null;
    target.editImgcode = null;
    target.editYzm = null;
    target.editNewpsw = null;
    target.editConfimrpsw = null;
    target.btnRegister = null;
    target.timeYzm = null;
    target.imgRegisterCode = null;
    target.imgXieyi = null;
    target.btnXieyi = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped;
    // otherwise the views would keep the activity reachable.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    viewBtnRegisterRegister.setOnClickListener(null);
    viewBtnRegisterRegister = null;
    viewTimeRegisterYzm.setOnClickListener(null);
    viewTimeRegisterYzm = null;
    viewImgRegisterImgcode.setOnClickListener(null);
    viewImgRegisterImgcode = null;
    viewImgRegisterXieyi.setOnClickListener(null);
    viewImgRegisterXieyi = null;
    viewBtnRegisterXieyi.setOnClickListener(null);
    viewBtnRegisterXieyi = null;
  }
}
