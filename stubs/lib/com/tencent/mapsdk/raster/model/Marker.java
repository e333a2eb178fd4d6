// Stand-in for the Tencent raster map SDK's com.tencent.mapsdk.raster.model.Marker (not served by the registry).
package com.tencent.mapsdk.raster.model;

public final class Marker {
    private LatLng position;
    private final BitmapDescriptor icon;
    private final boolean draggable;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.icon = options.getIcon() != null ? options.getIcon() : BitmapDescriptorFactory.defaultMarker();
        this.draggable = options.isDraggable();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
