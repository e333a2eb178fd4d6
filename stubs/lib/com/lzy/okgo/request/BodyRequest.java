// Stand-in for OkGo 3's com.lzy.okgo.request.base.BodyRequest (library not served by the registry);
// kept in com.lzy.okgo.request.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** 带请求体的请求：参数按表单（application/x-www-form-urlencoded）发，isMultipart(true) 时按 multipart/form-data 发 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    protected boolean isMultipart = false;

    public BodyRequest(String url) {
        super(url);
    }

    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        if (isMultipart) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) builder.addFormDataPart(e.getKey(), v);
            }
            if (params.urlParamsMap.isEmpty()) {
                // OkHttp refuses an empty multipart body
                return new FormBody.Builder().build();
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) builder.add(e.getKey(), v);
        }
        return builder.build();
    }

    protected HttpUrl parsedUrl() {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) throw new IllegalArgumentException("unexpected url: " + url);
        return parsed;
    }
}
