/*
 * Caches the title, info text and image views of one BannerAdapter item, with a reference to that
 * adapter.
 */
package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemHolder {
	TextView title; // 标题文本
	TextView info; // 信息文本
	ImageView image; // 图像
	
	final BannerAdapter adapter;
	
	OrderItemHolder(BannerAdapter adapter) {
		this.adapter = adapter;
	}
}
