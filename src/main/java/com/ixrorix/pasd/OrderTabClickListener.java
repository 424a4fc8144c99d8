/*
 * Each tab gets one instance holding its page index; a tap only moves the pager, and ViewPager
 * then tells its page-change listeners about the new page.
 */
package com.ixrorix.pasd;

import android.view.View;

/**
 * A tab of the handling orders shows its page.
 */
final class OrderTabClickListener implements View.OnClickListener {
	final MyWzcxOrderActivity activity;
	private final int index;

	OrderTabClickListener(MyWzcxOrderActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(index);
	}
}
