/*
 * Builds the account page. When its view is created it reads the cache size, shows the app version
 * and fetches the user's profile, whose avatar and phone it displays and whose service number it
 * stores. isSuccess records whether the profile request got a success code: showing the fragment
 * again retries the request while isSuccess is false, and the contact row needs it to be true.
 * Both requests share the tag "myfrag", which is cancelled when the fragment is hidden or its view
 * is destroyed. Row clicks open other screens, run a certification check, start an update check,
 * clear caches or log out.
 */
package com.zenmerel.facerecognition.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.zenmerel.facerecognition.MyApplication;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.activity.FeedBackActivity;
import com.zenmerel.facerecognition.activity.HelpActivity;
import com.zenmerel.facerecognition.activity.LoginActivity;
import com.zenmerel.facerecognition.activity.MyCollectActivity;
import com.zenmerel.facerecognition.activity.MyNewsListActivity;
import com.zenmerel.facerecognition.activity.RealNameCertifyAlterActivity;
import com.zenmerel.facerecognition.activity.RealnameCertifyActivity;
import com.zenmerel.facerecognition.activity.ResetPswActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.custom.CircleImageView;
import com.zenmerel.facerecognition.utils.AppUtils;
import com.zenmerel.facerecognition.utils.CacheManager;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.FinishActivityManager;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;
import com.zenmerel.facerecognition.view.OneOptionsFragment;
import com.zenmerel.facerecognition.view.OneTvDialog;
import com.zenmerel.facerecognition.view.ShowInfoFragment;
import com.zenmerel.facerecognition.view.TwoOptionsFragment;

/**
 * 功能描述:我的
 */

public class MyFragment extends Fragment {

    @BindView(R.id.img_myfrag_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_myfrag_myphone)
    TextView tvMyphone;
    @BindView(R.id.tv_myfrag_version)
    TextView tvVersion;
    @BindView(R.id.ll_myfrag_renzheng)
    LinearLayout llRenzheng;
    @BindView(R.id.ll_myfrag_news)
    LinearLayout llNews;
    @BindView(R.id.ll_myfrag_caiji)
    LinearLayout llCaiji;
    @BindView(R.id.ll_myfrag_changepsw)
    LinearLayout llChangepsw;
    @BindView(R.id.ll_myfrag_gengxin)
    LinearLayout llGengxin;
    @BindView(R.id.ll_myfrag_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_myfrag_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_myfrag_contact)
    LinearLayout llContact;
    @BindView(R.id.ll_myfrag_cleracache)
    LinearLayout llCleracache;
    @BindView(R.id.btn_myfrag_exit)
    TextView btnExit;
    @BindView(R.id.tv_myfrag_cachesize)
    TextView tvCachesize;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views
     * can only be used between those two calls.
     */
    Unbinder unbinder;
    private GlideImageLoader imageLoader = null;
    private Gson gson = null;
    /**
     * Created in onViewCreated; onHiddenChanged re-initialises it, and reruns the profile request,
     * only once this is non-null.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Read from Beta once, in initData; the update click compares its versionCode with the
     * installed one, and it may be null.
     */
    private UpgradeInfo upgradeInfo;
    /**
     * Only the success branch sets this true and only the unknown-code branch sets it false;
     * onError and the 1001 branch leave it as it was.
     */
    private boolean isSuccess = false;//请求是否得到服务器的响应


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binding has to happen before initData and the request, because both write to the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initData();
        getCacheSize();//设置缓存大小
        getUserInfo();//获取用户信息
        return view;
    }

    private void initData() {
        upgradeInfo = Beta.getUpgradeInfo();
        imageLoader = new GlideImageLoader(getActivity());
        gson = new Gson();

        tvVersion.setText("当前版本:" + AppUtils.getAppVersionName());//设置当前版本号

    }

    /**
     * 获取我的信息
     */
    private void getUserInfo() {
        // This dialog is closed in both callbacks, and also when the fragment is hidden or its
        // view is destroyed.
        DialogUtils.showLoadingDlg(getActivity());
        // The token is sent in the URL query as key; the tag lets hiding the fragment or
        // destroying the view cancel this request.
        OkGo.<String>get(Constant.GETMYINFO + "?key=" + UserUtils.getInstance().getToken()).tag("myfrag").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DialogUtils.stopLoadingDlg();
                BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                // Code 1 fills the avatar, phone and stored service number; 1001 shows the message
                // and hands off to UserUtils.failture; any other code only marks the request as
                // unsuccessful.
                if (bean.getCode() == Constant.SUCESS) {
                    isSuccess = true;
                    // The avatar path from the reply is appended to HEAD_URL to form the image
                    // address.
                    imageLoader.displayCircle(Constant.HEAD_URL + bean.getData().getUser_headimg(), imgHead);
                    tvMyphone.setText(bean.getData().getUser_tel());//设置我的联系电话
                    // The contact row click reads this stored number back.
                    SPUtils.getInstance().put(ConfigValue.serverPhone, bean.getData().getServer_num());//存儲服务电话到本地
                } else if (bean.getCode() == Constant.FAILURE) {
                    ToastUtils.showShort(bean.getMessage());
                    UserUtils.getInstance().failture(getActivity());
                } else {
                    isSuccess = false;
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
     * 获取sd卡的缓存大小
     */
    private void getCacheSize() {
        try {
            // Any exception from CacheManager is printed, and the label keeps its layout text; a
            // null size also leaves the label unchanged.
            String size = CacheManager.getTotalCacheSize(MyApplication.getContext());
            if (size != null) {
                tvCachesize.setText(size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The immersion bar is set up here, after onCreateView, so onHiddenChanged sees it as
        // non-null only from this point on.
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The else branch runs on hide, and also on show while mImmersionBar is still null; it
        // closes the loading dialog and cancels every request tagged myfrag.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
            if (!isSuccess) {//防止一开始加载失败后没有服务电话
                getUserInfo();//再次请求
            }
        } else {
            DialogUtils.stopLoadingDlg();
            OkGo.getInstance().cancelTag("myfrag");

        }
    }


    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(true, 0f)
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released in onDestroy, which runs after onDestroyView, so the bar outlives the bound
        // views.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DialogUtils.stopLoadingDlg();
        OkGo.getInstance().cancelTag("myfrag");//视图销毁后不再回调
        unbinder.unbind();
    }


    /**
     * One handler dispatches every row click by view id; an id listed here with no case below
     * falls through to default.
     */
    @OnClick({R.id.ll_myfrag_renzheng, R.id.ll_myfrag_news, R.id.ll_myfrag_caiji, R.id.ll_myfrag_changepsw, R.id.ll_myfrag_gengxin, R.id.ll_myfrag_feedback, R.id.ll_myfrag_help, R.id.ll_myfrag_contact, R.id.ll_myfrag_cleracache, R.id.btn_myfrag_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_myfrag_renzheng://点击实名认证
                // A stored status of 2 opens the edit screen directly; any other stored value asks
                // the server first.
                if (SPUtils.getInstance().getInt(ConfigValue.userStatus) == 2) {//已通过
                    startActivity(new Intent(getActivity(), RealNameCertifyAlterActivity.class));
                } else {
                    getUserCertifyStatus();//获取当前的实名制认状态
                }
                break;
            case R.id.ll_myfrag_news://跳转至我的寻亲列表
                startActivity(new Intent(getActivity(), MyNewsListActivity.class));
                break;
            case R.id.ll_myfrag_caiji://跳转至我的采集列表
                startActivity(new Intent(getActivity(), MyCollectActivity.class));
                break;
            case R.id.ll_myfrag_changepsw://跳转至修改密码界面
                startActivity(new Intent(getActivity(), ResetPswActivity.class));
                break;
            case R.id.ll_myfrag_gengxin://检查更新
                // The toast text is set before checkUpgrade runs; the dialog below uses the
                // upgradeInfo read in initData, not the outcome of this call.
                Beta.strToastYourAreTheLatestVersion = "您已安装了最新版本！";
                Beta.checkUpgrade(true, false);
                // The dialog appears only when that stored info exists and its versionCode equals
                // the installed one.
                if (upgradeInfo != null && upgradeInfo.versionCode == AppUtils.getAppVersionCode()) {//相同版本时提示
                    OneTvDialog oneTvDialog = new OneTvDialog();
                    oneTvDialog.setStrContent("您已安装了最新版本！");
                    oneTvDialog.setStrBottom("确定");
                    oneTvDialog.show(getActivity().getSupportFragmentManager(), "oneTvDialog");
                }
                break;
            case R.id.ll_myfrag_feedback://跳转至意见反馈界面
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.ll_myfrag_help://跳转至帮助界面
                startActivity(new Intent(getActivity(), HelpActivity.class));
                break;
            case R.id.ll_myfrag_contact://点击联系我们
                // Needs a successful profile request, because that request stored the service
                // phone read next.
                if (isSuccess) {
                    String strServerPhone = SPUtils.getInstance().getString(ConfigValue.serverPhone);
                    String strContent = "电话：" + strServerPhone;
                    // Start index 3 skips the two-character label and the full-width colon, so
                    // only the number is coloured.
                    SpannableString spannableString = StringUtils.setForgColor(strContent, 3, strContent.length(), Color.parseColor("#00D0A6"));
                    ShowInfoFragment showInfoFragment = new ShowInfoFragment();
                    showInfoFragment.setStrContent(spannableString);
                    showInfoFragment.show(getActivity().getSupportFragmentManager(), "showInfoFragment");
                    showInfoFragment.setOnContentClickListener(new ShowInfoFragment.OnContentClickListener() {
                        @Override
                        public void clickContent(String strContent) {//点击打电话
                            // Tapping the content opens the dialer with the stored number filled
                            // in; ACTION_DIAL does not place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strServerPhone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtils.showShort("暂无平台服务电话");
                }
                break;
            case R.id.ll_myfrag_cleracache://清除缓存
                final TwoOptionsFragment twoOptionsFragment = new TwoOptionsFragment();
                twoOptionsFragment.setStrContent("您确定要清理缓存吗？");
                twoOptionsFragment.show(getActivity().getSupportFragmentManager(), "twoOptionsFragment");
                twoOptionsFragment.setOnClickSureListener(new TwoOptionsFragment.OnClickSureListener() {
                    @Override
                    public void clickSure() {
                        // Clears three caches in turn: CacheManager's, the picture selector's
                        // directory and Glide's; the label is then set to 0M without measuring
                        // again.
                        CacheManager.clearAllCache(MyApplication.getContext());//清除所有本地数据缓存
                        PictureFileUtils.deleteCacheDirFile(MyApplication.getContext());//清除pictureselector的缓存文件
                        imageLoader.clearImageCache();//清除glide的缓存
                        ToastUtils.showShort("清除缓存成功");
                        tvCachesize.setText("0M");
                    }
                });
                break;
            case R.id.btn_myfrag_exit://退出登录
                loginOut();
                break;
            default:
                break;
        }
    }

    //退出登录
    private void loginOut() {
        // Stops push delivery and cancels every OkGo request, not only those tagged myfrag, before
        // clearing the stored user data.
        JPushInterface.stopPush(MyApplication.getContext());//停止极光推送消息
        OkGo.getInstance().cancelAll();//取消网络请求
        UserUtils.getInstance().claerInfo();//清除本地保存的用户数据
        // The login activity is started after finishAllActivity, so it is not among the screens
        // that get finished.
        FinishActivityManager.getManager().finishAllActivity();//关闭所有打开了的界面
        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));

    }


    /**
     * 获取用户认证的状态
     * 0--未认证 1--待审核 2--通过 3--没通过
     */
    private void getUserCertifyStatus() {
        DialogUtils.showLoadingDlg(getActivity());
        // Unlike getUserInfo, this uses POST with the token as form field key, under the same
        // cancellable tag.
        OkGo.<String>post(Constant.GETCERTIFYSTATUS).tag("myfrag").params("key", UserUtils.getInstance().getToken()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DialogUtils.stopLoadingDlg();
                BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                if (bean.getCode() == Constant.SUCESS) {
                    // The status is stored before branching, so a later click with status 2 skips
                    // this request.
                    SPUtils.getInstance().put(ConfigValue.userStatus, bean.getData().getStatus());
                    // 0 opens the certification form, 1 shows the pending-review notice, and any
                    // other value, such as 2 or 3, opens the edit screen.
                    if (bean.getData().getStatus() == 0) {//进入实名认证界面
                        startActivity(new Intent(getActivity(), RealnameCertifyActivity.class));
                    } else if (bean.getData().getStatus() == 1) {//待审核
                        OneOptionsFragment optionsFragment = new OneOptionsFragment();
                        optionsFragment.setStrContent(getResources().getString(R.string.shenhe));
                        optionsFragment.setStrBottom("知道了");
                        optionsFragment.show(getActivity().getSupportFragmentManager(), "optionsFragment");
                    } else {//跳转到修改认证信息
                        startActivity(new Intent(getActivity(), RealNameCertifyAlterActivity.class));
                    }
                } else if (bean.getCode() == Constant.FAILURE) {
                    ToastUtils.showShort(bean.getMessage());
                    UserUtils.getInstance().failture(getActivity());
                } else {
                    // Other codes only show the server message; the stored status is left
                    // unchanged.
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
