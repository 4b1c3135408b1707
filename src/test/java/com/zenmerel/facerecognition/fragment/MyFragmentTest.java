package com.zenmerel.facerecognition.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lzy.okgo.request.BaseRequest;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.MainActivity;
import com.zenmerel.facerecognition.R;
import com.zenmerel.facerecognition.utils.SPUtils;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MyFragmentTest extends AppTest {

    public static MyFragment myPage(MainActivity main) {
        click(main.findViewById(R.id.tv_main_my));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("no MyFragment");
    }

    public static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    public static String dialogText(MainActivity main, String tag, int id) {
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((TextView) view(main.getSupportFragmentManager().findFragmentByTag(tag), id)).getText().toString();
    }

    public static void proxyTo(int proxyPort) throws Exception {
        System.setProperty("http.proxyPort", String.valueOf(proxyPort));
        Field f = BaseRequest.class.getDeclaredField("defaultClient");
        f.setAccessible(true);
        if (f.get(null) != null) ((OkHttpClient) f.get(null)).connectionPool().evictAll();
    }

    private static TextView text(Fragment f, int id) {
        return (TextView) view(f, id);
    }

    /** Job 14: the my page shows the server's phone, stores the service phone, the app version and the cache size. */
    @Test
    public void showsUserInfoVersionAndCache() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        MyFragment my = myPage(main);
        waitUntil(() -> SPUtils.getInstance().getString("userPhone").contentEquals(text(my, R.id.tv_myfrag_myphone).getText()));
        assertEquals("4001234567", SPUtils.getInstance().getString("serverPhone"));
        PackageInfo info = main.getPackageManager().getPackageInfo(main.getPackageName(), 0);
        assertEquals("当前版本:" + info.versionName, text(my, R.id.tv_myfrag_version).getText().toString());
        assertTrue(text(my, R.id.tv_myfrag_cachesize).getText().toString().endsWith("M"));
    }

    /** Job 18: "check update" shows the latest-version dialog when the known version is the app's, nothing without one. */
    @Test
    public void checkUpdate() throws Exception {
        loggedIn();
        try {
            Beta.upgradeInfo = new UpgradeInfo();
            MainActivity main = open(MainActivity.class);
            Beta.upgradeInfo.versionCode = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionCode;
            click(view(myPage(main), R.id.ll_myfrag_gengxin));
            assertEquals("您已安装了最新版本！", dialogText(main, "oneTvDialog", R.id.tv_dialog_content));
            Beta.upgradeInfo = null;
            MainActivity other = open(MainActivity.class);
            click(view(myPage(other), R.id.ll_myfrag_gengxin));
            assertNull(other.getSupportFragmentManager().findFragmentByTag("oneTvDialog"));
        } finally {
            Beta.upgradeInfo = null;
        }
    }

    /** Job 21: without the server's answer no phone; once answered (the tab shown again) the coloured phone dials. */
    @Test
    public void contactUs() throws Exception {
        loggedIn();
        proxyTo(1);
        MainActivity main = open(MainActivity.class);
        MyFragment my = myPage(main);
        Thread.sleep(300);
        waitToast("网络异常，请检查网络后重试");
        click(view(my, R.id.ll_myfrag_contact));
        assertEquals("暂无平台服务电话", toast());
        proxyTo(port);
        click(main.findViewById(R.id.tv_main_index));
        click(main.findViewById(R.id.tv_main_my));
        waitUntil(() -> text(my, R.id.tv_myfrag_myphone).length() > 0);
        click(view(my, R.id.ll_myfrag_contact));
        assertEquals("电话：4001234567", dialogText(main, "showInfoFragment", R.id.tv_dialog_content));
        DialogFragment info = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("showInfoFragment");
        Spanned shown = (Spanned) text(info, R.id.tv_dialog_content).getText();
        ForegroundColorSpan span = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#00D0A6"), span.getForegroundColor());
        assertEquals(3, shown.getSpanStart(span));
        click(view(info, R.id.tv_dialog_content));
        Intent dial = waitStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    /** Job 22: clearing the cache after confirming deletes the cached files and shows 0M. */
    @Test
    public void clearCache() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        File old = new File(main.getCacheDir(), "old.bin");
        Files.write(old.toPath(), new byte[300 * 1024]);
        MyFragment my = myPage(main);
        assertNotEquals("0M", text(my, R.id.tv_myfrag_cachesize).getText().toString());
        click(view(my, R.id.ll_myfrag_cleracache));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("twoOptionsFragment") != null);
        click(view(main.getSupportFragmentManager().findFragmentByTag("twoOptionsFragment"), R.id.btn_dialog_sure));
        assertFalse(old.exists());
        assertEquals("0M", text(my, R.id.tv_myfrag_cachesize).getText().toString());
        assertEquals("清除缓存成功", toast());
    }
}
