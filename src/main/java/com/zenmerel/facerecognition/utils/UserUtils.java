/*
 * Reads the saved login token. When a login expires, it clears the saved user data, closes the
 * recorded activities and opens the login screen.
 */
package com.zenmerel.facerecognition.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenmerel.facerecognition.MyApplication;
import com.zenmerel.facerecognition.activity.LoginActivity;
import com.zenmerel.facerecognition.constant.ConfigValue;

/**
 * 登录用户信息
 */
public class UserUtils {
    private static final UserUtils instance = new UserUtils();

    private UserUtils() {
    }

    public static UserUtils getInstance() {
        return instance;
    }

    public String getToken() {
        // Returns an empty string when no token is saved, because of the SPUtils default.
        return SPUtils.getInstance().getString(ConfigValue.token);
    }

    /**
     * 清除本地保存的用户数据（保留 isFirstOpen、registerID）
     */
    public void claerInfo() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(ConfigValue.token);
        sp.remove(ConfigValue.userPhone);
        sp.remove(ConfigValue.userStatus);
        sp.remove(ConfigValue.userCollectNum);
        sp.remove(ConfigValue.messgnumBer);
    }

    /**
     * 登录失效：清除用户数据，关闭所有界面，打开登录页
     */
    public void failture(Activity activity) {
        claerInfo();
        FinishActivityManager.getManager().finishAllActivity();
        // finish only marks an activity for finishing, so the passed activity can still start the
        // login screen; with no activity, the application context is used.
        Context context = activity != null ? activity : MyApplication.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        if (activity == null) {
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
