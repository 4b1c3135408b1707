/*
 * Binds LoginActivity's title bar, phone and password fields and three buttons. Clicks on the back
 * title view and on the login, register and forget-password buttons go to onViewClicked(View).
 * These four clickable views are kept in private fields so unbind can remove their listeners.
 * unbind also clears the seven activity fields and can run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewTitleLeftOneTv;

  private View viewBtnLoginTologin;

  private View viewBtnLoginToregister;

  private View viewBtnLoginForgetpsw;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Defaults the search root to the decor view, which holds the activity's layout once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views feed one handler and hand it the tapped view, so the handler
        // must switch on view id to pick the action.
        target.onViewClicked(p0);
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    // The two EditTexts get no listener here.
    target.editPhonenum = Utils.findRequiredViewAsType(source, R.id.edit_login_phonenum, "field 'editPhonenum'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_login_psw, "field 'editPsw'", EditText.class);
    // btnTologin must be a TextView in the layout, since castView rejects other types.
    view = Utils.findRequiredView(source, R.id.btn_login_tologin, "field 'btnTologin' and method 'onViewClicked'");
    target.btnTologin = Utils.castView(view, R.id.btn_login_tologin, "field 'btnTologin'", TextView.class);
    viewBtnLoginTologin = view;
    // Debouncing keeps rapid repeat taps on login from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_toregister, "field 'btnToregister' and method 'onViewClicked'");
    target.btnToregister = Utils.castView(view, R.id.btn_login_toregister, "field 'btnToregister'", TextView.class);
    viewBtnLoginToregister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_forgetpsw, "field 'btnForgetpsw' and method 'onViewClicked'");
    target.btnForgetpsw = Utils.castView(view, R.id.btn_login_forgetpsw, "field 'btnForgetpsw'", TextView.class);
    viewBtnLoginForgetpsw = view;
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
    LoginActivity target = this.target;
    // Nulling target before anything else turns a second unbind into an IllegalStateException,
    // rather than a NullPointerException on view fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.editPhonenum = null;
    target.editPsw = null;
    target.btnTologin = null;
    target.btnToregister = null;
    target.btnForgetpsw = null;

    // Removing the listeners releases the anonymous listeners, each of which references the
    // activity.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    viewBtnLoginTologin.setOnClickListener(null);
    viewBtnLoginTologin = null;
    viewBtnLoginToregister.setOnClickListener(null);
    viewBtnLoginToregister = null;
    viewBtnLoginForgetpsw.setOnClickListener(null);
    viewBtnLoginForgetpsw = null;
  }
}
