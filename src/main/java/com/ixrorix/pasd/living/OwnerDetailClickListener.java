/*
 * Opens CarOwnerDetailActivity for one service of a shop, passing its OwnerLifeBean under the
 * "OwnerLifeBean" extra; showServices attaches one instance to each service row's detail tag.
 */
package com.ixrorix.pasd.living;

import android.content.Intent;
import android.view.View;

import com.ixrorix.pasd.bean.OwnerLifeBean;

final class OwnerDetailClickListener implements View.OnClickListener {
	final ShopMaintenanceDetialActivity activity;

	private final OwnerLifeBean bean;

	OwnerDetailClickListener(ShopMaintenanceDetialActivity activity,
			OwnerLifeBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, CarOwnerDetailActivity.class);
		intent.putExtra("OwnerLifeBean", bean);
		activity.startActivity(intent);
	}
}
