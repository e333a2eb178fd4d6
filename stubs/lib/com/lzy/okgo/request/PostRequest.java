// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (library not served by the registry).
package com.lzy.okgo.request;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request toOkHttpRequest() {
        return newBuilder().url(parsedUrl()).post(generateRequestBody()).build();
    }
}
