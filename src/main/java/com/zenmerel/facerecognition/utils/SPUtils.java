/*
 * Lazily creates one instance over a private preferences file and wraps typed reads and writes to
 * it.
 */
package com.zenmerel.facerecognition.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmerel.facerecognition.MyApplication;

/**
 * 本地存储（一个 SharedPreferences 文件）
 */
public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils() {
        sp = MyApplication.getContext().getSharedPreferences("face_recognition", Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from each building an instance on first use.
     */
    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after put sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public String getString(String key) {
        // A missing string reads as an empty string, and a missing int reads as -1 below.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        // A key must be read with the type it was stored as, since SharedPreferences throws
        // ClassCastException otherwise.
        return sp.getInt(key, -1);
    }
}
