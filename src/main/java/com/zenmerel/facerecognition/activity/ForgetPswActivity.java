/*
 * Resets a forgotten password in two steps: the verification-code button checks the phone number
 * and requests a code, and the complete button posts the phone, code and both password entries to
 * the reset endpoint. Both callbacks parse the reply into BaseBean with the shared Gson and toast
 * its message. The countdown view also acts as a guard, because a second code request is refused
 * while it runs, and onDestroy stops it. A successful reset clears the stored user info, closes
 * the activities tracked by FinishActivityManager and opens LoginActivity.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.zenmerel.facerecognition.utils.FinishActivityManager;
import com.zenmerel.facerecognition.utils.KeyboardUtils;
import com.zenmerel.facerecognition.utils.RegexUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

/**
 * Description : 忘记密码
 */
public class ForgetPswActivity extends BaseActivity {
    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.edit_forget_phone)
    EditText editPhone;
    @BindView(R.id.edit_forget_yzm)
    EditText editYzm;
    @BindView(R.id.time_forget_yzm)
    TimerTextView timeYzm;
    @BindView(R.id.edit_forget_newpsw)
    EditText editNewpsw;
    @BindView(R.id.edit_forget_confimrpsw)
    EditText editConfimrpsw;
    @BindView(R.id.btn_forget_complete)
    TextView btnComplete;

    /**
     * Created in initView and used by both network callbacks, so it must exist before any click
     * can start a request.
     */
    private Gson gson = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_psw);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        gson = new Gson();

        tvMiddleTitle.setText("忘记密码");
        // Sets how long the countdown lasts once beginRun is called; only a successful code
        // request starts it.
        timeYzm.setDurations(Constant.COUNTDOWNTIME);
    }

    @OnClick({R.id.btn_forget_complete, R.id.time_forget_yzm, R.id.title_left_one_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_complete:
                beginCommit();
                break;
            case R.id.time_forget_yzm:
                // While the countdown runs, a tap only toasts that the message was sent, so a code
                // cannot be requested twice within one countdown.
                if (timeYzm.isRun()) {
                    ToastUtils.showShort("信息已经发送！");
                } else {
                    String strPhone = editPhone.getText().toString();
                    sendAuthCode(strPhone);
                }
                break;
            case R.id.title_left_one_tv:
                finish();
                break;
        }
    }


    /**
     * 提交信息
     */
    private void beginCommit() {
        // The keyboard is hidden and the loading dialog shown before the fields are read; both
        // callbacks stop the dialog, so every path that shows it also dismisses it.
        KeyboardUtils.hideSoftInput(this);
        DialogUtils.showLoadingDlg(this);
        String sPhone = editPhone.getText().toString();
        String sCode = editYzm.getText().toString();
        String sNewPsw = editNewpsw.getText().toString();
        String sConfirmPsw = editConfimrpsw.getText().toString();

        // No check is made on this side: empty or mismatched entries are sent as typed, and the
        // server's code and message decide the outcome.
        OkGo.<String>post("https://www.app-server.example/wap/Login/forget_pass")
                .tag(this)
                .params("phone", sPhone)
                .params("very_code", sCode)
                .params("password", sNewPsw)
                .params("password1", sConfirmPsw)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(bean.getMessage());
                        if (bean.getCode() == Constant.SUCESS) {
                            // Stored user info is cleared and the tracked activities are finished
                            // before LoginActivity starts, so the user must sign in again with the
                            // new password.
                            UserUtils.getInstance().claerInfo();
                            FinishActivityManager.getManager().finishAllActivity();
                            startActivity(new Intent(ForgetPswActivity.this, LoginActivity.class));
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
     * 发送验证码
     *
     * @param strPhone 手机号码
     */
    private void sendAuthCode(String strPhone) {
        // An invalid number never reaches the network and falls through to the toast in the else
        // branch.
        if (RegexUtils.isMobileExact(strPhone)) {
            DialogUtils.showLoadingDlg(this);

            OkGo.<String>get("https://www.app-server.example/wap/Login/get_code")
                    .tag(this)
                    .params("phone", strPhone)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            DialogUtils.stopLoadingDlg();
                            BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                            ToastUtils.showShort(bean.getMessage());
                            if (bean.getCode() == Constant.SUCESS) {
                                // The countdown starts only after the server returns the success
                                // code, so a failed send leaves the button usable at once.
                                timeYzm.beginRun();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Unlike the other error callbacks, a failed code request only closes
                            // the dialog and shows no error text.
                            DialogUtils.stopLoadingDlg();
                        }
                    });
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it does not keep ticking after the activity is gone.
        if (timeYzm.isRun()) {
            timeYzm.stopRun();
        }
    }
}
