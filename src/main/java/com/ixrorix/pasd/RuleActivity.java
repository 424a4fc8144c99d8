/*
 * Starts a RuleLoadTask on create with one request built from the intent, and keeps the task in
 * loadTask. The task is given this activity, so it can reach contentView and progressDialog.
 */
package com.ixrorix.pasd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows a rules text from the server: extras "fileName" and "mark" pick it, "tilte" is the title.
 */
public class RuleActivity extends BaseActivity {
	ProgressDialog progressDialog;
	TextView contentView;
	RuleLoadTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rule);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra("tilte"));
		contentView = (TextView) findViewById(R.id.rule_content);
		loadTask = new RuleLoadTask(this);
		// One argument: a {url}, {keys}, {values} triple; an absent extra puts null in the values
		// row.
		loadTask.execute(new String[][][] { {
				{ "http://server.example:8080/safetyServer/other_selRule" }, { "fileName", "mark" },
				{ intent.getStringExtra("fileName"), intent.getStringExtra("mark") } } });
	}
}
