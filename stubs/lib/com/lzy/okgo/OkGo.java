// Stand-in for OkGo 3 (com.lzy.okgo.OkGo, library not served by the registry): real HTTP through
// OkHttp 3.12, callbacks delivered on the Android main looper, a small in-memory cache by cacheKey.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.adapter.CacheCall;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

/**
 * 测试等待请求的办法：{@link #inFlight()} 是已 execute 但主线程上的回调还没交付完的请求数
 * （交付 onSuccess/onError/onFinish 之后才减一）；{@link #awaitBackground(long)} 阻塞到没有请求
 * 还在后台联网（结果都已排进主线程队列）。在 Robolectric 里：
 * <pre>
 * while (OkGo.inFlight() > 0) { OkGo.awaitBackground(5000); shadowOf(getMainLooper()).idle(); }
 * </pre>
 * 被取消的请求（cancelTag / cancelAll）不再回调，立即不计入 inFlight。
 */
public class OkGo {

    public static final long DEFAULT_MILLISECONDS = 60000;

    private static final OkGo INSTANCE = new OkGo();
    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static final Object BACKGROUND_LOCK = new Object();
    private static int background = 0;

    private Application context;
    private Handler delivery;
    private OkHttpClient okHttpClient;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "OkGo");
        t.setDaemon(true);
        return t;
    });
    private final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Context getContext() {
        // Before init has been called this returns null, unlike OkGo, whose getContext throws a
        // NullPointerException asking for OkGo.getInstance().init() to be called first.
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .readTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .writeTimeout(DEFAULT_MILLISECONDS, TimeUnit.MILLISECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public synchronized Handler getDelivery() {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        return delivery;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** 取消 tag 相同的请求：之后不再回调它们 */
    public void cancelTag(Object tag) {
        CacheCall.cancelTag(tag);
    }

    /** 取消所有请求（测试之间可用它把在途计数清零） */
    public void cancelAll() {
        CacheCall.cancelTag(null);
    }

    // ---- 内存缓存（按 cacheKey） ----

    public Object getCache(String key) {
        return key == null ? null : cache.get(key);
    }

    public void putCache(String key, Object body) {
        if (key != null && body != null) cache.put(key, body);
    }

    public void clearCache() {
        cache.clear();
    }

    // ---- 供测试等待的计数 ----

    /** 已 execute、主线程回调尚未交付完的请求数 */
    public static int inFlight() {
        return IN_FLIGHT.get();
    }

    /** 阻塞到没有请求还在后台联网（最多 timeoutMs）；返回是否已无后台请求。不要在主线程里等网络以外的东西。 */
    public static boolean awaitBackground(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (BACKGROUND_LOCK) {
            while (background > 0) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) return false;
                try {
                    BACKGROUND_LOCK.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            return true;
        }
    }

    public static void callStarted() {
        IN_FLIGHT.incrementAndGet();
    }

    public static void callDelivered() {
        IN_FLIGHT.decrementAndGet();
    }

    public static void backgroundStarted() {
        synchronized (BACKGROUND_LOCK) {
            background++;
        }
    }

    public static void backgroundDone() {
        synchronized (BACKGROUND_LOCK) {
            background--;
            BACKGROUND_LOCK.notifyAll();
        }
    }
}
