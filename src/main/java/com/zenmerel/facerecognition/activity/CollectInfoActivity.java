/*
 * Collects a person's profile for submission: sex, birthday, name, nickname, relation text and
 * several kinds of photos. Each photo slot calls getTakeImg with a slot code that is stored in
 * imgType. The camera result comes back through onActivityResult, which uploads the compressed
 * image. The upload callback reads imgType again to decide which path field or proof-list entry
 * gets the value the server returns. commitInfo then joins the proof list with commas and posts
 * every collected field along with the token from UserUtils. imgType and curReplaceIndex are read
 * when an upload finishes, not when the picker opens.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.adapter.CollectInfoProveAdapter;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.UploadImgBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.picker.AndroidPickerUtils;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.KeyboardUtils;
import com.zenmerel.facerecognition.utils.LogUtils;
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

public class CollectInfoActivity extends BaseActivity {


    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.img_collcetinfo_boy)
    ImageView imgBoy;
    @BindView(R.id.img_collcetinfo_girl)
    ImageView imgGirl;
    @BindView(R.id.ll_collcetinfo_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_collcetinfo_birthday)
    TextView tvBirthday;
    @BindView(R.id.edit_collcetinfo_name)
    EditText editName;
    @BindView(R.id.edit_collcetinfo_nick)
    EditText editNick;
    @BindView(R.id.img_collcetinfo_hukouben)
    ImageView imgHukouben;
    @BindView(R.id.img_collcetinfo_photo)
    ImageView imgPhoto;
    @BindView(R.id.img_collcetinfo_heying)
    ImageView imgHeying;
    @BindView(R.id.btn_collcetinfo_commit)
    TextView btnCommit;
    @BindView(R.id.recy_collcetinfo_prove)
    RecyclerView recyProve;
    @BindView(R.id.edit_collcetinfo_relation)
    EditText editRelation;


    /**
     * Only 1 and 2 are ever assigned: the two sex click handlers flip it and swap the selected
     * icons, and commitInfo sends it unchanged as "sex".
     */
    private int sexType = 1;//性别类型 1.男 2.女

    private GlideImageLoader imageLoader = null;//图片加载框架
    private CollectInfoProveAdapter proveAdapter;
    /**
     * Server-returned paths of the relation-proof images, in display order; the adapter holds this
     * same list instance, so adds, replacements and removals made here are what the RecyclerView
     * shows once it is notified.
     */
    private List<String> proveList = null;//其他证明集合
    /**
     * Set by the adapter's replace callback before getTakeImg(5), and read only after a slot 5
     * upload succeeds.
     */
    private int curReplaceIndex = 0;//当前替换的证明角标
    private Gson gson = null;//解析
    /**
     * Filled only from the response to a slot 3 upload; if no collection photo was uploaded, it is
     * sent as an empty string.
     */
    private String imgId = "";//采集照图片id
    /**
     * Stays null until the first camera result arrives; getTakeImg clears it if it exists.
     */
    private List<LocalMedia> localMedia = null;//选择的图片返回(单张图片)
    /**
     * Written by getTakeImg and read twice in uploadImg: once to choose the upload parameters, and
     * again in the success callback to route the result.
     */
    private int imgType = 1;//1.户口本  2.其他证明材料  3. 采集照  4. 合影  5. 替换其他证明材料
    private String hkbPath = "";//户口本
    /**
     * Built only inside commitInfo. The callback's other-code and error paths empty it, so that
     * pressing commit again rebuilds it from proveList instead of appending a second copy.
     */
    private StringBuilder otherBuilder = new StringBuilder("");//其他证明（对应关系证明材料图片的路径集合，多个用"，"分割）
    private String collectPath = "";//采集照图片
    private String hyPath = "";//合影照片


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_info);
        // Binding must run before initView and initRecy because both use the bound views.
        ButterKnife.bind(this);
        initView();
        // initView has to run first, because it creates imageLoader, which is passed into the
        // adapter here; with the order swapped, the adapter would get null.
        initRecy();
    }


    private void initView() {
        gson = new Gson();
        imageLoader = new GlideImageLoader(this);
        tvMiddleTitle.setText("采集资料");
    }


    private void initRecy() {
        proveList = new ArrayList<>();

        LinearLayoutManager clearHistoryLinearLayoutManager = new LinearLayoutManager(this);
        // Proof images are laid out as a horizontal strip.
        clearHistoryLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyProve.setLayoutManager(clearHistoryLinearLayoutManager);
        proveAdapter = new CollectInfoProveAdapter(this, imageLoader);
        // The adapter gets the same list object, so later changes to proveList only need a notify
        // call.
        proveAdapter.setBeanList(proveList);
        recyProve.setAdapter(proveAdapter);

        proveAdapter.setOnAddProveClickListener(new CollectInfoProveAdapter.OnAddProveClickListener() {
            @Override
            public void addImg() {
                // Slot 2 appends a new proof image once the upload succeeds.
                getTakeImg(2);
            }
        });

        proveAdapter.setOnChangeProveClickListener(new CollectInfoProveAdapter.OnChangeProveClickListener() {
            @Override
            public void replaceImg(int curPosition) {
                // The index is stored before the picker opens because the asynchronous upload
                // callback needs it to know which entry to overwrite.
                curReplaceIndex = curPosition;
                getTakeImg(5);
            }
        });

        proveAdapter.setOnDeleteProveListener(new CollectInfoProveAdapter.OnDeleteProveListener() {
            @Override
            public void removeImg(int position) {
                // The position comes from the adapter and indexes proveList directly; the whole
                // list is then redrawn.
                proveList.remove(position);
                proveAdapter.setBeanList(proveList);
                proveAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.title_left_one_tv, R.id.img_collcetinfo_boy, R.id.img_collcetinfo_girl, R.id.ll_collcetinfo_birthday, R.id.btn_collcetinfo_commit, R.id.img_collcetinfo_hukouben, R.id.img_collcetinfo_photo, R.id.img_collcetinfo_heying})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_one_tv:
                finish();
                break;

            case R.id.img_collcetinfo_boy:
                //性别男
                if (sexType == 2) {
                    sexType = 1;
                    GlideApp.with(this).load(R.mipmap.icon_cyan_select).into(imgBoy);
                    GlideApp.with(this).load(R.mipmap.icon_cyan_unselect).into(imgGirl);
                }
                break;


            case R.id.img_collcetinfo_girl:
                //性别女
                if (sexType == 1) {
                    sexType = 2;
                    GlideApp.with(this).load(R.mipmap.icon_cyan_select).into(imgGirl);
                    GlideApp.with(this).load(R.mipmap.icon_cyan_unselect).into(imgBoy);
                }
                break;


            case R.id.ll_collcetinfo_birthday:
                //选择出生日期
                KeyboardUtils.hideSoftInput(this);
                // The picker writes the chosen date into tvBirthday, and commitInfo later sends
                // that text as "birthday".
                AndroidPickerUtils.getInstance().checkYearMonthDay(this, tvBirthday);
                break;


            case R.id.btn_collcetinfo_commit:
                //提交采集资料
                commitInfo();
                break;


            case R.id.img_collcetinfo_hukouben:
                //户口本
                getTakeImg(1);
                break;


            case R.id.img_collcetinfo_photo:
                //采集照
                getTakeImg(3);
                break;


            case R.id.img_collcetinfo_heying:
                //合影
                getTakeImg(4);
                break;


            default:
                break;
        }
    }


    /**
     * 采集资料
     */
    private void commitInfo() {
        KeyboardUtils.hideSoftInput(this);
        // Both the success and error callbacks stop this loading dialog.
        DialogUtils.showLoadingDlg(this);

        // Joins the paths with commas and no trailing comma, for example ["a","b","c"] gives
        // "a,b,c"; with an empty list the builder stays empty and relation_img is sent as "".
        if (proveList.size() > 0) {
            for (int i = 0; i < proveList.size(); i++) {
                if (i == proveList.size() - 1) {
                    otherBuilder.append(proveList.get(i));
                } else {
                    otherBuilder.append(proveList.get(i) + ",");
                }
            }
        }

        String strName=editName.getText().toString();
        String strNick=editNick.getText().toString();
        String strRelation=editRelation.getText().toString();
                // Every field is sent as it stands, empty strings included; hk_book, take_photos
                // and my_photos are the server paths saved by the upload callback, not local
                // files.
                OkGo.<String>post("https://www.app.example/wap/User/fill_information")
                .tag(this)
                .params("key", UserUtils.getInstance().getToken())
                .params("real_name", strName)
                .params("nick_name", strNick)
                .params("sex", sexType)
                .params("birthday", tvBirthday.getText().toString())
                .params("relation", strRelation)
                .params("hk_book", hkbPath)
                .params("relation_img", otherBuilder.toString())
                .params("take_photos", collectPath)
                .params("my_photos", hyPath)
                .params("img_id", imgId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        // The message is shown for every response code; the code is compared with
                        // Constant.SUCESS and Constant.FAILURE.
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(bean.getMessage());
                        if (bean.getCode() == Constant.SUCESS) {
                            finish();
                        } else if (bean.getCode() == Constant.FAILURE) {
                            // A FAILURE code is handed to UserUtils.failture with this activity.
                            UserUtils.getInstance().failture(CollectInfoActivity.this);
                        } else {
                            // For any other code the activity stays open, and the builder is
                            // cleared so the next commit starts from an empty string.
                            otherBuilder.setLength(0);
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopLoadingDlg();
                        otherBuilder.setLength(0);
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });
    }


    /**
     * 选择图片
     */
    private void getTakeImg(int photoType) {
        // The slot code has to be stored before the dialog opens, because uploadImg reads it only
        // after the camera returns.
        imgType = photoType;
        if (localMedia != null) {
            localMedia.clear();
        }

        SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog();
        selectPhotoDialog.show(getSupportFragmentManager(), "selectPhotoDialog");
        selectPhotoDialog.setHideAlbum(true);
        // selectAlbum has an empty body, so takePhoto is the only option that does anything here.
        selectPhotoDialog.setOnSelectImgOptionsClickListener(new SelectPhotoDialog.OnSelectImgOptionsClickListener() {
            @Override
            public void takePhoto() {
                // The captured image comes back through onActivityResult.
                PictureUtils.getInstance().openCamera(CollectInfoActivity.this);
            }

            @Override
            public void selectAlbum() {
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked and requestCode is ignored, so any RESULT_OK result is
        // treated as a picker result.
        switch (resultCode) {
            case RESULT_OK:
                localMedia = PictureSelector.obtainMultipleResult(data);
                if (null == localMedia || localMedia.size() == 0) {
                    ToastUtils.showShort("未获取到图片信息，请重试。");
                    return;
                }
                // Only the first item's compressed path is uploaded, and each slot takes a single
                // image.
                uploadImg(localMedia.get(0).getCompressPath());
                break;
            default:
                break;
        }
    }


    private void uploadImg(String imgPath) {
        DialogUtils.showLoadingDlg(this);

        PostRequest<String> request = OkGo.<String>post("https://www.app.example/wap/Upload/uploadFile").tag(this).params("file_upload", new File(imgPath));
        // Slot 3 sends type 8 and every other slot (1, 2, 4, 5) falls through to type 0, with
        // up_type always 2; for example, imgType 4 takes the default branch and sends up_type 2,
        // type 0.
        switch (imgType) {
            case 2:
                request.params("up_type", 2).params("type", 0);
                break;

            case 3:
                request.params("up_type", 2).params("type", 8);
                break;


            default:
                request.params("up_type", 2).params("type", 0);
                break;
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                DialogUtils.stopLoadingDlg();
                LogUtils.d("wpp", response.body().toString());
                UploadImgBean bean = gson.fromJson(response.body().toString(), UploadImgBean.class);
                ToastUtils.showShort(bean.getMessage());
                if (bean.getCode() == Constant.SUCESS) {

                    // Routes the returned path by slot: 1 sets hkbPath, 2 appends to proveList, 3
                    // sets collectPath and imgId, 4 sets hyPath, and 5 overwrites the entry at
                    // curReplaceIndex. The previews load the local imgPath, not the server path.
                    switch (imgType) {
                        case 1:
                            hkbPath = bean.getData();
                            imageLoader.display(imgHukouben, imgPath);
                            break;

                        case 2:
                            proveList.add(bean.getData());
                            // The new entry is last, so with three items after the add, index 2 is
                            // reported as inserted.
                            proveAdapter.notifyItemInserted(proveList.size() - 1);
                            break;

                        case 3:
                            collectPath = bean.getData();
                            imgId=bean.getId();
                            imageLoader.display(imgPhoto, imgPath);
                            break;

                        case 4:
                            hyPath = bean.getData();
                            imageLoader.display(imgHeying, imgPath);
                            break;

                        case 5:
                            proveList.set(curReplaceIndex, bean.getData());
                            proveAdapter.notifyItemChanged(curReplaceIndex);
                            break;


                    }

                } else if (bean.getCode() == Constant.FAILURE) {
                    UserUtils.getInstance().failture(CollectInfoActivity.this);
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


}
