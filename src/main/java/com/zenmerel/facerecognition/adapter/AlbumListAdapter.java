/*
 * Shows a list of image paths, each with a check icon, and lets the user pick at most one of them.
 * The chosen row index and its path live in this adapter and are read back through
 * getCurSinglePath. The selection changes only in the check icon's click handler, and each bind
 * redraws the icon from the stored index.
 */
package com.zenmerel.facerecognition.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.ToastUtils;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;

/**
 * @Description: ALBUMLIST适配器
 */
public class AlbumListAdapter extends ListBaseAdapter<String> {
    private GlideImageLoader imageLoader;
    /**
     * Index of the selected row. Each bound position is compared with it to choose the checked or
     * unchecked icon.
     */
    private int curSingleCheck = 10000;
    /**
     * Path of the selected row, or empty when nothing is chosen. It is always set and cleared
     * together with curSingleCheck.
     */
    private String curSinglePath = "";

    public String getCurSinglePath() {
        return curSinglePath;
    }

    public AlbumListAdapter(Context context) {
        super(context);
        this.imageLoader = new GlideImageLoader(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.itme_albumlist;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ImageView imgGoods = holder.getView(R.id.img_album_list);
        final ImageView imgCheck = holder.getView(R.id.img_album_check);
        imageLoader.display(imgGoods, mDataList.get(position));
        if (position == curSingleCheck) {
            imgCheck.setImageResource(R.mipmap.icon_confirm_select);
        } else {
            imgCheck.setImageResource(R.mipmap.icon_confirm_unselect);
        }
        imgCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 10000 means nothing is selected
                if (curSingleCheck == 10000) {
                    imgCheck.setImageResource(R.mipmap.icon_confirm_select);
                    curSingleCheck = position;
                    curSinglePath = mDataList.get(position);
                } else {
                    // Tapping the selected row again clears both fields. Tapping another row while
                    // one is selected keeps the current selection and only shows a short toast.
                    if (position == curSingleCheck) {
                        curSinglePath = "";
                        imgCheck.setImageResource(R.mipmap.icon_confirm_unselect);
                        curSingleCheck = 10000;
                    } else {
                        ToastUtils.showShort("只能选中一个");
                    }
                }
            }
        });
    }
}
