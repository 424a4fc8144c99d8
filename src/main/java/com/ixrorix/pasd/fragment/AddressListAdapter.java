/*
 * Shows saved addresses as list rows and turns a row tap into a selection result. getView recycles
 * rows through an AddressViewHolder kept in the view's tag and binds the bean at that position.
 * The bound bean goes to fresh edit and delete listeners, which reach the fragment through this
 * adapter. onItemClick puts the tapped bean in the result intent under "bean" and finishes the
 * host activity.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.AddressBean;

final class AddressListAdapter extends GenericListAdapter<AddressBean> {

	final AddressListFragment fragment;

	AddressListAdapter(AddressListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		AddressBean bean = this.items.get(position);
		AddressViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.address_list_item, null);
			holder = new AddressViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.addr_item_to);
			holder.mobileView = (TextView) convertView.findViewById(R.id.addr_item_phone);
			holder.addressView = (TextView) convertView.findViewById(R.id.addr_detail);
			holder.editButton = (Button) convertView
					.findViewById(R.id.addr_item_edit);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.addr_item_delete);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		holder.nameView.setText(bean.getName());
		holder.mobileView.setText(bean.getMobile());
		// Area and address are joined with no separator between them.
		holder.addressView.setText(bean.getArea() + bean.getAddress());
		// Listeners are replaced on every bind, since a recycled row would otherwise still act on
		// the bean it showed before.
		holder.deleteButton.setOnClickListener(new DeleteAddressClickListener(this, bean));
		holder.editButton.setOnClickListener(new EditAddressClickListener(this, bean));
		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AddressBean address = (AddressBean) parent.getItemAtPosition(position);
		Intent intent = new Intent();
		intent.putExtra("bean", address);
		fragment.getActivity().setResult(Activity.RESULT_OK, intent);
		fragment.getActivity().finish();
	}
}
