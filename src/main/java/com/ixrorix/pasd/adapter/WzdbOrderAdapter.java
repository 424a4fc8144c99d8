/*
 * Fills the violation row layout from WzdbOrderBean fields, for a list given once in the
 * constructor.
 */
package com.ixrorix.pasd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.WzdbOrderBean;

import java.util.List;

// The violations of one handling order, in the violation row layout.
public class WzdbOrderAdapter extends BaseListAdapter<WzdbOrderBean> {

	public WzdbOrderAdapter(Context context, List<WzdbOrderBean> orders) {
		super(context);
		setData(orders);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null)
			view = LayoutInflater.from(context).inflate(R.layout.list_item_weizhang_info, null);
		WzdbOrderBean bean = getItem(position);
		((TextView) view.findViewById(R.id.tv_time_weizhang_info_item)).setText("时间：" + bean.getWfTime());
		((TextView) view.findViewById(R.id.tv_violation_weizhang_info_item)).setText("违章：" + bean.getWfms());
		((TextView) view.findViewById(R.id.tv_address_weizhang_info_item)).setText("地址：" + bean.getWfAddress());
		((TextView) view.findViewById(R.id.tv_benefit_score_weizhang_info_item)).setText("积分：" + bean.getWfJifen());
		((TextView) view.findViewById(R.id.tv_fine_weizhang_info_item)).setText("罚款：" + bean.getWfMoney() + "元");
		return view;
	}
}
