/*
 * Shows the caller's selected images in a RecyclerView, followed by one add cell while fewer than
 * selectMax images are chosen. Taps on the add cell and on an image's delete mark go to the two
 * listeners. The adapter never changes its list itself, so the caller must update the list and
 * notify the adapter.
 */
package com.zenmerel.facerecognition.utils.photopicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格：每张图带删除标记，未满时末尾是添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private OnItemDeleteClickListener deleteClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The grid is capped at nine by default; setSelectMax changes the cap, which applies from the
     * next notify.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemDeleteClickListener {
        void onDeleteImg(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list itself, so later changes to that list show after a notify.
        this.list = list;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        this.deleteClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give four items, the last being the add cell; nine images
        // give nine items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add cell always sits at index list.size(), which getItemCount creates only below the
        // cap.
        if (position == list.size()) {//添加按钮
            holder.delete.setVisibility(View.GONE);
            GlideApp.with(context).load(R.mipmap.icon_add_img).into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPicClickListener != null) {
                        addPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        // Holders are recycled between the add cell and image cells, so the delete mark's
        // visibility and the image click listener are reset on every bind.
        holder.delete.setVisibility(View.VISIBLE);
        holder.image.setOnClickListener(null);
        GlideApp.with(context).load(list.get(position).getCompressPath()).centerCrop()
                .placeholder(R.mipmap.icon_default_img).into(holder.image);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because earlier removals shift the items.
                // NO_POSITION means the holder is being removed, and the click is then ignored.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && deleteClickListener != null) {
                    deleteClickListener.onDeleteImg(index);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.img_grid_image);
            delete = view.findViewById(R.id.img_grid_delete);
        }
    }
}
