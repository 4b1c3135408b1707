/*
 * Shows the user's stored real-name certification: a face photo, both ID-card sides, name, sex,
 * phone, a time value, and address, fetched once when the screen opens. onCreate binds the views,
 * sizes the three photo boxes from the screen width, then requests the data. The response fills
 * the text fields, hands the photo URLs to the Glide loader and keeps the certification id. The
 * update button passes that id on to RealnameCertifyActivity and closes this screen.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenmerel.facerecognition.bean.CertifyInfoBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.ScreenUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;

public class RealNameCertifyAlterActivity extends BaseActivity {
    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.img_alter_mianguan)
    ImageView imgMianguan;
    @BindView(R.id.img_alter_cardfront)
    ImageView imgCardfront;
    @BindView(R.id.img_alter_cardback)
    ImageView imgCardback;
    @BindView(R.id.tv_alter_name)
    TextView tvAlterName;
    @BindView(R.id.tv_alter_sex)
    TextView tvAlterSex;
    @BindView(R.id.tv_alter_phone)
    TextView tvAlterPhone;
    @BindView(R.id.tv_alter_birthday)
    TextView tvAlterBirthday;
    @BindView(R.id.tv_alter_address)
    TextView tvAlterAddress;
    @BindView(R.id.btn_alter_update)
    TextView btnUpdate;

    private GlideImageLoader imageLoader = null;
    private Gson gson = null;
    /**
     * Stays 0 until the info request succeeds, so pressing update before then passes 0 as
     * certifyId.
     */
    private int cerId = 0;  //认证Id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realnamecertify_alter);
        ButterKnife.bind(this);
        initView();
        // dynamicSize must come after binding because it reads the image views' layout params.
        dynamicSize();
        getCertifyInfo();
    }

    /**
     * 页面初始化
     */
    private void initView() {
        gson = new Gson();
        tvMiddleTitle.setText("实名认证");
        imageLoader = new GlideImageLoader(this);
    }

    /**
     * 动态设置宽高
     * 照片宽为屏幕0.33，高，为宽0.68
     */
    private void dynamicSize() {
        // Each photo is 33% of the screen width wide and 68% of that width tall, truncated to int.
        // On a 1080 px screen that is 356 by 242.
        int width = ScreenUtils.getScreenWidth();
        int imgWidth = (int) (width * 0.33);
        int imgHeigh = (int) (imgWidth * 0.68);
        // The casts require each image view's parent to be a LinearLayout; all three views get the
        // same size.
        LinearLayout.LayoutParams paramsMianguan = (LinearLayout.LayoutParams) imgMianguan.getLayoutParams();
        paramsMianguan.width = imgWidth;
        paramsMianguan.height = imgHeigh;
        imgMianguan.setLayoutParams(paramsMianguan);
        LinearLayout.LayoutParams paramsShibie = (LinearLayout.LayoutParams) imgCardfront.getLayoutParams();
        paramsShibie.width = imgWidth;
        paramsShibie.height = imgHeigh;
        imgCardfront.setLayoutParams(paramsShibie);
        LinearLayout.LayoutParams paramsBaoan = (LinearLayout.LayoutParams) imgCardback.getLayoutParams();
        paramsBaoan.width = imgWidth;
        paramsBaoan.height = imgHeigh;
        imgCardback.setLayoutParams(paramsBaoan);
    }

    /**
     * 获取信息
     */
    private void getCertifyInfo() {
        DialogUtils.showLoadingDlg(this);
        // Posts only the token. Both callbacks close the loading dialog before doing anything
        // else.
        OkGo.<String>post("https://www.news-app.example/wap/User/cert_message")
                .tag(this)
                .params("key", UserUtils.getInstance().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        LogUtils.d("xxx",response.body().toString());
                        CertifyInfoBean bean = gson.fromJson(response.body().toString(), CertifyInfoBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            CertifyInfoBean.DataBean beanData = bean.getData();
                            // The id is kept for the update button; the remaining fields only fill
                            // the views.
                            cerId = beanData.getId();
                            tvAlterName.setText(beanData.getName());
                            // Sex 1 shows male; any other value shows female.
                            if (beanData.getSex() == 1) {
                                tvAlterSex.setText("男");
                            } else {
                                tvAlterSex.setText("女");
                            }
                            // Concatenating with an empty string turns the value into text
                            // whatever its type. This avoids setText(int), which would treat a
                            // number as a string resource id.
                            tvAlterPhone.setText("" + beanData.getPhone());
                            tvAlterBirthday.setText(""+beanData.getStart_time());
                            // The two address parts are joined with no separator.
                            tvAlterAddress.setText(beanData.getAddress1()+beanData.getAddress2());
                            imageLoader.display(imgMianguan,beanData.getHeader_photo());
                            imageLoader.display(imgCardfront,beanData.getId_positive());
                            imageLoader.display(imgCardback,beanData.getId_otherside());
                        } else if (bean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(bean.getMessage());
                            UserUtils.getInstance().failture(RealNameCertifyAlterActivity.this);
                        } else {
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

    @OnClick({R.id.title_left_one_tv, R.id.btn_alter_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_one_tv:
                finish();
                break;
            case R.id.btn_alter_update:
                //去修改页面
                Intent intent = new Intent(this,RealnameCertifyActivity.class);
                intent.putExtra("certifytype",2);
                intent.putExtra("certifyId",cerId);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
