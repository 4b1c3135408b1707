/*
 * Passes its arguments to GridLayoutManager unchanged and overrides nothing, so it lays out like a
 * plain grid.
 */
package com.zenmerel.facerecognition.utils.photopicker;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 选图网格的布局管理器
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
