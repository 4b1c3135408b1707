/*
 * Lets the user pick a sex, reported as 1 for male and 2 for female. The dialog closes after
 * either tap, with or without a listener.
 */
package com.zenmerel.facerecognition.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmerel.facerecognition.R;

/**
 * 选择性别：男 1，女 2
 */
public class SelectSexDialog extends DialogFragment {

    private OnSexClickListener onSexClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_sex, container, false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexClickListener != null) {
                    // Only the male and female rows carry this listener, so any id other than the
                    // male row yields 2, the female code.
                    onSexClickListener.checkSex(v.getId() == R.id.tv_sex_male ? 1 : 2);
                }
                // Closes on every tap, even when no listener is set.
                dismissAllowingStateLoss();
            }
        };
        view.findViewById(R.id.tv_sex_male).setOnClickListener(listener);
        view.findViewById(R.id.tv_sex_female).setOnClickListener(listener);
        return view;
    }

    public void setOnSexClickListener(OnSexClickListener listener) {
        this.onSexClickListener = listener;
    }

    public interface OnSexClickListener {
        void checkSex(int sexType);
    }
}
