/*
 * Plays JPush broadcasts to the app through sendBroadcast and checks their effects: the stored
 * registration id, a sticky EventBus event, and a notification opening a message page. The last
 * step plays that page's load and waits until the server shows no unread messages for the user.
 */
package com.zenmerel.facerecognition.jpush;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.activity.WebActivity;
import com.zenmerel.facerecognition.bean.EventInfo;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushServiceTest extends AppTest {

    /**
     * Sends a broadcast with one string extra, then idles the main looper so the receiver has run
     * before the caller checks.
     */
    private static void push(String action, String key, String value) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(key, value));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registration stores the id, a notification posts the sticky EventInfo(52), opening one shows it and marks it read; one without an id opens nothing. */
    @Test
    public void pushBroadcastsReachTheApp() {
        push("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-7");
        assertEquals("reg-7", SPUtils.getInstance().getString("registerID"));
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.EXTRA", "{}");
        // The event is sticky, so it can be read after the post without any subscriber.
        assertEquals(52, EventBus.getDefault().getStickyEvent(EventInfo.class).getInfoNum());

        String token = loggedIn();
        certified(1);
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"url\":\"x\"}");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String id = unread(token).get(0).getAsJsonObject().get("id").getAsString();
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"url\":\"http://www.facerec.example/msg/" + id + "\",\"id\":\"" + id + "\"}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertStarted(opened, WebActivity.class);
        assertEquals(5, opened.getIntExtra("webtype", 0));
        assertEquals(Integer.parseInt(id), opened.getIntExtra("newsid", 0));

        WebView web = (WebView) id(open(WebActivity.class, opened), R.id.web_webview);
        // Calling onPageFinished by hand plays the page finishing its load, after which the unread
        // count on the server must drop to 0.
        shadowOf(web).getWebViewClient().onPageFinished(web, opened.getStringExtra("weburl"));
        waitUntil(() -> call("/wap/User/getCount", "key", token).getAsJsonObject("data").get("num").getAsInt() == 0);
    }
}
