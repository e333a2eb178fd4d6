// Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest (library not served by the registry).
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/** GET：参数放在查询串里 */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public okhttp3.Request toOkHttpRequest() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) urlBuilder.addQueryParameter(e.getKey(), v);
        }
        return newBuilder().url(urlBuilder.build()).get().build();
    }
}
