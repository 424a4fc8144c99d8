// Stands in for Baidu map's MarkerOptions: what a new marker looks like and where it is.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions {
    BitmapDescriptor icon;
    LatLng position;

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    // The stand-in map draws markers in the order they were added.
    public MarkerOptions zIndex(int zIndex) {
        return this;
    }
}
