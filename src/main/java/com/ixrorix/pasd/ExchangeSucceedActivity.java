/*
 * Confirms a points exchange from the goods passed in, plus the order when the goods are shipped;
 * the layout's buttons call onClick. The order button opens ActivitiesActivity, where "class"
 * names the fragment to show and "args" holds its arguments.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrorix.pasd.bean.Goods;
import com.ixrorix.pasd.bean.OnlineShoppingOrderBean;
import com.ixrorix.pasd.fragment.GoodOrderFragment;
import com.ixrorix.pasd.fragment.OrderDetailFragment;

/**
 * Points exchange done ("goods", and "order" for shipped goods): the user can open the order, or
 * the goods orders, or go back. Twin of HealthExchangeSucceedActivity.
 */
public class ExchangeSucceedActivity extends BaseActivity {
	private OnlineShoppingOrderBean order;

	/**
	 * Public with a View argument, the form a layout onClick attribute calls; unmatched ids do
	 * nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exchange_order:
			Intent intent = new Intent(this, ActivitiesActivity.class);
			Bundle args = new Bundle();
			// With an order, its detail fragment opens on it; without one, the goods order list
			// opens with empty args.
			if (order != null) {
				args.putSerializable("bean", order);
				intent.putExtra("class", OrderDetailFragment.class);
			} else {
				intent.putExtra("class", GoodOrderFragment.class);
			}
			intent.putExtra("args", args);
			startActivity(intent);
			// falls through: this page is closed after opening the order
		case R.id.btn_exchange_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_succeed);
		getSupportActionBar().setTitle("积分兑换");
		// goods is required, since its name is read below; order may be absent.
		Goods goods = (Goods) getIntent().getSerializableExtra("goods");
		order = (OnlineShoppingOrderBean) getIntent().getSerializableExtra("order");
		((TextView) findViewById(R.id.exchange_title)).setText(goods.getName());
		((TextView) findViewById(R.id.exchange_tip)).setText(order != null ? "订单号：" + order.getOrderNo() : "有效期至" + goods.getUseEnd());
	}
}
