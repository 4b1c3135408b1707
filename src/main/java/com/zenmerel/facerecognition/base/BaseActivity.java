/*
 * Base activity that registers each instance with FinishActivityManager when it is created and
 * unregisters it when it is destroyed.
 */
package com.zenmerel.facerecognition.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenmerel.facerecognition.utils.FinishActivityManager;

/**
 * 页面基类：由FinishActivityManager统一管理
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate, so the activity is already set up when the
        // manager receives it.
        FinishActivityManager.getManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal on destroy keeps the manager from holding activities that have already finished.
        FinishActivityManager.getManager().removeActivity(this);
    }
}
