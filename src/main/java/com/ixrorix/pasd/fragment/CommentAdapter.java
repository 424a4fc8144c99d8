/*
 * Binds comment beans to reusable rows for CommentListFragment. Each row shows a masked plate
 * number, the date, a score text, a star rating and an optional photo loaded through BitmapUtils.
 * Views are looked up once per inflated row and kept in a CommentViewHolder stored as the row's
 * tag.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.CommentBean;
import com.lidroid.xutils.BitmapUtils;

final class CommentAdapter extends GenericListAdapter<CommentBean> {
	/**
	 * 评论列表
	 */
	final CommentListFragment fragment;

	/**
	 * Field initializers run after super(context) returns, so this reads the context field as the
	 * superclass constructor left it.
	 */
	BitmapUtils imageLoader = new BitmapUtils(context);

	CommentAdapter(CommentListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentBean entity = items.get(position);
		CommentViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.comment, null);
			holder = new CommentViewHolder(this);
			holder.plateView = (TextView) convertView
					.findViewById(R.id.text_title);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.date);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.score);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.text_content);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.serviceRatingBar);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.photo);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		// A null or empty photo path hides the image, so a recycled row shows no earlier photo.
		if (entity.getpImg() != null&&!"".equals(entity.getpImg())) {
			holder.photoView.setVisibility(View.VISIBLE);
			imageLoader.configDefaultLoadingImage(R.drawable.glide);
			imageLoader.configDefaultLoadFailedImage(R.drawable.glide);
			imageLoader.display(holder.photoView, entity.getpImg());
		}else {
			holder.photoView.setVisibility(View.GONE);
		}
		String plate = entity.getChepaihao();
		// a reused row must not keep the previous comment's plate
		holder.plateView.setText("");
		if (plate != null && !plate.isEmpty()) {
			// 只显示车牌号的前两位和最后一位
			if (plate.length() >= 7) {
				plate = plate.substring(0, 2) + "****"
						+ plate.charAt(plate.length() - 1);
				holder.plateView.setText(plate);
			}
		}
		holder.dateView.setText(entity.getPCreatetime());
		holder.scoreView.setText(entity.getPPingfen() + "分");
		// The literal text "null" is shown as an empty description.
		holder.contentView
				.setText("null".equals(entity.getPDescription()) ? "" : entity
						.getPDescription());
		// Only the first character of the score is parsed, so a score of "4.5" gives four stars
		// and a null score gives zero.
		holder.ratingBar
				.setRating(entity.getPPingfen() == null ? 0 : Float
						.parseFloat(new StringBuilder(String.valueOf(entity.getPPingfen().charAt(0))).toString()));
		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

	}
}
