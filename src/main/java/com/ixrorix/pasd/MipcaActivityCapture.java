/*
 * Returns scanned text to its caller: onClick takes the text from the result box, beeps, and
 * finishes with it under "result" and the caller's "bean" passed back. An empty text does nothing.
 * The beep player is created once, told through BeepCompletionListener when a beep ends, and
 * released in onDestroy.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Scans an order's code. The camera and decoder are a device not rebuilt here: the text field
 * stands for the decoder's output. A decoded text beeps and goes back as "result", with the order
 * it was started for under "bean".
 */
public class MipcaActivityCapture extends BaseActivity implements View.OnClickListener {
	private EditText resultEdit;
	private MediaPlayer beepPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		getSupportActionBar().setTitle("扫描二维码");
		resultEdit = (EditText) findViewById(R.id.result);
		findViewById(R.id.confirm).setOnClickListener(this);
		// MediaPlayer.create returns null when the sound cannot be prepared, so every use is
		// guarded.
		beepPlayer = MediaPlayer.create(this, R.raw.beep);
		if (beepPlayer != null) {
			beepPlayer.setOnCompletionListener(new BeepCompletionListener(this));
		}
	}

	/** The decoder's output is in: beep and return it. */
	@Override
	public void onClick(View v) {
		String result = resultEdit.getText().toString();
		if (TextUtils.isEmpty(result)) {
			return;
		}
		if (beepPlayer != null) {
			// The beep starts and finish follows at once; the player lives until onDestroy.
			beepPlayer.start();
		}
		Intent data = new Intent();
		data.putExtra("result", result);
		// A missing bean is put back as null.
		data.putExtra("bean", getIntent().getSerializableExtra("bean"));
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		if (beepPlayer != null) {
			beepPlayer.release();
		}
		super.onDestroy();
	}
}
