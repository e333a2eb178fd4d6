// Stand-in for the Tencent raster map SDK's com.tencent.tencentmap.mapsdk.map.UiSettings (not served by the registry):
// keeps the settings; the plain map draws no logo or scale bar.
package com.tencent.tencentmap.mapsdk.map;

public final class UiSettings {
    private int logoPosition;
    private int scaleViewPosition;
    private boolean zoomGesturesEnabled = true;

    UiSettings() {
    }

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public void setScaleViewPosition(int position) {
        this.scaleViewPosition = position;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
    }

    public int getLogoPosition() {
        return logoPosition;
    }

    public int getScaleViewPosition() {
        return scaleViewPosition;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }
}
