/*
 * Thin wrappers over android.util.Log with a default tag.
 */
package com.zenmerel.facerecognition.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {
    private static final String TAG = "FaceRecognition";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag, tr);
    }
}
