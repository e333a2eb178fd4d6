/*
 * Converts dp to pixels as dp times density plus 0.5, e.g. 10 dp at density 2.0 gives 20.5.
 */
package com.fenvaza.fenvaza.util;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DensityUtils {

    /** dp 转 px */
    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
