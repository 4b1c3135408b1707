/*
 * Opens the camera through PictureSelector for a still image with compression on, and the result
 * goes back to the given activity.
 */
package com.zenmerel.facerecognition.utils.photopicker;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 拍照（结果回到 activity 的 onActivityResult，请求码 909）
 */
public class PictureUtils {
    private static final PictureUtils instance = new PictureUtils();

    private PictureUtils() {
    }

    public static PictureUtils getInstance() {
        return instance;
    }

    public void openCamera(Activity activity) {
        // One eager instance serves all callers, since it holds no state.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .forResult(909);
    }
}
