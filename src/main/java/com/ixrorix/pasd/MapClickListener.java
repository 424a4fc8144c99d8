/*
 * Lets the user pick a target point on LocationMapActivity's map. A plain tap stores the point and
 * clears address. A tap on a point of interest stores its position and name. Both paths then call
 * showMarker.
 */
package com.ixrorix.pasd;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

final class MapClickListener implements BaiduMap.OnMapClickListener {

	final LocationMapActivity activity;

	MapClickListener(LocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMapClick(LatLng latLng) {
		this.activity.target = latLng;
		this.activity.address = null;
		this.activity.showMarker();
	}

	@Override
	public final boolean onMapPoiClick(MapPoi poi) {
		this.activity.target = poi.getPosition();
		this.activity.address = poi.getName();
		this.activity.showMarker();
		// Returning true marks the point-of-interest click as handled.
		return true;
	}

}
