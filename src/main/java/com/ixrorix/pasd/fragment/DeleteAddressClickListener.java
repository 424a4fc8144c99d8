/*
 * Asks for confirmation before deleting a row's address. Only the positive button, via
 * ConfirmDeleteListener, sends the request for the bean captured when the row was bound.
 */
package com.ixrorix.pasd.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.ixrorix.pasd.bean.AddressBean;

final class DeleteAddressClickListener implements View.OnClickListener {

	final AddressListAdapter adapter;
	
	private final AddressBean bean;
	
	DeleteAddressClickListener(AddressListAdapter adapter, AddressBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}
	
	@Override
	public final void onClick(View view) {
		new AlertDialog.Builder(adapter.fragment.getActivity())
				.setTitle("确认删除改地址吗？")
				.setPositiveButton("确定", new ConfirmDeleteListener(this, bean))
				.setNegativeButton("取消", new CancelDeleteListener(this)).show();
	}
}
