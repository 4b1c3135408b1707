/*
 * Tests the list of the user's collection records. The list shows the newest first, so R1 comes
 * before R0. One test deletes rows until none remain and checks the server's count and the empty
 * view. The other checks paging in pages of 20, a load more that is retried after a network error,
 * no request after a short page, and a pull refresh that reloads page 1.
 */
package com.zenmerel.facerecognition.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MyCollectActivityTest extends AppTest {

    /**
     * Creates records R{from} to R{to-1} through fill_information; for example, (0, 2) makes R0
     * and R1.
     */
    private static void collect(String token, int from, int to) {
        for (int i = from; i < to; i++) {
            call("/wap/User/fill_information", "key", token, "real_name", "R" + i, "sex", "1",
                    "take_photos", "http://www.app.example/img/avatar.png");
        }
    }

    /** The user's records are listed; a delete removes the row and the record; none left shows the empty view. */
    @Test
    public void listsDeletesAndShowsEmpty() {
        String token = loggedIn();
        collect(token, 0, 2);
        MyCollectActivity a = open(MyCollectActivity.class);
        RecyclerView rv = (RecyclerView) id(a, R.id.recy_caiji);
        waitUntil(() -> rows(rv) == 2);
        assertEquals("R1", text(row(rv, 0, R.id.tv_collectitem_name)));
        click(row(rv, 0, R.id.btn_collectitem_delete));
        waitUntil(() -> rows(rv) == 1);
        assertEquals("R0", text(row(rv, 0, R.id.tv_collectitem_name)));
        // After one delete the server's count_num must drop to 1, showing that the record is gone
        // server-side too.
        assertEquals(1, call("/wap/User/getNum", "key", token).getAsJsonObject("data").get("count_num").getAsInt());
        click(row(rv, 0, R.id.btn_collectitem_delete));
        waitUntil(() -> rows(rv) == 0);
        // The empty view is checked on a newly opened list, which loads zero records from the
        // start.
        View empty = id(open(MyCollectActivity.class), R.id.ll_empty_collectlist);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }

    /** Paging rule: pages of 20, load more appends (asked again after a network error), a short page means no more (no request), pull refresh reloads page 1. */
    @Test
    public void pagesNoMoreAndRefresh() throws Exception {
        String token = loggedIn();
        collect(token, 0, 25);
        RecyclerView rv = (RecyclerView) id(open(MyCollectActivity.class), R.id.recy_caiji);
        // The first page holds 20 of the 25 records.
        waitUntil(() -> rows(rv) == 20);
        failedLoadMore(rv);
        loadMore(rv);
        waitUntil(() -> rows(rv) == 25);
        // Twenty more records now exist, but the last page was short (5 rows), so the list must
        // not ask for more.
        collect(token, 25, 45);
        loadMore(rv);
        // The pause and looper run give any unwanted request time to finish; the row count must
        // stay 25.
        Thread.sleep(300);
        idleFor(100);
        assertEquals(25, rows(rv));
        // The list is scrolled to the top and then dragged down from y 50 to y 300, which starts a
        // pull refresh.
        rv.scrollToPosition(0);
        idleFor(100);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300, 0));
        // The refresh reloads page 1: the 20 newest of 45 records, with R44 first.
        waitUntil(() -> rows(rv) == 20);
        assertEquals("R44", text(row(rv, 0, R.id.tv_collectitem_name)));
    }
}
