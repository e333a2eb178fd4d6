/*
 * Keeps the logged-in user's profile, counters and a few flags in shared preferences, one key per
 * field. saveLoginUser writes a whole UserInfo and sets is_login. getLoginUser rebuilds a UserInfo
 * from the same keys, and logoutUser blanks them again. The change methods rewrite single keys in
 * between. The order number, the cancj flag, the users string and the notice flag use their own
 * keys, which login and logout don't touch.
 */
package com.fenvaza.fenvaza.util.sp;

import android.content.Context;

import com.fenvaza.fenvaza.bean.UserInfo;
import com.fenvaza.fenvaza.util.SharedPreferencesUtil;

public class SaveUserInfo {
    /**
     * Writes every profile field plus is_login = true. expire is stored as an int while the two
     * counts are stored as strings, and getLoginUser must read each key with the same type.
     */
    public static void saveLoginUser(Context context, UserInfo userInfo) {
        SharedPreferencesUtil.setPrefString(context, "info_phone", userInfo.getPhone());
        SharedPreferencesUtil.setPrefInt(context, "info_expire", userInfo.getExpire());
        SharedPreferencesUtil.setPrefString(context, "info_token", userInfo.getToken());
        SharedPreferencesUtil.setPrefString(context, "info_name", userInfo.getName());
        SharedPreferencesUtil.setPrefString(context, "info_id", userInfo.getAppUserId());
        SharedPreferencesUtil.setPrefString(context, "info_cardid", userInfo.getIdentityCardNo());
        // is_login is written here and by logoutUser but no method in this class reads it.
        SharedPreferencesUtil.setPrefBoolean(context, "is_login", true);
        SharedPreferencesUtil.setPrefString(context, "sharenum", userInfo.getSharedUserCount());
        SharedPreferencesUtil.setPrefString(context, "bindnum", userInfo.getBindUserCount());
    }
    public static void saveNoticeState(Context context, boolean show) {
        SharedPreferencesUtil.setPrefBoolean(context, "show_notice", show);
    }
    /**
     * The phone is also written to info_name, so after this call getLoginUser returns the new
     * phone as both phone and name.
     */
    public static void changePhone(Context context,String phone){
        SharedPreferencesUtil.setPrefString(context, "info_phone", phone);
        SharedPreferencesUtil.setPrefString(context, "info_name", phone);
    }
    public static void changeBind(Context context,String bind,String shared){
        SharedPreferencesUtil.setPrefString(context, "bindnum", bind);
        SharedPreferencesUtil.setPrefString(context, "sharenum", shared);
    }
    public static void saveOrdernum(Context context,String ordernum){
        SharedPreferencesUtil.setPrefString(context, "ordernum",ordernum);
    }
    public static String getOrdernum(Context context){
        // Returns "" when no order number has ever been saved.
        return   SharedPreferencesUtil.getPrefString(context, "ordernum","");
    }
    public static void saveCancj(Context context,boolean cancj){
        SharedPreferencesUtil.setPrefBoolean(context, "cancj", cancj);
    }
    public static boolean getCancj(Context context){
        // Defaults to false when cancj has never been saved.
        return   SharedPreferencesUtil.getPrefBoolean(context, "cancj", false);
    }
    public static void saveUsers(Context context,String users){
        SharedPreferencesUtil.setPrefString(context, "users", users);
    }
    public static String getUsers(Context context){
        return SharedPreferencesUtil.getPrefString(context, "users", "");
    }
    public static void changeCardId(Context context,String id){
        SharedPreferencesUtil.setPrefString(context, "info_cardid", id);
    }
    public static UserInfo getLoginUser(Context context) {

        // A fresh UserInfo supplies each fallback, so a key that was never written yields the
        // value UserInfo starts with. Keys blanked by logoutUser still exist and so yield "" or 0
        // instead.
        UserInfo defaultUserInfo = new UserInfo();
        String phone = SharedPreferencesUtil.getPrefString(context, "info_phone", defaultUserInfo.getPhone());
        int expire = SharedPreferencesUtil.getPrefInt(context, "info_expire", defaultUserInfo.getExpire());
        String token = SharedPreferencesUtil.getPrefString(context, "info_token", defaultUserInfo.getToken());
        String name = SharedPreferencesUtil.getPrefString(context, "info_name", defaultUserInfo.getName());
        String appUserId = SharedPreferencesUtil.getPrefString(context, "info_id", defaultUserInfo.getAppUserId());
        String userCardNo = SharedPreferencesUtil.getPrefString(context, "info_cardid", defaultUserInfo.getIdentityCardNo());
        String sharednum = SharedPreferencesUtil.getPrefString(context, "sharenum", defaultUserInfo.getSharedUserCount());
        String bindnum = SharedPreferencesUtil.getPrefString(context, "bindnum", defaultUserInfo.getBindUserCount());
        // The object that supplied the defaults is filled and returned, so each call builds a new
        // UserInfo.
        defaultUserInfo.setPhone(phone);
        defaultUserInfo.setExpire(expire);
        defaultUserInfo.setToken(token);
        defaultUserInfo.setName(name);
        defaultUserInfo.setAppUserId(appUserId);
        defaultUserInfo.setIdentityCardNo(userCardNo);
        defaultUserInfo.setSharedUserCount(sharednum);
        defaultUserInfo.setBindUserCount(bindnum);
        return defaultUserInfo;
    }

    /**
     * Keys are overwritten with empty values, 0 or false rather than removed. ordernum, cancj,
     * users and show_notice keep their values.
     */
    public static void logoutUser(Context context) {
        SharedPreferencesUtil.setPrefString(context, "info_phone", "");
        SharedPreferencesUtil.setPrefString(context, "info_name", "");
        SharedPreferencesUtil.setPrefInt(context, "info_expire", 0);
        SharedPreferencesUtil.setPrefString(context, "info_token", "");
        SharedPreferencesUtil.setPrefBoolean(context, "is_login", false);
        SharedPreferencesUtil.setPrefString(context, "info_id", "");
        SharedPreferencesUtil.setPrefString(context, "info_cardid", "");
        SharedPreferencesUtil.setPrefString(context, "bindnum", "");
        SharedPreferencesUtil.setPrefString(context, "sharenum", "");
    }
}
