// Stand-in for OkGo (com.lzy.okgo): GET request, params go into the url's query.
package com.lzy.okgo.request;

public class GetRequest<T> extends BaseRequest<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url, false);
    }
}
