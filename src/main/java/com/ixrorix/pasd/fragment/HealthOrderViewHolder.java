package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one item of HealthOrderAdapter.
 */
final class HealthOrderViewHolder {
	/**
	 * actionLayout is visible only for status "0"; statusText takes its place for statuses "1" to
	 * "3".
	 */
	RelativeLayout actionLayout;
	TextView actionButton; // 扫描消费按钮
	TextView cipherText; // 消费密码
	TextView cancelButton; // 取消订单按钮
	TextView name; // 名称
	TextView date; // 日期
	TextView points; // 积分
	TextView price; // 价格
	TextView statusText; // 状态
	ImageView image;
	TextView orderNo; // 订单号
	
	final HealthOrderAdapter adapter;

	HealthOrderViewHolder(HealthOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
