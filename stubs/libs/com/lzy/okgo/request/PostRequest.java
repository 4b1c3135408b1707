// Stand-in for OkGo (com.lzy.okgo): POST request, params sent as a form (multipart with files).
package com.lzy.okgo.request;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url, true);
    }
}
