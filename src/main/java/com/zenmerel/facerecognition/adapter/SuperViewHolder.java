/*
 * A RecyclerView holder that caches child-view lookups by id, so repeated binds of the same row
 * avoid calling findViewById again.
 */
package com.zenmerel.facerecognition.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 缓存子控件查找的 ViewHolder
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {
    /**
     * Maps a view id to the child found under itemView; each holder has its own cache.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id missing from the row stores null, which looks the same as a cache miss, so the
        // search repeats on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with a ClassCastException
        // where the result is assigned.
        return (T) view;
    }
}
