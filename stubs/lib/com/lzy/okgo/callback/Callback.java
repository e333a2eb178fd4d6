// Stand-in for OkGo 3's com.lzy.okgo.callback.Callback (library not served by the registry).
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

/** onStart/onSuccess/onCacheSuccess/onError/onFinish 都在主线程调用；convertResponse 在后台线程 */
public interface Callback<T> extends Converter<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
