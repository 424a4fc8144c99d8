/*
 * Builds the comment form for an order and keeps its state in package fields: the text,
 * satisfaction level, score and an optional image path. The listeners write these fields and the
 * submit listener reads them. onCreate loads the order and the current user, so the fragment needs
 * a serializable "bean" argument before it is created. A picked image comes back through
 * onActivityResult, which stores the file path and shows the picture on the photo view. Whether
 * the score row is made visible depends on the comment activity's static comment type.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrorix.pasd.bean.MyGoodOrderBean;
import com.ixrorix.pasd.bean.UserBean;

public final class CommentFragment extends Fragment {
	private LinearLayout scoreLayout;
	MyGoodOrderBean order;
	EditText contentEdit;
	String content = "";
	Button submitButton;
	private RatingBar ratingBar;
	TextView scoreText;
	private RadioGroup typeGroup;
	private TextView photoView;
	private RadioButton radioGood;
	private RadioButton radioMedium;
	private RadioButton radioBad;
	
	
	/**
	 * Holds 1, 2 or 3 for good, medium or bad, as set by the satisfaction listener.
	 */
	int satisfaction; 
	int score;
	ProgressDialog progressDialog = null;
	String imagePath = "";
	UserBean user;

	public CommentFragment() {
		// The defaults match the form's start state. Good is checked in onCreateView, and a score
		// of 4 is sent if the rating bar is never moved.
		score = 4;
		satisfaction = 1;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Answers only request code 1 with result -1 (RESULT_OK). It reads the picked item's file
		// path from the "_data" column, when the provider gives one.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			Uri uri = intent.getData();
			String projection[] = new String[1];
			projection[0] = "_data";
			Cursor cursor = getActivity().getContentResolver().query(uri, projection,
					null, null, null);
			// A null cursor or a missing column leaves imagePath at its previous value.
			if (cursor != null) {
				if (cursor.moveToFirst() && cursor.getColumnIndex(projection[0]) != -1)
					imagePath = cursor.getString(cursor
							.getColumnIndex(projection[0]));
				cursor.close();
			}
			// getString can return null for the column, so both checks run before the drawable is
			// loaded.
			if (imagePath != null && !"".equals(imagePath)) {
				photoView.setBackgroundDrawable(Drawable
						.createFromPath(imagePath));
				photoView.setText("");
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		
		// getArguments() must hold the order under "bean". With no arguments set, this line throws
		// a NullPointerException.
		order = (MyGoodOrderBean) getArguments().getSerializable("bean");
		user = UserBean.getUserInfoToPreference(getActivity());
	}

	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.service_type_info, container,
				false);
		scoreLayout = (LinearLayout) view.findViewById(R.id.score_layout);
		if (CommentActivity.commentType != 2) {
			scoreLayout.setVisibility(View.VISIBLE);
		}
		
		typeGroup = (RadioGroup) view.findViewById(R.id.satification_group);
		
		radioGood = (RadioButton) view.findViewById(R.id.radio_good);
		radioMedium = (RadioButton) view.findViewById(R.id.radio_medium);
		radioBad = (RadioButton) view.findViewById(R.id.radio_bad);
		
		radioGood.setChecked(true);
		
		photoView = (TextView) view.findViewById(R.id.photo);
		submitButton = (Button) view.findViewById(R.id.submit_button);
		contentEdit = (EditText) view.findViewById(R.id.edit_content);
		ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
		scoreText = (TextView) view.findViewById(R.id.score);
		typeGroup.setOnCheckedChangeListener(new SatisfactionChangeListener(this));
		photoView.setOnClickListener(new PhotoClickListener(this));
		ratingBar.setOnRatingBarChangeListener(new CommentRatingListener(this));
		contentEdit.addTextChangedListener(new CommentContentWatcher(this));
		submitButton.setOnClickListener(new CommentSubmitListener(this));
		return view;
	}
}
