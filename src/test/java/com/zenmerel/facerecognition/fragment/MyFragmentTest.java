/*
 * Checks MyFragment, the my tab of MainActivity: the shown user data and version, late answers
 * after main is destroyed, the update check, contact us, clearing the cache and logout. Tests
 * reach the tab through myPage and read its views by id. Two tests change shared state, the proxy
 * port or Beta.upgradeInfo, and set it back before they end.
 */
package com.zenmerel.facerecognition.fragment;

import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.activity.LoginActivity;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyFragmentTest extends AppTest {

    /** The my page shows the server's phone, stores the service phone, the app version and the cache size. */
    @Test
    public void showsUserInfoVersionAndCache() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        MyFragment my = myPage(main);
        // The phone arrives from the server, hence the wait until it equals the userPhone stored
        // at login.
        waitUntil(() -> SPUtils.getInstance().getString("userPhone").equals(text(id(my, R.id.tv_myfrag_myphone))));
        assertEquals("4001234567", SPUtils.getInstance().getString("serverPhone"));
        PackageInfo info = main.getPackageManager().getPackageInfo(main.getPackageName(), 0);
        assertEquals("当前版本:" + info.versionName, text(id(my, R.id.tv_myfrag_version)));
        assertTrue(text(id(my, R.id.tv_myfrag_cachesize)).endsWith("M"));
    }

    /** Main closed while the my tab's requests are on their way: their answers no longer reach the gone views. */
    @Test
    public void answersAfterCloseAreDropped() throws Exception {
        loggedIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the tab and tearing main down both happen while this thread holds server's
        // monitor.
        synchronized (server) {
            myPage(main.get());
            main.pause().stop().destroy();
        }
        // The sleep gives the answers time to arrive after destroy, and the idle runs their
        // callbacks; with no assertion, the test passes if nothing throws.
        Thread.sleep(1000);
        idleFor(100);
    }

    /** "check update" shows the library's latest-version toast; the dialog only when the known version is the app's. */
    @Test
    public void checkUpdate() throws Exception {
        loggedIn();
        try {
            MainActivity main = open(MainActivity.class);
            click(id(myPage(main), R.id.ll_myfrag_gengxin));
            assertEquals("您已安装了最新版本！", toast());
            assertNull(main.getSupportFragmentManager().findFragmentByTag("oneTvDialog"));
            // The next main is opened with an upgradeInfo whose versionCode equals the installed
            // app's, the case the test expects to be answered in the oneTvDialog instead of a
            // toast.
            Beta.upgradeInfo = new UpgradeInfo();
            MainActivity other = open(MainActivity.class);
            Beta.upgradeInfo.versionCode = other.getPackageManager().getPackageInfo(other.getPackageName(), 0).versionCode;
            click(id(myPage(other), R.id.ll_myfrag_gengxin));
            assertEquals("您已安装了最新版本！", text(inDialog(other, "oneTvDialog", R.id.tv_dialog_content)));
        } finally {
            // upgradeInfo is static, so it is cleared even on failure; otherwise later tests would
            // see it.
            Beta.upgradeInfo = null;
        }
    }

    /** Without the server's answer no phone; once answered (the tab shown again) the coloured phone dials. */
    @Test
    public void contactUs() throws Exception {
        loggedIn();
        // proxyTo(1) cuts the app off from the server: the tab's requests end in the network toast
        // and no service phone is known.
        proxyTo(1);
        MainActivity main = open(MainActivity.class);
        MyFragment my = myPage(main);
        Thread.sleep(300);
        waitToast("网络异常，请检查网络后重试");
        click(id(my, R.id.ll_myfrag_contact));
        assertEquals("暂无平台服务电话", toast());
        // After the port is restored, switching to index and back makes the tab ask again; the
        // shown phone text proves the answer came.
        proxyTo(port);
        click(id(main, R.id.tv_main_index));
        click(id(main, R.id.tv_main_my));
        waitUntil(() -> !text(id(my, R.id.tv_myfrag_myphone)).isEmpty());
        click(id(my, R.id.ll_myfrag_contact));
        TextView info = (TextView) inDialog(main, "showInfoFragment", R.id.tv_dialog_content);
        assertEquals("电话：4001234567", text(info));
        Spanned shown = (Spanned) info.getText();
        ForegroundColorSpan span = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#00D0A6"), span.getForegroundColor());
        // The span starts after the three characters of 电话：, so only the number is coloured.
        assertEquals(3, shown.getSpanStart(span));
        click(info);
        assertDials(main, "4001234567");
    }

    /** Clearing the cache after confirming deletes the cached files and shows 0M. */
    @Test
    public void clearCache() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        File old = new File(main.getCacheDir(), "old.bin");
        // A 300 KB file makes the shown size something other than 0M before clearing.
        Files.write(old.toPath(), new byte[300 * 1024]);
        MyFragment my = myPage(main);
        assertNotEquals("0M", text(id(my, R.id.tv_myfrag_cachesize)));
        click(id(my, R.id.ll_myfrag_cleracache));
        click(inDialog(main, "twoOptionsFragment", R.id.btn_dialog_sure));
        // The file is already gone when the confirm click returns.
        assertFalse(old.exists());
        assertEquals("0M", text(id(my, R.id.tv_myfrag_cachesize)));
        assertEquals("清除缓存成功", toast());
    }

    /** My tab → log out stops push, clears the stored user, closes main and opens login. */
    @Test
    public void logsOut() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        click(id(myPage(main), R.id.btn_myfrag_exit));
        // stopped is the static flag that JPushInterface.stopPush sets.
        assertTrue(JPushInterface.stopped);
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertEquals("", SPUtils.getInstance().getString("userPhone"));
        // userStatus reads -1 after logout, outside the 0, 1 and 2 that the certification gate
        // answers to.
        assertEquals(-1, SPUtils.getInstance().getInt("userStatus"));
        assertTrue(main.isFinishing());
        assertStarted(waitStarted(main), LoginActivity.class);
    }
}
