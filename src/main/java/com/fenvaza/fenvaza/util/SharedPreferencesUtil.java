/*
 * Reads and writes boolean, string and int values under caller-given keys in the private
 * preference file fenvaza_pref. Every call fetches the file through the application context, so
 * any Context works and the same file is always used.
 */
package com.fenvaza.fenvaza.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置读写，全部存在同一个文件里
 */
public class SharedPreferencesUtil {

    private static final String PREF_NAME = "fenvaza_pref";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static int getPrefInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void setPrefInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }
}
