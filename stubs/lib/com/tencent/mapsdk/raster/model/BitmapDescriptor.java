// Stand-in for the Tencent raster map SDK's com.tencent.mapsdk.raster.model.BitmapDescriptor (not served by the registry):
// here only the colour of the marker's dot.
package com.tencent.mapsdk.raster.model;

public final class BitmapDescriptor {
    private final int color;

    BitmapDescriptor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
