// Stands in for Baidu map's BaiduMap: keeps the map's state and overlays, and tells its click listener.
package com.baidu.mapapi.map;

import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    final MapView view;
    final List<Marker> overlays = new ArrayList<Marker>();
    LatLng target = new LatLng(36.65, 117.12);
    float zoom = 12f;
    boolean myLocationEnabled;
    MyLocationData myLocation;
    InfoWindow infoWindow;
    OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        view.invalidate();
        return marker;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        view.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void setMapStatus(MapStatusUpdate update) {
        target = update.target;
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.requestLayout();
        view.invalidate();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // Jumps at once; the real animateMapStatus moves the map there gradually.
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    /**
     * Only onMapClick is ever called here; the real map calls onMapPoiClick when a named place is
     * tapped.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }
}
