/*
 * Signs a user in. The login button posts the phone number and password, and on the success code
 * the app resumes push, tags the device with the phone number, saves session fields from the reply
 * through SPUtils and moves to MainActivity. The other buttons open ForgetPswActivity or
 * RegisterActivity, or close the screen. Replies are parsed into BaseBean with the Gson built in
 * initView.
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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.MyApplication;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.KeyboardUtils;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Description : 登录
 */
public class LoginActivity extends BaseActivity {


    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.edit_login_phonenum)
    EditText editPhonenum;
    @BindView(R.id.edit_login_psw)
    EditText editPsw;
    @BindView(R.id.btn_login_tologin)
    TextView btnTologin;
    @BindView(R.id.btn_login_toregister)
    TextView btnToregister;
    @BindView(R.id.btn_login_forgetpsw)
    TextView btnForgetpsw;

    private Gson gson = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        gson = new Gson();
        tvMiddleTitle.setText("登录");
    }

    /**
     * One handler serves all four buttons and dispatches on the view id.
     */
    @OnClick({R.id.title_left_one_tv, R.id.btn_login_forgetpsw,
            R.id.btn_login_tologin, R.id.btn_login_toregister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_one_tv:
                finish();
                break;
            case R.id.btn_login_forgetpsw:
                startActivity(new Intent(this, ForgetPswActivity.class));
                break;
            case R.id.btn_login_tologin:
                beginLogin();
                break;
            case R.id.btn_login_toregister:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    /**
     * 开始登录，请求登录接口
     */
    private void beginLogin() {
        // The keyboard is hidden and the loading dialog shown; both callbacks stop the dialog
        // before doing anything else.
        KeyboardUtils.hideSoftInput(this);
        DialogUtils.showLoadingDlg(this);
        String strPhone = editPhonenum.getText().toString();
        String strPsw = editPsw.getText().toString();
        // The phone number is sent as the username field, and strPhone is captured by the callback
        // and reused for the push tag and the stored phone.
        OkGo.<String>post("https://www.app-server.example/wap/Login/login")
                .tag(this)
                .params("username", strPhone)
                .params("password", strPsw)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            //设置标签
                            JPushInterface.resumePush(MyApplication.getContext());
                            Set<String> tagSet = new HashSet<String>();
                            tagSet.add(strPhone);
                            JPushInterface.setTags(LoginActivity.this, 12, tagSet);


                            // The phone, the token from data.key, the status and the collect count
                            // are written before MainActivity starts; the collect count uses the
                            // same key that MyCollectActivity later overwrites.
                            SPUtils.getInstance().put(ConfigValue.userPhone, strPhone);
                            SPUtils.getInstance().put(ConfigValue.token, bean.getData().getKey());
                            SPUtils.getInstance().put(ConfigValue.userStatus, bean.getData().getStatus());
                            SPUtils.getInstance().put(ConfigValue.userCollectNum, bean.getData().getCount_num());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing after MainActivity starts takes the login screen off the
                            // back stack, so Back does not return here.
                            finish();
                        } else {
                            // Any code other than success only toasts the server message and
                            // leaves the fields as typed.
                            ToastUtils.showShort(bean.getMessage());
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
