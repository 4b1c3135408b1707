/*
 * Shows short or long toasts with the application context, so callers need no activity; call it on
 * the main thread, because Toast needs a Looper.
 */
package com.zenmerel.facerecognition.utils;

import android.widget.Toast;

import com.zenmerel.facerecognition.MyApplication;

/**
 * 吐司提示
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
