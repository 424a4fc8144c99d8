/*
 * Caches one owner-life row's views so OwnerLifeAdapter.getView finds them without repeated
 * lookups.
 */
package com.ixrorix.pasd.living;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final OwnerLifeAdapter owner;

	ViewHolder(OwnerLifeAdapter owner) {
		this.owner = owner;
	}

	TextView nameView;
	TextView distanceView;
	TextView pointsView;
	TextView priceView;
	TextView tagView;
	ImageView imageView;
}
