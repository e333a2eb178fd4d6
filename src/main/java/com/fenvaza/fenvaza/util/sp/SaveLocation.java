/*
 * Stores the last map coordinate in shared preferences as two decimal strings, under lastLat and
 * lastLng, and restores it from them.
 */
package com.fenvaza.fenvaza.util.sp;

import android.content.Context;

import com.fenvaza.fenvaza.util.SharedPreferencesUtil;
import com.tencent.mapsdk.raster.model.LatLng;

public class SaveLocation {
    public static void saveLocation(Context context, LatLng latLng) {
        SharedPreferencesUtil.setPrefString(context, "lastLat", latLng.getLatitude() + "");
        SharedPreferencesUtil.setPrefString(context, "lastLng", latLng.getLongitude() + "");

    }

    public static LatLng getLastLocation(Context context){
        // Missing keys fall back to "0", so before any save this returns latitude 0.0, longitude
        // 0.0.
        return  new LatLng( Double.valueOf(SharedPreferencesUtil.getPrefString(context, "lastLat", "0")),Double.valueOf(SharedPreferencesUtil.getPrefString(context, "lastLng", "0")));
    }

}
