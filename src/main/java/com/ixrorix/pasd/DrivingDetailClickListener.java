/*
 * Opens DrivingInfoActivity for one DriveBean when a row's action button is tapped. The bean is
 * captured when the row is bound and passed whole as the "bean" extra, so it must be Serializable
 * or Parcelable for putExtra to accept it.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.bean.DriveBean;

final class DrivingDetailClickListener implements View.OnClickListener{
	final DrivingListAdapter adapter;
	private final DriveBean bean;

	DrivingDetailClickListener(DrivingListAdapter drivingListAdapter, DriveBean driveBean) {
		adapter = drivingListAdapter;
		bean = driveBean;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(adapter.fragment.getActivity(), DrivingInfoActivity.class);
		intent.putExtra("bean", this.bean);
		adapter.fragment.startActivity(intent);
	}
}
