package com.zenmerel.facerecognition;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zenmerel.facerecognition.bean.EventInfo;
import com.zenmerel.facerecognition.fragment.IndexFragment;
import com.zenmerel.facerecognition.fragment.MyFragment;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    public static String certified(int reviews) {
        String phone = SPUtils.getInstance().getString("userPhone");
        call("/wap/User/certification", "key", UserUtils.getInstance().getToken(), "name", "张三", "sex", "1", "phone", phone);
        review(phone, reviews);
        return phone;
    }

    public static void review(String phone, int times) {
        for (int i = 0; i < times; i++) call("/admin/review", "phone", phone, "status", "2");
    }

    public static View inDialog(FragmentActivity activity, String tag, int id) {
        DialogFragment[] f = new DialogFragment[1];
        waitUntil(() -> (f[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && f[0].getView() != null);
        return f[0].getView().findViewById(id);
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Job 6: home and my tabs swap the fragments; a push's sticky EventInfo(52) refreshes the unread badge. */
    @Test
    public void tabsAndPushRefreshTheBadge() {
        loggedIn();
        String phone = certified(1);
        MainActivity main = open(MainActivity.class);
        TextView badge = (TextView) id(main, R.id.tv_indexfrag_newsnum);
        waitUntil(() -> badge.isShown() && "1".contentEquals(badge.getText()));
        IndexFragment index = fragment(main, IndexFragment.class);
        assertTrue(index.isVisible());

        click(id(main, R.id.tv_main_my));
        MyFragment my = fragment(main, MyFragment.class);
        assertTrue(!index.isVisible() && my.isVisible());
        click(id(main, R.id.tv_main_index));
        assertTrue(index.isVisible() && !my.isVisible());

        review(phone, 1);
        EventBus.getDefault().postSticky(new EventInfo(52));
        waitUntil(() -> "2".contentEquals(badge.getText()));
        assertNull(EventBus.getDefault().getStickyEvent(EventInfo.class));
    }
}
