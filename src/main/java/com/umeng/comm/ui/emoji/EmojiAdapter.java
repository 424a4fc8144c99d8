/*
 * Feeds an array of emoji items into a list view, one text view per item. getView inflates the
 * item layout only when it gets no recycled view, and stores a holder in the view's tag. On every
 * call it sets the holder's text to the item's emoji.
 */
package com.umeng.comm.ui.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.umeng.comm.core.utils.ResFinder;

class EmojiAdapter extends ArrayAdapter<EmojiBean> {

	LayoutInflater inflater;

	public EmojiAdapter(Context context, EmojiBean[] objects) {
		super(context, ResFinder.getLayout("umeng_comm_emoji_item"), objects);
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(
					ResFinder.getLayout("umeng_comm_emoji_item"), parent, false);
			EmojiAdapter$ViewHolder holder = new EmojiAdapter$ViewHolder(this);
			// The item layout's root must itself be an EmojiTextView, or this cast throws.
			holder.emojiTextView = (EmojiTextView) convertView;
			convertView.setTag(holder);
		}
		EmojiBean item = getItem(position);
		EmojiAdapter$ViewHolder holder = (EmojiAdapter$ViewHolder) convertView.getTag();
		holder.emojiTextView.setText(item.getEmoji());
		return convertView;
	}
}
