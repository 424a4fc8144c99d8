/*
 * Caches one health card row's name, price and image views so recycled rows skip findViewById.
 */
package com.ixrorix.pasd;

import android.widget.ImageView;
import android.widget.TextView;

final class HealthCardViewHolder {
	final HealthCardListAdapter adapter;
	TextView nameView;
	TextView priceView;
	ImageView imageView;

	HealthCardViewHolder(HealthCardListAdapter healthCardListAdapter) {
		this.adapter = healthCardListAdapter;
	}
}
