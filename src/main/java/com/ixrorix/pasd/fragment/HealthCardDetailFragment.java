/*
 * Shows one health card passed in the fragment arguments. The screen has two images, a contact
 * line, an HTML description in a WebView and a button that opens the dialer with the card's phone
 * number. onCreate reads the card and the hosting BaseActivity, and onCreateView builds the screen
 * from both.
 */
package com.ixrorix.pasd.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.HealthCardBean;

public class HealthCardDetailFragment extends Fragment implements
		View.OnClickListener {
	/**
	 * app健康卡对象
	 */
	private HealthCardBean card;

	private BaseActivity activity;
	private WebView webView;
	private Button callButton;

	@Override
	public void onClick(View v) {
		// ACTION_DIAL puts the number into the dialer without placing the call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + card.getPhone()));
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Expects a serializable HealthCardBean under "bean"; both the view setup and the call
		// button read this field.
		card = (HealthCardBean) bundle.getSerializable("bean");
		// Cached here because onCreateView uses activity.xUtils, so onCreate must run first.
		activity = (BaseActivity) getActivity();
		activity.getSupportActionBar().setTitle("详情");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_health_card_detail, null);
		activity.xUtils.display(view.findViewById(R.id.pic),
				card.getImg2());
		activity.xUtils.display(view.findViewById(R.id.pic1),
				card.getImg3());
		TextView company = (TextView) view.findViewById(R.id.text_tv);
		company.setText(getString(R.string.contact_on, card.getName()));

		callButton = (Button) view.findViewById(R.id.bt_call);
		callButton.setOnClickListener(this);
		
		webView = (WebView) view.findViewById(R.id.webview);
		WebSettings settings = webView.getSettings();
		// The description is shown as static HTML with scripts off, and the single-column layout
		// fits it to the screen width.
		settings.setJavaScriptEnabled(false);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.loadDataWithBaseURL(null,
				card.getDescription(), "text/html", "utf-8", null);
		return view;
	}
}
