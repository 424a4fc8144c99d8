/*
 * Feeds location fixes into the my-location layer of LocationMapActivity's map. When firstLocate
 * is set, it calls stopFirstLocate and then animates the map to the fix. A null fix, or one that
 * arrives before baiduMap exists, is ignored.
 */
package com.ixrorix.pasd;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

final class MapLocationListener implements BDLocationListener {
	
	final LocationMapActivity activity;
	
	MapLocationListener(LocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null || this.activity.baiduMap == null)
			return;
		MyLocationData mMLocationData = new MyLocationData.Builder()
				.accuracy(location.getRadius())
				.direction(100).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		this.activity.baiduMap.setMyLocationData(mMLocationData);
		// When firstLocate is not set, a fix only updates the location data and the map view stays
		// where it is.
		if (this.activity.firstLocate) {
			this.activity.stopFirstLocate();
			this.activity.baiduMap.animateMapStatus(MapStatusUpdateFactory
					.newLatLng(new LatLng(location.getLatitude(), location
							.getLongitude())));
		}
		
	}

}
