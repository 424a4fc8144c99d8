/*
 * Detail and evaluation screen for one agent order. onCreateView fills the order header and wires
 * the form: the radio group sets serviceType, the rating bar sets score and its label, the text
 * watcher mirrors the input into evaluation, and the photo view picks a gallery image whose file
 * path goes into imagePath. SubmitClickListener reads these fields. If the order already has an
 * evaluation, showEvaluation hides the form instead. The host activity is reached through
 * OnEvaluatedListener only when it implements that interface.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorix.pasd.DriveDetailActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.AgentOrderBean;
import com.ixrorix.pasd.bean.UserBean;

/**
 * One annual-review order ("order_bean"): its details, then either its evaluation or the form to
 * evaluate it (satisfaction, score, text), sent by SubmitClickListener.
 */
public class OrderEvaluationFragment extends Fragment implements TextWatcher, View.OnClickListener,
		RatingBar.OnRatingBarChangeListener, RadioGroup.OnCheckedChangeListener {
	AgentOrderBean order;
	UserBean user;
	OnEvaluatedListener listener;
	/**
	 * Starts empty and changes only in afterTextChanged, so it always equals the input's current
	 * text.
	 */
	String evaluation = "";
	/**
	 * Stays 1 until another option is checked; onCheckedChanged holds the mapping.
	 */
	int serviceType = 1;
	/**
	 * Set in onRatingChanged; setRating(5) in onCreateView fires it, so the score starts at 5
	 * rather than 0.
	 */
	int score;
	/**
	 * Empty means no photo was picked.
	 */
	String imagePath = "";
	EditText evaluationInput;
	RatingBar ratingBar;
	private TextView scoreView;
	Button submitButton;
	private View formLayout;
	private TextView evaluationView;
	private TextView photoView;
	ProgressDialog progressDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host is optional; when it does not implement OnEvaluatedListener the field stays
		// null.
		if (activity instanceof OnEvaluatedListener) {
			listener = (OnEvaluatedListener) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		order = (AgentOrderBean) getArguments().getSerializable("order_bean");
		user = UserBean.getUserInfoToPreference(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.agent_submit_succeed_fragment_layout, container, false);
		((TextView) view.findViewById(R.id.title)).setText(order.getAgentName());
		((TextView) view.findViewById(R.id.order_no)).setText("订单号：" + order.getOrderNo());
		((TextView) view.findViewById(R.id.status)).setText(order.getOrderStatus());
		((TextView) view.findViewById(R.id.address)).setText("地址：" + order.getAddress());
		((TextView) view.findViewById(R.id.time)).setText("预约时间：" + DriveDetailActivity.formatTime(order.getAppointment()));
		formLayout = view.findViewById(R.id.form_layout);
		evaluationView = (TextView) view.findViewById(R.id.evaluation_text);
		((RadioGroup) view.findViewById(R.id.satification_group)).setOnCheckedChangeListener(this);
		scoreView = (TextView) view.findViewById(R.id.score);
		ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
		// The listener is attached before setRating(5), so the initial rating also sets score and
		// shows "5分".
		ratingBar.setOnRatingBarChangeListener(this);
		ratingBar.setRating(5);
		evaluationInput = (EditText) view.findViewById(R.id.edit_content);
		evaluationInput.addTextChangedListener(this);
		photoView = (TextView) view.findViewById(R.id.photo);
		photoView.setOnClickListener(this);
		submitButton = (Button) view.findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new SubmitClickListener(this));
		// An order that already carries evaluation text is shown read-only with its pingfen value;
		// the form widgets stay wired but hidden.
		if (!TextUtils.isEmpty(order.getEvaluation())) {
			showEvaluation(order.getEvaluation(), order.getPingfen());
		}
		return view;
	}

	/** Replaces the form with the given evaluation. */
	final void showEvaluation(String text, String rating) {
		formLayout.setVisibility(View.GONE);
		evaluationView.setVisibility(View.VISIBLE);
		evaluationView.setText("我的评价：" + text + "\n评分：" + rating);
	}

	/** The photo view picks an image to send with the evaluation (request 1). */
	@Override
	public void onClick(View v) {
		// Request code 1 is the one onActivityResult handles.
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			// The media store's "_data" column holds the image's file path, read from the first
			// row.
			Cursor cursor = getActivity().getContentResolver().query(data.getData(), new String[] { "_data" }, null, null, null);
			cursor.moveToFirst();
			imagePath = cursor.getString(0);
			cursor.close();
			// The picked image replaces the view's background, and the placeholder text is cleared
			// so it does not cover it.
			photoView.setBackgroundDrawable(Drawable.createFromPath(imagePath));
			photoView.setText("");
		}
	}

	/** The poster keeps no task, so there is none to clear. */
	final void cancelEvaluationTasks() {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// radio_medium gives 2, radio_bad gives 3, and any other id, including -1 when the group
		// is cleared, gives 1.
		serviceType = checkedId == R.id.radio_medium ? 2 : checkedId == R.id.radio_bad ? 3 : 1;
	}

	@Override
	public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
		// The cast truncates, so a rating of 3.5 becomes 3.
		score = (int) rating;
		scoreView.setText(score + "分");
	}

	@Override
	public void afterTextChanged(Editable s) {
		evaluation = s.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
