/*
 * Supplies a device location to a fetch listener through the AMap location SDK. requestLocation
 * creates the manager on first use, keeps the callback, and asks for updates from the "lbs"
 * provider with a 15 minimum distance. Each AMap update becomes a plain Location holding only
 * latitude and longitude, or null on error, and is handed to the callback. onPause and unbind both
 * stop updates, release the manager and drop the callback.
 */
package com.umeng.comm.ui.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.umeng.comm.core.listeners.Listeners$SimpleFetchListener;
import com.umeng.comm.core.location.Locateable;

public class DefaultLocationImpl implements AMapLocationListener, Locateable {

	private LocationManagerProxy locationManager;

	/** 发送位置的最小距离 **/
	private static final int MIN_DISTANCE = 15;
	
	/**
	 * Passed as the time argument of the location request.
	 */
	private static final int UNSET = -1;

	private Listeners$SimpleFetchListener<Location> callback;

	@Override
	public void requestLocation(Context context, Listeners$SimpleFetchListener<Location> listener) {
		initManager(context);
		this.callback = listener;
		locationManager.requestLocationData(
				"lbs", UNSET, MIN_DISTANCE, this);
	}

	private void stopLocation() {
		// The lock is the class object, so stops of all instances are serialised with each other.
		synchronized (DefaultLocationImpl.class) {
			if (locationManager != null) {
				locationManager.removeUpdates(this);
				locationManager.destory();
			}
			// Clearing the manager makes the next requestLocation create a new one through
			// initManager.
			locationManager = null;
			callback = null;
		}
	}

	private void initManager(Context context) {
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(context);
		}
	}

	/**
	 * 位置变化回调函数
	 */
	@Override
	public void onLocationChanged(Location location) {
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		Location location = null;
		// Error code 0 means success. Any other code, or a null update, passes null to the
		// callback.
		if (amapLocation != null && amapLocation.getAMapException().getErrorCode() == 0) {
			//定位成功回调信息，设置相关消息  
			location = new Location("");
			location.setLatitude(amapLocation.getLatitude());
			location.setLongitude(amapLocation.getLongitude());
		}
		callback.onComplete(location);
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onPause() {
		stopLocation();
	}

	@Override
	public void unbind() {
		stopLocation();
	}


}
