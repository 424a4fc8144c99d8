/*
 * Receives location fixes for HomeTabActivity. A null fix shows a long "获取位置失败" toast; any other
 * fix is stored through MyLocationBean.saveLocation.
 */
package com.ixrorix.pasd;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.ixrorix.pasd.bean.MyLocationBean;

final class LocationReceiver implements BDLocationListener {

	final HomeTabActivity activity;

	LocationReceiver(HomeTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		if (location == null) {
			Toast.makeText(this.activity, "获取位置失败", Toast.LENGTH_LONG)
					.show();
		} else {
			MyLocationBean.saveLocation(this.activity, location);
		}
	}

}
