/*
 * Loads images into views through GlideApp, optionally cropped to a circle, with one default image
 * as placeholder and error image. Also clears Glide's memory and disk caches.
 */
package com.zenmerel.facerecognition.utils.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenmerel.facerecognition.R;

/**
 * 图片加载（GlideApp）
 */
public class GlideImageLoader {
    /**
     * Glide ties each request to this context's lifecycle when it is an activity.
     */
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    public void display(ImageView imageView, String url) {
        load(url).into(imageView);
    }

    public void display(ImageView imageView, int resId) {
        load(resId).into(imageView);
    }

    /**
     * 圆形图片
     */
    public void displayCircle(String url, ImageView imageView) {
        load(url).circleCrop().into(imageView);
    }

    public void displayCircle(int resId, ImageView imageView) {
        load(resId).circleCrop().into(imageView);
    }

    /**
     * 清除内存缓存（当前线程）与磁盘缓存（后台线程）
     */
    public void clearImageCache() {
        final Glide glide = Glide.get(context);
        // Glide checks that clearMemory runs on the main thread and clearDiskCache on a background
        // thread, so the two calls are split.
        glide.clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }

    private GlideRequest<Drawable> load(Object model) {
        // Every display method goes through here, so the default image shows while loading and
        // stays if loading fails.
        return GlideApp.with(context).load(model)
                .placeholder(R.mipmap.icon_default_img)
                .error(R.mipmap.icon_default_img);
    }
}
