/*
 * Shows a four-page image pager for onboarding, with a toast first if the network is not
 * connected. The first three pages are plain images. The image on the fourth page carries a
 * LeadEnterClickListener. Back finishes the activity, and the page-change callbacks do nothing.
 */
package com.ixrorix.pasd;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;
import com.ixrorix.pasd.util.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends Activity implements OnPageChangeListener {
	Context context;

	/**
	 * Four images; the loop uses indices 0–2 and index 3 is reserved for the clickable last page.
	 */
	final int[] pageImages = { R.drawable.bd01, R.drawable.bd02, R.drawable.bd03, R.drawable.bd04 };

	/**
	 * Filled in onCreate before the LeadPagerAdapter is created.
	 */
	List<View> pageViews = new ArrayList<View>();
	boolean fromSetting = false;
	private ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!NetworkUtils.isConnected(LeadActivity.this)) {
			ToastUtils.show(this, "您的网络未连接，请检查您的网络", POSITION.BOTTOM);
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_lead);
		context = this;
		// The extra defaults to true when the intent does not carry it.
		fromSetting = getIntent().getBooleanExtra("fromSetting", true);
		pager = (ViewPager) findViewById(R.id.pager);

		// Only the first three pages are built here, without click handling.
		for (int i = 0; i < 3; i++) {

			View pageView = LayoutInflater.from(this).inflate(R.layout.item_lead_pager, null);
			ImageView pagePhoto = (ImageView) pageView.findViewById(R.id.iv_lead);
			pagePhoto.setImageResource(pageImages[i]);
			pageViews.add(pageView);
		}
		View pageView = LayoutInflater.from(this).inflate(R.layout.item_lead_pager, null);
		ImageView pagePhoto = (ImageView) pageView.findViewById(R.id.iv_lead);
		// Only the last page reacts to a tap.
		pagePhoto.setOnClickListener(new LeadEnterClickListener(this));
		pagePhoto.setImageResource(pageImages[3]);
		pageViews.add(pageView);
		pager.setAdapter(new LeadPagerAdapter(this));
		// 设置Pager的页面改变监听事件
		pager.setOnPageChangeListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// True only for back with ACTION_DOWN, which finishes; false is still returned, so the
		// event is not reported as consumed.
		boolean keyDown = keyCode == KeyEvent.KEYCODE_BACK;
		keyDown &= event.getAction() == KeyEvent.ACTION_DOWN;
		if (keyDown) {
			finish();
		}
		return false;
	}

	/**
	 * Required by OnPageChangeListener; nothing happens on scroll or selection.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

}
