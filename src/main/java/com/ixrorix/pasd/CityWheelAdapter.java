package com.ixrorix.pasd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kankan.wheel.widget.a.b;

/**
 * Wheel adapter whose items are the entries of R.array.cities, shown in the city_text_item layout.
 */
final class CityWheelAdapter extends b {
	final CitySelectActivity activity;
	String[] cities;

	protected CityWheelAdapter(CitySelectActivity cityselectactivity, Context context) {
		super(context, R.layout.city_text_item);
		activity = cityselectactivity;
		cities = cityselectactivity.getResources().getStringArray(R.array.cities);
		// Called only after cities is assigned.
		c();
	}

	/**
	 * Item count is the length of the cities array.
	 */
	public final int a() {
		return cities.length;
	}

	protected final CharSequence a(int i) {
		return cities[i];
	}

	public final View a(int i, View view, ViewGroup viewgroup) {
		return super.a(i, view, viewgroup);
	}
}
