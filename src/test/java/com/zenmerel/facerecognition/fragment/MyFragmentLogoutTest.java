package com.zenmerel.facerecognition.fragment;

import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.activity.LoginActivity;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyFragmentLogoutTest extends AppTest {

    /** Job 23: my tab → log out stops push, clears the stored user, closes main and opens login. */
    @Test
    public void logsOut() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        click(id(main, R.id.tv_main_my));
        click(id(main, R.id.btn_myfrag_exit));
        assertTrue(JPushInterface.stopped);
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("userPhone"));
        assertEquals(-1, SPUtils.getInstance().getInt("userStatus"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), waitStarted(main).getComponent().getClassName());
    }
}
