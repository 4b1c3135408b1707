package com.zenmerel.facerecognition;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lzy.okgo.request.BaseRequest;
import com.zenmerel.facerecognition.activity.CollectInfoActivity;
import com.zenmerel.facerecognition.fragment.MyFragment;
import com.zenmerel.facerecognition.utils.SPUtils;
import com.zenmerel.facerecognition.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the server stand-in, started once in this JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final ByteArrayOutputStream serverOut = new ByteArrayOutputStream();
    private static final AtomicInteger phones = new AtomicInteger((int) (System.nanoTime() % 10000000));
    protected static int port;
    /** Answers one request at a time: holding it holds the answers back. */
    protected static AppServer server;

    @Before
    public void startServer() throws Exception {
        if (port == 0) {
            server = new AppServer(new PrintStream(serverOut, true, "UTF-8"));
            port = server.start(0);
        }
        AppServer.proxyThisJvm(port);
        // A phone runs one application; Robolectric makes one a test, so the app's singletons start anew.
        reset(SPUtils.class, "instance");
        reset(EventBus.class, "defaultInstance");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE");
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Sends the app's requests to this port, dropping the OkGo stand-in's pooled connections. */
    protected static void proxyTo(int to) throws Exception {
        System.setProperty("http.proxyPort", String.valueOf(to));
        System.setProperty("https.proxyPort", String.valueOf(to));
        Field f = BaseRequest.class.getDeclaredField("defaultClient");
        f.setAccessible(true);
        if (f.get(null) != null) ((OkHttpClient) f.get(null)).connectionPool().evictAll();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        waitUntil(() -> text.equals(toast()));
    }

    protected static Intent waitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap as the user makes it: ButterKnife's listeners take one tap per looper turn. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View id(Activity activity, int id) {
        return activity.findViewById(id);
    }

    protected static View id(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static void assertStarted(Intent intent, Class<?> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    protected static void assertDials(Activity activity, String phone) {
        Intent dial = waitStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The camera app's part: takes the camera start, writes the photo where the app asked for it and answers OK. */
    protected static void takePhoto(Activity activity, byte[] photo) throws Exception {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertSame(asked.intent, shadowOf(activity).getNextStartedActivity());
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), photo);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view below root whose text is the given one. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A view of the dialog shown under this tag, once it is there. */
    protected static View inDialog(FragmentActivity activity, String tag, int id) {
        DialogFragment[] f = new DialogFragment[1];
        waitUntil(() -> (f[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && f[0].getView() != null);
        return f[0].getView().findViewById(id);
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Shows the my tab and returns its fragment. */
    protected static MyFragment myPage(MainActivity main) {
        click(id(main, R.id.tv_main_my));
        return fragment(main, MyFragment.class);
    }

    /** Opens a picker, sets its wheels in order to the values and confirms. */
    protected static void pick(View opener, int... values) {
        click(opener);
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> found = new ArrayList<>();
        wheels(decor, found);
        for (int i = 0; i < values.length; i++) found.get(i).setValue(values[i]);
        click(withText(decor, "确定"));
    }

    private static void wheels(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), found);
        }
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Scrolls to the last row, which asks for the next page. */
    protected static void loadMore(RecyclerView list) {
        list.scrollToPosition(rows(list) - 1);
        idleFor(100);
    }

    /** A load more that meets a network error (the app's toast); then the network is back and the list at its top. */
    protected static void failedLoadMore(RecyclerView list) throws Exception {
        proxyTo(1);
        loadMore(list);
        waitToast("网络异常，请检查网络后重试");
        proxyTo(port);
        list.scrollToPosition(0);
        idleFor(100);
    }

    /** A view of the list's row at this position, once the row is bound. */
    protected static View row(RecyclerView list, int pos, int id) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** Lays the list out until it shows exactly this many rows. */
    protected static void laidOut(RecyclerView list, int rows) {
        waitUntil(() -> {
            idleFor(50);
            return list.getChildCount() == rows && list.findViewHolderForAdapterPosition(rows - 1) != null;
        });
    }

    /** Takes the photo the camera was opened for and waits for the app's upload. */
    protected static void uploaded(Activity activity, byte[] photo) throws Exception {
        ShadowToast.reset();
        takePhoto(activity, photo);
        waitToast("上传成功");
    }

    /** Chooses the camera in the select-photo dialog, then as uploaded(). */
    protected static void camera(FragmentActivity activity, byte[] photo) throws Exception {
        click(inDialog(activity, "selectPhotoDialog", R.id.tv_select_camera));
        uploaded(activity, photo);
    }

    /** Fills in a woman's collection with this name and face photo and submits it. */
    protected static void submit(CollectInfoActivity activity, String name, byte[] photo) throws Exception {
        click(id(activity, R.id.img_collcetinfo_girl));
        type(activity, R.id.edit_collcetinfo_name, name);
        click(id(activity, R.id.img_collcetinfo_photo));
        camera(activity, photo);
        click(id(activity, R.id.btn_collcetinfo_commit));
        waitUntil(activity::isFinishing);
    }

    // ---- the server, as a second client and as this machine's SMS gateway and captcha reader

    protected static String newPhone() {
        return String.format("139%08d", phones.incrementAndGet() % 100000000);
    }

    protected static String lastOutput(String prefix) {
        String text = new String(serverOut.toByteArray(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("(?m)^" + Pattern.quote(prefix) + " (\\S+)$").matcher(text);
        String last = null;
        while (m.find()) last = m.group(1);
        return last;
    }

    protected static JsonObject call(String path, String... params) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest
                    .newBuilder(URI.create("http://127.0.0.1:" + port + path))
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(form.toString())).build(),
                    HttpResponse.BodyHandlers.ofString());
            return new JsonParser().parse(answer.body()).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a new account through the server's own checks and returns its phone. */
    protected static String register(String password) {
        String phone = newPhone();
        call("/wap/Login/very_code");
        call("/wap/Login/get_code", "phone", phone);
        call("/wap/Login/register", "phone", phone, "very_code", lastOutput("CAPTCHA"),
                "very_code1", lastOutput("SMS " + phone), "password", password, "password1", password);
        return phone;
    }

    /** A registered user, logged in as LoginActivity stores it; returns the token. */
    protected static String loggedIn() {
        String phone = register("pw123456");
        JsonObject data = call("/wap/Login/login", "username", phone, "password", "pw123456")
                .getAsJsonObject("data");
        SPUtils.getInstance().put("userPhone", phone);
        SPUtils.getInstance().put("token", data.get("key").getAsString());
        SPUtils.getInstance().put("userStatus", data.get("status").getAsInt());
        SPUtils.getInstance().put("userCollectNum", data.get("count_num").getAsInt());
        return data.get("key").getAsString();
    }

    /** Certifies the logged-in user and passes the review this many times (a system message each); returns the phone. */
    protected static String certified(int reviews) {
        String phone = SPUtils.getInstance().getString("userPhone");
        call("/wap/User/certification", "key", UserUtils.getInstance().getToken(), "name", "张三", "sex", "1", "phone", phone);
        review(phone, reviews);
        return phone;
    }

    protected static void review(String phone, int times) {
        for (int i = 0; i < times; i++) call("/admin/review", "phone", phone, "status", "2");
    }

    /** The user's unread messages, newest first. */
    protected static JsonArray unread(String token) {
        return call("/wap/User/message", "key", token, "page", "1", "type", "0").getAsJsonArray("data");
    }
}
