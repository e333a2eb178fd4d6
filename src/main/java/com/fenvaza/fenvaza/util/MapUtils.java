/*
 * Starts driving navigation in one of three map apps by building that app's URI scheme string and
 * firing an ACTION_VIEW Intent pinned to its package. The same package constants serve the install
 * checks and the Intent's target. Callers should check first, because open does not catch the
 * ActivityNotFoundException that startActivity throws when the app is missing. A start latitude of
 * exactly 0 leaves the origin out, so only the destination is sent.
 */
package com.fenvaza.fenvaza.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.fenvaza.fenvaza.MyApplication;

/**
 * 调起手机上的地图应用导航（腾讯、高德、百度）。坐标为国测局坐标（gcj02）；起点坐标为 0 时从当前位置出发。
 */
public class MapUtils {

    private static final String PN_TENCENT_MAP = "com.tencent.map";
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isTencentMapInstalled() {
        return isInstalled(PN_TENCENT_MAP);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled(PN_BAIDU_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, and that is the only
     * outcome read as not installed.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String encodeName(String name) {
        // Null or empty names become "" so the parameter is still present but blank; other names
        // are percent-encoded, e.g. a space becomes %20.
        return TextUtils.isEmpty(name) ? "" : Uri.encode(name);
    }

    /** 腾讯地图驾车路线 */
    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive&referer=fenvaza");
        if (slat != 0) {
            uri.append("&from=").append(encodeName(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        // Coordinates are appended with Double's own formatting, e.g. 39.9 and 116.4 give
        // tocoord=39.9,116.4.
        uri.append("&to=").append(encodeName(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);
        open(context, uri.toString(), PN_TENCENT_MAP);
    }

    /** 高德地图驾车路线 */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=fenvaza");
        if (slat != 0) {
            uri.append("&sname=").append(encodeName(sname)).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(encodeName(dname))
                .append("&dev=0&t=0");
        open(context, uri.toString(), PN_GAODE_MAP);
    }

    /** 百度地图驾车路线 */
    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=gcj02&src=fenvaza");
        if (slat != 0) {
            uri.append("&origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(encodeName(sname));
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(encodeName(dname));
        open(context, uri.toString(), PN_BAIDU_MAP);
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Starting an activity from a non-Activity context such as the application requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
