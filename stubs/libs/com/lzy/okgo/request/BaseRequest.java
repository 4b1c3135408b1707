// Stand-in for OkGo (com.lzy.okgo): common part of the requests; builds the OkHttp call and calls back on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 参数、tag、client 的链式设置与执行
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {

    /** 正在进行的请求，用于按 tag 取消 */
    private static final List<BaseRequest<?, ?>> RUNNING = new ArrayList<>();
    private static OkHttpClient defaultClient;

    private final String url;
    private final boolean post;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private Object tag;
    private OkHttpClient client;
    private Call call;
    private volatile boolean cancelled;

    BaseRequest(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(String key, String value) {
        params.put(key, value != null ? value : "");
        return self();
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return self();
    }

    public R params(String key, File file) {
        params.put(key, file);
        return self();
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return self();
    }

    /** 取消 tag 相同（或 all 时全部）的请求 */
    public static void cancel(Object tag, boolean all) {
        synchronized (RUNNING) {
            for (BaseRequest<?, ?> r : new ArrayList<>(RUNNING)) {
                if (all || (tag != null && tag.equals(r.tag))) {
                    r.cancelled = true;
                    if (r.call != null) {
                        r.call.cancel();
                    }
                    RUNNING.remove(r);
                }
            }
        }
    }

    /**
     * When no client is passed, this stub uses a plain OkHttpClient with OkHttp's own default
     * timeouts, not OkGo's global client with the timeouts and settings OkGo applies.
     */
    private static synchronized OkHttpClient defaultClient() {
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }

    /**
     * Only onSuccess or onError is ever called here; OkGo's real Callback also has onStart and
     * onFinish, which it calls around each request.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        synchronized (RUNNING) {
            RUNNING.add(this);
            try {
                call = (client != null ? client : defaultClient()).newCall(build());
            } catch (IllegalArgumentException e) {
                deliver(main, callback, null, false);
                return;
            }
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, callback, null, false);
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                T body = null;
                boolean ok = response.isSuccessful();
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    ok = false;
                } finally {
                    response.close();
                }
                deliver(main, callback, body, ok);
            }
        });
    }

    private void deliver(Handler main, final Callback<T> callback, final T body, final boolean ok) {
        main.post(new Runnable() {
            @Override
            public void run() {
                synchronized (RUNNING) {
                    RUNNING.remove(BaseRequest.this);
                }
                if (cancelled) {
                    return;
                }
                if (ok) {
                    callback.onSuccess(new Response<>(body));
                } else {
                    callback.onError(new Response<>(body));
                }
            }
        });
    }

    private Request build() {
        if (!post) {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                u.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            return new Request.Builder().url(u.build()).build();
        }
        RequestBody body;
        if (!hasFile()) {
            FormBody.Builder f = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                f.add(e.getKey(), (String) e.getValue());
            }
            body = f.build();
        } else {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() instanceof File) {
                    File file = (File) e.getValue();
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    m.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file));
                } else {
                    m.addFormDataPart(e.getKey(), (String) e.getValue());
                }
            }
            body = m.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private boolean hasFile() {
        for (Object v : params.values()) {
            if (v instanceof File) {
                return true;
            }
        }
        return false;
    }
}
