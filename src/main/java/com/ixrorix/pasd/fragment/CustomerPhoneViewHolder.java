/*
 * Caches the two text views of one customer phone row so that recycled rows skip findViewById.
 */
package com.ixrorix.pasd.fragment;

import android.widget.TextView;

final class CustomerPhoneViewHolder {
	final CustomerPhoneAdapter adapter;
	TextView nameText;
	TextView phoneText;

	CustomerPhoneViewHolder(CustomerPhoneAdapter adapter) {
		this.adapter = adapter;
	}
}
