package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one item of GoodOrderAdapter.
 */
final class GoodOrderViewHolder {
	/**
	 * Fields start null and are assigned by the adapter that creates the holder.
	 */
	RelativeLayout actionLayout;
	TextView actionButton; // 扫描消费按钮
	TextView cipherText; // 消费密码文本框
	TextView cancelButton; // 取消订单按钮
	TextView name; // 名称
	TextView date; // 日期
	TextView points; // 积分
	TextView price; // 价格
	TextView statusText; // 状态文本框
	ImageView image;
	TextView orderNo; // 订单号

	final GoodOrderAdapter adapter;
	
	GoodOrderViewHolder(GoodOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
