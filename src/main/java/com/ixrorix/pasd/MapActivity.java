/*
 * Centers a Baidu map on the point given as "lat" and "long" string extras at zoom 17 and marks
 * it. The activity's pause, resume and destroy are passed on to the MapView.
 */
package com.ixrorix.pasd;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * A place on the map: a marker at "lat"/"long" (text), with "title" as the screen title.
 */
public class MapActivity extends BaseActivity {
	private MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
		mapView = (MapView) findViewById(R.id.bmapView);
		BaiduMap map = mapView.getMap();
		// Double.parseDouble throws on missing or non-numeric extras, so callers must pass both as
		// decimal text, e.g. "36.65".
		LatLng point = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
				Double.parseDouble(getIntent().getStringExtra("long")));
		map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(17f).build()));
		map.addOverlay(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_marka)).position(point));
	}

	@Override
	protected void onPause() {
		// The MapView is paused before the activity and, in onResume, resumed before it.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The MapView is destroyed before the activity's own teardown.
		mapView.onDestroy();
		super.onDestroy();
	}
}
