/*
 * Returns the current display width in pixels from the application resources.
 */
package com.zenmerel.facerecognition.utils;

import com.zenmerel.facerecognition.MyApplication;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
