/*
 * Opens the goods detail screen for the order shown by OrderDetailFragment. It passes the order's
 * goods id as the "id" argument that GoodsDetailFragment.onCreate reads. Because it reads the
 * fragment's current order, after a reload it uses the server copy.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrorix.pasd.ActivitiesActivity;

final class OpenGoodsListener implements View.OnClickListener {

	final OrderDetailFragment fragment;

	OpenGoodsListener(OrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		Intent goodsIntent = new Intent(fragment.getActivity(),
				ActivitiesActivity.class);
		goodsIntent.putExtra("class", GoodsDetailFragment.class);
		Bundle args = new Bundle();
		args.putString("id", fragment.order.getGoodsId());
		goodsIntent.putExtra("args", args);
		fragment.startActivity(goodsIntent);
	}
}
