package com.zenmerel.facerecognition;

import android.widget.TextView;

import com.zenmerel.facerecognition.bean.EventInfo;
import com.zenmerel.facerecognition.fragment.IndexFragment;
import com.zenmerel.facerecognition.fragment.MyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Checks, against the server, the main screen's tab switching and its unread-message badge, using
 * the helpers of AppTest.
 */
public class MainActivityTest extends AppTest {

    /** Home and my tabs swap the fragments; a push's sticky EventInfo(52) refreshes the unread badge. */
    @Test
    public void tabsAndPushRefreshTheBadge() {
        // Stores the new user's phone and token in SPUtils, so the activity opens signed in.
        loggedIn();
        // One passed review creates one system message, so the badge should first read 1.
        String phone = certified(1);
        MainActivity main = open(MainActivity.class);
        TextView badge = (TextView) id(main, R.id.tv_indexfrag_newsnum);
        waitUntil(() -> badge.isShown() && "1".contentEquals(badge.getText()));
        IndexFragment index = fragment(main, IndexFragment.class);
        assertTrue(index.isVisible());

        MyFragment my = myPage(main);
        assertTrue(!index.isVisible() && my.isVisible());
        click(id(main, R.id.tv_main_index));
        assertTrue(index.isVisible() && !my.isVisible());

        // A second review adds a second unread message, which the badge shows only after the push
        // event makes it reload.
        review(phone, 1);
        EventBus.getDefault().postSticky(new EventInfo(52));
        waitUntil(() -> "2".contentEquals(badge.getText()));
        // The test expects the sticky event to be removed once it is handled; EventBus delivers a
        // left-over sticky event again to each subscriber that registers later.
        assertNull(EventBus.getDefault().getStickyEvent(EventInfo.class));
    }
}
