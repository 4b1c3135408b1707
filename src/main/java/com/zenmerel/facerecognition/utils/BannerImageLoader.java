/*
 * Lets the banner widget draw each slide through Glide. The path object goes straight to load, so
 * any model Glide accepts works, and a default image shows until the slide loads.
 */
package com.zenmerel.facerecognition.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.glide.GlideApp;

/**
 * 轮播图图片加载
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideApp.with(context).load(path).placeholder(R.mipmap.icon_default_img).into(imageView);
    }
}
