/*
 * Backs the push message list. On construction it copies the messages that MessageVO.getAllMessage
 * returns for the key "1" into an in-memory list. It renders each message as a row with its title,
 * issue time and summary.
 */
package com.ixrorix.pasd.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.MessageVO;

import java.util.ArrayList;
import java.util.List;

final class MessageListAdapter extends BaseAdapter {
	final PushMessageListFragment fragment;
	List<MessageVO> messages = new ArrayList<MessageVO>();

	public MessageListAdapter(PushMessageListFragment fragment) {
		this.fragment = fragment;
		// The list is filled once here, so messages stored later appear only in a new adapter.
		messages.clear();
		List<MessageVO> tempMessages = MessageVO.getAllMessage(fragment.getActivity(), "1");
		// A null result leaves the list empty, so getCount returns 0.
		if (tempMessages != null) {
			messages.addAll(tempMessages);
		}
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(int position) {
		while (true) {
		}
	}

	@Override
	public final long getItemId(int position) {
		// Ids are only positions, so they do not stay stable if the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder;
		// New rows are inflated and their three text views cached in a TextHolder tag; recycled
		// rows reuse that tag.
		if (convertView == null) {
			holder = new TextHolder(this);
			// Inflation goes through fragment.getActivity(), so the fragment must be attached
			// while rows are drawn.
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.message_listitem, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.textview_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.textview_time);
			holder.summaryView = (TextView) convertView.findViewById(R.id.textview_summary);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}

		MessageVO message = this.messages.get(position);
		holder.titleView.setText(message.getTitle());
		holder.dateView.setText(message.getIssueTime());
		holder.summaryView.setText(message.getSummary());
		return convertView;
	}
}
