// Stands in for Baidu map's MapPoi: a named place tapped on the map; the stand-in map has no places, so none is made.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    public String getName() {
        return null;
    }

    public LatLng getPosition() {
        return null;
    }
}
