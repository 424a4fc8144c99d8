// Stands in for Baidu map's InfoWindow: a view shown at a point, telling its listener when tapped.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow implements View.OnClickListener {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    final View view;
    final LatLng position;
    private final OnInfoWindowClickListener listener;

    public InfoWindow(View view, LatLng position, OnInfoWindowClickListener listener) {
        this.view = view;
        this.position = position;
        this.listener = listener;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onInfoWindowClick();
        }
    }
}
