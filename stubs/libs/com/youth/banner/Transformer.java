// Stand-in for youth Banner (com.youth.banner): page transformer classes for setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> Default = Plain.class;

    /** 不改变页面的普通切换 */
    public static class Plain implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
