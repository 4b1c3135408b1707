/*
 * Keeps the application context in a static field set in onCreate and starts Bugly there;
 * getContext returns null before onCreate has run.
 */
package com.zenmerel.facerecognition;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.Bugly;

/**
 * 应用类，保存全局的Context
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Bugly.init(context, getString(R.string.bugly_app_id), false);
    }

    public static Context getContext() {
        return context;
    }
}
