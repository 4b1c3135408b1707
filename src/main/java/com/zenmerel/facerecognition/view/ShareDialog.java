/*
 * Offers four share targets and a cancel row. Each target is reported to a listener as its 1-based
 * position in the ids array. A platform tap does not close the dialog, so the caller must dismiss
 * it; only cancel closes it here.
 */
package com.zenmerel.facerecognition.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmerel.facerecognition.R;

/**
 * 选择分享平台：微信 1，朋友圈 2，QQ 3，QQ空间 4；选择后由调用方关闭
 */
public class ShareDialog extends DialogFragment {

    private OnPlatformClickListener onPlatformClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        // The array order defines the codes: wechat 1, moments 2, qq 3, qzone 4, through i + 1
        // below.
        final int[] ids = {R.id.tv_share_wechat, R.id.tv_share_moments, R.id.tv_share_qq, R.id.tv_share_qzone};
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the array for the clicked id; for tv_share_qq the match is at i = 2, so
                // the listener gets 3.
                for (int i = 0; i < ids.length; i++) {
                    if (v.getId() == ids[i] && onPlatformClickListener != null) {
                        // Unlike the other dialogs, nothing dismisses here; with no listener set,
                        // a platform tap does nothing.
                        onPlatformClickListener.selectPlatform(i + 1);
                    }
                }
            }
        };
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(listener);
        }
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to the listener and only closes the dialog.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    public void setOnPlatformClickListener(OnPlatformClickListener listener) {
        this.onPlatformClickListener = listener;
    }

    public interface OnPlatformClickListener {
        void selectPlatform(int position);
    }
}
