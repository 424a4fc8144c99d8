/*
 * Binds RegistBean items to rows with title, summary and icon. Inflated rows are reused through a
 * RegistViewHolder stored as the view tag. Icons load through the host activity's BitmapUtils. A
 * tapped row's item is passed to the fragment's listener.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.adapter.GenericListAdapter;
import com.ixrorix.pasd.bean.RegistBean;

final class RegistAdapter extends GenericListAdapter<RegistBean> {
	final RegistListFragment fragment;
	RegistAdapter(RegistListFragment fragment,Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final RegistBean regist = items.get(position);
		RegistViewHolder holder;
		// Inflates and looks up child views only for a fresh row; recycled rows reuse the cached
		// holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_with_icon, null);
			holder = new RegistViewHolder(this);
			holder.title = (TextView) convertView
					.findViewById(R.id.title);
			holder.summary = (TextView) convertView
					.findViewById(R.id.summary);
			holder.image = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (RegistViewHolder) convertView.getTag();
		}
		holder.title.setText(regist.getName());
		// Descriptions over 48 characters are cut to their first 48 followed by "……"; a
		// 60-character description shows 48 characters plus the ellipsis.
		if(regist.getDesc().length()>48){
			holder.summary.setText(regist.getDesc().substring(0, 48) + "……");
		}else{
			holder.summary.setText(regist.getDesc());
		}
		// Requires the host activity to be a BaseActivity; banner_empty is shown while the image
		// loads and if loading fails.
		BitmapUtils bitmapUtils = ((BaseActivity)fragment.getActivity()).xUtils;
		bitmapUtils.configDefaultLoadingImage(R.drawable.banner_empty);
		bitmapUtils.configDefaultLoadFailedImage(R.drawable.banner_empty);
		bitmapUtils.display(holder.image,regist.getImg());
		return convertView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Resolves the item through the parent view's own position mapping, not the adapter's list
		// directly.
		RegistBean item = (RegistBean) parent.getItemAtPosition(position);
		fragment.listener.onRegistSelected(item);
	}
}
