// Stand-in for OkGo 3's com.lzy.okgo.exception.HttpException (library not served by the registry).
package com.lzy.okgo.exception;

/** 服务器答了非 2xx 状态码 */
public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
