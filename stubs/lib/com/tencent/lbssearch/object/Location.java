// Stand-in for the Tencent search SDK's com.tencent.lbssearch.object.Location (API not served by the registry).
package com.tencent.lbssearch.object;

public class Location {
    public float lat;
    public float lng;

    public Location() {
    }

    public Location(float lat, float lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
