/*
 * Feeds a wheel picker the city names from a string array resource, one text row per entry, using
 * the city item layout. The item count and each row's text come straight from that array.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

final class CityWheelAdapter extends AbstractWheelTextAdapter {
	final CitySelectActivity activity;
	String[] cities;

	protected CityWheelAdapter(CitySelectActivity activity, Context context) {
		super(context, R.layout.city_text_item);
		this.activity = activity;
		cities = activity.getResources().getStringArray(R.array.cities);
		// Signals the wheel to reread its items once the array is loaded.
		notifyDataChangedEvent();
	}

	public final int getItemsCount() {
		return cities.length;
	}

	protected final CharSequence getItemText(int i) {
		return cities[i];
	}

	public final View getItem(int i, View view, ViewGroup viewgroup) {
		return super.getItem(i, view, viewgroup);
	}
}
