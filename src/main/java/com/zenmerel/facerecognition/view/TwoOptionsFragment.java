/*
 * Shows a confirm dialog with content, cancel and confirm buttons. Cancel only closes the dialog;
 * confirm calls the optional listener first and then closes it. Content set before showing is kept
 * in a field and applied in onCreateView.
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
 * 确认框：内容、取消、确定；确定回调后关闭
 */
public class TwoOptionsFragment extends DialogFragment {

    private String strContent;
    private TextView tvContent;
    private OnClickSureListener onClickSureListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_two_button, container, false);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        setStrContent(strContent);
        // Cancel never calls the listener, so a caller learns only of confirmation.
        view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.btn_dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickSureListener != null) {
                    // Runs before the dismissal; with no listener set, confirm just closes like
                    // cancel.
                    onClickSureListener.clickSure();
                }
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
        // A null view before inflation, or null content, skips the write; null content leaves the
        // layout's text in place.
        if (tvContent != null && strContent != null) {
            tvContent.setText(strContent);
        }
    }

    public void setOnClickSureListener(OnClickSureListener listener) {
        this.onClickSureListener = listener;
    }

    public interface OnClickSureListener {
        void clickSure();
    }
}
