/*
 * Launch screen that decides where the app starts. It fixes portrait mode and sets up the status
 * bar, then fetches a server switch value, stores it under "allswitch", and asks for storage and
 * phone permissions. Once they are granted it picks a target from the network state, the
 * first-open flag and the stored token: login, the guide pages (after loading their images) or the
 * main screen. Every jump goes through delayed messages to mHandler, so onDestroy can drop a
 * pending jump.
 */
package com.zenmerel.facerecognition.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.GuideBean;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.constant.RuntimeRationale;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.FinishActivityManager;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.NetworkUtils;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SplashActivity extends AppCompatActivity {

    @BindView(R.id.img_splash)
    ImageView imgSplash;

    private Gson gson = null;
    /**
     * Milliseconds; used both as the delay before each jump and as the connect timeout of the
     * switch request.
     */
    private static final long stayTime = 1000;//启动时间
    private ImmersionBar mImmersionBar;
    /**
     * Filled only by getGuideImg and passed to GuideActivity under "guideimgs" when message 2 is
     * handled.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        gson = new Gson();
        initStatus();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//固定竖屏

        //先判断模块总开关
        getSwitch();
    }

    /**
     * Uses its own OkHttpClient so that only this request gets the 1000 ms connect timeout. Both
     * the success and the error path go on to askPermission, so the switch value never stops
     * startup.
     */
    private void getSwitch() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(stayTime, TimeUnit.MILLISECONDS);
        OkGo.<String>get("https://test.example/wap/Login/is_open")
                .client(builder.build()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                // The server's response code itself is stored as the switch value.
                SPUtils.getInstance().put("allswitch", bean.getCode());
                askPermission();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // When the request fails, 1 is stored as the switch value.
                SPUtils.getInstance().put("allswitch", 1);
                askPermission();
            }
        });
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatus() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(false, 0f)//通过设置状态栏字体是否为深色来判断魅族手机是否支持状态栏变色
                .flymeOSStatusBarFontColor(R.color.fuzhu_black)//修改flyme OS状态栏字体颜色
                .init();
    }


    /**
     * Runs only on a first open with a network connection. A SUCESS code with at least one item
     * collects every image URL and sends message 2. A SUCESS code with a null or empty list, any
     * other code, or a request error sends message 1 (login).
     */
    private void getGuideImg() {
        OkGo.<String>get("https://www.app.example/wap/Helpcenter/appguide")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("bbb", response.body().toString());
                        GuideBean bean = gson.fromJson(response.body(), GuideBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            List<GuideBean.DataBean> beanList = bean.getData();
                            if (beanList == null || beanList.size() == 0) {
                                // An empty guide list goes straight to login rather than opening
                                // the guide with no images.
                                mHandler.sendEmptyMessageDelayed(1, stayTime);
                            } else {
                                for (GuideBean.DataBean dataBean : beanList) {
                                    imgList.add(dataBean.getIamge());
                                }
                                mHandler.sendEmptyMessageDelayed(2, stayTime);
                            }
                        } else {
                            ToastUtils.showShort("获取引导页图片失败");
                            mHandler.sendEmptyMessageDelayed(1, stayTime);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        ToastUtils.showShort("获取引导页图片失败");
                        mHandler.sendEmptyMessageDelayed(1, stayTime);
                    }
                });
    }

    /**
     * Also runs again each time the user comes back from the settings page (see setPermission), so
     * it can run more than once per launch.
     */
    private void askPermission() {

        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CALL_PHONE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Defaults to true, so an install with nothing stored yet counts as a
                        // first open.
                        boolean isFirstOpen = SPUtils.getInstance().getBoolean(ConfigValue.isFirstOpen, true);
                        String token = SPUtils.getInstance().getString(ConfigValue.token, "");
                        // The connection is checked first. For example, a first open while offline
                        // sends message 1 and skips the guide, and a stored token while offline
                        // still leads to login.
                        if (!NetworkUtils.isConnected()) {
                            mHandler.sendEmptyMessageDelayed(1, stayTime);
                        } else if (isFirstOpen) {
                            getGuideImg();
                        } else {
                            // An empty token means login (1); any stored token goes to the main
                            // screen (3).
                            if (TextUtils.isEmpty(token))
                                mHandler.sendEmptyMessageDelayed(1, stayTime);
                            else
                                mHandler.sendEmptyMessageDelayed(3, stayTime);
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        showSettingDialog(SplashActivity.this, data);
                    }
                }).start();

    }

    /**
     * Lists the denied permissions by readable name, one per line, inside the string resource. The
     * first button listener closes the whole app and the second opens the system settings.
     */
    public void showSettingDialog(Context context, final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        final NormalDialog dialog = DialogUtils.getNormalDialogNoTittle(SplashActivity.this, message, "取消", "去设置");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                      FinishActivityManager.getManager().exitApp();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        setPermission();
                    }
                });
    }

    /**
     * Opens the app's permission settings. On return it asks for the permissions again, so the
     * flow repeats until they are granted or the user exits.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        askPermission();
                    }
                })
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, such as the guide image request.
        OkGo.getInstance().cancelTag(this);
        mHandler.removeCallbacksAndMessages(null);//退出后不再跳转
    }

    /**
     * Message 1 opens LoginActivity, 2 opens GuideActivity with imgList, and 3 opens MainActivity
     * after resuming push. Each case finishes this activity so Back does not return to the splash
     * screen; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                    break;
                case 2:
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    intent.putStringArrayListExtra("guideimgs", imgList);
                    startActivity(intent);
                    finish();
                    break;
                case 3:
                    JPushInterface.resumePush(SplashActivity.this);//重启JPush
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
}
