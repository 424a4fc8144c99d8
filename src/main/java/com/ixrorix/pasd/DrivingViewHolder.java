/*
 * Holds one driving row's text views and action button, looked up once and reused while the row is
 * recycled.
 */
package com.ixrorix.pasd;

import android.widget.Button;
import android.widget.TextView;

final class DrivingViewHolder{
	Button actionButton;
	final DrivingListAdapter adapter;
	TextView nameView;
	TextView pointsView;
	TextView priceView;
	TextView scopeView;

	DrivingViewHolder(DrivingListAdapter drivingListAdapter) {
		adapter = drivingListAdapter;
	}
}
