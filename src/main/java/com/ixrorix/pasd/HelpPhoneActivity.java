/*
 * Hosts CustomerServiceFragment in frameLayoutHelpPhone. onCustomerPhoneSelected, the
 * OnCustomerPhoneSelectedListener callback, asks the user to confirm with a dialog naming the
 * contact. The positive button gets a CallPhoneListener built with the chosen phone, and the
 * negative button a CancelDialogListener.
 */
package com.ixrorix.pasd;

import android.app.AlertDialog;
import android.os.Bundle;

import com.ixrorix.pasd.bean.CustomerPhone;
import com.ixrorix.pasd.fragment.CustomerServiceFragment;
import com.ixrorix.pasd.fragment.OnCustomerPhoneSelectedListener;

public class HelpPhoneActivity extends BaseActivity implements OnCustomerPhoneSelectedListener {
	private String tag = "HelpPhoneActivity";

	@Override
	public final void onCustomerPhoneSelected(CustomerPhone customerPhone) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("拨打");
		builder.setIcon(R.drawable.access_phone);
		builder.setMessage("是否立即拨打" + customerPhone.getCustomerName() + "电话");
		builder.setPositiveButton("拨打", new CallPhoneListener(this, customerPhone));
		builder.setNegativeButton("取消", new CancelDialogListener(this));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helpphone);
		CustomerServiceFragment fragment = new CustomerServiceFragment();
		// replace swaps out whatever the container holds, so only this one fragment sits in it.
		getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutHelpPhone, fragment).commit();

	}
}
