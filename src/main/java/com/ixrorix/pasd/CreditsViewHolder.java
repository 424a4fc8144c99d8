/*
 * Caches one credits row's name and image views so recycled rows skip findViewById.
 */
package com.ixrorix.pasd;

import android.widget.ImageView;
import android.widget.TextView;

final class CreditsViewHolder {
	final CreditsListAdapter adapter;

	CreditsViewHolder(CreditsListAdapter adapter) {
		this.adapter = adapter;
	} 

	TextView nameView;
	ImageView imageView;
}
