package com.zenmerel.facerecognition.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.activity.CollectInfoActivity;
import com.zenmerel.facerecognition.activity.MyNewsListActivity;
import com.zenmerel.facerecognition.activity.RealnameCertifyActivity;
import com.zenmerel.facerecognition.activity.ReportTypeActivity;
import com.zenmerel.facerecognition.activity.WebActivity;
import com.zenmerel.facerecognition.bean.BannerBean;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.ShareBean;
import com.zenmerel.facerecognition.bean.UploadImgBean;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.BannerImageLoader;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.ScreenUtils;
import com.zenmerel.facerecognition.utils.ShareSDKUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;
import com.zenmerel.facerecognition.utils.photopicker.PictureUtils;
import com.zenmerel.facerecognition.view.BallLoadingDialog;
import com.zenmerel.facerecognition.view.MatchSuccessFragment;
import com.zenmerel.facerecognition.view.OneOptionsFragment;
import com.zenmerel.facerecognition.view.SelectReportDialog;
import com.zenmerel.facerecognition.view.SelectSexDialog;
import com.zenmerel.facerecognition.view.ShareDialog;
import com.zenmerel.facerecognition.view.ShowInfoFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexFragment extends Fragment {
    @BindView(R.id.banner_index)
    Banner banner;
    @BindView(R.id.img_index_caiji)
    ImageView imgCaiji;
    @BindView(R.id.img_index_shibie)
    ImageView imgShibie;
    @BindView(R.id.img_index_baoan)
    ImageView imgBaoan;
    @BindView(R.id.img_index_share)
    ImageView imgIndexShare;
    @BindView(R.id.tv_indexfrag_newsnum)
    TextView tvUnreadnum;
    @BindView(R.id.img_index_news)
    ImageView imgIndexNews;
    Unbinder unbinder;

    private Gson gson = null;
    private int shibieSex = 1;
    private int shibieReport = 1;
    private boolean isBannerSuccess= false;
    private List<BannerBean.DataBean> bannerList = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();

        initBanner();

        dynamicSize();

        getUnReadNum();

        return view;
    }

    private List<String> imgList;
    private void initData() {
        gson = new Gson();


    }

    protected ImmersionBar mImmersionBar;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:   //分享成功
                    addShareNum();
                    break;
                case 6:   //分享失败
                    ToastUtils.showShort("分享失败");
                    break;
                case 8:   //分享取消
                    ToastUtils.showLong("分享取消");
                    break;
            }
        }
    };
    PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            mHandler.sendEmptyMessage(2);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            mHandler.sendEmptyMessage(6);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.sendEmptyMessage(8);
        }
    };

    // 根据尺寸动态设置图片宽高
    private void dynamicSize() {
        // 取屏幕宽度的0.33倍为 item的宽度,经测量要根据item的和图标的高宽比例来达到上下左右都相对居中的效果
        int imgWidth = (int) (ScreenUtils.getScreenWidth() * 0.33);
        int baoanWidth = (int) (ScreenUtils.getScreenWidth() * 0.43);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) imgCaiji.getLayoutParams();
        params1.width = imgWidth;
        params1.height = imgWidth * 4 / 7;

        imgCaiji.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) imgShibie.getLayoutParams();
        params2.width = imgWidth;
        params2.height = imgWidth * 4 / 7;

        imgShibie.setLayoutParams(params2);


        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) imgBaoan.getLayoutParams();
        params3.width = baoanWidth;
        params3.height = baoanWidth / 2;

        imgBaoan.setLayoutParams(params3);

    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        imgList = new ArrayList<>();

        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播（不设置则默认自动）
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(1500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);

        getBannerInfo();

    }

    // 拍照返回的图片信息
    private List<LocalMedia> localMedia = null;
    /**
     * 获取banner数据
     */
    private void getBannerInfo() {
        DialogUtils.showLoadingDlg(getActivity());

        OkGo.<String>get("https://www.facerec.example/wap/Helpcenter/bannerList")
                .tag("indexfrag")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BannerBean bannerBean = gson.fromJson(response.body().toString(), BannerBean.class);
                        if (bannerBean.getCode() == Constant.SUCESS) {
                            bannerList = bannerBean.getData();
                            if (bannerList != null && bannerList.size() != 0) {
                                for (int i = 0; i < bannerList.size(); i++){
                                    imgList.add(bannerList.get(i).getImage());
                                }
                            } else {
                                imgList.add("");
                            }

                            banner.setImages(imgList);

                            //banner设置方法全部调用完毕时最后调用
                            banner.start();

                            isBannerSuccess = true;
                        } else if (bannerBean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(getActivity());
                            isBannerSuccess = false;
                        } else {
                            isBannerSuccess = false;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        isBannerSuccess = false;
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });

        // 轮播点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerList != null && bannerList.size() > 0) {
                    BannerBean.DataBean dataBean = bannerList.get(position);
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("webtype", 3);
                    intent.putExtra("webtittle", dataBean.getTitle());
                    intent.putExtra("weburl", dataBean.getUrl());
                    getActivity().startActivity(intent);
                }

            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //显示fragment后适配
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();

            getUnReadNum();

            if (isBannerSuccess == false) {
                getBannerInfo();
            }
        }
    }

    /**
     * 获取消息未读数量
     */
    public void getUnReadNum() {
        OkGo.<String>post("https://www.facerec.example/wap/User/getCount")
                .tag("indexfrag")
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);
                        if (baseBean.getCode() == Constant.SUCESS) {
                            if (baseBean.getData().getNum() > 0 && baseBean.getData().getNum() <= 99) {
                                tvUnreadnum.setVisibility(View.VISIBLE);
                                tvUnreadnum.setText(baseBean.getData().getNum() + "");

                                SPUtils.getInstance().put(ConfigValue.messgnumBer, baseBean.getData().getNum());
                            } else if (baseBean.getData().getNum() > 99) {
                                tvUnreadnum.setVisibility(View.VISIBLE);
                                tvUnreadnum.setText("99+");

                                SPUtils.getInstance().put(ConfigValue.messgnumBer, "99");
                            } else {
                                tvUnreadnum.setVisibility(View.GONE);
                            }
                        } else if (baseBean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(baseBean.getMessage());
                            UserUtils.getInstance().failture(getActivity());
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

    protected void initImmersionBar() {
        //设置共同沉浸式样式

        mImmersionBar = ImmersionBar.with(getActivity());

        mImmersionBar
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarDarkFont(true, 0f)
                .init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar
                    .destroy();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OkGo.getInstance().cancelTag("indexfrag");
    }

    @OnClick({R.id.img_index_caiji, R.id.img_index_shibie, R.id.img_index_baoan, R.id.img_index_news, R.id.img_index_share})
    public void onViewClicked(View view) {
        int anStatus = SPUtils.getInstance().getInt(ConfigValue.userStatus);
        switch (view.getId()) {
            case R.id.img_index_caiji:
                if (anStatus == 2) {
                    startActivity(new Intent(getActivity(), CollectInfoActivity.class));
                } else {
                    //判断用户认证状态
                    getUserCertifyStatus(1);
                }
                break;
            case R.id.img_index_shibie:
                if (anStatus == 2) {
                    toShibie();
                } else {
                    //判断用户认证状态
                    getUserCertifyStatus(2);
                }
                break;
            case R.id.img_index_baoan:
                int anCollectNum = SPUtils.getInstance().getInt(ConfigValue.userCollectNum);
                if (anCollectNum > 0) {
                    getActivity().startActivity(new Intent(getActivity(), ReportTypeActivity.class));
                } else {
                    //判断信息采集数量
                    getCollectNum();
                }

                break;
            case R.id.img_index_news:
                startActivityForResult(new Intent(getActivity(), MyNewsListActivity.class), 101);
                break;
            case R.id.img_index_share:
                final ShareDialog shareDialog = new ShareDialog();
                shareDialog.show(getActivity().getSupportFragmentManager(), "shareDialog");
                shareDialog.setOnPlatformClickListener(new ShareDialog.OnPlatformClickListener() {
                    @Override
                    public void selectPlatform(int position) {
                        shareDialog.dismiss();
                        getShareInfo(position);
                    }
                });
                break;
        }
    }

    /**
     * 获取信息采集数量
     */
    private void getCollectNum() {
        DialogUtils.showLoadingDlg(getActivity());

        final int anStatus = SPUtils.getInstance().getInt(ConfigValue.userStatus);

        OkGo.<String>post("https://www.facerec.example/wap/User/getNum")
                .tag("indexfrag")
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);
                        if (baseBean.getCode() == Constant.SUCESS) {
                            SPUtils.getInstance().put(ConfigValue.userCollectNum, baseBean.getData().getCount_num());
                            if (baseBean.getData().getCount_num() > 0) {
                                getActivity().startActivity(new Intent(getActivity(), ReportTypeActivity.class));
                            } else {
                                final OneOptionsFragment optionsFragment = new OneOptionsFragment();
                                optionsFragment.setStrContent("您尚未进行人脸采集，请先进行人脸采集！");
                                optionsFragment.setStrBottom("人脸采集");
                                optionsFragment.show(getActivity().getSupportFragmentManager(), "optionsFragment");
                                optionsFragment.setOnBottomClickListener(new OneOptionsFragment.OnBottomClickListener() {
                                    @Override
                                    public void onClickBottom() {
                                        if (anStatus == 0) {
                                            //未提交过信息，需信息认证
                                            toCertify();
                                        } else if (anStatus == 1) {
                                            //正在审核，提示正在审核
                                            getUserCertifyStatus(1);
                                        } else {
                                            //其他状态，前往采集页
                                            startActivity(new Intent(getActivity(), CollectInfoActivity.class));
                                        }
                                    }
                                });
                            }
                        } else if (baseBean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(getActivity());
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
     * 前往信息认证界面
     */
    private void toCertify() {
        final OneOptionsFragment optionsFragment = new OneOptionsFragment();
        optionsFragment.setStrContent("您尚未实名认证，请先实名认证！");
        optionsFragment.setStrBottom("去认证");
        optionsFragment.show(getActivity().getSupportFragmentManager(), "optionsFragment");
        optionsFragment.setOnBottomClickListener(new OneOptionsFragment.OnBottomClickListener() {
            @Override
            public void onClickBottom() {
                startActivity(new Intent(getActivity(), RealnameCertifyActivity.class));
            }
        });
    }

    /**
     * 判断用户采集信息认证状态
     * clickType
     * 1是信息采集操作   2是人脸识别操作
     */
    private void getUserCertifyStatus(final int clickType) {
        DialogUtils.showLoadingDlg(getActivity());

        OkGo.<String>post("https://www.facerec.example/wap/User/get_status")
                .tag("indexfrag")
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);
                        if (baseBean.getCode() == Constant.SUCESS) {
                            SPUtils.getInstance().put(ConfigValue.userStatus, baseBean.getData().getStatus());
                            if (baseBean.getData().getStatus() == 0) {
                                //未提交过信息，需信息认证
                                toCertify();
                            } else if (baseBean.getData().getStatus() == 1) {
                                //正在审核，提示正在审核
                                OneOptionsFragment optionsFragment = new OneOptionsFragment();
                                optionsFragment.setStrContent(getResources().getString(R.string.shenhe));
                                optionsFragment.setStrBottom("知道了");
                                optionsFragment.show(getActivity().getSupportFragmentManager(), "optionsFragment");
                            } else {
                                //认证通过，可进行采集操作
                                toEnterType(clickType);
                            }
                        } else if (baseBean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(baseBean.getMessage());
                            UserUtils.getInstance().failture(getActivity());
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
     * 进行人脸采集/识别
     *
     * @param clickType 为1人脸采集操作，2人脸识别操作
     */
    private void toEnterType(int clickType) {
        if (clickType == 1) {
            startActivity(new Intent(getActivity(), CollectInfoActivity.class));
        } else {
            toShibie();
        }
    }

    /**
     * 进行人脸识别操作
     */
    private void toShibie() {
        final SelectReportDialog selectReportDialog = new SelectReportDialog();
        selectReportDialog.show(getActivity().getSupportFragmentManager(), "selectReportDialog");
        selectReportDialog.setOnIsReportClickListener(new SelectReportDialog.OnIsReportClickListener() {
            @Override
            public void isReport(int anReport) {
                shibieReport = anReport;

                SelectSexDialog selectSexDialog = new SelectSexDialog();
                selectSexDialog.show(getActivity().getSupportFragmentManager(), "selectSexDialog");
                selectSexDialog.setOnSexClickListener(new SelectSexDialog.OnSexClickListener() {
                    @Override
                    public void checkSex(int sexType) {
                        shibieSex = sexType;

                        if (localMedia != null) {
                            localMedia.clear();
                        }

                        // 选择完后调起拍照功能
                        PictureUtils.getInstance().openCamera(getActivity());

                    }
                });

            }
        });
    }


    // 获取图片返回信息
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK) {
            localMedia = PictureSelector.obtainMultipleResult(data);

            if (localMedia.size() != 0 && localMedia != null) {
                // 选择完图片后开始上传该图片
                uploadImg(localMedia.get(0).getCompressPath());
            } else {
                ToastUtils.showShort("未获取到图片信息，请重试。");
            }

        } else if (requestCode == 101) {
            //从消息列表页面返回后要重新获取是否有未读消息
            getUnReadNum();
        }
    }

    /**
     * 上传图片并进行人脸识别和报案查询
     */
    private void uploadImg(String imgPath) {
        DialogUtils.showLoadingDlg(getActivity());

        OkGo.<String>post("https://www.facerec.example/wap/Upload/uploadFile")
                .tag("indexfrag")
                .params("file_upload", new File(imgPath))
                .params("up_type", 3)
                .params("type", 9)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        LogUtils.d("pp", response.body().toString());
                        UploadImgBean uploadImgBean = gson.fromJson(response.body().toString(), UploadImgBean.class);
                        if (uploadImgBean.getCode() == Constant.SUCESS) {
                            beginShibie(uploadImgBean.getData(), uploadImgBean.getId());
                        } else if (uploadImgBean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(getActivity());
                        } else {
                            ToastUtils.showShort(uploadImgBean.getMessage());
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
     * 开始进行人脸比对
     */
    private void beginShibie(String imgPath, String imgId) {
        final BallLoadingDialog ballLoadingDialog = new BallLoadingDialog();
        ballLoadingDialog.show(getActivity().getSupportFragmentManager(), "ballLoadingDialog");

        OkGo.<String>post("https://www.facerec.example/wap/Report/contrast_face")
                .tag("indexfrag")
                .params("key", UserUtils.getInstance().getToken())
                .params("face_url", imgPath)
                .params("sex", shibieSex)
                .params("baoan", shibieReport)
                .params("img_id", imgId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ballLoadingDialog.dismiss();
                        LogUtils.d("jjjj", response.body().toString());
                        final BaseBean baseBean = gson.fromJson(response.body().toString(), BaseBean.class);
                        final BaseBean.DataBean dataBean = baseBean.getData();
                        if (baseBean.getCode() == Constant.SUCESS) {
                            //匹配成功
                            MatchSuccessFragment matchFragment = new MatchSuccessFragment();
                            matchFragment.setStrSuccessMsg(baseBean.getMessage());
                            matchFragment.setStrPhone(dataBean.getPhone());
                            matchFragment.setStrId(dataBean.getId());
                            matchFragment.show(getActivity().getSupportFragmentManager(), "matchFragment");
                            matchFragment.setOnPhoneClickListener(new MatchSuccessFragment.OnPhoneClickListener() {
                                @Override
                                public void clickPhone(String strContent) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + strContent));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                        } else if (baseBean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(getActivity());
                        } else {
                            //匹配失败
                            SpannableString spannableString = StringUtils.setForgColor(baseBean.getMessage(), baseBean.getMessage().length() - 2 - baseBean.getData().getPhone().length(),
                                    baseBean.getMessage().length() - 2, Color.parseColor("#00D0A6"));
                            ShowInfoFragment showInfoFragment = new ShowInfoFragment();
                            showInfoFragment.setStrContent(spannableString);
                            showInfoFragment.show(getActivity().getSupportFragmentManager(), "showInfoFragment");
                            showInfoFragment.setOnContentClickListener(new ShowInfoFragment.OnContentClickListener() {
                                @Override
                                public void clickContent(String strContent) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getPhone()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ballLoadingDialog.dismiss();
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });
    }

    /**
     * 获取分享信息
     *
     * @param position 1代表微信分享，2代表微信朋友圈分享，3代表QQ分享，4代表QQ空间分享
     */
    private void getShareInfo(final int position) {
        DialogUtils.showLoadingDlg(getActivity());

        OkGo.<String>get("https://www.facerec.example/wap/Helpcenter/share")
                .tag("indexfrag")
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        ShareBean shareBean = gson.fromJson(response.body().toString(), ShareBean.class);
                        if (shareBean.getCode() == Constant.SUCESS) {
                            ShareBean.DataBean dataBean = shareBean.getData();
                            switch (position) {
                                case 1://代表微信分享
                                    ShareSDKUtils.getInstance().shareWX(dataBean.getTitle(), dataBean.getContent(), dataBean.getImage(), dataBean.getUrl(), mPlatformActionListener);
                                    break;
                                case 2://代表微信朋友圈分享
                                    ShareSDKUtils.getInstance().shareWXZoom(dataBean.getTitle(), dataBean.getContent(), dataBean.getImage(), dataBean.getUrl(), mPlatformActionListener);
                                    break;
                                case 3://代表QQ分享
                                    ShareSDKUtils.getInstance().shareQQ(dataBean.getTitle(), dataBean.getContent(), dataBean.getImage(), dataBean.getUrl(), mPlatformActionListener);
                                    break;
                                case 4:    //代表QQ空间分享
                                    ShareSDKUtils.getInstance().shareQzone(dataBean.getTitle(), dataBean.getContent(), dataBean.getImage(), dataBean.getUrl(), mPlatformActionListener);
                                    break;
                            }
                        } else if (shareBean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(shareBean.getMessage());
                            UserUtils.getInstance().failture(getActivity());
                        } else {
                            ToastUtils.showShort(shareBean.getMessage());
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
     * 上报分享次数
     */
    private void addShareNum() {
        OkGo.<String>get("https://www.facerec.example/wap/Helpcenter/share_frequency")
                .tag("indexfrag")
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        ShareBean shareBean = gson.fromJson(response.body().toString(), ShareBean.class);
                        if (shareBean.getCode() == Constant.SUCESS) {
                        } else if (shareBean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(shareBean.getMessage());
                            UserUtils.getInstance().failture(getActivity());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                    }
                });
    }
}
