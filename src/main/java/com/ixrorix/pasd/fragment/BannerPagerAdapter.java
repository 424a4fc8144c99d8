/*
 * Supplies the banner ViewPager with pages from the fragment's pageViews, using each page view
 * itself as the page key. Pages are matched to banners by index, so pageViews and banners must
 * line up position for position, and fragment.context must be a BaseActivity for image loading.
 */
package com.ixrorix.pasd.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;

public final class BannerPagerAdapter extends PagerAdapter {

	final BannerFragment fragment;

	public BannerPagerAdapter(BannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeViewInLayout(fragment.pageViews.get(position));
	}

	@Override
	public final int getCount() {
		return fragment.pageViews.size();
	}

	@Override
	public final int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager drop and rebuild every page on
		// notifyDataSetChanged, so freshly loaded banners appear.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView(fragment.pageViews.get(position));
		View view = fragment.pageViews.get(position).findViewById(
				R.id.banner_image);
		// A page with no banner_image is still added to the container, but null is returned as its
		// key.
		if (view == null) {
			return null;
		} else {
			ImageView image = (ImageView) view;
			image.setOnClickListener(new BannerClickListener(this, position));
			// 设置图片
			((BaseActivity)fragment.context).xUtils.configDefaultLoadFailedImage(R.drawable.list_placeholder);
			((BaseActivity)fragment.context).xUtils.configDefaultLoadingImage(R.drawable.list_placeholder);
			((BaseActivity)fragment.context).xUtils.display(image,
					fragment.banners.get(position).getCorverImg());
			return fragment.pageViews.get(position);
		}
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
