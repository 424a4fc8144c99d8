/*
 * Opens a tapped banner's url in WebViewActivity, with the banner title, but only for users whose
 * stored info reports isPingAn and only when that url is non-empty.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixrorix.pasd.WebViewActivity;
import com.ixrorix.pasd.bean.UserBean;

	   final class BannerClickListener implements View.OnClickListener {
		   
		final BannerPagerAdapter adapter;
		
		private final int position;
		
		BannerClickListener(BannerPagerAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}
		   
		@Override
		public final void onClick(View v) {
			UserBean user = UserBean.getUserInfoToPreference(adapter.fragment
					.getActivity());
				if (user.isPingAn()) {	
				if (!TextUtils.isEmpty(adapter.fragment.banners.get(position).getUrl())) {
					Intent intent = new Intent(adapter.fragment.context, WebViewActivity.class);
					intent.putExtra("title", adapter.fragment.banners.get(position).getTitle());
					// The url gets userid and proclass appended with "&". The user check above
					// reads preferences, while the userid here comes from fragment.user.
					intent.putExtra("url", adapter.fragment.banners.get(position).getUrl() + "&userid=" + adapter.fragment.user.getUSERID() + "&proclass=" + adapter.fragment.banners.get(position).getProClass());
					// 跳转到所需的页面
					adapter.fragment.context.startActivity(intent);
				}
			}
		}
	}
