/*
 * Builds two horizontal image lists for a report, proof images and other images, where each image
 * is taken with the camera, uploaded, and stored as the string the upload endpoint returns; it
 * then submits both lists as comma-joined strings. Adapter callbacks call getTakeImg with a code
 * naming the list and whether to add or replace, plus the position for a replace. onActivityResult
 * uploads the first captured item, and the upload callback reads clickType and the saved index to
 * change the right list and refresh its adapter. All requests share the "commonreport" tag, so
 * onDestroyView cancels any still pending.
 */
package com.zenmerel.facerecognition.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.adapter.ReportTypeAdapter;
import com.zenmerel.facerecognition.bean.BaseBean;
import com.zenmerel.facerecognition.bean.UploadImgBean;
import com.zenmerel.facerecognition.constant.Constant;
import com.zenmerel.facerecognition.utils.DialogUtils;
import com.zenmerel.facerecognition.utils.StringUtils;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.UserUtils;
import com.zenmerel.facerecognition.utils.photopicker.PictureUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通举报
 */

public class CommonReportFragment extends Fragment implements View.OnClickListener {
    private RecyclerView recyProve, recyOther;
    private ReportTypeAdapter reportAdapter, otherAdapter;
    /**
     * Each entry is the data string returned by one successful upload; the same list objects are
     * handed to the adapters, so they must exist before any upload callback or submit runs.
     */
    private List<String> proveList = null, otherList = null;
    private Gson gson = null;
    private TextView btnCommit;

    /**
     * Written by getTakeImg before the camera opens and read only when the upload succeeds; the
     * tens digit picks the list (1 proof, 2 other) and the units digit picks add (1) or replace
     * (2).
     */
    private int clickType = 1; //11：添加证据 12：替换证据 21：添加其他 22：替换其他

    /**
     * Positions saved by the replace callbacks, because the upload that uses them finishes later
     * and asynchronously; read only for codes 12 and 22.
     */
    private int proveIndex = 0, otherIndex = 0;

    private List<LocalMedia> localMedia = null;
    /**
     * Comma-joined forms of proveList and otherList, rebuilt on every submit.
     */
    private String linkProve = "", linkOther = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_common, container, false);
        // Created before the lists are set up, since every request callback parses its body with
        // this instance.
        gson = new Gson();
        recyProve = view.findViewById(R.id.recy_commonreport_prove);
        recyOther = view.findViewById(R.id.recy_commonreport_other);
        btnCommit = view.findViewById(R.id.btn_reportype_sure);
        btnCommit.setOnClickListener(this);
        // Both list setups use the RecyclerViews found above, so they must run after the
        // findViewById calls.
        initProveRecy();
        initOtherRecy();
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 填充证据
     */
    private void initProveRecy() {
        // A fresh empty list each time the view is created, so earlier images do not survive view
        // recreation.
        proveList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyProve.setLayoutManager(linearLayoutManager);
        // The second argument is 1 for the proof list and 2 for the other list; the adapter
        // receives the same list object that the upload callback later changes.
        reportAdapter = new ReportTypeAdapter(getActivity(), 1);
        reportAdapter.setBeanList(proveList);
        recyProve.setAdapter(reportAdapter);
        //添加图片
        reportAdapter.setOnAddProveClickListener(new ReportTypeAdapter.OnAddProveClickListener() {
            @Override
            public void addImg() {
                getTakeImg(11);
            }
        });
        //替换图片
        reportAdapter.setOnChangeProveClickListener(new ReportTypeAdapter.OnChangeProveClickListener() {
            @Override
            public void replaceImg(int curPosition) {
                // Saved now because the replacement image only arrives after the camera and the
                // upload finish.
                proveIndex = curPosition;
                getTakeImg(12);
            }
        });
        //删除图片
        reportAdapter.setOnDeleteProveListener(new ReportTypeAdapter.OnDeleteProveListener() {
            @Override
            public void removeImg(int position) {
                // The item is dropped from the shared list at once, with no request, and the whole
                // list is redrawn.
                proveList.remove(position);
                reportAdapter.setBeanList(proveList);
                reportAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 填充其他
     */
    private void initOtherRecy() {
        otherList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyOther.setLayoutManager(linearLayoutManager);
        otherAdapter = new ReportTypeAdapter(getActivity(), 2);
        otherAdapter.setBeanList(otherList);
        recyOther.setAdapter(otherAdapter);
        //添加图片
        otherAdapter.setOnAddProveClickListener(new ReportTypeAdapter.OnAddProveClickListener() {
            @Override
            public void addImg() {
                getTakeImg(21);
            }
        });
        //替换图片
        otherAdapter.setOnChangeProveClickListener(new ReportTypeAdapter.OnChangeProveClickListener() {
            @Override
            public void replaceImg(int curPosition) {
                otherIndex = curPosition;
                getTakeImg(22);
            }
        });
        //删除图片
        otherAdapter.setOnDeleteProveListener(new ReportTypeAdapter.OnDeleteProveListener() {
            @Override
            public void removeImg(int position) {
                // Same local removal as for proof images, applied to the other list.
                otherList.remove(position);
                otherAdapter.setBeanList(otherList);
                otherAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 调用摄像头
     */
    private void getTakeImg(int photoType) {
        // Recorded before the camera opens so the later upload callback knows which list to change
        // and how.
        clickType = photoType;
        if (localMedia != null) {
            localMedia.clear();
        }
        // The captured image is handled in onActivityResult when that result reaches this
        // fragment.
        PictureUtils.getInstance().openCamera(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is treated as a camera result; cancelled or failed
        // captures are ignored without a message.
        if (resultCode == Activity.RESULT_OK) {
            localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() != 0 && localMedia != null) {
                // Only the first returned item is used, and its compressed path is what gets
                // uploaded.
                uploadImg(localMedia.get(0).getCompressPath());
            } else {
                ToastUtils.showShort("未获取到图片信息，请重试。");
            }
        }
    }

    /**
     * 调用接口上传图片
     */
    private void uploadImg(String imgPath) {
        // The loading dialog is closed in both onSuccess and onError.
        DialogUtils.showLoadingDlg(getActivity());
        // Multipart post carrying the image file with fixed up_type 2 and type 0, tagged so
        // onDestroyView can cancel it.
        OkGo.<String>post("https://www.report-app.example/wap/Upload/uploadFile")
                .tag("commonreport")
                .params("file_upload", new File(imgPath))
                .params("up_type", 2)
                .params("type", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        UploadImgBean bean = gson.fromJson(response.body().toString(), UploadImgBean.class);
                        ToastUtils.showShort(bean.getMessage());
                        // Example: with clickType 12 and proveIndex 1, the second proof entry is
                        // replaced by the new data string and only that item is redrawn; a code
                        // that matches no case, such as the starting value 1, changes neither
                        // list.
                        if (bean.getCode() == Constant.SUCESS) {
                            switch (clickType) {
                                case 11:
                                    proveList.add(bean.getData());
                                    // The new entry is always appended, so its position is size
                                    // minus one.
                                    reportAdapter.notifyItemInserted(proveList.size() - 1);
                                    break;
                                case 12:
                                    proveList.set(proveIndex, bean.getData());
                                    reportAdapter.notifyItemChanged(proveIndex);
                                    break;
                                case 21:
                                    otherList.add(bean.getData());
                                    otherAdapter.notifyItemInserted(otherList.size() - 1);
                                    break;
                                case 22:
                                    otherList.set(otherIndex, bean.getData());
                                    otherAdapter.notifyItemChanged(otherIndex);
                                    break;
                            }
                        } else if (bean.getCode() == Constant.FAILURE) {
                            UserUtils.getInstance().failture(getActivity());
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both upload and submit requests still running under this tag when the view is
        // torn down.
        OkGo.getInstance().cancelTag("commonreport");
    }

    @Override
    public void onClick(View v) {
        // The commit button is the only view registered with this listener, so every click
        // submits.
        reportRightnow();
    }

    /**
     * 一键举报
     */
    private void reportRightnow() {
        DialogUtils.showLoadingDlg(getActivity());

        // 每次提交都重新拼接，避免重复提交时累加上一次的内容
        linkProve = "";
        linkOther = "";
        // Adds a comma after every entry but the last, for example ["a","b","c"] gives "a,b,c"; an
        // empty list leaves the string empty.
        for (int i = 0; i < proveList.size(); i++) {
            if (i == proveList.size() - 1) {
                linkProve = linkProve + proveList.get(i);
            } else {
                linkProve = linkProve + proveList.get(i) + ",";
            }
        }
        for (int j = 0; j < otherList.size(); j++) {
            if (j == otherList.size() - 1) {
                linkOther = linkOther + otherList.get(j);
            } else {
                linkOther = linkOther + otherList.get(j) + ",";
            }
        }

        // Sends the user token as key, the other images as qt_pohoe and the proof images as
        // bz_pohoe.
        OkGo.<String>post("https://www.report-app.example/wap/Report/ordinary")
                .tag("commonreport")
                .params("key", UserUtils.getInstance().getToken())
                .params("qt_pohoe", linkOther)
                .params("bz_pohoe", linkProve)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DialogUtils.stopLoadingDlg();
                        BaseBean bean = gson.fromJson(response.body().toString(), BaseBean.class);
                        ToastUtils.showShort(bean.getMessage());
                        // On success the host activity closes; any other code only shows the
                        // server message already toasted above, except FAILURE, which also calls
                        // failture.
                        if (bean.getCode() == Constant.SUCESS) {
                            getActivity().finish();
                        } else if (bean.getCode() == Constant.FAILURE) {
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
}
