/*
 * Shows one outlet on a map. The region, address and display extras come from the launching
 * intent. The address is turned into coordinates, and the map is centred on the result and gets a
 * marker there. Tapping the marker opens NavigationDetailActivity with the marker's coordinates
 * and the same extras. Separately, location updates are requested at administrative-area level;
 * the first good reading is stored and ends the updates. mapView receives the pause, resume, stop
 * and destroy callbacks, and updates are removed on destroy.
 */
package com.fenvaza.fenvaza.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.util.L;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

@Deprecated
public class MapActivity extends BaseHttpActivity implements NavigationView.OnNavigationItemSelectedListener, TencentLocationListener {
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.btn_tb_back)
    ImageButton btnTbBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private String address;
    private TencentLocationManager mLocationManager;
    TencentLocationRequest request;
    private LatLng position;
    /**
     * Prevents registering the location listener twice; startLocation sets it and stopLocation
     * clears it.
     */
    private boolean mStarted;
    private TencentMap tencentMap;
    private String region;
    /**
     * Outlet coordinates from the address search; null until that search returns a result.
     */
    private LatLng houseLocation;
    private String outletName;
    private String outletsTime;
    private String workingDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        start();
    }


    @Override
    public void setTitle() {
        super.setTitle();
        tvToolbarTitle.setText("网点地图");
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        // Any missing extra comes back as null and is passed on unchanged to the search and to the
        // marker-click intent.
        region = getIntent().getStringExtra("REGION");
        address = getIntent().getStringExtra("ADDRESS");
        outletName = getIntent().getStringExtra("NAME");
        outletsTime = getIntent().getStringExtra("OUTLETSTIME");
        workingDay = getIntent().getStringExtra("WORKINGDAY");

    }

    @Override
    public void initData() {
        super.initData();
        // initMap must run before the search, because the search callback centres tencentMap and
        // adds a marker to it.
        initMap();
        initSearch(address, region);
        initLocation();
    }

    /**
     * 初始化腾讯地图定位相关
     */
    private void initLocation() {
        request = TencentLocationRequest.create();
        // Asks for position plus administrative-area data, with 60_000 ms between updates.
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA).setInterval(60_000);
        // 获取TencentLocationManager对象
        mLocationManager = TencentLocationManager.getInstance(this);
        startLocation();
    }

    private void startLocation() {
        // 开始定位
        if (!mStarted) {
            // Callbacks arrive on the main looper, so onLocationChanged can change activity fields
            // without any locking.
            mLocationManager.requestLocationUpdates(request, this,getMainLooper());
            mStarted = true;
        }
    }


    // 初始化腾讯地图
    private void initMap() {
        tencentMap = mapView.getMap();

        //当前缩放级别
        tencentMap.setZoom(11);
        //初始化UiSetting
        final UiSettings uiSettings = mapView.getUiSettings();

        //设置Logo位置
        uiSettings.setLogoPosition(4);

        //比例尺控件
        uiSettings.setScaleViewPosition(2);

        //是否支持缩放手势
        uiSettings.setZoomGesturesEnabled(true);


        tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Reads the tapped marker's current position. The marker is draggable, so this is
                // wherever it was dropped, not always the searched point.
                LatLng position = marker.getPosition();
                double lat = position.getLatitude();
                double lng = position.getLongitude();
                Intent intent = new Intent();
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("ADDRESS", address);
                intent.putExtra("NAME", outletName);
                intent.putExtra("OUTLETSTIME", outletsTime);
                intent.putExtra("WORKINGDAY", workingDay);
                goActivity(NavigationDetailActivity.class, intent);
                return false;
            }
        });
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }

    public void stopLocation() {
        // 停止定位
        mLocationManager.removeUpdates(this);
        mStarted = false;
    }

    @Override
    protected void onDestroy() {
        // removeUpdates runs here even if onLocationChanged already stopped updates, and mStarted
        // goes back to false.
        stopLocation();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 检索网点位置
     */
    private void initSearch(String address, String region) {
/* 1.1 创建TencentSearch对象*/
        TencentSearch tencentSearch = new TencentSearch(this);
/* 1.2 创建地址转坐标参数对象*/
        Address2GeoParam address2GeoParam =
                new Address2GeoParam()
                        .address(address)
                        .region(region);
/* 1.3 调用地址转坐标接口 */
        tencentSearch.address2geo(address2GeoParam, new HttpResponseListener() {
/* 1.4 请求回调结果 */
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null result is ignored, leaving the map at its initial view with no marker.
                if (baseObject == null) {
                    return;
                }
                Address2GeoResultObject obj = (Address2GeoResultObject) baseObject;
                String str = "地址转坐标：" + "地址:" + address + "  region:" + region + "\n\n";
                // Only a non-null result centres the map and adds the marker; the summary string
                // is logged either way.
                if (null != obj.result) {
                    L.w("location:" + obj.result.location.lat);
                    houseLocation = new LatLng(obj.result.location.lat, obj.result.location.lng);
                    setCenter(houseLocation);
                    markPoint(houseLocation, "");
                }
                L.w(str);
            }

            @Override
            public void onFailure(int i, String msg, Throwable throwable) {

                // A failed search is only logged; the map gets no marker.
                L.w(msg);
            }
        });
    }

    /**
     * 在地图上添加标记点
     */
    private void markPoint(LatLng position, String province) {
        // Anchor 0.5, 0.5 places the icon's centre on the point. Because the marker is draggable,
        // the user can move it, and that changes what a tap sends.
        tencentMap.addMarker(
                new MarkerOptions().position(position)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.defaultMarker())
                        .draggable(true));
    }

    /**
     * 更换地图中心点
     */
    private void setCenter(LatLng houseLocation) {
        tencentMap.setCenter(houseLocation);
    }

    @Override
    protected void onPause() {
        // The map view receives each lifecycle call along with the activity, so its rendering
        // stays in step.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @OnClick(R.id.btn_tb_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only a reading with ERROR_OK is kept, and it stops further updates, so position holds a
        // single reading.
        if (error == TencentLocation.ERROR_OK) {

            position = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            stopLocation();
        }

    }
}
