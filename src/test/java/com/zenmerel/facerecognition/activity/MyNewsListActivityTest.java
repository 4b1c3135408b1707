/*
 * Tests the message list with its unread and read tabs. The tab helper taps a tab and waits for a
 * given row count. One test shows that a load more which met a network error is asked again: 20
 * rows, then 25. The other makes three messages through reviews and opens the newest one. It
 * checks that finishing its page load marks it read and removes its row, deletes another unread
 * message, and checks that in the read tab the opened message starts WebActivity with type 2 and
 * the same id.
 */
package com.zenmerel.facerecognition.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyNewsListActivityTest extends AppTest {

    private static RecyclerView tab(MyNewsListActivity a, int tab, int count) {
        click(id(a, tab));
        RecyclerView rv = (RecyclerView) id(a, R.id.recycler_mynews);
        waitUntil(() -> rows(rv) == count);
        return rv;
    }

    /** Paging: a load more that meets a network error is asked again once the network is back. */
    @Test
    public void failedLoadMoreIsAskedAgain() throws Exception {
        loggedIn();
        certified(25);
        // With 25 unread messages the first page shows 20.
        RecyclerView rv = tab(open(MyNewsListActivity.class), R.id.rel_mynews_unread, 20);
        failedLoadMore(rv);
        loadMore(rv);
        waitUntil(() -> rows(rv) == 25);
    }

    /** Unread messages listed; opening one marks it read and takes its row out; delete; the read tab opens type 2. */
    @Test
    public void readDeleteAndReadTab() {
        String token = loggedIn();
        String phone = certified(0);
        // Three reviews with statuses 3, 3 and 2 each leave one unread message, so three rows are
        // expected.
        for (String status : new String[]{"3", "3", "2"}) call("/admin/review", "phone", phone, "status", status);
        // The first element of the server's unread list is taken as the newest message, which row
        // 0 must show.
        int newest = unread(token).get(0).getAsJsonObject().get("id").getAsInt();
        MyNewsListActivity list = open(MyNewsListActivity.class);
        RecyclerView rv = tab(list, R.id.rel_mynews_unread, 3);
        click(row(rv, 0, R.id.ll_newsitem_content));
        Intent open = waitStarted(list);
        assertEquals(4, open.getIntExtra("webtype", 0));
        assertEquals(newest, open.getIntExtra("newsid", 0));
        assertTrue(open.getStringExtra("weburl").endsWith("/msg/" + newest));
        WebActivity web = open(WebActivity.class, open);
        WebView webView = (WebView) id(web, R.id.web_webview);
        // Robolectric loads no page, so onPageFinished is called by hand. This is the point at
        // which the message is marked read.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, open.getStringExtra("weburl"));
        // The list screen that is still open drops the read row, and the server agrees that two
        // remain.
        waitUntil(() -> rows(rv) == 2);
        assertEquals(2, unread(token).size());

        // A new list is opened so the rows come from a fresh load.
        MyNewsListActivity again = open(MyNewsListActivity.class);
        RecyclerView rv2 = tab(again, R.id.rel_mynews_unread, 2);
        // Row 0 is matched to the server's first unread id, which must be gone after the delete.
        int deleted = unread(token).get(0).getAsJsonObject().get("id").getAsInt();
        click(row(rv2, 0, R.id.btn_newsitem_delete));
        waitUntil(() -> rows(rv2) == 1);
        JsonArray left = unread(token);
        assertEquals(1, left.size());
        assertNotEquals(deleted, left.get(0).getAsJsonObject().get("id").getAsInt());

        // The read tab holds only the message opened above.
        RecyclerView read = tab(again, R.id.rel_mynews_haveread, 1);
        click(row(read, 0, R.id.ll_newsitem_content));
        Intent readOpen = waitStarted(again);
        assertEquals(2, readOpen.getIntExtra("webtype", 0));
        assertEquals(newest, readOpen.getIntExtra("newsid", 0));
    }
}
