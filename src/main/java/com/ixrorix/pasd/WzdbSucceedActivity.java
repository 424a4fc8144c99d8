/*
 * Confirms a submitted order, adds the "orderNo" extra to the tip text when it is present, and
 * closes when the confirm button is pressed.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * 订单提交成功
 * 
 */
public class WzdbSucceedActivity extends BaseActivity implements View.OnClickListener {

	private TextView tipView;
	private Button confirmButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wzdb_order_confim_button:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wzdb_order_succeed);

		String orderNo = getIntent().getStringExtra("orderNo");

		confirmButton = (Button) findViewById(R.id.wzdb_order_confim_button);
		tipView = (TextView) findViewById(R.id.wzdb_order_confirm_textview);

		// Without an order number the tip text from the layout stays unchanged.
		if (orderNo != null && !orderNo.isEmpty()) {
			tipView.setText("订单信息请在：“首页”-“我的”-“违章代办”中查看。您的违章代办订单号：" + orderNo);
		}
		confirmButton.setOnClickListener(this);
	}
}
