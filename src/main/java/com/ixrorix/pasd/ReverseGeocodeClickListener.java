/*
 * When the marker's info window on LocationMapActivity is clicked, this hides the window and asks
 * geoCoder to reverse-geocode target. It also shows a cancellable progress dialog and stores it in
 * the activity's progressDialog so it can be dismissed later.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

final class ReverseGeocodeClickListener implements
		InfoWindow.OnInfoWindowClickListener {

	final LocationMapActivity activity;

	ReverseGeocodeClickListener(LocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInfoWindowClick() {
		this.activity.baiduMap.hideInfoWindow();
		this.activity.geoCoder
				.reverseGeoCode(new ReverseGeoCodeOption()
						.location(this.activity.target));
		this.activity.progressDialog = ProgressDialog
				.show(this.activity, null, "地址解析中...", true, true);
	}

}
