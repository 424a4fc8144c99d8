package com.ixrorix.pasd.fragment;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holds the child views of one comment row. It is stored as the row's tag, so findViewById runs
 * only when a row is first inflated.
 */
final class CommentViewHolder {

	/**
	 * 车牌号
	 */
	TextView plateView;
	/**
	 * 评价时间
	 */
	TextView dateView;
	/**
	 * 评分
	 */
	TextView scoreView;

	/**
	 * 评价内容
	 */
	TextView contentView;
	
	/**
	 * 车主留的图片
	 */
	ImageView photoView;

	/**
	 * 评分星
	 */
	RatingBar ratingBar;

	/**
	 * 外部类
	 */
	final CommentAdapter adapter;

	/**
	 * 构造方法
	 * 
	 * @param adapter
	 *            外部类
	 */
	CommentViewHolder(CommentAdapter adapter) {
		this.adapter = adapter;
	}
}
