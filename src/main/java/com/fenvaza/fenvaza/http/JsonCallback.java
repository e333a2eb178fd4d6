package com.fenvaza.fenvaza.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import okhttp3.ResponseBody;

/**
 * 把整个返回体用 Gson 转成 T。
 * Gson 以宽松模式读取，所以 T 为 String 时，不带引号的返回体（如支付通知的 xml）
 * 读到第一个 JSON 分隔符（如 '['、'/'）为止。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private final Class<T> clazz;

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        JsonReader jsonReader = new JsonReader(body.charStream());
        return new Gson().fromJson(jsonReader, clazz);
    }
}
