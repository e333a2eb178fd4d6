// Stand-in for OkGo 3's com.lzy.okgo.adapter.CacheCall and cache policies (library not served by the
// registry): onStart on the main looper, the call on a background thread, the result back on the main looper.
package com.lzy.okgo.adapter;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

public class CacheCall<T> {

    private static final Set<CacheCall<?>> ACTIVE = Collections.synchronizedSet(new HashSet<>());

    private final Request<T, ? extends Request> request;
    private final Callback<T> callback;
    private final CacheMode mode;
    private final String key;
    private volatile boolean canceled;
    private volatile Call rawCall;
    private T cached;
    private final AtomicBoolean finished = new AtomicBoolean();

    public CacheCall(Request<T, ? extends Request> request, Callback<T> callback) {
        this.request = request;
        this.callback = callback;
        this.mode = request.getCacheMode();
        this.key = request.getCacheKey();
    }

    public static void cancelTag(Object tag) {
        List<CacheCall<?>> calls;
        synchronized (ACTIVE) {
            calls = new ArrayList<>(ACTIVE);
        }
        for (CacheCall<?> c : calls) {
            if (tag == null || tag.equals(c.request.getTag())) c.cancel();
        }
    }

    /** 取消：不再回调，并立即从在途计数中除去（即使排在主线程的交付已被丢弃） */
    public void cancel() {
        canceled = true;
        Call call = rawCall;
        if (call != null) call.cancel();
        finish();
    }

    public void start() {
        OkGo.callStarted();
        ACTIVE.add(this);
        OkGo.getInstance().getDelivery().post(this::onMainStart);
    }

    private boolean usesCache() {
        return mode == CacheMode.REQUEST_FAILED_READ_CACHE || mode == CacheMode.IF_NONE_CACHE_REQUEST
                || mode == CacheMode.FIRST_CACHE_THEN_REQUEST;
    }

    @SuppressWarnings("unchecked")
    private void onMainStart() {
        boolean handedOver = false;
        try {
            if (canceled) return;
            callback.onStart(request);
            if (usesCache()) cached = (T) OkGo.getInstance().getCache(key);
            if (cached != null && mode == CacheMode.IF_NONE_CACHE_REQUEST) {
                callback.onCacheSuccess(Response.success(true, cached, null, null));
                callback.onFinish();
                return;
            }
            if (cached != null && mode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
                callback.onCacheSuccess(Response.success(true, cached, null, null));
            }
            if (canceled) return;
            OkGo.backgroundStarted();
            try {
                OkGo.getInstance().getExecutor().execute(this::runNetwork);
                handedOver = true;
            } finally {
                if (!handedOver) OkGo.backgroundDone();
            }
        } finally {
            if (!handedOver) finish();
        }
    }

    private void runNetwork() {
        Response<T> result;
        okhttp3.Response raw = null;
        try {
            Call call = OkGo.getInstance().getOkHttpClient().newCall(request.toOkHttpRequest());
            rawCall = call;
            if (canceled) call.cancel();
            raw = call.execute();
            if (!raw.isSuccessful()) {
                result = Response.error(false, call, raw, new HttpException(raw.code(), raw.message()));
            } else {
                T body = callback.convertResponse(raw);
                result = Response.success(false, body, call, raw);
            }
        } catch (Throwable e) {
            result = Response.error(false, rawCall, raw, e);
        } finally {
            if (raw != null) raw.close();
        }
        final Response<T> response = result;
        try {
            OkGo.getInstance().getDelivery().post(() -> deliver(response));
        } finally {
            OkGo.backgroundDone();
        }
    }

    private void deliver(Response<T> response) {
        try {
            if (canceled) return;
            if (response.isSuccessful()) {
                if (usesCache()) OkGo.getInstance().putCache(key, response.body());
                callback.onSuccess(response);
                callback.onFinish();
            } else if (mode == CacheMode.REQUEST_FAILED_READ_CACHE && cached != null) {
                callback.onCacheSuccess(Response.success(true, cached, response.getRawCall(), null));
                callback.onFinish();
            } else {
                callback.onError(response);
                callback.onFinish();
            }
        } finally {
            finish();
        }
    }

    private void finish() {
        if (!finished.compareAndSet(false, true)) return;
        ACTIVE.remove(this);
        OkGo.callDelivered();
    }
}
