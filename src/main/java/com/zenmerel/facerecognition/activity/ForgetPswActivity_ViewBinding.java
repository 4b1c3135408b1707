/*
 * Binds the forget-password screen: the phone, yzm, new-password and confirm fields, the title
 * bar, a TimerTextView and a complete button, each into its ForgetPswActivity field. Clicks on the
 * back title view, the timer view and the complete button go to onViewClicked(View). Those three
 * views are kept here so unbind can detach them. unbind clears all eight activity fields and
 * refuses a second call.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.custom.TimerTextView;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  private View viewTitleLeftOneTv;

  private View viewTimeForgetYzm;

  private View viewBtnForgetComplete;

  @UiThread
  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // The layout's views are found under the decor view only if setContentView has run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_forget_phone, "field 'editPhone'", EditText.class);
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_forget_yzm, "field 'editYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.time_forget_yzm, "field 'timeYzm' and method 'onViewClicked'");
    // castView checks that the view is a TimerTextView or a subclass, and throws an exception
    // naming timeYzm otherwise.
    target.timeYzm = Utils.castView(view, R.id.time_forget_yzm, "field 'timeYzm'", TimerTextView.class);
    viewTimeForgetYzm = view;
    // The timer view is clickable and shares the activity's single handler, which receives this
    // view and can tell it apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both password fields are only looked up; nothing here compares them.
    target.editNewpsw = Utils.findRequiredViewAsType(source, R.id.edit_forget_newpsw, "field 'editNewpsw'", EditText.class);
    target.editConfimrpsw = Utils.findRequiredViewAsType(source, R.id.edit_forget_confimrpsw, "field 'editConfimrpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_forget_complete, "field 'btnComplete'", TextView.class);
    viewBtnForgetComplete = view;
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
    ForgetPswActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.editPhone = null;
    target.editYzm = null;
    target.timeYzm = null;
    target.editNewpsw = null;
    target.editConfimrpsw = null;
    target.btnComplete = null;

    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    // Each stored clickable view loses its listener, so no listener keeps the activity reachable.
    viewTimeForgetYzm.setOnClickListener(null);
    viewTimeForgetYzm = null;
    viewBtnForgetComplete.setOnClickListener(null);
    viewBtnForgetComplete = null;
  }
}
