/*
 * Asks, before face recognition, whether to file a report. The choice is reported as 1 for yes or
 * 0 for no, and the dialog closes after either tap.
 */
package com.zenmerel.facerecognition.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmerel.facerecognition.R;

/**
 * 人脸识别前选择是否报案：报案 1，不报案 0
 */
public class SelectReportDialog extends DialogFragment {

    private OnIsReportClickListener onIsReportClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_report, container, false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIsReportClickListener != null) {
                    // Any clicked view other than the yes row maps to 0; only the yes and no rows
                    // get this listener, so yes gives 1 and no gives 0.
                    onIsReportClickListener.isReport(v.getId() == R.id.tv_report_yes ? 1 : 0);
                }
                // Dismisses even when no listener is set, so either tap closes the dialog.
                dismissAllowingStateLoss();
            }
        };
        view.findViewById(R.id.tv_report_yes).setOnClickListener(listener);
        view.findViewById(R.id.tv_report_no).setOnClickListener(listener);
        return view;
    }

    public void setOnIsReportClickListener(OnIsReportClickListener listener) {
        this.onIsReportClickListener = listener;
    }

    public interface OnIsReportClickListener {
        void isReport(int anReport);
    }
}
