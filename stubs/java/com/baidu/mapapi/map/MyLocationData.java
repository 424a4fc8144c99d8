// Stands in for Baidu map's MyLocationData: the user's position shown on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MyLocationData {
    final LatLng position;

    MyLocationData(LatLng position) {
        this.position = position;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        // The stand-in map draws a plain dot: no accuracy circle, no heading.
        public Builder accuracy(float accuracy) {
            return this;
        }

        public Builder direction(float direction) {
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(new LatLng(latitude, longitude));
        }
    }
}
