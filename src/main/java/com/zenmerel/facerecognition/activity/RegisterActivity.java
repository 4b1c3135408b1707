/*
 * Drives a sign-up screen: on creation it binds the views and at once requests an image captcha,
 * whose returned URL is loaded into the captcha ImageView. Tapping the timer view sends an SMS
 * code for the typed phone number, and the countdown starts only when the server reports success;
 * while it runs, further taps just show a toast. Registration posts the phone, both codes and both
 * password fields, and is reached only once the agreement image has set isAgree. Each of the three
 * requests shows the shared loading dialog first and stops it in both onSuccess and onError, and
 * the Gson built in initView parses every reply as a BaseBean.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.custom.TimerTextView;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.RegexUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.glide.GlideApp;

/**
 * Description 注册
 */

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.edit_register_phone)
    EditText editPhone;
    @BindView(R.id.edit_register_imgcode)
    EditText editImgcode;
    @BindView(R.id.edit_register_yzm)
    EditText editYzm;
    @BindView(R.id.edit_register_newpsw)
    EditText editNewpsw;
    @BindView(R.id.edit_register_confimrpsw)
    EditText editConfimrpsw;
    @BindView(R.id.btn_register_register)
    TextView btnRegister;
    @BindView(R.id.time_register_yzm)
    TimerTextView timeYzm;
    @BindView(R.id.img_register_imgcode)
    ImageView imgRegisterCode;
    @BindView(R.id.img_register_xieyi)
    ImageView imgXieyi;
    @BindView(R.id.btn_register_xieyi)
    TextView btnXieyi;


    /**
     * Flipped by taps on the agreement image. It starts false, so the user must tap once before
     * the register button does anything but show a toast.
     */
    private boolean isAgree = false;
    /**
     * Phone number as typed when the SMS code was last requested. beginRegister reads the field
     * again into a local of the same name and does not use this value.
     */
    private String strPhone;
    /**
     * Built in initView. Every request callback parses with it, so initView must run before the
     * first request is sent.
     */
    private Gson gson = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        initView();
        // Sent after initView so that gson exists by the time the captcha reply is parsed.
        getValidateCode();
    }

    private void initView() {

        gson = new Gson();
        tvMiddleTitle.setText("注册");
        // The SMS countdown length is Constant.COUNTDOWNTIME.
        timeYzm.setDurations(Constant.COUNTDOWNTIME);
    }


    @OnClick({R.id.title_left_one_tv, R.id.time_register_yzm, R.id.img_register_imgcode, R.id.btn_register_xieyi, R.id.img_register_xieyi, R.id.btn_register_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_one_tv:
                finish();
                break;
            case R.id.time_register_yzm:
                // isRun blocks re-sending while the countdown is active. The phone format is
                // checked later, in sendAuthCode.
                if (timeYzm.isRun()) {
                    ToastUtils.showShort("信息已经发送！");
                } else {
                    strPhone = editPhone.getText().toString();
                    sendAuthCode(strPhone);

                }
                break;
            case R.id.btn_register_register:
                if (isAgree) {
                    beginRegister();
                } else {
                    ToastUtils.showShort("请先同意用户协议");
                }
                break;
            // Tapping the captcha image fetches a new captcha; the picture is replaced only if the
            // reply carries the success code.
            case R.id.img_register_imgcode:
                getValidateCode();
                break;
            case R.id.btn_register_xieyi:
                Intent xieyi_intent = new Intent(this, WebActivity.class);
                // Opens WebActivity with the int extra webtype set to 1.
                xieyi_intent.putExtra("webtype", 1);
                startActivity(xieyi_intent);
                break;
            case R.id.img_register_xieyi:
                // Flips isAgree and loads the matching selected or unselected icon, so the image
                // keeps showing the current state of the flag.
                if (isAgree) {
                    isAgree = false;
                    GlideApp.with(this).load(R.mipmap.icon_cyan_unselect).into(imgXieyi);
                } else {
                    isAgree = true;
                    GlideApp.with(this).load(R.mipmap.icon_cyan_select).into(imgXieyi);
                }
                break;
        }
    }


    /**
     * 开始注册
     */
    private void beginRegister() {
        // The fields are sent exactly as typed, with no local check. The toast then shows whatever
        // message comes back in the reply.
        DialogUtils.showLoadingDlg(this);
        String strPhone = editPhone.getText().toString();
        String strImgCode = editImgcode.getText().toString();
        String strPhoneCode = editYzm.getText().toString();
        String strPsw = editNewpsw.getText().toString();
        String strConfirmPsw = editConfimrpsw.getText().toString();

        OkGo.<String>post("https://www.facereport.example/wap/Login/register")
                .tag(this)
                .params("phone", strPhone)
                .params("very_code", strImgCode)
                .params("very_code1", strPhoneCode)
                .params("password", strPsw)
                .params("password1", strConfirmPsw)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        // The message is toasted on every reply, but the screen closes only on the
                        // success code. On any other code the screen stays open and the user's
                        // input is kept.
                        BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(baseBean.getMessage());
                        if (baseBean.getCode() == Constant.SUCESS) {
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });

    }

    /**
     * 获取图形验证码
     */
    private void getValidateCode() {
        DialogUtils.showLoadingDlg(this);
        OkGo.<String>get("https://www.facereport.example/wap/Login/very_code")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);

                        if (baseBean.getCode() == Constant.SUCESS) {
                            // On success the code_url inside data is loaded into the captcha image
                            // with Glide. On any other code the message is toasted and the old
                            // image stays.
                            GlideApp.with(RegisterActivity.this).load(baseBean.getData().getCode_url()).into(imgRegisterCode);
                        } else {
                            ToastUtils.showShort(baseBean.getMessage());

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    private void sendAuthCode(String strPhone) {
        // RegexUtils.isMobileExact gates the request: a number it rejects gets a toast and no
        // network call is made.
        if (RegexUtils.isMobileExact(strPhone)) {
            DialogUtils.showLoadingDlg(this);
            OkGo.<String>get("https://www.facereport.example/wap/Login/get_code")
                    .tag(this)
                    .params("phone", strPhone)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            DialogUtils.stopLoadingDlg();
                            LogUtils.d("ddd", response.body().toString());
                            BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);
                            ToastUtils.showShort(baseBean.getMessage());
                            if (baseBean.getCode() == Constant.SUCESS) {
                                // The countdown starts only on the success code, so a failed send
                                // leaves the button free for another try.
                                timeYzm.beginRun();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            DialogUtils.stopLoadingDlg();
                            ToastUtils.showShort(StringUtils.getErrorText());
                        }
                    });
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown that is still running is stopped when the screen is destroyed.
        if (timeYzm.isRun()) {
            timeYzm.stopRun();
        }
    }
}
