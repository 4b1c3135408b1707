/*
 * Binds FeedBackActivity's title bar, title and content edit boxes, a RecyclerView and a commit
 * button by id. Clicks on the back title view and the commit button go to onViewClicked(View).
 * Only those two clickable views are kept here for unbind to detach. unbind clears all six
 * activity fields and may run only once.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewTitleLeftOneTv;

  private View viewBtnFeedbackCommit;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Looks in the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_one_tv, "field 'titleLeftOneTv' and method 'onViewClicked'");
    target.titleLeftOneTv = Utils.castView(view, R.id.title_left_one_tv, "field 'titleLeftOneTv'", TextView.class);
    viewTitleLeftOneTv = view;
    // Passing the view through lets the activity's handler switch on its id to tell back from
    // commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tvMiddleTitle'", TextView.class);
    // An absent id fails here with an exception that names the field.
    target.editTittle = Utils.findRequiredViewAsType(source, R.id.edit_feedback_tittle, "field 'editTittle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_feedback_content, "field 'editContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_feedback, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_feedback_commit, "field 'btnCommit'", TextView.class);
    viewBtnFeedbackCommit = view;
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
    FeedBackActivity target = this.target;
    // A null target means unbind already ran. The check throws before a second run can dereference
    // listener fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.editTittle = null;
    target.editContent = null;
    target.recyclerView = null;
    target.btnCommit = null;

    // Clearing the listeners drops the listener objects that hold the activity.
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    viewBtnFeedbackCommit.setOnClickListener(null);
    viewBtnFeedbackCommit = null;
  }
}
