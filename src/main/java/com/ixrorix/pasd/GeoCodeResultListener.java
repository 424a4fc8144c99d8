/*
 * Handles reverse-geocoding answers for LocationMapActivity; forward geocoding results are
 * ignored.
 */
package com.ixrorix.pasd;

import android.content.Intent;

import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Address of the marked point. A tap geocodes it for display; after "点击选择" (progress dialog
 * up) the address and point go back to the caller under "location", "latitude", "longitude".
 */
final class GeoCodeResultListener implements OnGetGeoCoderResultListener {
	final LocationMapActivity activity;

	GeoCodeResultListener(LocationMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public final void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A POI name set by MapClickListener is kept.
		if (activity.address == null) {
			// Null on the activity means no name yet, so the geocoded address is used.
			activity.address = result.getAddress();
		}
		// A showing progress dialog marks a pending pick, and the answer then ends the screen with
		// the address and the activity's target point; without one the answer only fills address.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
			Intent data = new Intent();
			// The key comes from the activity's locationKey field.
			data.putExtra(activity.locationKey, activity.address);
			data.putExtra("latitude", activity.target.latitude);
			data.putExtra("longitude", activity.target.longitude);
			activity.setResult(LocationMapActivity.RESULT_OK, data);
			activity.finish();
		}
	}
}
