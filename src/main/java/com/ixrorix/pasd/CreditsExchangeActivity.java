/*
 * Lets the user spend credits on one goods item. onCreate reads the stored user and the
 * "shop_goods" extra, loads the default address for goods that ship, and sets the unit price.
 * setCount keeps the total, the plus and minus buttons, and the exchange button in step with the
 * quantity. Plus and minus only rewrite the quantity field, which CreditsTextWatcher watches.
 * Addresses are added or picked through ActivitiesActivity with request codes 0 and 1 and come
 * back in onActivityResult. Exchange runs an ExchangeTask against one of two endpoints, chosen by
 * whether the goods ship.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.ixrorix.pasd.bean.AddressBean;
import com.ixrorix.pasd.bean.Goods;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.AddAddressFragment;
import com.ixrorix.pasd.fragment.AddressListFragment;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;

import java.text.DecimalFormat;

public class CreditsExchangeActivity extends BaseActivity {
	/**
	 * The quantity, starting at 1. onClick's local count shadows this field, so the request reads
	 * this.count.
	 */
	int count = 1;
	/**
	 * Credits per unit, parsed from the goods' integration string in onCreate.
	 */
	float price = 0;
	float total = 0;
	private TextView nameView;
	private TextView integrationView;
	private TextView priceView;
	private TextView phoneView;
	private ImageView minusButton;
	private ImageView plusButton;
	Button exchangeButton;
	private EditText countInput;
	private TextView addAddressView;
	private View addressInfoLayout;
	private TextView receiverView;
	private TextView mobileView;
	private TextView addressView;
	Goods goods;
	UserBean user;
	ExchangeTask exchangeTask = null;
	ProgressDialog progressDialog = null;
	
	/**
	 * Recomputes total and button states. Example: price 50, credits 200, count 3 gives total 150;
	 * 200 covers 150 + 50, so plus stays enabled; at count 4 it is disabled.
	 */
	void setCount(int newCount) {
		// Parsed from the user's credits string on every call; a non-numeric value throws
		// NumberFormatException.
		Double credits = Double.parseDouble(user.getCredits());
		count = newCount;
		total = count*price;
		 // With the ".00" pattern, a total of 150 shows as "150.00积分".
		 priceView.setText(priceFormat.format(total)+"积分");
		 plusButton.setEnabled(count!=99);
		 // Minus disables only at exactly 0, so a negative count typed into the field leaves it
		 // enabled.
		 minusButton.setEnabled(count!=0);
		// Plus stays enabled only while the credits cover one more unit on top of the current
		// total. For example, 200 credits at price 50 allow count 3 (150 + 50 = 200) but not count
		// 4.
		if (credits>total && credits>=total+price) {
			plusButton.setEnabled(count!=99);
		}
		else {
			plusButton.setEnabled(false);
		}
		// A zero count shows "0积分" instead of the formatter's output, which would be ".00" for
		// zero, and disables exchange.
		if (count==0) {
			priceView.setText("0积分");
			exchangeButton.setBackgroundResource(R.drawable.ysq_btn);
			exchangeButton.setEnabled(false);
		}
		else {
			exchangeButton.setBackgroundResource(R.drawable.ljdh_btn);
			exchangeButton.setEnabled(true);
		}
	}
	
	private View addressLayout;
	
	private AddressBean selectedAddress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_creadit_exchange);
		getSupportActionBar().setTitle("积分兑换");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		user = UserBean.getUserInfoToPreference(this);
		goods = (Goods)getIntent().getSerializableExtra("shop_goods");
		// Must be set before showAddress runs below, because showAddress shows the address block
		// only when shipping is true.
		shipping = goods.isPost();
		// A database error leaves selectedAddress null, so showAddress treats the address as
		// missing.
		try {
		selectedAddress = AddressBean.getDefaultAddress(getApplicationContext(), dbUtils);
		} catch (DbException e) {
			e.printStackTrace();
		}
		nameView = (TextView) findViewById(R.id.order_name);
		integrationView = (TextView) findViewById(R.id.order_integration);
		phoneView = (TextView) findViewById(R.id.user_phone);
		priceView = (TextView) findViewById(R.id.creditsly);
		integrationView = (TextView) findViewById(R.id.order_integration);
		minusButton = (ImageView) findViewById(R.id.minus);
		plusButton = (ImageView) findViewById(R.id.plus);	
		exchangeButton = (Button) findViewById(R.id.exchange);

		countInput = (EditText) findViewById(R.id.count);

		addAddressView = (TextView) findViewById(R.id.add_address);
		receiverView = (TextView) findViewById(R.id.receiver);
		mobileView = (TextView) findViewById(R.id.mobile);
		addressView = (TextView) findViewById(R.id.address);
		addressInfoLayout = findViewById(R.id.address_info);
		addressLayout = findViewById(R.id.address_layout);
		countInput.addTextChangedListener(new CreditsTextWatcher(this));
		
		nameView.setText(goods.getName()+"");
		integrationView.setText(goods.getIntegration()+"积分");
		priceView.setText(goods.getIntegration()+"积分");
		phoneView.setText(user.getPHONE()+"");
		// Both views above show the raw integration string. A non-numeric string throws here.
		price = Float.parseFloat(goods.getIntegration());
		total = count*price;
		// showAddress ends with setCount(count), so the total and button states are first computed
		// here for the quantity of 1.
		showAddress(selectedAddress);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	
	 private DecimalFormat priceFormat = new DecimalFormat(".00");
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 0 comes back from the add-address fragment and code 1 from the address list. Both
		// carry the chosen AddressBean in the "bean" extra.
		switch (requestCode) {
		case 0:
			// Any result other than RESULT_OK leaves the current address unchanged.
			if (resultCode==RESULT_OK) {
				selectedAddress = (AddressBean) data.getSerializableExtra("bean");
				if(selectedAddress!=null)
				showAddress(selectedAddress);
			}
			break;
			
		case 1:
			if (resultCode==RESULT_OK) {
				selectedAddress = (AddressBean) data.getSerializableExtra("bean");
				if(selectedAddress!=null)
				showAddress(selectedAddress);
			} else {
				try {
					selectedAddress = AddressBean.getDefaultAddress(getApplicationContext(), dbUtils);
					showAddress(selectedAddress);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Copied from goods.isPost() in onCreate. It decides whether the address block is shown and
	 * which endpoint exchange uses.
	 */
	boolean shipping = false;

	void clearExchangeTask() {
		exchangeTask = null;
	}

	void showError(String msg) {
		showToast(msg);
	}

	private void showAddress(AddressBean address) {
		// For goods that don't ship, the address views keep their layout visibility.
		if (shipping) {
			addressLayout.setVisibility(View.VISIBLE);
			if (address==null) {
				// Shipped goods with no address show the add prompt and disable exchange.
				addAddressView.setVisibility(View.VISIBLE);
				addressInfoLayout.setVisibility(View.GONE);
				exchangeButton.setEnabled(false);
			}
			else {
				addressInfoLayout.setVisibility(View.VISIBLE);
				addAddressView.setVisibility(View.GONE);
				receiverView.setText(address.getName());
				mobileView.setText(address.getMobile());
				addressView.setText(address.getArea()+address.getAddress());
			}
		}
		setCount(count);
	}

	public void onClick(View view) {
		// This local count shadows the field. If the quantity text isn't a number it stays 0, so
		// plus writes 1 and minus writes -1.
		int count = 0;
		switch (view.getId()) {
		case R.id.add_address:
			Intent addIntent = new Intent(CreditsExchangeActivity.this, ActivitiesActivity.class);
			Bundle addArgs = new Bundle();
			// Action 0 reaches AddAddressFragment as its arguments through ActivitiesActivity's
			// "args" extra.
			addArgs.putInt("action", 0);
			addIntent.putExtra("args", addArgs);
			addIntent.putExtra("class", AddAddressFragment.class);
			startActivityForResult(addIntent, 0);
			break;
		case R.id.address_info:
			Intent intent = new Intent(CreditsExchangeActivity.this, ActivitiesActivity.class);
			intent.putExtra("args", new Bundle());
			intent.putExtra("class", AddressListFragment.class);
			startActivityForResult(intent, 1);
			break;
			
		case R.id.plus:
			try {
				count = Integer.parseInt(countInput.getText().toString());
			} catch (NumberFormatException e) {	}
			// Only the field's text changes here; the count field is not touched.
			countInput.setText((count+1)+"");
			break;
			
		case R.id.minus:
			
			try {
				count = Integer.parseInt(countInput.getText().toString());
			} catch (NumberFormatException e) {	}
			countInput.setText((count-1)+"");
			break;

		case R.id.exchange:
			if (shipping) {
				if (selectedAddress==null) {
					ToastUtils.show(this, "请填写收货地址！", POSITION.BOTTOM);
				}
				else {
					exchangeTask = new ExchangeTask(this);
					// The argument is one block of three rows: the endpoint, the parameter names,
					// and their values in the same order, with this.count as the quantity and the
					// chosen address's id.
					exchangeTask.execute(new String[][][]{{{"http://api.example:8080/safetyServer/onlineshopping_insertOnlineGoodOrder"},{"uid","goodId","num", "addressId"},{user.getUSERID(), goods.getId(), this.count+"",selectedAddress.getId()}}});
				}
			}
			else {
				exchangeTask = new ExchangeTask(this);
				// Goods that don't ship send the shop id, the goods id as "sid", and the user's
				// phone instead of an address.
				exchangeTask.execute(new String[][][]{{{"http://api.example:8080/safetyServer/qcby_insertOrder"},{"uid","shopId","sid","mobile","num"},{user.getUSERID(), goods.getShopId(), goods.getId(), user.getPHONE(), this.count+""}}});
			}
			break;
		}
	}
	
	
}
