/*
 * Opens CitySelectActivity from the add-address fragment with request code 0, so its result is
 * delivered to that fragment's onActivityResult.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.CitySelectActivity;

final class CitySelectClickListener implements View.OnClickListener {
	
	final AddAddressFragment fragment;
	
	CitySelectClickListener(AddAddressFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		// 进入选择城市界面
		Intent intent = new Intent(fragment.getActivity(), CitySelectActivity.class);
		fragment.startActivityForResult(intent, 0);
	}
}
