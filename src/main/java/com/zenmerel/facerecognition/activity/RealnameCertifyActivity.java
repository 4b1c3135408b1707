/*
 * Collects a user's identity details and three photos (portrait, ID front, ID back) and posts them
 * to a certification endpoint. When launched with certifytype 2, it first downloads the existing
 * record to pre-fill the form, and submitting then goes to an update endpoint along with
 * certifyId. Each photo is uploaded as soon as it is taken, and the server's returned value is
 * kept in a path field until submit. The province/city/district picker reads a bundled JSON file
 * into three index-aligned nested lists. The shared imgType field links a photo tap to the upload
 * callback that fills that slot.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.AddressBean;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.CertifyInfoBean;
import com.zenmerel.facerecognition.bean.UploadImgBean;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.picker.AndroidPickerUtils;
import com.zenmerel.facerecognition.picker.GetJsonDataUtil;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.KeyboardUtils;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.ScreenUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;
import com.zenmerel.facerecognition.utils.glide.GlideApp;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;
import com.zenmerel.facerecognition.utils.photopicker.PictureUtils;
import com.zenmerel.facerecognition.view.SelectPhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 实名认证
 */
public class RealnameCertifyActivity extends BaseActivity {

  /**
   * ButterKnife fills these views in onCreate, so they are null until ButterKnife.bind runs.
   */
  @BindView(R.id.edit_certify_name) EditText editName;
  @BindView(R.id.img_certify_boy) ImageView imgBoy;
  @BindView(R.id.img_certify_girl) ImageView imgGirl;
  @BindView(R.id.edit_certify_phone) EditText editPhone;
  @BindView(R.id.tv_certify_birthday) TextView tvBirthday;
  @BindView(R.id.tv_certify_address) TextView tvAddress;
  @BindView(R.id.edit_certify_detailsadress) EditText editDetailsadress;
  @BindView(R.id.img_certify_mianguan) ImageView imgMianguan;
  @BindView(R.id.img_certify_sfzfront) ImageView imgSfzfront;
  @BindView(R.id.img_certify_sfzback) ImageView imgSfzback;
  @BindView(R.id.title_left_one_tv) TextView titleLeftOneTv;
  @BindView(R.id.tv_middle_title) TextView tvMiddleTitle;
  @BindView(R.id.ll_certify_address) LinearLayout llAddress;
  @BindView(R.id.ll_certify_birthday) LinearLayout llBirthday;
  @BindView(R.id.btn_certify_commit) TextView btnCommit;

  private GlideImageLoader imageLoader = null;
  /**
   * certifytype is 2 for editing an existing record and defaults to 0 otherwise; sexType is 1 for
   * male and 2 for female and starts at 1, matching the initial male selection.
   */
  private int certifytype, sexType = 1;
  /**
   * The region ids come from the pre-fill response or the picker, and are 0 when never chosen or
   * after a picker index error.
   */
  private int certifyId, province_id, city_id, district_id;
  private Gson gson = null;
  /**
   * options2Items.get(i) holds the cities of province i, and options3Items.get(i).get(c) holds the
   * districts of city c, so all three lists must stay index-aligned with options1Items.
   */
  private List<AddressBean.DataBean> options1Items = new ArrayList<>();
  private ArrayList<ArrayList<AddressBean.DataBean.CityListBean>> options2Items =
      new ArrayList<>();
  private ArrayList<ArrayList<ArrayList<AddressBean.DataBean.CityListBean.DistrictBean>>>
      options3Items = new ArrayList<>();
  private OptionsPickerView pvOptions;
  /**
   * Holds the result of the most recent camera capture and is cleared before each new one.
   */
  private List<LocalMedia> localMedia = null;
  /**
   * Records which slot the pending photo fills (1 portrait, 2 ID front, 3 ID back); it is set on
   * tap and read when the upload responds, so only the last tap counts.
   */
  private int imgType = 1;
  /**
   * These hold server-side values from an upload or from the pre-fill, sent unchanged on submit;
   * an empty string means no photo is set.
   */
  private String pathMianguan = "", pathZheng = "", pathFan = "";
  /**
   * Kept as a field so beginCertify can choose the endpoint first and then add the shared
   * parameters to whichever request was built.
   */
  private PostRequest<String> request;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_realname_certify);
    // Binding must come before initView and dynamicSize, because both touch bound views.
    ButterKnife.bind(this);
    initView();
    dynamicSize();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      certifytype = bundle.getInt("certifytype");
      certifyId = bundle.getInt("certifyId");
      // Only type 2 fetches the existing data; missing extras or any other type leave an empty
      // form.
      if (certifytype == 2) {
        getCertifyInfo();//获取原认证信息
      }
    }
    // Runs after initView because it needs gson; it loads synchronously, so the picker data is
    // ready before any tap.
    getAddressInfo();//获取三级联动的省市区
  }

  private void initView() {
    gson = new Gson();
    imageLoader = new GlideImageLoader(this);
    tvMiddleTitle.setText("实名认证");
  }

  private void dynamicSize() {
    int screenWidth = ScreenUtils.getScreenWidth();
    // Example: on a 1080 px wide screen, 1080 × 0.33 = 356.4 truncates to 356, and 356 × 0.68 =
    // 242.08 gives a height of 242.
    int imgWidth = (int) (screenWidth * 0.33);
    int imgHeight = (int) (imgWidth * 0.68);
    // The cast requires each image's parent to be a LinearLayout; any other parent throws
    // ClassCastException here.
    LinearLayout.LayoutParams mianguanParams =
        (LinearLayout.LayoutParams) imgMianguan.getLayoutParams();
    mianguanParams.width = imgWidth;
    mianguanParams.height = imgHeight;
    imgMianguan.setLayoutParams(mianguanParams);
    LinearLayout.LayoutParams shibieParams =
        (LinearLayout.LayoutParams) imgSfzfront.getLayoutParams();
    shibieParams.width = imgWidth;
    shibieParams.height = imgHeight;
    imgSfzfront.setLayoutParams(shibieParams);
    LinearLayout.LayoutParams baoanParams =
        (LinearLayout.LayoutParams) imgSfzback.getLayoutParams();
    baoanParams.width = imgWidth;
    baoanParams.height = imgHeight;
    imgSfzback.setLayoutParams(baoanParams);
  }

  //获取原认证信息
  private void getCertifyInfo() {
    DialogUtils.showLoadingDlg(this);
    OkGo.<String>post("https://www.api.example/wap/User/cert_message").tag(this)
        .params("key", UserUtils.getInstance().getToken())
        .execute(new StringCallback() {
          @Override public void onSuccess(Response<String> response) {
            DialogUtils.stopLoadingDlg();
            // The body is parsed with Gson, and the response code chooses between filling the
            // form, UserUtils.failture, or a toast.
            CertifyInfoBean bean = gson.fromJson(response.body().toString(), CertifyInfoBean.class);
            if (bean.getCode() == Constant.SUCESS) {
              CertifyInfoBean.DataBean beanData = bean.getData();
              // The ids are stored because tvAddress shows only names, so resubmitting unchanged
              // data still sends the original region.
              province_id = beanData.getProvince_id();
              city_id = beanData.getCity_id();
              district_id = beanData.getDistrict_id();
              editName.setText(beanData.getName());
              // Any sex value other than 1 is treated as female and sets sexType to 2.
              if (beanData.getSex() == 1) {
                sexType = 1;
                GlideApp.with(RealnameCertifyActivity.this)
                    .load(R.mipmap.icon_cyan_select)
                    .into(imgBoy);
                GlideApp.with(RealnameCertifyActivity.this)
                    .load(R.mipmap.icon_cyan_unselect)
                    .into(imgGirl);
              } else {
                sexType = 2;
                GlideApp.with(RealnameCertifyActivity.this)
                    .load(R.mipmap.icon_cyan_select)
                    .into(imgGirl);
                GlideApp.with(RealnameCertifyActivity.this)
                    .load(R.mipmap.icon_cyan_unselect)
                    .into(imgBoy);
              }
              // The concatenation hands setText a String, so that if the getter returns an int it
              // is not taken as a resource id.
              editPhone.setText(beanData.getPhone() + "");
              tvBirthday.setText(beanData.getStart_time() + "");
              tvAddress.setText(beanData.getAddress1());
              editDetailsadress.setText(beanData.getAddress2());
              // Keeping the server values lets a resubmit without new photos send the existing
              // images.
              pathMianguan = beanData.getHeader_photo();
              pathZheng = beanData.getId_positive();
              pathFan = beanData.getId_otherside();
              imageLoader.display(imgMianguan, beanData.getHeader_photo());
              imageLoader.display(imgSfzfront, beanData.getId_positive());
              imageLoader.display(imgSfzback, beanData.getId_otherside());
            } else if (bean.getCode() == Constant.FAILURE) {
              ToastUtils.showShort(bean.getMessage());
              UserUtils.getInstance().failture(RealnameCertifyActivity.this);
            } else {
              ToastUtils.showShort(bean.getMessage());
            }
          }

          // On a network error only the dialog closes, and the form stays as it was.
          @Override public void onError(Response<String> response) {
            super.onError(response);
            DialogUtils.stopLoadingDlg();
          }
        });
  }

  @OnClick({
      R.id.btn_certify_commit, R.id.img_certify_boy, R.id.img_certify_girl,
      R.id.img_certify_mianguan, R.id.img_certify_sfzfront, R.id.img_certify_sfzback,
      R.id.ll_certify_address, R.id.ll_certify_birthday, R.id.title_left_one_tv
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.title_left_one_tv://返回
        finish();
        break;
      case R.id.btn_certify_commit://提交实名认证信息
        beginCertify();
        break;
      case R.id.img_certify_boy://选择男
        // The icons are redrawn only when the selection actually changes; tapping the already
        // selected option does nothing.
        if (sexType == 2) {
          sexType = 1;
          GlideApp.with(this).load(R.mipmap.icon_cyan_select).into(imgBoy);
          GlideApp.with(this).load(R.mipmap.icon_cyan_unselect).into(imgGirl);
        }
        break;
      case R.id.img_certify_girl://选择女
        if (sexType == 1) {
          sexType = 2;
          GlideApp.with(this).load(R.mipmap.icon_cyan_select).into(imgGirl);
          GlideApp.with(this).load(R.mipmap.icon_cyan_unselect).into(imgBoy);
        }
        break;
      case R.id.img_certify_mianguan://头像
        // The numbers 1, 2 and 3 are the imgType values that the upload callback's switch maps to
        // each preview and path field.
        getPicture(1);
        break;
      case R.id.img_certify_sfzfront://身份证 正面
        getPicture(2);
        break;
      case R.id.img_certify_sfzback://身份证 反面
        getPicture(3);
        break;
      case R.id.ll_certify_address://点击显示地址选择器
        // The keyboard is hidden first so it does not cover the bottom picker.
        KeyboardUtils.hideSoftInput(this);
        showCity();
        break;
      case R.id.ll_certify_birthday://选择出生日期
        KeyboardUtils.hideSoftInput(this);
        AndroidPickerUtils.getInstance().checkYearMonthDay(this, tvBirthday);
        break;
    }
  }

  //获取三级联动的省市区json数据
  private void getAddressInfo() {
    // Reads the bundled province.json asset, and Gson maps it into AddressBean.
    String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
    AddressBean addressBean = gson.fromJson(JsonData, AddressBean.class);
    options1Items = addressBean.getData();
    //逐层遍历，填充到三个集合里
    for (int i = 0; i < options1Items.size(); i++) {
      ArrayList<AddressBean.DataBean.CityListBean> CityList = new ArrayList<>();
      ArrayList<ArrayList<AddressBean.DataBean.CityListBean.DistrictBean>> Province_AreaList =
          new ArrayList<>();
      for (int c = 0; c < options1Items.get(i).getCity_list().size(); c++) {
        AddressBean.DataBean.CityListBean cityListBean = options1Items.get(i).getCity_list().get(c);
        CityList.add(cityListBean);
        ArrayList<AddressBean.DataBean.CityListBean.DistrictBean> City_AreaList =
            new ArrayList<>();
        // A city with a null or empty district list gets one placeholder district with an empty
        // name and id 0, so the third wheel always has an entry; choosing it yields district_id 0.
        if (options1Items.get(i).getCity_list().get(c).getDistrict() == null
            || options1Items.get(i).getCity_list().get(c).getDistrict().size() == 0) {
          AddressBean.DataBean.CityListBean.DistrictBean tempBean =
              new AddressBean.DataBean.CityListBean.DistrictBean();
          tempBean.setDistrict_name("");
          tempBean.setDistrict_id(0);
          tempBean.setCity_id(0);
          City_AreaList.add(tempBean);
        } else {
          for (int d = 0; d < options1Items.get(i).getCity_list().get(c).getDistrict().size();
              d++) {
            AddressBean.DataBean.CityListBean.DistrictBean areaListBean =
                options1Items.get(i).getCity_list().get(c).getDistrict().get(d);
            City_AreaList.add(areaListBean);
          }
        }
        Province_AreaList.add(City_AreaList);
      }
      options2Items.add(CityList);
      options3Items.add(Province_AreaList);
    }
  }

  private void showCity() {
    // A new picker is built on every open, so it does not keep the previous selection.
    pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
        String tx;
        try {
          // The names are joined with no separator, so the label is the province, city and
          // district text run together.
          tx = options1Items.get(options1).getPickerViewText()
              + options2Items.get(options1).get(options2).getPickerViewText()
              + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
          tvAddress.setText(tx);
        } catch (IndexOutOfBoundsException exception) {
          LogUtils.d(exception.getMessage() + "  " + exception.getStackTrace());
          ToastUtils.showShort("数据错误，请联系客服处理");
          tvAddress.setText("");
          province_id = 0;
          city_id = 0;
          district_id = 0;
          return;
        }
        // The ids are set only after the label succeeds, using the same three indices, so the
        // label and ids stay in step.
        province_id = options1Items.get(options1).getProvince_id();
        city_id = options2Items.get(options1).get(options2).getCity_id();
        district_id = options3Items.get(options1).get(options2).get(options3).getDistrict_id();
      }
    }).setDividerColor(ContextCompat.getColor(this, R.color.fuzhu_cyan))
        .setTextColorCenter(ContextCompat.getColor(this,R.color.fuzhu_cyan))
        .setContentTextSize(18)
        .setOutSideCancelable(false)
        .setLineSpacingMultiplier(2.0f)
        .setSubmitColor(ContextCompat.getColor(this, R.color.fuzhu_cyan))
        .setCancelColor(ContextCompat.getColor(this, R.color.fuzhu_cyan))
        .setDividerType(WheelView.DividerType.WRAP)
        .setCyclic(true, true, true)
        .isDialog(false)
        .build();
    // Passing the three lists as linked data makes the second and third wheels follow the current
    // first-wheel index.
    pvOptions.setPicker(options1Items, options2Items, options3Items);
    pvOptions.show();
  }

  //提交实名认证信息
  private void beginCertify() {
    KeyboardUtils.hideSoftInput(this);
    // No field is checked here; whatever is entered, including empty text or ids of 0, is sent,
    // and the server's reply decides the outcome.
    DialogUtils.showLoadingDlg(this);
    String strName = editName.getText().toString();
    String strPhone = editPhone.getText().toString();
    String strDetailsAdress = editDetailsadress.getText().toString();
    // Type 2 updates the record identified by certifyId, and every other type creates a new
    // certification.
    if (certifytype == 2) {
      request = OkGo.<String>post("https://www.api.example/wap/User/upd_certification")
          .tag(this)
          .params("id", certifyId);
    } else {
      request = OkGo.<String>post("https://www.api.example/wap/User/certification").tag(this);
    }
    request.params("key", UserUtils.getInstance().getToken())
        .params("name", strName)
        .params("sex", sexType)
        .params("phone", strPhone)
        .params("start_time", tvBirthday.getText().toString())
        .params("province_id", province_id)
        .params("city_id", city_id)
        .params("district_id", district_id)
        .params("address2", strDetailsAdress)
        .params("header_photo", pathMianguan)
        .params("id_positive", pathZheng)
        .params("id_otherside", pathFan)
        .execute(new StringCallback() {
          @Override public void onSuccess(Response<String> response) {
            DialogUtils.stopLoadingDlg();
            BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
            ToastUtils.showShort(bean.getMessage());
            // On success, the returned status is saved under ConfigValue.userStatus and the screen
            // closes; the message was already shown above for every code.
            if (bean.getCode() == Constant.SUCESS) {
              SPUtils.getInstance().put(ConfigValue.userStatus, bean.getData().getStatus());
              finish();
            } else if (bean.getCode() == Constant.FAILURE) {
              UserUtils.getInstance().failture(RealnameCertifyActivity.this);
            }
          }

          @Override public void onError(Response<String> response) {
            super.onError(response);
            DialogUtils.stopLoadingDlg();
            ToastUtils.showShort(StringUtils.getErrorText());
          }
        });
  }

  //拍照，type:1.头像 2.身份证正面 3.身份证反面
  private void getPicture(int imgKinds) {
    // The slot is recorded before the camera opens, because the result reaches onActivityResult
    // without saying which slot it belongs to.
    imgType = imgKinds;
    if (localMedia != null) {
      localMedia.clear();
    }
    final SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog();
    selectPhotoDialog.show(getSupportFragmentManager(), "selectPhotoDialog");
    // The album is hidden, so only takePhoto leads anywhere; selectAlbum is left empty.
    selectPhotoDialog.setHideAlbum(true);//隐藏相册选择
    selectPhotoDialog.setOnSelectImgOptionsClickListener(
        new SelectPhotoDialog.OnSelectImgOptionsClickListener() {
          @Override public void takePhoto() {
            PictureUtils.getInstance().openCamera(RealnameCertifyActivity.this);
          }

          @Override public void selectAlbum() {
          }
        });
  }

  //回调拍照、选择图片
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked, so any OK result is read as picker output; cancelled results are
    // ignored without a message.
    if (resultCode == RESULT_OK) {
      localMedia = PictureSelector.obtainMultipleResult(data);
      if (localMedia.size() == 0 || localMedia == null) {
        ToastUtils.showShort("未获取到图片信息，请重试。");
        return;
      }
      // Only the compressed path of the first returned item is uploaded.
      uploadImg(localMedia.get(0).getCompressPath());
    }
  }

  //上传图片
  private void uploadImg(final String imgPath) {
    DialogUtils.showLoadingDlg(this);
    OkGo.<String>post("https://www.api.example/wap/Upload/uploadFile").tag(this)
        .params("file_upload", new File(imgPath))
        .params("up_type", 2)
        .params("type", 0)
        .execute(new StringCallback() {
          @Override public void onSuccess(Response<String> response) {
            DialogUtils.stopLoadingDlg();
            LogUtils.d("wpp", response.body().toString());
            UploadImgBean bean = gson.fromJson(response.body().toString(), UploadImgBean.class);
            // The server's message is shown for every response code before branching.
            ToastUtils.showShort(bean.getMessage());
            if (bean.getCode() == Constant.SUCESS) {
              // imgType is read when the response arrives, so it reflects the most recent photo
              // tap at that moment.
              switch (imgType) {
                case 1:
                  pathMianguan = bean.getData();
                  // The preview shows the local file, while the server's returned value is what
                  // gets submitted.
                  imageLoader.display(imgMianguan, imgPath);
                  break;
                case 2:
                  pathZheng = bean.getData();
                  imageLoader.display(imgSfzfront, imgPath);
                  break;
                case 3:
                  pathFan = bean.getData();
                  imageLoader.display(imgSfzback, imgPath);
                  break;
              }
            } else if (bean.getCode() == Constant.FAILURE) {
              UserUtils.getInstance().failture(RealnameCertifyActivity.this);
            } else {
              ToastUtils.showShort(bean.getMessage());
            }
          }

          // On a network error the slot's path field is unchanged, so the previous photo value, if
          // any, is still submitted.
          @Override public void onError(Response<String> response) {
            super.onError(response);
            DialogUtils.stopLoadingDlg();
            ToastUtils.showShort(StringUtils.getErrorText());
          }
        });
  }
}
