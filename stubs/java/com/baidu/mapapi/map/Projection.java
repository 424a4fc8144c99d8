// Stands in for Baidu map's Projection: converts between points and screen pixels of the map view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double pixelsPerDegree() {
        // A flat scale on both axes, with none of the real map's Mercator stretch of latitude.
        return 256 * Math.pow(2, map.zoom) / 360;
    }

    public Point toScreenLocation(LatLng point) {
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (point.longitude - map.target.longitude) * pixelsPerDegree()),
                (int) Math.round(map.view.getHeight() / 2.0 - (point.latitude - map.target.latitude) * pixelsPerDegree()));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(map.target.latitude - (point.y - map.view.getHeight() / 2.0) / pixelsPerDegree(),
                map.target.longitude + (point.x - map.view.getWidth() / 2.0) / pixelsPerDegree());
    }
}
