/*
 * Advances the banner pager one page, wrapping to the first after the last, and reposts itself so
 * scrolling repeats while the pager has children.
 */
package com.ixrorix.pasd.fragment;

final class BannerAutoScroll implements Runnable {

	final BannerFragment fragment;

	BannerAutoScroll(BannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.viewPager.getChildCount() > 0) {
			// With 3 pages, page 2 wraps to page 0.
			int currentItem = (fragment.viewPager.getCurrentItem() + 1)
					% fragment.bannerAdapter.getCount();
			// 移动View
			fragment.viewPager.setCurrentItem(currentItem, true);
			// 4秒后再次执行
			fragment.handler.postDelayed(fragment.autoScrollTask, 4000);
		}
	}
}
