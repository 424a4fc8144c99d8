/*
 * Shows one driving order passed in as "bean", loads its status changes in the background and lets
 * the user rate it. onCreate fills the header, wires the satisfaction, rating, text and submit
 * listeners to the fields they write, then starts OrderDetailTask. addTimelineItems rebuilds the
 * timeline rows from orderChangeList whenever it is called. The photo view picks a gallery image
 * whose path is kept in imagePath for the submit.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorix.pasd.bean.DriveOrderBean;
import com.ixrorix.pasd.bean.UserBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One driving order ("bean"): its details, the status timeline loaded by OrderDetailTask, and the
 * comment form (satisfaction, score, text) sent by SubmitCommentListener.
 */
public class DriveDetailActivity extends BaseActivity implements View.OnClickListener {
	DriveOrderBean order;
	UserBean user;
	ProgressDialog progressDialog;
	OrderDetailTask detailTask;
	List<DriveOrderBean> orderChangeList = new ArrayList<DriveOrderBean>();
	private LinearLayout timeline;
	private TextView photoView;
	/** The satisfaction the server holds for this order. */
	String savedSatisfaction;
	RadioButton goodRadio, mediumRadio, badRadio;
	TextView scoreView;
	EditText commentEdit;
	Button submitButton;
	/** Comment text, score and satisfaction (1 good, 2 medium, 3 bad) sent on submit. */
	String commentText = "";
	int score;
	/**
	 * Starts at 1, good, until the radio group reports a change.
	 */
	int satisfaction = 1;
	/**
	 * Empty until a picked image's path is read; empty means no photo.
	 */
	String imagePath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drive_detail);
		getSupportActionBar().setTitle("代驾订单");
		// A bean is required: the header lines below read it at once.
		order = (DriveOrderBean) getIntent().getSerializableExtra("bean");
		user = UserBean.getUserInfoToPreference(this);
		((TextView) findViewById(R.id.order_no)).setText("订单号：" + order.getOrderNo());
		((TextView) findViewById(R.id.order_address)).setText("地址：" + order.getPosition());
		((TextView) findViewById(R.id.order_time)).setText("预约时间：" + formatTime(order.getYuyueshijian()));
		timeline = (LinearLayout) findViewById(R.id.timeline);
		goodRadio = (RadioButton) findViewById(R.id.radio_good);
		mediumRadio = (RadioButton) findViewById(R.id.radio_medium);
		badRadio = (RadioButton) findViewById(R.id.radio_bad);
		((RadioGroup) findViewById(R.id.satification_group)).setOnCheckedChangeListener(new DriveSatisfactionListener(this));
		scoreView = (TextView) findViewById(R.id.score);
		RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
		// Set after the listener is attached, so the listener sees the starting value of 5.
		ratingBar.setRating(5);
		commentEdit = (EditText) findViewById(R.id.edit_content);
		commentEdit.addTextChangedListener(new CommentTextWatcher(this));
		photoView = (TextView) findViewById(R.id.photo);
		photoView.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new SubmitCommentListener(this));
		detailTask = new OrderDetailTask(this);
		// Three groups: the URL, the parameter names and their values in the same order; the
		// order's id goes as orderId.
		detailTask.execute(new String[][][] { { { DriveOrderBean.REQUEST_ORDER_STATUS_URL }, { "orderId" }, { order.getOrderId() } } });
	}

	/** Epoch seconds as date and time; other text is shown as it is. */
	public static String formatTime(String seconds) {
		try {
			// Seconds times 1000 give Date's milliseconds; the device time zone applies, e.g. "0"
			// shows 1970-01-01 08:00 in UTC+8. A null or non-numeric value throws
			// NumberFormatException and is returned as it came, null included.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
		} catch (NumberFormatException e) {
			return seconds;
		}
	}

	/** The photo view picks an image to send with the comment (request 1). */
	@Override
	public void onClick(View v) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and a cancelled pick are ignored, so imagePath keeps its last value.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// Asks the picked URI for its _data column, the file path in the media store; index 0
			// is read because it is the only column asked for.
			Cursor cursor = getContentResolver().query(data.getData(), new String[] { "_data" }, null, null, null);
			if (cursor != null) {
				// An empty result or a provider without _data leaves imagePath and the view
				// unchanged.
				if (cursor.moveToFirst() && cursor.getColumnIndex("_data") != -1) {
					imagePath = cursor.getString(0);
					// The picked image becomes the view's background and its placeholder text is
					// cleared.
					photoView.setBackgroundDrawable(Drawable.createFromPath(imagePath));
					photoView.setText("");
				}
				// Closed whether or not a row was read.
				cursor.close();
			}
		}
	}

	final void onDetailTaskFinished() {
		// A null detailTask then means no load is running.
		detailTask = null;
	}

	/** Rebuilds the timeline from orderChangeList, one row per status change. */
	final void addTimelineItems() {
		// Old rows go first, so repeated calls do not stack duplicates.
		timeline.removeAllViews();
		for (DriveOrderBean change : orderChangeList) {
			// Inflated with the timeline as parent but not attached, so its layout parameters
			// apply; addView attaches it.
			View row = getLayoutInflater().inflate(R.layout.driving_order_status_item, timeline, false);
			((TextView) row.findViewById(R.id.status)).setText(change.getStatusDes());
			((TextView) row.findViewById(R.id.time)).setText(change.getOrderChangeTime());
			timeline.addView(row);
		}
	}

	final void showError(String text) {
		showToast(text);
	}
}
