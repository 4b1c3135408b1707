/*
 * Shows a match-success dialog with a message, a record number and a contact phone. Tapping the
 * phone passes the bare number to a listener, and a close button dismisses the dialog. Each setter
 * stores its value and, once onCreateView has found the text views, also writes it to them, so
 * callers may set values before or after showing.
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
 * 人脸识别匹配成功：显示提示、记录编号和采集人电话，点击电话回调拨打
 */
public class MatchSuccessFragment extends DialogFragment {

    /**
     * Kept even before the view exists, so onCreateView can replay these values into the freshly
     * inflated text views.
     */
    private String strSuccessMsg;
    private String strPhone;
    private String strId;
    private TextView tvMsg;
    private TextView tvPhone;
    private TextView tvId;
    private OnPhoneClickListener onPhoneClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_match_success, container, false);
        tvMsg = view.findViewById(R.id.tv_match_msg);
        tvPhone = view.findViewById(R.id.tv_match_phone);
        tvId = view.findViewById(R.id.tv_match_id);
        // Applies values set before showing; a null value leaves the layout's own text in place.
        setStrSuccessMsg(strSuccessMsg);
        setStrPhone(strPhone);
        setStrId(strId);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPhoneClickListener != null) {
                    // Passes the stored number rather than the displayed text, so the "联系电话："
                    // prefix never reaches the listener; the dialog stays open after this tap.
                    onPhoneClickListener.clickPhone(strPhone);
                }
            }
        });
        view.findViewById(R.id.btn_match_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss lets the dialog close even after the host has saved its
                // instance state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public void setStrSuccessMsg(String strSuccessMsg) {
        this.strSuccessMsg = strSuccessMsg;
        if (tvMsg != null && strSuccessMsg != null) {
            tvMsg.setText(strSuccessMsg);
        }
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
        // Before onCreateView the view is null and only the field is kept; the null check on the
        // number avoids showing "联系电话：null".
        if (tvPhone != null && strPhone != null) {
            tvPhone.setText("联系电话：" + strPhone);
        }
    }

    public void setStrId(String strId) {
        this.strId = strId;
        if (tvId != null && strId != null) {
            tvId.setText("记录编号：" + strId);
        }
    }

    public void setOnPhoneClickListener(OnPhoneClickListener listener) {
        this.onPhoneClickListener = listener;
    }

    public interface OnPhoneClickListener {
        void clickPhone(String strContent);
    }
}
