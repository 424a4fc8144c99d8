/*
 * Collects an optional mobile number. onClick trims the input. A non-empty value that fails the
 * phone check gets an error on the field and keeps the screen open. Otherwise the value, which may
 * be empty, is returned to the caller as an OK result under the key phone.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixrorix.pasd.util.PhoneUtil;

public class PEInputActivity extends BaseActivity {
	
	private EditText phoneInput;

	public void onClick(View v) {
		String phone = phoneInput.getText().toString().trim();
		
		if (!TextUtils.isEmpty(phone) && !PhoneUtil.isPhoneNumber(phone)) {
			phoneInput.setError("请输入合法的手机号");
			phoneInput.requestFocus();
			return;
		}
		
		// 返回结果
		setResult(RESULT_OK, new Intent().putExtra("phone", phone));
		finish();
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_pe_input);
		phoneInput = (EditText) findViewById(R.id.etxtPhone);
	}
		
}
