/*
 * Shows a pager of guide images whose URLs arrive in the "guideimgs" string-list extra. Each page
 * is a CENTER_CROP ImageView loaded through GlideImageLoader. The enter button records that the
 * guide has been seen, opens LoginActivity and finishes this activity.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.base.BaseActivity;
import com.zenmerel.facerecognition.constant.ConfigValue;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.glide.GlideImageLoader;

import java.util.ArrayList;

/**
 * 引导页：展示服务器返回的引导图片
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.tv_guide_enter)
    TextView tvEnter;

    private ArrayList<String> imgList; // 引导图片地址
    private GlideImageLoader imageLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // imgList is read once here, and the adapter reads it for every count and page call.
        imgList = getIntent().getStringArrayListExtra("guideimgs");
        imageLoader = new GlideImageLoader(this);

        // Pages are built on demand and removed when the pager discards them. isViewFromObject
        // works because instantiateItem returns the ImageView itself as the page key.
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the list size, so an empty list gives zero pages.
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.display(imageView, imgList.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @OnClick(R.id.tv_guide_enter)
    public void onViewClicked() {
        // 看过引导页后不再显示
        SPUtils.getInstance().put(ConfigValue.isFirstOpen, false);
        startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        // finish takes the guide off the back stack, so pressing back from login does not return
        // here.
        finish();
    }
}
