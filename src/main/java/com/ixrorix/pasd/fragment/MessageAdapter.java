/*
 * Binds message beans to rows for MessageListFragment, and opens a reply screen when a row is
 * tapped. Each row has a title, content text and a dot shown only for unread messages. Inflated
 * rows keep their views in a MessageViewHolder tag for reuse.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.CommunicationReplyActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.CommMsgBean;

final class MessageAdapter extends GenericListAdapter<CommMsgBean> {
	/**
	 * 消息列表对象
	 */
	final MessageListFragment fragment;

	MessageAdapter(MessageListFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommMsgBean entity = getItems().get(position);
		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_list_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.text_title);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.text_content);
			holder.unreadDot = (ImageView) convertView
					.findViewById(R.id.img_dot);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		holder.titleView.setText(entity.getTitle());
		holder.contentView.setText(entity.getContent());

		// Visibility is set both ways on every bind, so a recycled row never keeps another
		// message's dot state.
		holder.unreadDot.setVisibility(entity.isRead() ? View.GONE
				: View.VISIBLE);
		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The item comes from the list view rather than the adapter's list, so any header offset
		// is already applied.
		CommMsgBean item = (CommMsgBean) parent.getItemAtPosition(position);
		Intent intent = new Intent(context, CommunicationReplyActivity.class);
		// The message is passed to CommunicationReplyActivity under "data".
		intent.putExtra("data", item);
		fragment.startActivity(intent);
	}
}
