/*
 * Pages LeadActivity's prebuilt views in a ViewPager. The page count comes from pageImages, while
 * the views come from pageViews, so pageViews must hold at least as many entries as pageImages.
 * Each view is added when instantiated and removed when destroyed, and the view itself serves as
 * the page key.
 */
package com.ixrorix.pasd;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class LeadPagerAdapter extends PagerAdapter {
	final LeadActivity activity;

	LeadPagerAdapter(LeadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void destroyItem(View container, final int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final int getCount() {
		return this.activity.pageImages.length;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(this.activity.pageViews.get(position));
		return this.activity.pageViews.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Comparing by identity works because instantiateItem returns the page view itself.
		return view == object;
	}
}
