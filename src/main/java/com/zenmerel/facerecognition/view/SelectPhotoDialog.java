/*
 * Lets the user choose the camera or the album as the photo source, or cancel. One click listener
 * serves all three rows: it routes by view id to the matching callback and then closes the dialog
 * whatever was chosen. Album visibility is stored and reapplied after inflation, so it can be set
 * before showing.
 */
package com.zenmerel.facerecognition.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmerel.facerecognition.R;

/**
 * 选择图片来源：拍照、相册、取消
 */
public class SelectPhotoDialog extends DialogFragment {

    /**
     * Defaults to false, so the album row shows unless a caller hides it.
     */
    private boolean hideAlbum;
    private View tvAlbum;
    private OnSelectImgOptionsClickListener onSelectImgOptionsClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_photo, container, false);
        tvAlbum = view.findViewById(R.id.tv_select_album);
        // Reapplies a hide that was requested before the view existed.
        setHideAlbum(hideAlbum);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectImgOptionsClickListener != null) {
                    // Cancel matches neither id, so it reaches no callback and only closes the
                    // dialog.
                    if (v.getId() == R.id.tv_select_camera) {
                        onSelectImgOptionsClickListener.takePhoto();
                    } else if (v.getId() == R.id.tv_select_album) {
                        onSelectImgOptionsClickListener.selectAlbum();
                    }
                }
                // Runs even with no listener set, so a tap on any of the three rows closes the
                // dialog.
                dismissAllowingStateLoss();
            }
        };
        view.findViewById(R.id.tv_select_camera).setOnClickListener(listener);
        tvAlbum.setOnClickListener(listener);
        view.findViewById(R.id.tv_select_cancel).setOnClickListener(listener);
        return view;
    }

    /**
     * 是否隐藏相册选项
     */
    public void setHideAlbum(boolean hideAlbum) {
        this.hideAlbum = hideAlbum;
        if (tvAlbum != null) {
            // GONE rather than INVISIBLE, so the hidden row takes no space among the options.
            tvAlbum.setVisibility(hideAlbum ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnSelectImgOptionsClickListener(OnSelectImgOptionsClickListener listener) {
        this.onSelectImgOptionsClickListener = listener;
    }

    public interface OnSelectImgOptionsClickListener {
        void takePhoto();

        void selectAlbum();
    }
}
