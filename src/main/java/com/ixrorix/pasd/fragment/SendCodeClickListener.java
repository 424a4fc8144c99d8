/*
 * Handles a tap on the send-code button. With no network it shows a toast. Otherwise it checks the
 * phone number against the phone regex resource and shows field errors on failure. A valid number
 * locks the phone input, starts RequestVerificationCodeService with the number under "mobile", and
 * starts the 60 s CodeCountDownTimer.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.service.RequestVerificationCodeService;
import com.ixrorix.pasd.util.network.NetworkUtils;

final class SendCodeClickListener implements View.OnClickListener {
	final PingAnUserLoginFragment fragment;
	SendCodeClickListener(PingAnUserLoginFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
			Toast.makeText(fragment.getActivity(), "您的网络未连接，请先连接网络",
					Toast.LENGTH_SHORT).show();
		} else {

			// Stored on the fragment so the entered number is available after this click.
			fragment.phone = fragment.phoneInput.getText().toString();
			if (TextUtils.isEmpty(fragment.phone)) {
				fragment.phoneInput.setError(fragment.getString(R.string.phone_error));
				fragment.phoneInput.requestFocus();
			} else if (!fragment.phone.matches(fragment.getString(R.string.regex_phone))) {
				fragment.phoneInput.setError(fragment.getString(R.string.pleace_input_std_phone_info));
				fragment.phoneInput.requestFocus();
			} else {
				
				
				// Stays locked until CodeCountDownTimer.onFinish re-enables it 60 seconds later.
				fragment.phoneInput.setEnabled(false);
				Intent intent = new Intent(fragment.getActivity(), RequestVerificationCodeService.class);
				Bundle bundle = new Bundle();
				bundle.putString("mobile", fragment.phone);
				intent.putExtras(bundle);
				fragment.getActivity().startService(intent);
				// A new timer starts on each valid click; its ticks keep the button disabled.
				new CodeCountDownTimer(fragment).start();
			 
			}
		}

	}
}
