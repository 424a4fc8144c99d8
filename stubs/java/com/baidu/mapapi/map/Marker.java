// Stands in for Baidu map's Marker: a marker shown on a map until removed.
package com.baidu.mapapi.map;

public class Marker {
    private final BaiduMap map;
    final MarkerOptions options;

    Marker(BaiduMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.overlays.remove(this);
        map.view.invalidate();
    }
}
