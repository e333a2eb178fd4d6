/*
 * Remembers whether the guide pages have been shown, using one stored boolean.
 */
package com.fenvaza.fenvaza;

import com.fenvaza.fenvaza.util.SharedPreferencesUtil;

/**
 * 应用级偏好：首次启动
 */
public class MyPreferences {

    private static final String KEY_FIRST_BOOT = "is_first_boot";

    /**
     * 引导页还没有展示过时返回 true。启动页拿到 true 后马上打开引导页，
     * 所以这里同时记下“已展示”，之后的启动都返回 false。
     */
    public static boolean isFirstBoot() {
        // A missing key defaults to true, so a fresh install counts as the first boot. The false
        // value is written in the same call, so a second call in the same launch already returns
        // false.
        boolean first = SharedPreferencesUtil.getPrefBoolean(MyApplication.getInstance(), KEY_FIRST_BOOT, true);
        if (first) {
            SharedPreferencesUtil.setPrefBoolean(MyApplication.getInstance(), KEY_FIRST_BOOT, false);
        }
        return first;
    }
}
