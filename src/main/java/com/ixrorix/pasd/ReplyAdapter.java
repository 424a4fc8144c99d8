/*
 * Renders each reply of a conversation as a row with a sender label, the text and the time. It
 * reuses recycled rows through a ViewHolder kept in the view's tag.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.CommReplyBean;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ReplyAdapter extends GenericListAdapter<CommReplyBean>{

	/**
	 * Per-adapter formatter that uses the default locale and time zone.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	public ReplyAdapter(Context context) {
        super(context);
	}

	@Override
	public final View getView(int position, View  convertView, ViewGroup parent) {
		CommReplyBean bean = items.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.reply_item, null);
			holder.senderText = (TextView)convertView.findViewById(R.id.sender);
			holder.contentText = (TextView)convertView.findViewById(R.id.reply_content);
			holder.timeText = (TextView)convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// isMySelf picks between the two sender labels.
		holder.senderText.setText(bean.isMySelf()?"我:":"客服:");
		holder.contentText.setText(bean.getContent());
		// createTime holds whole seconds as text, so it is multiplied by 1000 for Date; "90"
		// becomes 90000 ms. Non-numeric text makes parseLong throw.
		holder.timeText.setText(dateFormat.format(new Date(Long.parseLong(bean.getCreateTime()) * 1000)));
		return convertView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
