/*
 * Checks IndexFragment inside MainActivity against the server: banners, the unread badge, the
 * certification gate of 采集, face recognition and WeChat share. Each test first calls loggedIn,
 * opens main and clicks views, then waits on the looper and compares what the fragment shows or
 * starts with what call reads from the server. Dialogs are found by fragment tag, and returns from
 * started activities are played with the shadow's receiveResult.
 */
package com.zenmerel.facerecognition.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.activity.CollectInfoActivity;
import com.zenmerel.facerecognition.activity.MyNewsListActivity;
import com.zenmerel.facerecognition.activity.RealnameCertifyActivity;
import com.zenmerel.facerecognition.activity.WebActivity;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.youth.banner.Banner;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IndexFragmentTest extends AppTest {

    /** The server's banners fill the Banner; a tap on the first page opens WebActivity type 3 with its title and url. */
    @Test
    public void bannerTapOpensItsPage() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        ViewPager pager = (ViewPager) ((Banner) id(main, R.id.banner_index)).getChildAt(0);
        JsonObject first = call("/wap/Helpcenter/bannerList").getAsJsonArray("data").get(0).getAsJsonObject();
        // The test expects the adapter to report 3 pages, and at least one page view to exist,
        // before the first page is clicked.
        waitUntil(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 0);
        click(pager.getChildAt(0));
        Intent web = waitStarted(main);
        assertStarted(web, WebActivity.class);
        assertEquals(3, web.getIntExtra("webtype", 0));
        assertEquals(first.get("title").getAsString(), web.getStringExtra("webtittle"));
        // The server's url is matched as http and the extra's url as https; each drops its scheme
        // and host, so only the paths must agree.
        assertEquals(first.get("url").getAsString().replaceFirst("^http://[^/]+", ""),
                web.getStringExtra("weburl").replaceFirst("^https://[^/]+", ""));
    }

    /**
     * Taps the news icon, checks that MyNewsListActivity was started for a result, and hands
     * RESULT_CANCELED back; the badge test relies on that return for a refresh.
     */
    private static void backFromNews(MainActivity main) {
        click(id(main, R.id.img_index_news));
        ShadowActivity.IntentForResult news = shadowOf(main).getNextStartedActivityForResult();
        assertStarted(news.intent, MyNewsListActivity.class);
        shadowOf(main).receiveResult(news.intent, Activity.RESULT_CANCELED, null);
    }

    /** The unread count shows, hides at 0, reads 99 and then 99+; the news list's return refreshes it. */
    @Test
    public void unreadBadgeFollowsTheServer() {
        String token = loggedIn();
        String phone = certified(1);
        MainActivity main = open(MainActivity.class);
        TextView badge = (TextView) id(main, R.id.tv_indexfrag_newsnum);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "1".equals(text(badge)));
        String msg = unread(token).get(0).getAsJsonObject().get("id").getAsString();
        // Marking the single unread message read on the server, then coming back from the news
        // list, must hide the badge.
        call("/wap/User/read_msg", "key", token, "id", msg);
        backFromNews(main);
        waitUntil(() -> badge.getVisibility() == View.GONE);
        // After review(phone, 99) the badge must read exactly 99; one more review takes the count
        // past 99 and the text becomes 99+.
        review(phone, 99);
        backFromNews(main);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && "99".equals(text(badge)));
        review(phone, 1);
        backFromNews(main);
        waitUntil(() -> "99+".equals(text(badge)));
    }

    /** The certification gate of 采集: status 0 asks to certify (bottom opens certification), 1 shows the pending notice, 2 goes on. */
    @Test
    public void certificationGateAnswersByStatus() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        View caiji = id(main, R.id.img_index_caiji);
        click(caiji);
        // The dialog is read without a wait, so for the uncertified user it must already be up
        // when click returns.
        assertEquals("您尚未实名认证，请先实名认证！", text(inDialog(main, "optionsFragment", R.id.tv_dialog_content)));
        click(inDialog(main, "optionsFragment", R.id.btn_dialog_bottom));
        assertStarted(waitStarted(main), RealnameCertifyActivity.class);

        String phone = certified(0);
        click(caiji);
        // With certified(0) the notice text equals R.string.shenhe, but only after a wait, unlike
        // the first dialog.
        waitUntil(() -> main.getString(R.string.shenhe).equals(text(inDialog(main, "optionsFragment", R.id.tv_dialog_content))));
        click(inDialog(main, "optionsFragment", R.id.btn_dialog_bottom));

        review(phone, 1);
        click(caiji);
        assertStarted(waitStarted(main), CollectInfoActivity.class);
        // Passing the gate leaves userStatus 2 in SPUtils, the value the recognition test puts
        // directly.
        assertEquals(2, SPUtils.getInstance().getInt("userStatus"));
    }

    /**
     * Walks the recognition steps: the recognise icon, yes in selectReportDialog, female in
     * selectSexDialog, then photo as the taken picture.
     */
    private static void recognise(MainActivity main, byte[] photo) throws Exception {
        click(id(main, R.id.img_index_shibie));
        click(inDialog(main, "selectReportDialog", R.id.tv_report_yes));
        click(inDialog(main, "selectSexDialog", R.id.tv_sex_female));
        takePhoto(main, photo);
    }

    /** A photo equal to a woman's collection photo shows the collector's phone (tap dials); another shows the service phone in colour. */
    @Test
    public void recognitionFindsTheCollector() throws Exception {
        // The nanoTime suffix makes these bytes differ from other photos, so a match can only come
        // from this collection.
        byte[] face = ("face" + System.nanoTime()).getBytes();
        loggedIn();
        String collector = SPUtils.getInstance().getString("userPhone");
        submit(open(CollectInfoActivity.class), "王芳", face);

        loggedIn();
        certified(1);
        SPUtils.getInstance().put("userStatus", 2);
        MainActivity main = open(MainActivity.class);
        recognise(main, face);
        View phone = inDialog(main, "matchFragment", R.id.tv_match_phone);
        assertTrue(text(phone).endsWith(collector));
        click(phone);
        assertDials(main, collector);
        click(inDialog(main, "matchFragment", R.id.btn_match_close));

        recognise(main, ("other" + System.nanoTime()).getBytes());
        TextView info = (TextView) inDialog(main, "showInfoFragment", R.id.tv_dialog_content);
        Spanned content = (Spanned) info.getText();
        // The text ends with two characters after the ten-digit phone. For a 40-character text,
        // end is 38 and the phone spans 28 to 38.
        int end = content.length() - 2;
        assertEquals("4001234567", content.subSequence(end - 10, end).toString());
        ForegroundColorSpan[] spans = content.getSpans(0, content.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(end - 10, content.getSpanStart(spans[0]));
        assertEquals(end, content.getSpanEnd(spans[0]));
        click(info);
        assertDials(main, "4001234567");
    }

    /** WeChat share takes the server's share text, completes and reports the share; error and cancel show their toasts. */
    @Test
    public void shareReportsAndToasts() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        IndexFragment index = fragment(main, IndexFragment.class);
        String title = call("/wap/Helpcenter/share", "key", SPUtils.getInstance().getString("token"))
                .getAsJsonObject("data").get("title").getAsString();
        // The app's listener is kept and wrapped, so the test can see the completed map while
        // every callback still reaches the app.
        PlatformActionListener app = index.mPlatformActionListener;
        @SuppressWarnings("unchecked")
        HashMap<String, Object>[] shared = new HashMap[1];
        index.mPlatformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int i, HashMap<String, Object> map) {
                // Platform.share passes a copy of its params, so the map's title is the one the
                // fragment set.
                shared[0] = map;
                app.onComplete(p, i, map);
            }

            @Override
            public void onError(Platform p, int i, Throwable t) {
                app.onError(p, i, t);
            }

            @Override
            public void onCancel(Platform p, int i) {
                app.onCancel(p, i);
            }
        };
        click(id(main, R.id.img_index_share));
        click(inDialog(main, "shareDialog", R.id.tv_share_wechat));
        waitUntil(() -> shared[0] != null);
        assertEquals(title, shared[0].get("title"));
        // Waits until the recorded output for the share_frequency GET is 1, which shows the app
        // reported the share to the server.
        waitUntil(() -> "1".equals(lastOutput("[stub] GET https://www.facerec.example/wap/Helpcenter/share_frequency ->")));

        // The kept listener is called directly, with a null platform, to reach the error and
        // cancel toasts.
        app.onError(null, 0, new Throwable());
        waitToast("分享失败");
        app.onCancel(null, 0);
        waitToast("分享取消");
    }
}
