/*
 * Shows a one-button notice whose content and button text come from setters. Each setter stores
 * its text and applies it once the views exist. Tapping the button notifies an optional listener
 * and then closes the dialog.
 */
package com.zenmerel.facerecognition.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmerel.facerecognition.R;

/**
 * 单按钮提示框：内容和底部按钮，点击底部按钮回调（如有）后关闭
 */
public class OneOptionsFragment extends DialogFragment {

    private String strContent;
    private String strBottom;
    private TextView tvContent;
    private TextView btnBottom;
    private OnBottomClickListener onBottomClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_one_button, container, false);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        btnBottom = view.findViewById(R.id.btn_dialog_bottom);
        // Applies text set before showing; a null value keeps the layout's default text.
        setStrContent(strContent);
        setStrBottom(strBottom);
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss; with no listener set, the button only
                // closes the dialog.
                if (onBottomClickListener != null) {
                    onBottomClickListener.onClickBottom();
                }
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
        if (tvContent != null && strContent != null) {
            tvContent.setText(strContent);
        }
    }

    public void setStrBottom(String strBottom) {
        this.strBottom = strBottom;
        // Before onCreateView the button is null, so only the field is kept for onCreateView to
        // replay.
        if (btnBottom != null && strBottom != null) {
            btnBottom.setText(strBottom);
        }
    }

    public void setOnBottomClickListener(OnBottomClickListener listener) {
        this.onBottomClickListener = listener;
    }

    public interface OnBottomClickListener {
        void onClickBottom();
    }
}
