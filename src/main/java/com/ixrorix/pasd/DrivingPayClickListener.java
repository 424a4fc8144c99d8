/*
 * Opens the phone dialer with one driver's number when clicked, started through the adapter's
 * fragment; the number is filled in but not called.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrorix.pasd.bean.DriveBean;

/**
 * Drivers not bought with points are paid directly: opens the dialer with the driver's number, as
 * AgentItemClickListener does for agents of other types.
 */
final class DrivingPayClickListener implements View.OnClickListener {
	final DrivingListAdapter adapter;
	private final DriveBean bean;

	DrivingPayClickListener(DrivingListAdapter adapter, DriveBean bean) {
		this.adapter = adapter;
		// The bean is fixed per listener, so each row needs its own instance.
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		adapter.fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTel())));
	}
}
