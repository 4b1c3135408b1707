/*
 * Opens SplashActivity and reads which activity it starts next. The route helpers idle the main
 * looper in 100 ms steps until an app screen is started, then require the splash to be finishing.
 * SPUtils values put inside a test decide the route of each later open.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    /** The launcher activity, on a first open, fetches the guide images and opens the guide. */
    @Test
    public void firstOpenGoesToGuideWithServerImages() {
        Intent next = route();
        assertStarted(next, GuideActivity.class);
        // Only the first image url's scheme is checked, so any https image list passes.
        assertTrue(next.getStringArrayListExtra("guideimgs").get(0).startsWith("https://"));
    }

    /** Routes: offline → login (even on a first open); seen guide with a token → main, without → login. */
    @Test
    public void routesByNetworkAndStoredToken() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertStarted(route(), LoginActivity.class);
        shadowOf(cm).setActiveNetworkInfo(online);
        // isFirstOpen false skips the guide, so the token alone picks main or login.
        SPUtils.getInstance().put("isFirstOpen", false);
        SPUtils.getInstance().put("token", "t1");
        assertStarted(route(), MainActivity.class);
        SPUtils.getInstance().put("token", "");
        assertStarted(route(), LoginActivity.class);
    }

    /** Denied permissions: the settings dialog, and back from the settings with them granted the start goes on. */
    @Test
    public void deniedPermissionsLeadThroughSettings() {
        String[] asked = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE"};
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        SplashActivity splash = open(SplashActivity.class);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        open(PermissionActivity.class, shadowOf(splash).getNextStartedActivity())
                .onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        // A second of looper time lets the denial dialog appear before its 去设置 button is looked
        // up.
        idleFor(1000);
        View settings = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置");
        // Until the settings return, the splash must not have gone on to any app screen.
        assertNull(next(splash));
        // The permissions are granted before the settings tap, so the check made on return finds
        // both of them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        click(settings);
        PermissionActivity setting = open(PermissionActivity.class, shadowOf(splash).getNextStartedActivity());
        // Returning result code 0 (RESULT_CANCELED) with no data for the settings intent plays the
        // user coming back from settings.
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, 0, null);
        assertStarted(route(splash), GuideActivity.class);
    }

    private static Intent route() {
        return route(open(SplashActivity.class));
    }

    private static Intent route(SplashActivity splash) {
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            idleFor(100);
            return (next[0] = next(splash)) != null;
        });
        assertTrue(splash.isFinishing());
        return next[0];
    }

    private static Intent next(SplashActivity splash) {
        Intent next;
        // Each intent read from the shadow is consumed. Intents with no component, or aimed at
        // com.yanzhenjie classes, are dropped, so this returns the first app screen, or null once
        // the queue is empty.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null
                && (next.getComponent() == null || next.getComponent().getClassName().startsWith("com.yanzhenjie"))) {
        }
        return next;
    }
}
