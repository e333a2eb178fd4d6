// Stand-in for the Tencent raster map SDK's com.tencent.tencentmap.mapsdk.map.TencentMap (not served by the registry):
// keeps centre, zoom and markers of its MapView and redraws it when they change.
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TencentMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private LatLng center = new LatLng(39.90923, 116.397428);
    private int zoom = 10;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;

    TencentMap(MapView view) {
        this.view = view;
    }

    public void setZoom(int zoom) {
        this.zoom = Math.max(4, Math.min(18, zoom));
        view.invalidate();
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void setCenter(LatLng center) {
        if (center != null) this.center = center;
        view.invalidate();
    }

    public LatLng getMapCenter() {
        return center;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void clearAllOverlays() {
        markers.clear();
        view.invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** 点到某个标记时由 MapView 调用 */
    boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }
}
