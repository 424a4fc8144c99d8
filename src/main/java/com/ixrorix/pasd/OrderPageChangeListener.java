/*
 * Recolours MyWzcxOrderActivity's two tabs as the pager moves: page 0 lights tabPending, page 1
 * lights tabDone, and the other tab takes the plain colour.
 */
package com.ixrorix.pasd;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab of the page shown.
 */
final class OrderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final MyWzcxOrderActivity activity;

	OrderPageChangeListener(MyWzcxOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabPending.setTextColor(position == 0 ? 0xFF26B7EC : 0xFF666666);
		activity.tabDone.setTextColor(position == 1 ? 0xFF26B7EC : 0xFF666666);
	}
}
