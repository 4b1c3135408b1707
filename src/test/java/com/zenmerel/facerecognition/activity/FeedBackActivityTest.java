/*
 * Tests feedback submission with a recording proxy between the app and the stub server. Before
 * each test an AppServer.Front is started. It keeps each request's path, raw body and answer in
 * sent, forwards the request to the stub's port, and becomes the app's proxy. After each test it
 * is closed and the stub port is restored. The tests read sent to check the call order: each photo
 * goes to Upload/uploadFile in turn, and User/opinion comes last with the returned paths joined by
 * commas. Setting uploadsFail makes upload calls answer 502 without reaching the stub.
 */
package com.zenmerel.facerecognition.activity;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.zenmerel.facerecognition.AppTest;
import com.zenmerel.facerecognition.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URLDecoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FeedBackActivityTest extends AppTest {

    /**
     * The handler adds entries on server threads while the test thread reads them, hence a
     * copy-on-write list. Each entry is {path, body as ISO-8859-1, answer as UTF-8}.
     */
    private final List<String[]> sent = new CopyOnWriteArrayList<>();
    /**
     * This flag is written by the test thread and read by the proxy's handler thread, so it is
     * volatile.
     */
    private volatile boolean uploadsFail;
    private AppServer.Front recorder;

    @Before
    public void record() throws Exception {
        // This client uses the stub's port as its own proxy, so forwarded requests reach the stub
        // whatever host the Host header names.
        HttpClient server = HttpClient.newBuilder().proxy(ProxySelector.of(new InetSocketAddress("127.0.0.1", port))).build();
        // A proxy with the server's key: it ends the app's TLS, records, and sends the request on.
        recorder = new AppServer.Front(0, ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            // When an upload failure is simulated, these defaults are sent unchanged: status 502
            // and no body.
            byte[] answer = new byte[0];
            int code = 502;
            // Only upload calls are blocked. Every other path is still forwarded.
            if (!(uploadsFail && path.endsWith("/uploadFile"))) {
                try {
                    // The target URL is rebuilt from the Host header and the path alone, and it is
                    // sent as a POST with the app's Content-Type so multipart and form bodies keep
                    // their boundaries.
                    HttpResponse<byte[]> r = server.send(HttpRequest.newBuilder(URI.create("https://"
                                    + ex.getRequestHeaders().getFirst("Host") + path))
                            .header("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"))
                            .POST(HttpRequest.BodyPublishers.ofByteArray(body)).build(), HttpResponse.BodyHandlers.ofByteArray());
                    answer = r.body();
                    code = r.statusCode();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // ISO-8859-1 maps every byte to one char, so the multipart photo bytes can be searched
            // with contains, e.g. for PHOTO-A.
            sent.add(new String[]{path, new String(body, StandardCharsets.ISO_8859_1), new String(answer, StandardCharsets.UTF_8)});
            // A length of -1 tells HttpServer there is no body. Any other value must equal the
            // bytes written next.
            ex.sendResponseHeaders(code, answer.length == 0 ? -1 : answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        // The recorder was asked for port 0, so it holds a free port, and the app's traffic now
        // goes through it.
        proxyTo(recorder.port);
    }

    @After
    public void stopRecording() throws Exception {
        recorder.close();
        // The stub port is restored so that later tests talk to the stub directly.
        proxyTo(port);
    }

    /**
     * Taps the grid tile at the given index, chooses the camera in selectPhotoDialog and returns
     * content as the taken photo.
     */
    private static void addPhoto(FeedBackActivity a, int tile, String content) throws Exception {
        click(row((RecyclerView) id(a, R.id.recy_feedback), tile, R.id.img_grid_image));
        click(inDialog(a, "selectPhotoDialog", R.id.tv_select_camera));
        takePhoto(a, content.getBytes());
    }

    /**
     * Looks up one field in an x-www-form-urlencoded body and returns null if it is absent. For
     * example, "image=a%2Cb&title=x" with name "image" gives "a,b". Matching on name plus "="
     * keeps "image" from matching a longer key such as "imagex".
     */
    private static String param(String form, String name) throws Exception {
        for (String kv : form.split("&")) {
            if (kv.startsWith(name + "=")) return URLDecoder.decode(kv.substring(name.length() + 1), "UTF-8");
        }
        return null;
    }

    /** Two photos upload one after another, then User/opinion gets both paths in order. */
    @Test
    public void feedbackWithTwoPhotos() throws Exception {
        loggedIn();
        FeedBackActivity a = open(FeedBackActivity.class);
        type(a, R.id.edit_feedback_tittle, "闪退");
        type(a, R.id.edit_feedback_content, "打开就闪退");
        addPhoto(a, 0, "PHOTO-A");
        // The second photo goes on tile 1 because the first photo now sits at tile 0 and the add
        // tile has moved after it.
        addPhoto(a, 1, "PHOTO-B");
        click(id(a, R.id.btn_feedback_commit));
        waitToast("感谢您的反馈");
        assertTrue(a.isFinishing());
        // Exactly three calls were made: two uploads, then the opinion.
        assertEquals(3, sent.size());
        assertTrue(sent.get(0)[0].endsWith("/Upload/uploadFile") && sent.get(0)[1].contains("PHOTO-A"));
        assertTrue(sent.get(1)[0].endsWith("/Upload/uploadFile") && sent.get(1)[1].contains("PHOTO-B"));
        assertTrue(sent.get(2)[0].endsWith("/User/opinion"));
        // The data field of each upload answer is the stored path that the opinion must carry.
        String first = new JsonParser().parse(sent.get(0)[2]).getAsJsonObject().get("data").getAsString();
        String second = new JsonParser().parse(sent.get(1)[2]).getAsJsonObject().get("data").getAsString();
        assertEquals(first + "," + second, param(sent.get(2)[1], "image"));
        assertEquals("闪退|打开就闪退", param(sent.get(2)[1], "title") + "|" + param(sent.get(2)[1], "content"));
    }

    /** Upload chain error path: a failed upload shows the error text and sends no opinion. */
    @Test
    public void failedUploadSendsNoOpinion() throws Exception {
        loggedIn();
        // The flag is set before the screen opens, so the very first upload fails.
        uploadsFail = true;
        FeedBackActivity a = open(FeedBackActivity.class);
        type(a, R.id.edit_feedback_content, "内容");
        addPhoto(a, 0, "PHOTO-A");
        click(id(a, R.id.btn_feedback_commit));
        waitToast("网络异常，请检查网络后重试");
        // The pause and the looper run give any further, unwanted request time to arrive before
        // sent is counted.
        Thread.sleep(300);
        idleFor(100);
        // Only the failed upload was recorded, which means the opinion was never sent.
        assertEquals(1, sent.size());
        assertFalse(a.isFinishing());
    }
}
