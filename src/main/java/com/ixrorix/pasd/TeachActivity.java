/*
 * Extends Activity directly rather than BaseActivity and drops the title bar itself before showing
 * the image.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Full-screen guide image from the "imgId" extra; a tap closes it.
 */
public class TeachActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because requesting a window feature after the content
		// is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_teach);
		ImageView image = (ImageView) findViewById(R.id.teach_image);
		// An absent extra yields resource id 0.
		image.setImageResource(getIntent().getIntExtra("imgId", 0));
		image.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
		// Called right after finish, so the closing uses these animations instead of the default.
		overridePendingTransition(R.anim.teach_in, R.anim.teach_out);
	}
}
