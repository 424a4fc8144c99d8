/*
 * Lets the user choose how many units of a health-expert item to buy with credits, and submits the
 * order. onCreate loads the user from preferences and the item bean and name from intent extras,
 * fills the labels, and sets integration, the points per unit, from the bean. The plus and minus
 * buttons only rewrite the text of countEdit. updateCount recomputes totalPoints and enables or
 * disables the plus, minus and exchange controls. The exchange button starts an ExchangeSubmitTask
 * held in exchangeTask, and clearExchangeTask resets it.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrorix.pasd.bean.HealthExpertBean;
import com.ixrorix.pasd.bean.UserBean;

import java.text.DecimalFormat;

public class HealthExchangeActivity extends BaseActivity {
	UserBean userBean;
	HealthExpertBean healthExpertBean;
	private TextView nameView;
	private TextView integrationView;
	TextView pointsView;

	ImageView minusView;
	ImageView plusView;
	Button exchangeButton;
	EditText countEdit;

	int count = 1;
	float integration = 0;
	float totalPoints = 0;

	/**
	 * Credits are parsed from the user's string on every call, so a non-numeric value throws.
	 * Example: integration 50 and credits 180; newCount 2 gives 100, 180 >= 150 holds, so plus
	 * stays on; newCount 3 gives 150, 180 >= 200 fails, so plus turns off. The count also stops at
	 * 99.
	 */
	void updateCount(int newCount) {
		double credits = Double.parseDouble(userBean.getCredits());
		count = newCount;
		totalPoints = count * integration;
		// The ".00" pattern always prints two decimals, so 150 shows as "150.00".
		pointsView.setText(formatter.format(totalPoints) + "积分");
		exchangeButton.setEnabled(newCount != 0);
		// plus stays enabled only while the user's credits cover one more item
		if (credits > totalPoints && credits >= totalPoints + integration) {
			plusView.setEnabled(newCount != 99);
		} else {
			plusView.setEnabled(false);
		}
		minusView.setEnabled(newCount != 0);
		if (newCount == 0) {
			pointsView.setText("0积分");
		}
	}

	void clearExchangeTask() {
		exchangeTask = null;
	}

	void showError(String msg) {
		showToast(msg);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_plus:
			// A failed parse leaves c at 0, so an empty or non-numeric field counts as 0.
			int c = 0;
			try {
				c = Integer.parseInt(countEdit.getText().toString());
			} catch (NumberFormatException e) {
			}
			countEdit.setText(c + 1 + "");
			break;
		case R.id.iv_minus:
			c = 0;
			try {
				c = Integer.parseInt(countEdit.getText().toString());
			} catch (NumberFormatException e) {
			}
			countEdit.setText(c - 1 + "");
			break;
		case R.id.btn_exchange:

			// The request is a three-level string array holding the endpoint, the parameter names,
			// and the values in the same order; the number sent is the count field, not the text
			// in countEdit.
			exchangeTask = new ExchangeSubmitTask(this);
			exchangeTask
					.execute(new String[][][] { { { "http://server.example:8080/safetyServer/jkyy_insertJkOrder" },
							{ "uid", "jkyyId", "num" }, { userBean.getUSERID(), healthExpertBean.getId(), "" + count } } });
			break;
		}
	}

	String jkName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_exchange);
		getSupportActionBar().setTitle("积分兑换");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		userBean = UserBean.getUserInfoToPreference(this);

		// onCreate expects extras holding a HealthExpertBean under "mBean" and a name under
		// "jkname".
		healthExpertBean = (HealthExpertBean) getIntent().getExtras().get("mBean");
		nameView = (TextView) findViewById(R.id.tv_healthName);
		integrationView = (TextView) findViewById(R.id.tv_integration);
		pointsView = (TextView) findViewById(R.id.tv_pointtotal);
		minusView = (ImageView) findViewById(R.id.iv_minus);
		plusView = (ImageView) findViewById(R.id.iv_plus);
		exchangeButton = (Button) findViewById(R.id.btn_exchange);
		countEdit = (EditText) findViewById(R.id.et_count);
		countEdit.addTextChangedListener(new IntegerTextWatcher(this));
		jkName = getIntent().getExtras().getString("jkname");
		nameView.setText(jkName + "1次");
		integrationView.setText(healthExpertBean.getIntegration() + "积分");
		pointsView.setText(healthExpertBean.getIntegration() + "积分");
		// The integration string must be numeric, or parseFloat throws; totalPoints then starts as
		// one unit's cost, to match count = 1.
		integration = Float.parseFloat(healthExpertBean.getIntegration());
		totalPoints = count * integration;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	DecimalFormat formatter = new DecimalFormat(".00");
	ExchangeSubmitTask exchangeTask = null;
	ProgressDialog progressDialog = null;
}
