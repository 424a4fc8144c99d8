/*
 * Booking form for one agent. onCreate reads the agent from the "bean" argument and the user from
 * preferences, and onCreateView fills in the agent details and the phone. Small listener classes
 * in this package write into the package-private name, phone, year, month and day fields, then
 * call updateDate or updateSubmitState, which keep dateText, timestamp and the submit button in
 * step. Submitting opens HostFragment as a confirmation dialog built from those same fields.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.RuleActivity;
import com.ixrorix.pasd.bean.AgentBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public final class AgentOrderFragment extends Fragment implements
		View.OnClickListener {

	EditText nameEdit;
	EditText phoneEdit;
	private EditText dateEdit;
	Button submitButton;
	private CheckBox agreeCheckBox;
	private TextView ruleButton;
	/**
	 * Copies of the phone and name inputs, updated by PhoneTextWatcher and NameTextWatcher before
	 * each submit check.
	 */
	String phone = "";
	String name = "";

	UserBean user;
	AgentBean agent;
	private TextView nameView;
	private TextView addressView;
	private TextView integrationView;

	private TextView markView;
	/**
	 * Tomorrow without zero padding: month field 2 and day 5 end it in "-3-5". It is shown when a
	 * picked day is refused.
	 */
	private String defaultDate;
	int year;
	int month;
	int day;
	StringBuilder dateText;
	ProgressDialog progressDialog = null;
	SubmitOrderTask task = null;
	/**
	 * The picked day in epoch seconds, as text. It stays empty until updateDate runs, so the
	 * submit check fails before then.
	 */
	String timestamp = "";
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement OrderCallback; any other activity throws
		// IllegalStateException at attach time.
		if (!(activity instanceof OrderCallback)) {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}
		activityCallback = (OrderCallback) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = UserBean.getUserInfoToPreference(getActivity());
		agent = (AgentBean) getArguments().getSerializable("bean");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewContent = inflater.inflate(R.layout.content_agent_order, null);
		submitButton = (Button) viewContent.findViewById(R.id.submit);
		nameView = (TextView) viewContent.findViewById(R.id.name);
		addressView = (TextView) viewContent.findViewById(R.id.type);
		nameEdit = (EditText) viewContent.findViewById(R.id.user);
		phoneEdit = (EditText) viewContent.findViewById(R.id.phone_edit);
		dateEdit = (EditText) viewContent.findViewById(R.id.date_edit);
		// TYPE_NULL keeps the keyboard away, so the day can only come from the picker opened by
		// DateClickListener.
		dateEdit.setInputType(InputType.TYPE_NULL);
		integrationView = (TextView) viewContent.findViewById(R.id.integration);
		markView = (TextView) viewContent.findViewById(R.id.mark);
		ruleButton = (TextView) viewContent.findViewById(R.id.rule);
		ruleButton.setOnClickListener(this);
		agreeCheckBox = (CheckBox) viewContent.findViewById(R.id.agree);

		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		dateEdit.setOnClickListener(new DateClickListener(this));
		agreeCheckBox.setOnCheckedChangeListener(new AgreementCheckListener(
				this));

		nameView.setText(agent.getName());
		addressView.setText("地址 : " + agent.getAddress());
		String integration = "消费积分\t" + agent.getIntegration() + "积分";
		SpannableString spanInt = new SpannableString(integration);
		// Colors from index 5, just past the four-character label and the tab, to the end, so the
		// points value and its unit show in pink.
		spanInt.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.my_pink_color)), 5, integration.length(),
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		integrationView.setText(spanInt);
		markView.setText(agent.getMark() == null
				|| agent.getMark().equals("null") ? "" : agent.getMark());
		// The watcher is already attached, so this setText also runs PhoneTextWatcher, which
		// checks the phone before any day is set.
		phone = user.getPHONE();
		phoneEdit.setText(phone);
		// 初始化日期索引
		Calendar calendar = Calendar.getInstance();
		// The default is tomorrow; adding the day first rolls it into the next month or year at
		// a month end.
		calendar.add(Calendar.DATE, 1);
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		defaultDate = year + "-" + (month + 1) + "-" + day;
		if (savedInstanceState != null) {
			// a re-created form keeps the picked day
			int[] date = savedInstanceState.getIntArray("date");
			year = date[0];
			month = date[1];
			day = date[2];
		}
		
		// updateDate must run first so that timestamp is filled before the submit check reads it.
		updateDate();
		updateSubmitState();
		submitButton.setOnClickListener(this);
		return viewContent;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putIntArray("date", new int[] { year, month, day });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rule:
			Intent intent = new Intent(getActivity(), RuleActivity.class);
			intent.putExtra("fileName", "agent.txt");
			intent.putExtra("mark", "2");
			intent.putExtra("tilte",
					getResources().getString(R.string.dialog_agent_title));
			startActivity(intent);
			break;
		case R.id.submit:
			// The dialog takes this fragment as its target so it can reach it again after
			// re-creation. dateText is the padded form here, or defaultDate after a refused day.
			HostFragment dialogFragment = new HostFragment(this);
			Bundle args = new Bundle();
			args.putInt("view_id", R.layout.dialog_host);
			args.putString("address", agent.getName());
			args.putString("phone", phone);
			args.putString("time", dateText.toString());
			args.putString("user", name);
			dialogFragment.setArguments(args);
			dialogFragment.show(getActivity().getSupportFragmentManager(),
					"mdialog");
			break;
		default:
			break;
		}
	}

	final void updateSubmitState() {
		// Submitting needs a timestamp, a name, a phone matching the check_phone pattern and a
		// ticked agreement box. The phone error depends on the phone alone. A valid phone with the
		// box unticked clears the error but still disables the button, while an empty phone shows
		// the error.
		if (TextUtils.isEmpty(timestamp) || TextUtils.isEmpty(name)
				|| TextUtils.isEmpty(phone)
				|| !phone.matches(getString(R.string.check_phone))
				|| !agreeCheckBox.isChecked()) {
			if (!TextUtils.isEmpty(phone)
					&& phone.matches(getString(R.string.check_phone))) {
				phoneEdit.setError(null);
			} else {
				phoneEdit.setError("请输入正确的手机号码");
			}
			submitButton.setEnabled(false);
		} else {
			phoneEdit.setError(null);
			submitButton.setEnabled(true);
		}
	}

	final void updateDate() {
		// 格式化当前日期
		dateText = new StringBuilder();
		// Pads month and day to two digits and makes the month 1-based, so month field 2 and day 5
		// give a text ending in -03-05.
		dateText.append(year).append("-");

		if (month + 1 < 10) {
			dateText.append("0").append(month + 1);
		} else {
			dateText.append(month + 1);
		}
		dateText.append("-");
		if (day < 10) {
			dateText.append("0").append(day);
		} else {
			dateText.append(day);
		}
		// 计算预约的日期是否过期
		// 订购日期
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		timestamp = String.valueOf(calendar.getTimeInMillis() / 1000);
		// 判断是否过期
		Date date = new Date();
		Long now = date.getTime();
		// Both values become whole UTC days since the epoch, and nowLong is tomorrow's count. set
		// kept the current time of day, so picking today gives nowLong minus 1 and is refused.
		// Picking tomorrow gives exactly nowLong and passes.
		Long dateLong = Long.parseLong(timestamp) / 60 / 60 / 24;
		Long nowLong = now / 1000 / 60 / 60 / 24 + 1;
		if (dateLong < nowLong) {
			ToastUtils.show(getActivity(), "请至少提前一天预约",
					ToastUtils.POSITION.BOTTOM);
			// the refused day is dropped: the booking keeps the default day, tomorrow
			calendar = Calendar.getInstance();
			calendar.add(Calendar.DATE, 1);
			timestamp = String.valueOf(calendar.getTimeInMillis() / 1000);
			dateText = new StringBuilder(defaultDate);
			dateEdit.setText(defaultDate);
		} else {
			dateEdit.setText(dateText.toString());
		}
	}

	OrderCallback activityCallback = null;

}
