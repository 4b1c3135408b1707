/*
 * Binds the real-name certification form: name, phone and detail-address edit boxes, birthday and
 * address text views, boy and girl images, three further images, address and birthday rows, the
 * title bar and a commit button. Nine of these send clicks to onViewClicked(View): the two gender
 * images, imgMianguan, imgSfzfront, imgSfzback, the back title view, both rows and the commit
 * button. Those nine are kept here so unbind can detach them. unbind clears all fifteen activity
 * fields and may run only once.
 */
package com.zenmerel.facerecognition.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmerel.facerecognition.R;

public class RealnameCertifyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private RealnameCertifyActivity target;

  /**
   * view* fields exist only for the clickable views, which unbind must reach to clear their
   * listeners.
   */
  private View viewImgCertifyBoy;

  private View viewImgCertifyGirl;

  private View viewImgCertifyMianguan;

  private View viewImgCertifySfzfront;

  private View viewImgCertifySfzback;

  private View viewTitleLeftOneTv;

  private View viewLlCertifyAddress;

  private View viewLlCertifyBirthday;

  private View viewBtnCertifyCommit;

  @UiThread
  public RealnameCertifyActivity_ViewBinding(RealnameCertifyActivity target) {
    // Binding against the decor view requires setContentView to have run, or every required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameCertifyActivity_ViewBinding(final RealnameCertifyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is independent of the others. Moving a line changes only which absent id is
    // reported first.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_certify_name, "field 'editName'", EditText.class);
    // findRequiredView throws with this description, naming both the field and the handler, if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.img_certify_boy, "field 'imgBoy' and method 'onViewClicked'");
    target.imgBoy = Utils.castView(view, R.id.img_certify_boy, "field 'imgBoy'", ImageView.class);
    viewImgCertifyBoy = view;
    // Each listener hands the tapped view to one shared handler, so the handler's switch on view
    // id is what separates the nine actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_certify_girl, "field 'imgGirl' and method 'onViewClicked'");
    target.imgGirl = Utils.castView(view, R.id.img_certify_girl, "field 'imgGirl'", ImageView.class);
    viewImgCertifyGirl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a typed lookup and no listener, so unbind only nulls their fields.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_certify_phone, "field 'editPhone'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_certify_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_certify_address, "field 'tvAddress'", TextView.class);
    target.editDetailsadress = Utils.findRequiredViewAsType(source, R.id.edit_certify_detailsadress, "field 'editDetailsadress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_certify_mianguan, "field 'imgMianguan' and method 'onViewClicked'");
    target.imgMianguan = Utils.castView(view, R.id.img_certify_mianguan, "field 'imgMianguan'", ImageView.class);
    viewImgCertifyMianguan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_certify_sfzfront, "field 'imgSfzfront' and method 'onViewClicked'");
    target.imgSfzfront = Utils.castView(view, R.id.img_certify_sfzfront, "field 'imgSfzfront'", ImageView.class);
    viewImgCertifySfzfront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_certify_sfzback, "field 'imgSfzback' and method 'onViewClicked'");
    target.imgSfzback = Utils.castView(view, R.id.img_certify_sfzback, "field 'imgSfzback'", ImageView.class);
    viewImgCertifySfzback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title back view uses the same handler as the form, so that handler must also cover its
    // id.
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
    // The address and birthday rows are clickable containers; tvAddress and tvBirthday, bound
    // above, are separate plain views.
    view = Utils.findRequiredView(source, R.id.ll_certify_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_certify_address, "field 'llAddress'", LinearLayout.class);
    viewLlCertifyAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certify_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_certify_birthday, "field 'llBirthday'", LinearLayout.class);
    viewLlCertifyBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView requires the view bound to btnCommit to be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_certify_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_certify_commit, "field 'btnCommit'", TextView.class);
    viewBtnCertifyCommit = view;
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
    RealnameCertifyActivity target = this.target;
    // Checking and clearing target first means a repeated unbind throws before it reaches fields
    // the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every one of these activity fields is null, so code that runs after unbind
    // must not touch them.
    target.editName = null;
    target.imgBoy = null;
    target.imgGirl = null;
    target.editPhone = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.editDetailsadress = null;
    target.imgMianguan = null;
    target.imgSfzfront = null;
    target.imgSfzback = null;
    target.titleLeftOneTv = null;
    target.tvMiddleTitle = null;
    target.llAddress = null;
    target.llBirthday = null;
    target.btnCommit = null;

    // All nine listeners are removed, so none of their anonymous classes keeps the activity
    // reachable.
    viewImgCertifyBoy.setOnClickListener(null);
    viewImgCertifyBoy = null;
    viewImgCertifyGirl.setOnClickListener(null);
    viewImgCertifyGirl = null;
    viewImgCertifyMianguan.setOnClickListener(null);
    viewImgCertifyMianguan = null;
    viewImgCertifySfzfront.setOnClickListener(null);
    viewImgCertifySfzfront = null;
    viewImgCertifySfzback.setOnClickListener(null);
    viewImgCertifySfzback = null;
    viewTitleLeftOneTv.setOnClickListener(null);
    viewTitleLeftOneTv = null;
    viewLlCertifyAddress.setOnClickListener(null);
    viewLlCertifyAddress = null;
    viewLlCertifyBirthday.setOnClickListener(null);
    viewLlCertifyBirthday = null;
    viewBtnCertifyCommit.setOnClickListener(null);
    viewBtnCertifyCommit = null;
  }
}
