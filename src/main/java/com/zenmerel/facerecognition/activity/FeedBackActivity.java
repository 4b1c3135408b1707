/*
 * Lets the user attach up to three images and submit a title and content as feedback. Images
 * picked from the camera or the gallery pile up in selectList through onActivityResult. On commit
 * they are uploaded one at a time by upLoadImg, which calls itself from its success callback with
 * the next index in curUpload and appends each returned path to stringBuilder. After the last
 * upload, or right away when no image is attached, uploadFeedback posts the text, the token and
 * the comma-joined paths. Because the chain is strictly sequential, the joined paths follow
 * selectList order.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.UploadImgBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.LogUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;
import com.zenmerel.facerecognition.utils.photopicker.FullyGridLayoutManager;
import com.zenmerel.facerecognition.utils.photopicker.GridImageAdapter;
import com.zenmerel.facerecognition.view.SelectPhotoDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {


    @BindView(R.id.title_left_one_tv)
    TextView titleLeftOneTv;
    @BindView(R.id.tv_middle_title)
    TextView tvMiddleTitle;
    @BindView(R.id.edit_feedback_tittle)
    EditText editTittle;
    @BindView(R.id.edit_feedback_content)
    EditText editContent;
    @BindView(R.id.recy_feedback)
    RecyclerView recyclerView;
    @BindView(R.id.btn_feedback_commit)
    TextView btnCommit;

    /**
     * Holds every image chosen so far; the adapter displays it and the commit chain uploads from
     * it by index.
     */
    private List<LocalMedia> selectList = new ArrayList<>();//选中的图片
    /**
     * Replaced by each picker result before its items are appended to selectList.
     */
    private List<LocalMedia> newselectList = new ArrayList<>();//单次选中的图片


    private GridImageAdapter adapter;
    /**
     * The cap is passed to the adapter, and the gallery is limited to whatever room is left: with
     * one image chosen, the gallery allows two more.
     */
    private int maxImgSize = 3;
    private Gson gson = null;//解析器
    /**
     * Index into selectList of the image being uploaded; it starts at 0, and uploadFeedback resets
     * it to 0.
     */
    private int curUpload = 0;//当前上传图片
    /**
     * Collects the server paths returned by each upload, separated by commas.
     */
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Created as a field initializer, so it already exists when initRecy passes it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog();
            selectPhotoDialog.show(getSupportFragmentManager(), "selectPhotoDialog");
            selectPhotoDialog.setHideAlbum(false);
            // Both dialog options are wired in this activity; camera and gallery results both
            // arrive in onActivityResult.
            selectPhotoDialog.setOnSelectImgOptionsClickListener(new SelectPhotoDialog.OnSelectImgOptionsClickListener() {
                @Override
                public void takePhoto() {

                    PictureSelector.create(FeedBackActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .enableCrop(false)// 是否裁剪 true or false
                            .compress(true)// 是否压缩 true or false
                            .synOrAsy(true)//同步true或异步false 压缩 默认同步
                            .forResult(909);
                }

                @Override
                public void selectAlbum() {
                    PictureSelector.create(FeedBackActivity.this)
                            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                            .theme(R.style.picture_QQ_style)// 主题样式设置
                            .maxSelectNum(maxImgSize - selectList.size())
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(3)// 每行显示个数
                            .selectionMode(2)// 多选
                            .previewImage(true)// 是否可预览图片
                            .imageFormat(".png")
                            .isCamera(false)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩
                            .isGif(false)// 是否显示gif图片
                            .minimumCompressSize(50)// 小于50kb的图片不压缩
                            .forResult(188);//结果回调onActivityResult code

                }
            });
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
        initRecy();

    }


    @OnClick({R.id.title_left_one_tv, R.id.btn_feedback_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_one_tv:
                finish();
                break;

            case R.id.btn_feedback_commit:
                // The chain starts at curUpload, which is 0 after construction or after a previous
                // uploadFeedback.
                if (selectList != null && selectList.size() > 0) {
                    DialogUtils.showLoadingDlg(this);
                    upLoadImg(selectList.get(curUpload).getCompressPath());
                }else{
                    // With no images attached, the feedback is posted straight away and
                    // stringBuilder is sent empty.
                    uploadFeedback();
                }
                break;
            default:
                break;
        }
    }


    private void initView() {
        gson = new Gson();
        tvMiddleTitle.setText("意见建议");
    }


    private void initRecy() {

        // Three columns, matching the three-image cap.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(maxImgSize);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemDeleteClickListener(new GridImageAdapter.OnItemDeleteClickListener() {
            @Override
            public void onDeleteImg(int position) {
                // The position comes from the adapter and indexes selectList directly; the grid is
                // then redrawn in full.
                selectList.remove(position);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 上传图片
     */
    private void upLoadImg(String path) {
        OkGo.<String>post("https://www.app.example/wap/Upload/uploadFile")
                .tag(this)
                .params("file_upload", new File(path))
                .params("up_type", 2)
                .params("type", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("wpp", response.body().toString());
                        UploadImgBean bean = gson.fromJson(response.body().toString(), UploadImgBean.class);
                        if (bean.getCode() == Constant.SUCESS) {
                            // Increment, then compare. With three images, the first success makes
                            // curUpload 1 (less than 3), appends "p1," and uploads index 1; the
                            // third success makes it 3, appends "p3" with no comma, and the result
                            // is "p1,p2,p3".
                            curUpload++;
                            if (curUpload < selectList.size()) {
                                stringBuilder.append(bean.getData() + ",");
                                upLoadImg(selectList.get(curUpload).getCompressPath());
                            } else {
                                // The loading dialog is stopped here because uploadFeedback opens
                                // its own progress dialog.
                                DialogUtils.stopLoadingDlg();
                                stringBuilder.append(bean.getData());
                                uploadFeedback();
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            ToastUtils.showShort(bean.getMessage());
                            UserUtils.getInstance().failture(FeedBackActivity.this);
                        } else {
                            DialogUtils.stopLoadingDlg();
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



    private void uploadFeedback() {
        // Resetting the index makes the next commit start from the first image again.
        curUpload = 0;
        DialogUtils.showProgressDlg(this, "正在提交反馈....");
        LogUtils.d("ppp", stringBuilder.toString());




        OkGo.<String>post("https://www.app.example/wap/User/opinion")
                .tag(this)
                .params("title", editTittle.getText().toString())
                .params("content", editContent.getText().toString())
                .params("key", UserUtils.getInstance().getToken())
                .params("image", stringBuilder.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopProgressDlg();
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(bean.getMessage());
                        // The builder is cleared whatever the code, so a retry re-uploads the
                        // images and rebuilds the path string from scratch.
                        stringBuilder.setLength(0);
                        if (bean.getCode() == Constant.SUCESS) {
                            // On success the activity closes; on other codes it stays open with
                            // the chosen images kept.
                            finish();
                        } else if (bean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(FeedBackActivity.this);
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        DialogUtils.stopProgressDlg();
                        stringBuilder.setLength(0);
                        ToastUtils.showShort(StringUtils.getErrorText());
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so request codes 909 and 188 are handled the same way.
        switch (resultCode) {
            case RESULT_OK:
                newselectList = PictureSelector.obtainMultipleResult(data);
                if (null == newselectList || newselectList.size() == 0) {
                    ToastUtils.showShort("未选择图片");
                    return;
                }
                // New picks are appended to the existing ones, and the gallery's limit keeps the
                // total within maxImgSize.
                selectList.addAll(newselectList);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


}
