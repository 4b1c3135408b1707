/*
 * Connects ResetPswActivity's annotated views to the layout and routes clicks on the back text and
 * the commit button to onViewClicked. Both clickable views are kept in fields so unbind can remove
 * their listeners. Their DebouncingOnClickListener wrappers pass the clicked view on, and
 * onViewClicked uses its id to choose the action. unbind clears every bound field on the activity
 * and can run only once.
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

public class ResetPswActivity_ViewBinding implements Unbinder {
  private ResetPswActivity target;

  private View viewTitleLeftOneTv;

  private View viewBtnResetCommit;

  @UiThread
  public ResetPswActivity_ViewBinding(ResetPswActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
    this.target = target;

    View view;
    // Utils reports the description string if the id is missing, or if the cast to TextView fails.
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the three password fields only need a type check, since none of them takes a
    // click.
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    target.editOldpsw = Utils.findRequiredViewAsType(source, R.id.edit_reset_oldpsw, "field 'editOldpsw'", EditText.class);
    target.editNewpsw = Utils.findRequiredViewAsType(source, R.id.edit_reset_newpsw, "field 'editNewpsw'", EditText.class);
    target.editConfirmpsw = Utils.findRequiredViewAsType(source, R.id.edit_reset_confirmpsw, "field 'editConfirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_reset_commit, "field 'btnCommit'", TextView.class);
    viewBtnResetCommit = view;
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
    ResetPswActivity target = this.target;
    // target set to null marks the bindings as cleared, so a second call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.editOldpsw = null;
    target.editNewpsw = null;
    target.editConfirmpsw = null;
    target.btnCommit = null;

    // Removing the listeners drops their references to the activity after its fields have been
    // cleared.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    viewBtnResetCommit.setOnClickListener(null);
    viewBtnResetCommit = null;
  }
}
