/*
 * Shows one health service, chosen by the "status" integer argument, and lets the user exchange
 * credits for it or dial its number. onCreate starts a HealthExpertLoadTask, which fills the views
 * found in onCreateView. The task also sets expert, title, description and hasCredits on this
 * fragment, so these stay at their defaults until it finishes. onClick then reads them: the
 * exchange button sends expert and title to HealthExchangeActivity, and the dial button opens the
 * dialer.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrorix.pasd.bean.HealthExpertBean;

/**
 * 安全教育 - 健康服务：专家挂号陪诊、知名专家挂号陪诊、专家上门、专家电话咨询及住院或手术协助
 */
public class HealthExpertFragment extends Fragment implements
		View.OnClickListener {

	/**
	 * Shown in the load task's onPreExecute and dismissed when the task finishes or is cancelled.
	 */
	ProgressDialog loadingDialog;
	/**
	 * The running load task; the task sets this back to null when it finishes or is cancelled.
	 */
	HealthExpertLoadTask loadTask;
	/**
	 * Service kind from the "status" argument. It is sent with the request, and the task uses
	 * values 1 to 5 to choose the title and button state.
	 */
	int type;
	TextView introText;
	TextView flowText;
	TextView priceDescText;
	TextView priceText;
	TextView integrationText;
	TextView validUntilText;
	private TextView headerText;
	TextView scopeText;
	TextView remarkText;
	private TextView footerText;
	Button exchangeButton;
	Button dialButton;
	HealthExpertBean expert;
	/**
	 * Starts true. The task sets it to false when the user's credits are below the service's
	 * integration cost, except for type 4.
	 */
	boolean hasCredits = true;
	String userState, description, title;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.healthexchangebtn:
			// 兑换服务
			Intent intent = new Intent(getActivity(),
					HealthExchangeActivity.class);
			intent.putExtra("mBean", expert);
			intent.putExtra("jkname", title);
			startActivity(intent);
			break;
		case R.id.healthconsultbtn:
			// 拨打电话
			if (expert == null)
				return;
			if (!hasCredits) {
				Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT).show();
				return;
			}
			// ACTION_DIAL only fills in the number in the dialer; the user still has to start the
			// call.
			Intent phone = new Intent(Intent.ACTION_DIAL);
			phone.setData(Uri.parse("tel:" + expert.getPhone()));
			startActivity(phone);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// getArguments must return a Bundle; a fragment created without arguments throws
		// NullPointerException here.
		type = bundle.getInt("status");
		((ActionBarActivity) getActivity())
				.getSupportActionBar()
				.setTitle(R.string.safety_education_health_service);
		loadTask = new HealthExpertLoadTask(this);
		// onCreateView runs after onCreate, so the views exist before the task's result is
		// delivered on the main thread.
		loadTask.execute();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.fragment_health_expert, null);

		introText = (TextView) rootView
				.findViewById(R.id.healthexpertdescid);
		flowText = (TextView) rootView.findViewById(R.id.healthexpertcontentid);
		priceDescText = (TextView) rootView.findViewById(R.id.jiagetitle);
		priceText = (TextView) rootView.findViewById(R.id.healthexpertprice);
		priceText.setTextSize(10);
		integrationText = (TextView) rootView
				.findViewById(R.id.healexpintegra);
		validUntilText = (TextView) rootView.findViewById(R.id.ettitle);
		headerText = (TextView) rootView.findViewById(R.id.hetitle);
		scopeText = (TextView) rootView.findViewById(R.id.healexpcontentid);
		remarkText = (TextView) rootView
				.findViewById(R.id.expertserviceremarkid);
		footerText = (TextView) rootView.findViewById(R.id.edtitle);
		exchangeButton = (Button) rootView.findViewById(R.id.healthexchangebtn);
		dialButton = (Button) rootView.findViewById(R.id.healthconsultbtn);
		// Only the dial button is wired here. The load task gives the exchange button its listener
		// later, and only when credits are sufficient and the type is not 4.
		dialButton.setOnClickListener(this);
		return rootView;
	}

}
