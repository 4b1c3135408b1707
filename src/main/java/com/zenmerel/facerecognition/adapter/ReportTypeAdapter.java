/*
 * Shows report images from a list of path strings, always followed by one add cell at index size.
 * The curType passed at construction only chooses the add cell's placeholder icon. Item types
 * always come from position. Taps on the add cell, on a picture or on a picture's delete badge go
 * to three optional listeners, and the host owns and edits the list.
 */
package com.zenmerel.facerecognition.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;

import java.util.List;

/**
 * @Description: ReportTypeAdapter
 */
public class ReportTypeAdapter extends RecyclerView.Adapter<ReportTypeAdapter.MyHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<String> beanList;
    /**
     * The constructor always overwrites the default. Any value other than TYPE_CAMERA picks the
     * second placeholder icon.
     */
    private int curType = TYPE_CAMERA;
    private Context context;
    private OnAddProveClickListener onAddProveClickListener;
    private OnChangeProveClickListener onChangeProveClickListener;
    private OnDeleteProveListener onDeleteProveListener;
    private GlideImageLoader imageLoader;

    public ReportTypeAdapter(Context context, int curType) {
        this.context = context;
        this.curType = curType;
        this.imageLoader = new GlideImageLoader(context);
    }

    /**
     * Keeps the reference without notifying, so the host has to trigger a refresh after changing
     * it.
     */
    public void setBeanList(List<String> beanList) {
        this.beanList = beanList;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyHolder holder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_report_list, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.imgDelete.setVisibility(View.GONE);
            // curType matters here only for the icon. The add cell's tap behaves the same either
            // way.
            if (curType == TYPE_CAMERA) {

                imageLoader.display(holder.imgProve, R.mipmap.icon_mianguanzhao);
            } else {
                imageLoader.display(holder.imgProve, R.mipmap.icon_qita);
            }
            holder.imgProve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddProveClickListener != null) {
                        onAddProveClickListener.addImg();
                    }
                }
            });
        } else {
            // Pictures sit at 0..size-1, so position indexes beanList directly.
            String dataBean = beanList.get(position);
            holder.imgDelete.setVisibility(View.VISIBLE);

            imageLoader.display(holder.imgProve, dataBean);

            holder.imgProve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onChangeProveClickListener != null) {
                        // Bind-time position, equal to this picture's list index when it was
                        // bound.
                        onChangeProveClickListener.replaceImg(position);
                    }
                }
            });
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDeleteProveListener != null) {
                        onDeleteProveListener.removeImg(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: two paths give 3 items, with positions 0 and 1 as pictures and 2 as the add
        // cell. A null list gives only the add cell.
        return beanList == null ? 1 : beanList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * Matches only the index just past the last picture, which is 0 for a null list.
     */
    private boolean isShowAddItem(int position) {
        int size = beanList == null ? 0 : beanList.size();
        return position == size;
    }

    /**
     * Holds the picture view and its delete badge from item_report_list, found once per created
     * holder.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgProve, imgDelete;

        public MyHolder(View itemView) {
            super(itemView);
            imgProve = itemView.findViewById(R.id.img_provelist);
            imgDelete = itemView.findViewById(R.id.img_provelist_delete);
        }
    }

    public interface OnAddProveClickListener {
        void addImg();
    }

    public interface OnChangeProveClickListener {
        void replaceImg(int position);
    }

    public interface OnDeleteProveListener {
        void removeImg(int position);
    }

    public void setOnAddProveClickListener(OnAddProveClickListener onAddProveClickListener) {
        this.onAddProveClickListener = onAddProveClickListener;
    }

    public void setOnChangeProveClickListener(OnChangeProveClickListener onChangeProveClickListener) {
        this.onChangeProveClickListener = onChangeProveClickListener;
    }

    public void setOnDeleteProveListener(OnDeleteProveListener onDeleteProveListener) {
        this.onDeleteProveListener = onDeleteProveListener;
    }
}
