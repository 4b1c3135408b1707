/*
 * A dialog fragment that shows a fixed loading layout.
 */
package com.zenmerel.facerecognition.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmerel.facerecognition.R;

/**
 * 人脸识别中的加载框，不可取消，由调用方关闭
 */
public class BallLoadingDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and cancel flag are set in onCreate because the dialog is built after it.
        // cancelable false also ignores the back key and outside taps.
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog.
        return inflater.inflate(R.layout.dialog_ball_loading, container, false);
    }
}
