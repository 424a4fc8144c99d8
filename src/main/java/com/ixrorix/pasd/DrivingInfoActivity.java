/*
 * Collects a driver booking from the form. validateForm checks the address, phone and timestamp
 * fields with the agreement box and enables submit, and submit only opens a confirmation dialog
 * with the collected values. The map picker's result fills the address box and the coordinates.
 * The time parts start an hour ahead, and updateTimeSelection turns them into epoch seconds.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.bean.DriveBean;
import com.ixrorix.pasd.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Booking form for one driver ("bean"): pick-up address (typed or picked on LocationMapActivity,
 * request 0), phone, time and the agreement; submit asks for confirmation in CreditsDialogFragment,
 * whose confirm button sends the booking (SubmitDrivingTask).
 */
public class DrivingInfoActivity extends BaseActivity implements View.OnClickListener {
	DriveBean drive;
	UserBean user;
	EditText addressEdit;
	EditText phoneEdit;
	private TextView timeView;
	private CheckBox agreeBox;
	Button submitButton;
	String address = "";
	String phone = "";
	/**
	 * Epoch seconds as text, or empty when no valid time is chosen.
	 */
	String timestamp = "";
	/**
	 * Zero until a point is picked on the map.
	 */
	double latitude;
	double longitude;
	/**
	 * Calendar parts of the chosen time; month is zero-based as Calendar gives it, so January is
	 * 0.
	 */
	int year, month, day, hour, minute;
	SubmitDrivingTask submitTask;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_driving_info);
		getSupportActionBar().setTitle("预约代驾");
		drive = (DriveBean) getIntent().getSerializableExtra("bean");
		user = UserBean.getUserInfoToPreference(this);
		((TextView) findViewById(R.id.name)).setText(drive.getName());
		((TextView) findViewById(R.id.integration)).setText(getString(R.string.points_for_exchange, drive.getIntegration()));
		addressEdit = (EditText) findViewById(R.id.address_edit);
		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		timeView = (TextView) findViewById(R.id.time);
		agreeBox = (CheckBox) findViewById(R.id.agree);
		submitButton = (Button) findViewById(R.id.submit);
		addressEdit.addTextChangedListener(new AddressTextWatcher(this));
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		findViewById(R.id.address_map).setOnClickListener(new AddressClickListener(this));
		timeView.setOnClickListener(new TimeClickListener(this));
		agreeBox.setOnCheckedChangeListener(new AgreeCheckListener(this));
		submitButton.setOnClickListener(this);
		// The default time is an hour from now.
		Calendar now = Calendar.getInstance();
		// Adding an hour rolls the day, month and year over as needed, e.g. 23:30 becomes 00:30 of
		// the next day.
		now.add(Calendar.HOUR_OF_DAY, 1);
		year = now.get(Calendar.YEAR);
		month = now.get(Calendar.MONTH);
		day = now.get(Calendar.DAY_OF_MONTH);
		hour = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		// Prefills the box with the stored user's number.
		phoneEdit.setText(user.getPHONE());
		// Shows the default time and runs the first validation.
		updateTimeSelection();
	}

	/** Called once date and time are picked; a time already past is refused. */
	final void updateTimeSelection() {
		Calendar c = Calendar.getInstance();
		// Seconds are set to 0 while milliseconds keep the current value, so a time in the current
		// minute, e.g. 10:00 picked at 10:00:30, counts as past and is refused.
		c.set(year, month, day, hour, minute, 0);
		if (c.getTimeInMillis() < System.currentTimeMillis()) {
			showError("预约时间不能早于当前时间");
			timestamp = "";
			timeView.setText("");
		} else {
			// Whole seconds since the epoch, e.g. 1700000000000 ms gives "1700000000".
			timestamp = String.valueOf(c.getTimeInMillis() / 1000);
			timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime()));
		}
		validateForm();
	}

	/** Submit is enabled once address, a valid phone, a time and the agreement are given. */
	final void validateForm() {
		// The pattern is the check_phone string resource; String.matches needs the whole text to
		// match it.
		boolean phoneOk = phone.matches(getString(R.string.check_phone));
		// A null error clears the box's error icon, so the error shows until a matching number is
		// there.
		phoneEdit.setError(phoneOk ? null : "请输入正确的手机号码");
		submitButton.setEnabled(phoneOk && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(timestamp) && agreeBox.isChecked());
	}

	/** Submit: shows the confirmation dialog for the booking. */
	@Override
	public void onClick(View v) {
		// view_id picks the layout the dialog shows; the texts are the values at the moment of the
		// tap, the time as it is displayed.
		CreditsDialogFragment dialog = new CreditsDialogFragment(this);
		Bundle args = new Bundle();
		args.putInt("view_id", R.layout.driving_the_second);
		args.putString("address", address);
		args.putString("time", timeView.getText().toString());
		args.putString("phone", phone);
		// e.g. an integration of 200 gives "200积分".
		args.putString("credits", drive.getIntegration() + "积分");
		dialog.setArguments(args);
		dialog.show(getSupportFragmentManager(), "credits");
	}

	final void setDialogText(TextView view, String text) {
		view.setText(text);
	}

	final void showError(String text) {
		showToast(text);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// Missing extras default to 0.
			latitude = data.getDoubleExtra("latitude", 0);
			longitude = data.getDoubleExtra("longitude", 0);
			// Setting the text fires the box's text watchers as typing would.
			addressEdit.setText(data.getStringExtra("location"));
		}
	}
}
