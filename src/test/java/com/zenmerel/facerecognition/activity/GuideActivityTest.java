/*
 * Opens GuideActivity with two image URLs in the guideimgs extra and checks that the pager has one
 * page per URL, each an ImageView. Tapping enter must store isFirstOpen as false, start
 * LoginActivity and finish the guide.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GuideActivityTest extends AppTest {

    /** One page per guide image; entering stores isFirstOpen=false and opens the login. */
    @Test
    public void showsImagesAndEntersLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class);
        // The list holds two entries, so the adapter count below must be 2.
        intent.putStringArrayListExtra("guideimgs", new ArrayList<>(List.of("http://a.example/1.png", "http://a.example/2.png")));
        GuideActivity guide = open(GuideActivity.class, intent);
        ViewPager pager = (ViewPager) id(guide, R.id.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof ImageView);
        click(id(guide, R.id.tv_guide_enter));
        // The default is true, so this assertion fails unless false was actually written.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstOpen", true));
        assertStarted(waitStarted(guide), LoginActivity.class);
        assertTrue(guide.isFinishing());
    }
}
