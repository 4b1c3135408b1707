package com.zenmerel.facerecognition.activity;

import android.content.Intent;

import com.zenmerel.facerecognition.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTest {

    /** Job 1: the launcher activity, on a first open, fetches the guide images and opens the guide. */
    @Test
    public void firstOpenGoesToGuideWithServerImages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            idleFor(100);
            return (next[0] = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity()) != null;
        });
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringArrayListExtra("guideimgs").get(0).startsWith("http://"));
    }
}
