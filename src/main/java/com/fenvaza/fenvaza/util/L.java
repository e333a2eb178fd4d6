/*
 * Logging wrapper over android.util.Log in which every method writes only while AppCache.isLog is
 * true, so that one flag silences all output. Tags are TAG with a suffix, except in v, which uses
 * TAG alone.
 */
package com.fenvaza.fenvaza.util;

import android.util.Log;

import com.fenvaza.fenvaza.AppCache;

/**
 * <p/>
 * 描述：日志工具类
 */
public class L {

    private static String TAG = "np";

    public static void w(final String msg) {
        if (AppCache.isLog) {
            Log.i(TAG + "信息打印", msg);
        }
    }

    public static void v(final String msg) {
        if (AppCache.isLog) {
            Log.v(TAG, msg);
        }
    }

    public static void i(final String msg) {
        if (AppCache.isLog) {
            Log.i(TAG + "信息", msg);
        }
    }

    public static void e(final String msg) {
        if (AppCache.isLog) {
            Log.e(TAG + "信息", msg);
        }
    }

    public static void d(final String msg) {
        if (AppCache.isLog) {
            Log.d(TAG + "信息", msg);
        }
    }


}
