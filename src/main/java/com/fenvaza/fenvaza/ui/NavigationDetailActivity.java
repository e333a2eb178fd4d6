/*
 * Shows one outlet's details from intent extras and geocodes its address with the Tencent search
 * service to center and mark a Tencent map. It then hands the coordinates to an external map app
 * for navigation. initIntentData fills region, address and the text views; initData sets up the
 * map, starts the address lookup with address and region, and begins a location request that stops
 * after its first successful fix. The asynchronous geocode callback writes houseLocation, lat and
 * lng, which onViewClicked reads. Map view lifecycle calls are forwarded from the activity, and
 * location updates are removed on destroy.
 */
package com.fenvaza.fenvaza.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.fenvaza.fenvaza.BaseHttpActivity;
import com.fenvaza.fenvaza.R;
import com.fenvaza.fenvaza.util.L;
import com.fenvaza.fenvaza.util.MapUtils;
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
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;
import com.tencent.tencentmap.mapsdk.map.UiSettings;

public class NavigationDetailActivity extends BaseHttpActivity implements NavigationView.OnNavigationItemSelectedListener, TencentLocationListener {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bar_left)
    LinearLayout llBarLeft;
    @BindView(R.id.tv_working_day)
    TextView tvWorkingDay;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.btn_bus)
    TextView btnBus;
    @BindView(R.id.btn_car)
    TextView btnCar;
    @BindView(R.id.btn_walk)
    TextView btnWalk;
    @BindView(R.id.sc_show_view)
    ScrollView scShowView;
    @BindView(R.id.navigation_name)
    TextView navigationName;
    private String region;
    private String address;
    private String outletName;
    private String outletsTime;
    private String workingDay;
    @BindView(R.id.mapview)
    MapView mapView;
    private TencentMap tencentMap;
    /**
     * position holds the device fix from onLocationChanged. houseLocation holds the geocoded
     * outlet and doubles as the destination-ready flag checked in onViewClicked.
     */
    private LatLng position, houseLocation;
    private int travelWay;
    private String resultAdd;

    /**
     * These stay 0 until geocoding succeeds; the navigation buttons wait for houseLocation.
     */
    private float lat;
    private float lng;

    private TencentLocationManager mLocationManager;
    TencentLocationRequest request;
    /**
     * Guards startLocation so the listener is registered once; stopLocation resets it.
     */
    private boolean mStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_detail);
        ButterKnife.bind(this);
        start();
    }

    @Override
    public void setTitle() {
        super.setTitle();
        tvTitle.setText(getString(R.string.net_navige));
    }

    @Override
    public void initData() {
        super.initData();
        initMap();
        initSearch(address, region);
        initLocation();
    }


    /**
     * The result arrives later in the listener. houseLocation, lat and lng are set only when both
     * the response object and its result are non-null. A failure or empty result just logs, which
     * leaves the navigation buttons blocked.
     */
    private void initSearch(final String address, final String region) {
        TencentSearch tencentSearch = new TencentSearch(NavigationDetailActivity.this);
        //地址解析（地址转坐标）
        Address2GeoParam address2GeoParam = new Address2GeoParam()
                .address(address)
                .region(region);
        tencentSearch.address2geo(address2GeoParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (null != baseObject) {
                    Address2GeoResultObject obj = (Address2GeoResultObject) baseObject;
                    String strInfo = "地址转坐标："
                            + "地址:" + address
                            + "  region:" + region + "\n\n";
                    if (obj.result != null) {
                        L.w("location:" + obj.result.location.lat);
                        // Setting houseLocation is what unblocks the navigation buttons; the
                        // marker is added with an empty title.
                        houseLocation = new LatLng(obj.result.location.lat, obj.result.location.lng);
                        setCenter(houseLocation);
                        markPoint(houseLocation, "");
                        lat = obj.result.location.lat;
                        lng = obj.result.location.lng;
                    }
                    L.w(strInfo);
                }
            }

            @Override
            public void onFailure(int i, String msg, Throwable throwable) {
                L.w(msg);
            }
        });


    }

    private void setCenter(LatLng houseLocation) {
        tencentMap.setCenter(houseLocation);
    }


    private void initLocation() {
        // Admin-area request level with a 60000 ms (60 s) interval. Updates are removed after the
        // first successful fix in onLocationChanged, so the interval only matters while fixes keep
        // failing.
        request = TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA).
                setInterval(60000);
        mLocationManager = TencentLocationManager.getInstance(this);
        // 开启定位
        startLocation();

    }

    /**
     * 启动定位
     */
    private void startLocation() {
        if (!mStarted) {
            // Updates are delivered on the main looper, so onLocationChanged runs on the same
            // thread as the UI code that reads these fields.
            mLocationManager.requestLocationUpdates(request, this, getMainLooper());
            mStarted = true;
        }
    }

    /**
     * 地图初始化
     */
    private void initMap() {
        tencentMap = mapView.getMap();
        // The zoom stays at level 12 because zoom gestures are disabled below.
        tencentMap.setZoom(12);
        UiSettings uiSettings = mapView.getUiSettings();
        uiSettings.setLogoPosition(4);
        uiSettings.setScaleViewPosition(2);
        //禁用缩放手势
        uiSettings.setZoomGesturesEnabled(false);
    }


    @Override
    public void initIntentData() {
        super.initIntentData();
        // Keys match the strings NavigationActivity writes. A missing extra yields null, which is
        // passed on to the geocoder and shown as empty text.
        region = getIntent().getStringExtra("REGION");
        address = getIntent().getStringExtra("ADDRESS");
        outletName = getIntent().getStringExtra("NAME");
        outletsTime = getIntent().getStringExtra("OUTLETSTIME");
        workingDay = getIntent().getStringExtra("WORKINGDAY");
        navigationName.setText(outletName);
        tvBusinessTime.setText(outletsTime);
        tvWorkingDay.setText(workingDay);
        tvAddress.setText(address);

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    /**
     * Each button opens a different installed map app with the geocoded destination. If that app
     * is missing, or the destination is not geocoded yet, a toast is shown instead.
     */
    @OnClick({R.id.btn_walk, R.id.btn_bus, R.id.btn_car, R.id.btn_back_main,R.id.btn_back})
    public void onViewClicked(View view) {
        // Only the two back buttons skip this check. Every navigation button needs a geocoded
        // destination first; otherwise a toast asks the user to retry later.
        if (houseLocation == null && view.getId() != R.id.btn_back_main && view.getId() != R.id.btn_back) {
            Toast.makeText(this, "未获取到网点位置，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        switch (view.getId()) {
            // Walk uses Tencent Map, bus uses Gaode and car uses Baidu. Each passes zeros and null
            // as the first three arguments, followed by the geocoded lat, lng and address.
            case R.id.btn_walk:
                if (MapUtils.isTencentMapInstalled()) {
                    MapUtils.openTencentMap(this, 0, 0, null, lat, lng, address);
                } else {
                    Toast.makeText(this, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_bus:
                if (MapUtils.isGdMapInstalled()) {
                    MapUtils.openGaoDeNavi(this, 0, 0, null, lat, lng, address);
                } else {
                    Toast.makeText(this, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_car:
                if (MapUtils.isBaiduMapInstalled()) {
                    MapUtils.openBaiDuNavi(this, 0, 0, null, lat, lng, address);
                } else {
                    Toast.makeText(this, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_back_main:
                goToMainActivity();
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false reports the menu item as not handled.
        return false;
    }

    @Override
    protected void onPause() {
        // The MapView receives each activity lifecycle event before the superclass call.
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

    @Override
    protected void onDestroy() {
        // Location updates are removed before the map is destroyed. This relies on
        // mLocationManager having been set by initLocation.
        stopLocation();
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 当不需要定位时，需要停止定位
     */
    public void stopLocation() {
        // Runs both after the first fix and again in onDestroy, so it may be called when no
        // updates are registered.
        mLocationManager.removeUpdates(this);
        mStarted = false;
    }

    /**
     * 地图上做标记
     *
     * @param position 位置
     * @param title    标题
     */
    private void markPoint(LatLng position, String title) {
        tencentMap.addMarker(new MarkerOptions()
                .position(position)
                .anchor(0.5f, 0.5f)//覆盖物位置点，第一个参数为坐标x的位置（0~1），第二个参数为坐标y的位置（0~1）
                .icon(BitmapDescriptorFactory.defaultMarker())
                .draggable(true)//是否可以拖动
        );

    }

    // 定位成功后记录当前位置并停止定位
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Non-OK error codes are ignored, and updates keep coming until one succeeds or the
        // activity is destroyed.
        if (error == TencentLocation.ERROR_OK) {
            position = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            stopLocation();
        }
    }

}
