// Stand-in for the Tencent search SDK's com.tencent.lbssearch.TencentSearch (API not served by the registry):
// the geocoding service, without a network. address2geo looks the address up in a small built-in table of
// the places the backend stand-in's outlets use (stubs/server data.json: ADDRESS -> LAT, LNG) and calls back
// on the main looper: onSuccess with that point, or onFailure when the address is not in the table.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class TencentSearch {

    /** 地址 -> {纬度, 经度}：与后台替身的网点数据一致 */
    private static final Map<String, float[]> PLACES = new LinkedHashMap<>();

    static {
        PLACES.put("锦华市东城区和平路36号", new float[]{37.6951f, 112.7531f});
        PLACES.put("锦华市西城区解放大街201号", new float[]{37.6872f, 112.7302f});
        PLACES.put("锦华市南湖区建设北路55号", new float[]{37.6703f, 112.7455f});
        PLACES.put("锦华市东城区迎宾东街88号", new float[]{37.7012f, 112.762f});
        PLACES.put("锦华市西城区顺城街12号", new float[]{37.6901f, 112.721f});
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void address2geo(Address2GeoParam param, final HttpResponseListener listener) {
        final String address = param == null ? null : param.getAddress();
        main.post(() -> {
            if (listener == null) return;
            Location location = locate(address);
            if (location == null) {
                listener.onFailure(347, "查询无结果", null);
                return;
            }
            Address2GeoResultObject obj = new Address2GeoResultObject();
            obj.status = 0;
            obj.message = "query ok";
            obj.result = new Address2GeoResultObject.Address2GeoResult();
            obj.result.title = address.trim();
            obj.result.location = location;
            listener.onSuccess(200, obj);
        });
    }

    /** 地址 -> 坐标：表中地址（或省去城市前缀的写法）得其坐标，其余为 null */
    public static Location locate(String address) {
        if (address == null || address.trim().isEmpty()) return null;
        String a = address.trim();
        for (Map.Entry<String, float[]> e : PLACES.entrySet()) {
            if (e.getKey().equals(a) || e.getKey().endsWith(a) && a.length() >= 4) {
                return new Location(e.getValue()[0], e.getValue()[1]);
            }
        }
        return null;
    }
}
