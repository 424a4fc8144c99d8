/*
 * Map screen for picking a location. It centres on a fixed coordinate at zoom 18 and starts a
 * LocationClient feeding MapLocationListener. Map touches, clicks and geocode results go to helper
 * listeners that each receive this activity. showMarker replaces the marker at target, starts
 * reverse geocoding of target, and shows a "点击选择" window above it whose click goes to
 * ReverseGeocodeClickListener. onDestroy stops location, turns off the my-location layer, destroys
 * the map view and releases the GeoCoder.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class LocationMapActivity extends Activity{
	LocationClient locationClient;
	BaiduMap baiduMap;
	private MapView mapView;
	InfoWindow infoWindow;
	/**
	 * showMarker reads target, so target must be set before it is called.
	 */
	LatLng target;
	Marker marker;
	GeoCoder geoCoder;
	ProgressDialog progressDialog;
	/**
	 * Starts true; stopFirstLocate is the only code shown that clears it.
	 */
	boolean firstLocate=true;
	BitmapDescriptor markerIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_marka);

	/**
	 * Fallback centre, used only for the initial map status in onCreate.
	 */
	private double defaultLatitude = 36.668333;
	private double defaultLongitude = 117.020277;
	
	String locationKey = "location";
	
	String address = null;

	// replaces the marker at the target and shows a "select" window just above it
	void showMarker() {
		// Removing the previous marker keeps at most one marker on the map.
		if (marker != null) {
			marker.remove();
		}
		marker = (Marker) baiduMap.addOverlay(new MarkerOptions().icon(markerIcon).position(target).zIndex(9));
		Button button = new Button(getApplicationContext());
		button.setBackgroundResource(R.drawable.bg_info_window);
		// If the projection returns no screen point, no window is shown and no reverse geocode is
		// requested.
		Point point = baiduMap.getProjection().toScreenLocation(target);
		if (point != null) {
			// Moves the anchor 47 pixels up, since screen y grows downward, so the window sits
			// above the marker.
			point.y -= 47;
			LatLng windowPosition = baiduMap.getProjection().fromScreenLocation(point);
			// The result arrives later at the GeoCodeResultListener registered in onCreate, not
			// here.
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(target));
			button.setText("点击选择");
			button.setTextColor(Color.WHITE);
			button.setGravity(Gravity.CENTER);
			ReverseGeocodeClickListener clickListener = new ReverseGeocodeClickListener(this);
			infoWindow = new InfoWindow(button, windowPosition, clickListener);
			baiduMap.showInfoWindow(infoWindow);
		}
	}

	void stopFirstLocate() {
		firstLocate = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_map);

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();

		LatLng cenpt = new LatLng(defaultLatitude, defaultLongitude);
		MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18f)
				.build();
		MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
				.newMapStatus(mMapStatus);
		baiduMap.setMapStatus(mMapStatusUpdate);
		// Created here before any showMarker call can use it, and destroyed in onDestroy.
		geoCoder=GeoCoder.newInstance();

		

		baiduMap.setMyLocationEnabled(true);

		mapView.setOnTouchListener(new MapTouchListener(LocationMapActivity.this));
		baiduMap.setOnMapClickListener(new MapClickListener(LocationMapActivity.this));
		geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener(LocationMapActivity.this));

		locationClient = new LocationClient(this.getApplicationContext());
		locationClient.registerLocationListener(new MapLocationListener(LocationMapActivity.this));
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setScanSpan(0);
		locationClient.setLocOption(option);
		locationClient.start();

	}

	@Override
	protected void onDestroy() {
		// Teardown happens before super.onDestroy; mapView is nulled after its own onDestroy.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		geoCoder.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// MapView lifecycle calls are forwarded from the activity's pause and resume.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
