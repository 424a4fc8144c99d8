/*
 * Holds one order row's child views and is kept as the row's tag, so getView skips repeated
 * lookups on recycled rows.
 */
package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View缓存
 */
final class OrderViewHolder {

	final OrderAdapter adapter;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView thumbImg; // 缩略图
	TextView titleView; // 标题
	TextView numView; // 购买数量
	TextView integrationView; // 积分价格
	TextView priceView; // 原始价格
	TextView statusView; // 订单状态
	TextView orderNoView; // 订单号
}
