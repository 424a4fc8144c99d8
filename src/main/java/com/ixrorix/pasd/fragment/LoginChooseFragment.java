/*
 * Shows a personal button and a company button and reports the choice to the host activity through
 * LoginChooseCallback: true for the personal button, false for the company button.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.R;

/**
 * 用于标识用户是 个人 用户还是企业 用户
 */
public final class LoginChooseFragment extends Fragment implements View.OnClickListener {
	/** 回调函数 */
	LoginChooseCallback callback;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails at attach time when the host lacks the callback, so onClick can call it with no
		// null check.
		if (!(activity instanceof LoginChooseCallback))
			throw new IllegalStateException("LoginActivity must implements LoginChooseFragment.IChoose");
		this.callback = (LoginChooseCallback) activity;
	}

	@Override
	public final void onClick(View v) {
		// 个人用户
		if (v.getId() == R.id.btn_choose_person)
			this.callback.onChoose(true);
		// 企业用户
		else if (v.getId() == R.id.btn_choose_company)
			this.callback.onChoose(false);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_login_choose, null);
		// Both buttons share this fragment as their listener; onClick tells them apart by id and
		// ignores any other view.
		v.findViewById(R.id.btn_choose_person).setOnClickListener(this);
		v.findViewById(R.id.btn_choose_company).setOnClickListener(this);
		return v;
	}

}
