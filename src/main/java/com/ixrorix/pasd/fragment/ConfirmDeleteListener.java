/*
 * Positive-button handler for the delete dialog. It starts GetPostalAddressService with action 3
 * and the row's address bean. Nothing here removes the row from the adapter, so any list change
 * depends on the service.
 */
package com.ixrorix.pasd.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.ixrorix.pasd.bean.AddressBean;
import com.ixrorix.pasd.service.GetPostalAddressService;

final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
	
	final DeleteAddressClickListener parent;
	
	private final AddressBean bean;
	
	ConfirmDeleteListener(DeleteAddressClickListener parent, AddressBean bean) {
		this.parent = parent;
		this.bean = bean;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 调用服务删除地址
		Intent intent = new Intent(parent.adapter.fragment.getActivity(),
				GetPostalAddressService.class);
		intent.putExtra("action", 3);
		intent.putExtra("address", this.bean);
		parent.adapter.fragment.getActivity().startService(intent);
	}
}
