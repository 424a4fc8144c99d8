/*
 * Backs the credits list: each row shows a name and a remote image from a CreditsListBean, and a
 * tap opens either the friend-recommendation screen or a web page for that entry. Rows are
 * recycled through a CreditsViewHolder kept as the view's tag.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.CreditsListBean;
import com.ixrorix.pasd.util.XUtilsHolder;

final class CreditsListAdapter extends GenericListAdapter<CreditsListBean> {

	final GetCreditsActivity activity;
 
	CreditsListAdapter(GetCreditsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CreditsViewHolder holder;
		CreditsListBean bean = items.get(position);
		// A fresh row is inflated and its views looked up once; a recycled row gets its holder
		// back from the tag, so every bind must set both the name and the image again.
		if (convertView == null) {
			holder = new CreditsViewHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(R.layout.item_credits, null);
			holder.nameView = ((TextView)convertView.findViewById(android.R.id.text1));
			holder.imageView = ((ImageView)convertView.findViewById(R.id.image));
			convertView.setTag(holder);
		}else {
			holder = (CreditsViewHolder)convertView.getTag();
		} 
		holder.nameView.setText(bean.getName());
		XUtilsHolder.getInstance(activity).display(holder.imageView, bean.getImg());
		return convertView;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CreditsListBean bean = (CreditsListBean)parent.getItemAtPosition(position);
		// The recommend-friend flag is checked before the web flag, so it wins when both are set;
		// an entry with neither flag does nothing on tap.
		if (bean.isRecommandFriend())
		{
			Intent intent = new Intent(activity, RecommandFriendActivity.class);
			activity.startActivity(intent);
		}else if (bean.isWeb())
		{
			Intent intent = new Intent(activity, WebViewActivity.class);
			intent.putExtra("title", bean.getName());
			intent.putExtra("url", bean.getUrl());
			activity.startActivity(intent);
		}
	}

}
