/*
 * Writes one string preference under the key "setting"; nothing in this class reads it back.
 */
package com.fenvaza.fenvaza.util.sp;

import android.content.Context;

import com.fenvaza.fenvaza.util.SharedPreferencesUtil;

public class SaveSetting {
    public static void save(Context context, String show) {
        SharedPreferencesUtil.setPrefString(context, "setting", show);

    }
}
