/*
 * Hides any open info window whenever the map view is touched. Returning false passes the event
 * on, so the map still pans and handles taps.
 */
package com.ixrorix.pasd;

import android.view.MotionEvent;
import android.view.View;

final class MapTouchListener implements View.OnTouchListener {

	final LocationMapActivity activity;

	MapTouchListener(LocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.activity.baiduMap.hideInfoWindow();
		return false;
	}

}
