/*
 * Caches one address row's views so a recycled row is rebound without repeating findViewById
 * lookups.
 */
package com.ixrorix.pasd.fragment;

import android.widget.Button;
import android.widget.TextView;

final class AddressViewHolder {
	TextView nameView;
	TextView mobileView;
	TextView addressView;
	Button editButton;
	Button deleteButton;
	
	final AddressListAdapter adapter;
	
	AddressViewHolder(AddressListAdapter adapter) {
		this.adapter = adapter;
	}
}
