// Stand-in for the Agricultural Bank's app-to-app payment helper com.example.caller.BankABCCaller (the bank's
// private jar, not served). Billing stand-in: the bank app is never installed here, so every ABC payment
// stays unpaid; startBankABC only logs.
package com.example.caller;

import android.content.Context;
import android.util.Log;

public class BankABCCaller {

    private static final String TAG = "BankABCCaller";

    private BankABCCaller() {
    }

    /** 农行 App 是否可用：这里永远没有 */
    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Context context, String appPackage, String resultActivityClassName,
                                    String method, String orderNum) {
        Log.w(TAG, "bank app not present, not started: method=" + method + " order=" + orderNum);
    }
}
