// Stand-in for OkGo 3's com.lzy.okgo.cache.CacheMode (library not served by the registry).
package com.lzy.okgo.cache;

public enum CacheMode {
    /** 不用缓存 */
    NO_CACHE,
    /** OkGo 按 HTTP 协议缓存；此替身中同 NO_CACHE */
    DEFAULT,
    /** 请求失败时读缓存 */
    REQUEST_FAILED_READ_CACHE,
    /** 有缓存就用缓存，没有才请求 */
    IF_NONE_CACHE_REQUEST,
    /** 先给缓存，再请求网络 */
    FIRST_CACHE_THEN_REQUEST
}
