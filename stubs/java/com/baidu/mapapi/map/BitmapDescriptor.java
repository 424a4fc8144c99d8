// Stands in for Baidu map's BitmapDescriptor: a marker image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
