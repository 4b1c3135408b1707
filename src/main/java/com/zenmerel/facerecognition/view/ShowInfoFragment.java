/*
 * Shows a notice whose content is a SpannableString, so coloured spans survive, in the one-button
 * layout; its button only closes the dialog. Tapping the content passes its plain text to an
 * optional listener. Content set before showing is stored and applied once the view exists.
 */
package com.zenmerel.facerecognition.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmerel.facerecognition.R;

/**
 * 信息提示框：内容可带颜色，点击内容回调，“知道了”关闭
 */
public class ShowInfoFragment extends DialogFragment {

    /**
     * Holding the spannable keeps the colour spans for replay when the view is created after the
     * content is set.
     */
    private SpannableString strContent;
    private TextView tvContent;
    private OnContentClickListener onContentClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same layout as the one-button notice; the bottom button's text is never set here, so it
        // shows whatever the layout defines.
        View view = inflater.inflate(R.layout.dialog_one_button, container, false);
        tvContent = view.findViewById(R.id.tv_dialog_content);
        setStrContent(strContent);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onContentClickListener != null) {
                    // toString drops the spans, so the listener gets plain text. Reading from the
                    // view rather than the field yields the layout's text when no content was set.
                    onContentClickListener.clickContent(tvContent.getText().toString());
                }
            }
        });
        view.findViewById(R.id.btn_dialog_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public void setStrContent(SpannableString strContent) {
        this.strContent = strContent;
        if (tvContent != null && strContent != null) {
            tvContent.setText(strContent);//保留文字颜色
        }
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        this.onContentClickListener = listener;
    }

    public interface OnContentClickListener {
        void clickContent(String strContent);
    }
}
