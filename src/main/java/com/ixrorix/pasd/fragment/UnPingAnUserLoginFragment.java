/*
 * Checks a single plate field and starts UnPingAnLoginTask with it. The task reports back through
 * callbacks and calls unLockInputView when it finishes or is cancelled. The host activity must
 * implement ViewStateCallback, because onAttach casts it.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.ViewStateCallback;

/**
 * Login of a user without a PingAn policy: by plate number alone.
 */
public class UnPingAnUserLoginFragment extends Fragment implements View.OnClickListener {
	/**
	 * Non-null while a login runs; onClick ignores clicks until unLockInputView clears it.
	 */
	UnPingAnLoginTask loginTask;
	ViewStateCallback callbacks;
	EditText plateNumberInput;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		callbacks = (ViewStateCallback) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.unping_an_login_layout_v2, container, false);
		plateNumberInput = (EditText) v.findViewById(R.id.edt_plate);
		v.findViewById(R.id.btn_login).setOnClickListener(this);
		return v;
	}

	/** The login button: checks the plate, locks it and sends the login. */
	@Override
	public void onClick(View v) {
		String plate = plateNumberInput.getText().toString().trim();
		if (loginTask != null)
			return;
		if (TextUtils.isEmpty(plate)) {
			plateNumberInput.setError("请输入车牌号码");
			plateNumberInput.requestFocus();
			return;
		}
		// The field is locked before execute so that it cannot change while the request runs.
		plateNumberInput.setEnabled(false);
		callbacks.onVisibilityChanged(true);
		loginTask = new UnPingAnLoginTask(this);
		// The cast makes the String[][][] the varargs array itself, so doInBackground's cast to
		// String[][][] succeeds and params[0] is the three rows of endpoint, name and value.
		loginTask.execute((Object[]) new String[][][] { { { "http://server.example:8080/safetyServer/user_loginUnPingAn" },
				{ "hphm" }, { plate } } });
	}

	/**
	 * Called by UnPingAnLoginTask on both completion and cancellation.
	 */
	void unLockInputView() {
		loginTask = null;
		plateNumberInput.setEnabled(true);
	}
}
