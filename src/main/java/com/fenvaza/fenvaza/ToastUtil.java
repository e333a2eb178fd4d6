/*
 * Shows short and long toasts through the application context.
 */
package com.fenvaza.fenvaza;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class ToastUtil {

    public static void showToastShort(Context context, String msg) {
        // Using the application context means the toast does not hold on to the calling activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}
