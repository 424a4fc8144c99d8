/*
 * Shows customer name and phone pairs in a list. A tapped entry goes to the fragment's listener,
 * which is the host activity stored in CustomerServiceFragment.onAttach.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.CustomerPhone;

final class CustomerPhoneAdapter extends GenericListAdapter<CustomerPhone> {

	final CustomerServiceFragment fragment;

	CustomerPhoneAdapter(CustomerServiceFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// The item is read through the parent AdapterView, so the position counts any header views
		// the list has.
		CustomerPhone customerPhone = (CustomerPhone) parent.getItemAtPosition(position);
		fragment.listener.onCustomerPhoneSelected(customerPhone);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomerPhoneViewHolder holder = null;
		// Rows are recycled: only when convertView is null is a row inflated and its two text
		// views cached in a holder stored as the tag; otherwise the tag returns that holder.
		if (convertView == null) {
			holder = new CustomerPhoneViewHolder(this);
			convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_customer_group, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.lbl_customer_name);
			holder.phoneText = (TextView) convertView.findViewById(R.id.lbl_customer_phone);
			convertView.setTag(holder);
		} else
			holder = (CustomerPhoneViewHolder) convertView.getTag();

		// items and context come from GenericListAdapter, and position must index into items.
		holder.nameText.setText((this.items.get(position)).getCustomerName());
		holder.phoneText.setText((this.items.get(position)).getCustomerPhone());

		return convertView;
	}
}
