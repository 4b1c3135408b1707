// Stand-in for PictureSelector (com.luck.picture.lib): chained options of one camera or gallery call.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 只有数量与单选/多选影响结果；裁剪、压缩、外观等设置在替身里不起作用
 */
public class PictureSelectionModel {

    private final Activity activity;
    private final boolean camera;
    private int max = 9, mode = 2;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        this.max = max;
        return this;
    }

    /** 1：单选，2：多选 */
    public PictureSelectionModel selectionMode(int mode) {
        this.mode = mode;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    public PictureSelectionModel theme(int styleRes) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean show) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoom) {
        return this;
    }

    public PictureSelectionModel isGif(boolean gif) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            File file = new File(PictureSelector.cacheDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
            PictureSelector.pendingCapture = file;
            PictureSelector.maxSelect = 1;
            Uri uri = Uri.fromFile(file);
            // The file is passed through EXTRA_OUTPUT to the system camera, and forResult opens
            // the system camera or the system content picker, whereas PictureSelector opens its
            // own camera and gallery screens.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // 自带 ClipData，系统便不再把 file: 地址换成媒体库地址（那需要媒体库服务）
            intent.setClipData(ClipData.newRawUri("", uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            PictureSelector.pendingCapture = null;
            PictureSelector.maxSelect = mode == 1 ? 1 : max;
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (PictureSelector.maxSelect > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
