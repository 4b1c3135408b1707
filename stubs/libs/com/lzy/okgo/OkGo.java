// Stand-in for OkGo (com.lzy.okgo): entry point of the requests, which hand on to OkHttp 3.12.
package com.lzy.okgo;

import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * 创建 GET/POST 请求，按 tag 取消请求
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** 取消该 tag 的所有请求，它们不再回调 */
    public void cancelTag(Object tag) {
        BaseRequest.cancel(tag, false);
    }

    public void cancelAll() {
        BaseRequest.cancel(null, true);
    }
}
