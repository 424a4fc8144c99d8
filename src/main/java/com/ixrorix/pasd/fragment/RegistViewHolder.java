/*
 * Caches one row's title, summary and icon views so RegistAdapter looks them up only once per
 * inflated row.
 */
package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class RegistViewHolder {
	TextView title;
	TextView summary;
	ImageView image;
	final RegistAdapter owner;
	
	RegistViewHolder(RegistAdapter owner){
		this.owner = owner;
	}
	
}
