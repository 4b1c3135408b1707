/*
 * Changes the logged-in user's password. The commit button hides the keyboard, shows the loading
 * dialog and posts the user token together with the old, new and confirmation passwords. On the
 * success code the stored user info is cleared, LoginActivity is started and FinishActivityManager
 * is asked to finish all activities. On Constant.FAILURE the reply is passed to
 * UserUtils.failture, and any other code only shows the server's message. A network error stops
 * the dialog and shows StringUtils' generic error text.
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
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.FinishActivityManager;
import com.zenmerel.facerecognition.utils.KeyboardUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

/**
 * Description 修改密码
 */

public class ResetPswActivity extends BaseActivity {

    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.edit_reset_oldpsw)
    EditText editOldpsw;
    @BindView(R.id.edit_reset_newpsw)
    EditText editNewpsw;
    @BindView(R.id.edit_reset_confirmpsw)
    EditText editConfirmpsw;
    @BindView(R.id.btn_reset_commit)
    TextView btnCommit;

    /**
     * Built in initView during onCreate, before the commit button can be tapped, because the
     * request callback parses with it.
     */
    private Gson gson = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_psw);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        gson = new Gson();
        tvMiddleTitle.setText("修改密码");
    }


    @OnClick({R.id.title_left_one_tv, R.id.btn_reset_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_one_tv:
                finish();
                break;
            case R.id.btn_reset_commit:
                beginReset();
                break;
        }
    }

    private void beginReset(){
        // The keyboard is hidden before the loading dialog appears over the form.
        KeyboardUtils.hideSoftInput(this);
        DialogUtils.showLoadingDlg(this);
        // All three fields are read as typed. Comparing the new password with its confirmation is
        // left to the reply, whose message is toasted.
        String strOldPsw = editOldpsw.getText().toString();
        String strNewPsw = editNewpsw.getText().toString();
        String strConfirmPsw = editConfirmpsw.getText().toString();
        // The key parameter carries the token held by UserUtils, which ties the change to the
        // current session.
        OkGo.<String>post("https://www.facereport.example/wap/User/upd_password")
                .tag(this)
                .params("key", UserUtils.getInstance().getToken())
                .params("password", strNewPsw)
                .params("password1", strConfirmPsw)
                .params("originpwd", strOldPsw)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);
                        // The message is toasted on every reply before the code is checked.
                        ToastUtils.showShort(baseBean.getMessage());
                        if (baseBean.getCode() == Constant.SUCESS) {
                            // Stored user info is cleared, and LoginActivity is started before
                            // finishAllActivity is called.
                            UserUtils.getInstance().claerInfo();
                            startActivity(new Intent(ResetPswActivity.this, LoginActivity.class));
                            FinishActivityManager.getManager().finishAllActivity();
                        } else if (baseBean.getCode() == Constant.FAILURE) {

                            // The FAILURE code goes to UserUtils.failture with this activity as
                            // context. Any other code ends after the toast and leaves the form as
                            // it is.
                            UserUtils.getInstance().failture(ResetPswActivity.this);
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
}
