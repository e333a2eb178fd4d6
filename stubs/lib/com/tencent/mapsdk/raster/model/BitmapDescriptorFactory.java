// Stand-in for the Tencent raster map SDK's com.tencent.mapsdk.raster.model.BitmapDescriptorFactory (not served by the registry).
package com.tencent.mapsdk.raster.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** 缺省标记：红点 */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0xFFE53935);
    }
}
