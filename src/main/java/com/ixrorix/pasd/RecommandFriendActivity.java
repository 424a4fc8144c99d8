/*
 * Checks the plate and phone fields, then posts them with the stored user id through a
 * RecommendTask. The task clears the task field when it ends, which lets the user submit again.
 */
package com.ixrorix.pasd;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.bean.UserBean;

/**
 * A way to earn points: recommends a friend by plate (province prefix from a popup) and phone.
 */
public class RecommandFriendActivity extends BaseActivity {
	String provincePrefix;
	TextView prefixView;
	private EditText plateEdit;
	private EditText phoneEdit;
	RecommendTask task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommed_friend_layout);
		setTitle("推荐好友");
		prefixView = (TextView) findViewById(R.id.tv_prefix);
		// Starts as the text the layout puts in prefixView; onSubmit prepends it to the typed
		// plate.
		provincePrefix = prefixView.getText().toString();
		prefixView.setOnClickListener(new ShowPopupClickListener(this));
		plateEdit = (EditText) findViewById(R.id.edt_plate);
		phoneEdit = (EditText) findViewById(R.id.edt_phone);
	}

	/** The submit button. */
	public void onSubmit(View v) {
		String plate = plateEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		if (TextUtils.isEmpty(plate)) {
			plateEdit.setError("请输入好友的车牌号码");
		} else if (!phone.matches(getString(R.string.regex_phone))) {
			phoneEdit.setError(getString(R.string.pleace_input_std_phone_info));
		} else if (task == null) {
			task = new RecommendTask(this);
			task.execute(new String[][] { { "http://server.example:8080/safetyServer/user_recommendFriend" },
					{ "uid", "hphm", "mobile" },
					{ UserBean.getUserInfoToPreference(this).getUSERID(), provincePrefix + plate, phone } });
		}
	}
}
