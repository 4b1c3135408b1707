/*
 * Shows proof images from a list of path strings, always followed by one extra cell that acts as
 * an add button. The item type is derived from position, so pictures take indexes 0..size-1 and
 * the add cell sits at index size. The adapter never edits the list. Taps are forwarded with their
 * position to up to three optional listeners, and the host changes the list.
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
 * @Description: 证明图片列表适配器
 */
public class CollectInfoProveAdapter extends RecyclerView.Adapter<CollectInfoProveAdapter.MyHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<String> beanList;
    private Context context;
    private GlideImageLoader imageLoader;
    /**
     * Only stores the reference and notifies nothing, so the caller has to call a RecyclerView
     * notify method before the new contents appear.
     */
    public void setBeanList(List<String> beanList) {
        this.beanList = beanList;
    }
    private OnAddProveClickListener onAddProveClickListener;
    private OnChangeProveClickListener onChangeProveClickListener;
    private OnDeleteProveListener onDeleteProveListener;
    public CollectInfoProveAdapter(Context context,GlideImageLoader imageLoader) {
        this.context = context;
        this.imageLoader=imageLoader;
    }
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        MyHolder holder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_prove_list, parent, false));
        return holder;
    }
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The add cell hides the delete badge and shows a fixed icon. Its tap asks the host to add
        // an image.
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.imgDelete.setVisibility(View.GONE);
            imageLoader.display(holder.imgProve, R.mipmap.icon_qita);
            holder.imgProve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddProveClickListener != null) {
                        onAddProveClickListener.addImg();
                    }
                }
            });
        } else {
            // Position maps straight to a list index because the add cell is always last.
            String dataBean = beanList.get(position);
            holder.imgDelete.setVisibility(View.VISIBLE);
            imageLoader.display(holder.imgProve, dataBean);
            holder.imgProve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onChangeProveClickListener != null) {
                        // Uses the position captured at bind time, which is this picture's
                        // beanList index as it was when bound.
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
        // One more than the list size, to leave room for the add cell. A null list still yields 1,
        // so the add cell shows. Example: three paths give 4 items, with positions 0-2 as pictures
        // and 3 as the add cell.
        return beanList == null ? 1 : beanList.size() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    /**
     * True only for the index just past the last picture. With a null list, that is position 0.
     */
    private boolean isShowAddItem(int position) {
        int size = beanList == null ? 0 : beanList.size();
        return position == size;
    }
    /**
     * Looks up the picture view and its delete badge once per created holder.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgProve, imgDelete;

        public MyHolder(View itemView) {
            super(itemView);
            imgProve = itemView.findViewById(R.id.img_provelist);
            imgDelete = itemView.findViewById(R.id.img_provelist_remove);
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
