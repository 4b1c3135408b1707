/*
 * Reads this app's own PackageInfo through the application context and exposes its version name
 * and code.
 */
package com.zenmerel.facerecognition.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zenmerel.facerecognition.MyApplication;

/**
 * 应用版本信息
 */
public class AppUtils {

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        // Falls back to an empty name here, and to -1 for the code below, when the package lookup
        // fails.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? -1 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApplication.getContext();
        try {
            // Flags 0 request only basic package data, which already includes both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
