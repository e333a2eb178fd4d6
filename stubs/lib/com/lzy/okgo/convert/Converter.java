// Stand-in for OkGo 3's com.lzy.okgo.convert.Converter (library not served by the registry).
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** 在后台线程把 OkHttp 的响应转成 T */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
