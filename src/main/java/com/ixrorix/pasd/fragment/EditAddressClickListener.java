/*
 * Opens ActivitiesActivity to host AddAddressFragment for editing a row's address. The bean and
 * action 1 go in an "args" bundle, and the fragment class goes in "class". Starting it from the
 * list fragment delivers the result to that fragment with request code 0.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.bean.AddressBean;

final class EditAddressClickListener implements View.OnClickListener {
	
	final AddressListAdapter adapter;
	
	private final AddressBean bean;
		
	EditAddressClickListener(AddressListAdapter adapter, AddressBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public final void onClick(View view) {
		// 编辑该地址
		Intent intent = new Intent(adapter.fragment.getActivity(), ActivitiesActivity.class);
		Bundle args = new Bundle();
		args.putSerializable("bean", this.bean);
		args.putInt("action", 1);
		intent.putExtra("args", args);
		intent.putExtra("class", AddAddressFragment.class);
		adapter.fragment.startActivityForResult(intent, 0);
	}
}
