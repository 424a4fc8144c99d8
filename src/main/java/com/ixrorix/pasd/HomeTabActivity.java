/*
 * Main tabbed screen. onCreate starts the Umeng update check and PushBindService, loads the user,
 * starts a Baidu LocationClient feeding LocationReceiver, and builds four tabs. onClick opens
 * settings for any user; every other shortcut requires isPingAn and opens either
 * ActivitiesActivity with a fragment class or GetCreditsActivity. onStart starts the address and
 * info refresh services for isPingAn users. The back key exits only on a second press, which
 * exitTimer and exitPending track together with TimerCancelTask.
 */
package com.ixrorix.pasd;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.umeng.update.UmengUpdateAgent;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.ActivityListFragment;
import com.ixrorix.pasd.fragment.AnnualReviewFragment;
import com.ixrorix.pasd.fragment.CarInfoFragment;
import com.ixrorix.pasd.fragment.CommunicationFragment;
import com.ixrorix.pasd.fragment.DriveOrderFragment;
import com.ixrorix.pasd.fragment.GoodOrderFragment;
import com.ixrorix.pasd.fragment.HomeFragment;
import com.ixrorix.pasd.fragment.InfoTabFragment;
import com.ixrorix.pasd.fragment.MineFragment;
import com.ixrorix.pasd.fragment.MyHealthOrderFragment;
import com.ixrorix.pasd.fragment.MyOnlineShoppingOrdersFragment;
import com.ixrorix.pasd.service.GetPostalAddressService;
import com.ixrorix.pasd.service.PushBindService;
import com.ixrorix.pasd.service.RefreshMyInfoService;

import java.util.Timer;

public class HomeTabActivity extends BaseActivity {
	private FragmentTabHost tabHost;
	private LocationClient locationClient;
	private LocationReceiver locationListener;
	private UserBean userBean;

	public void onClick(View v) {
		// Settings is checked before the isPingAn gate, so every user can reach it.
		if (v.getId() == R.id.btn_setting) {
			startActivity(new Intent(this, SettingsActivity.class));
		} else {
			if (!userBean.isPingAn()) {
				Toast.makeText(this, "非平安用户不可用", Toast.LENGTH_SHORT).show();
				return;
			}
			switch (v.getId()) {
			case R.id.ll_order_vp:
				// Each case passes the target fragment class under "class" and an empty Bundle
				// under "args".
				Intent intent = new Intent(this, ActivitiesActivity.class);
				intent.putExtra("args", new Bundle());
				intent.putExtra("class", CarInfoFragment.class);
				startActivity(intent);
				break;
			case R.id.ll_order_year:
				intent = new Intent(this, ActivitiesActivity.class);
				intent.putExtra("args", new Bundle());
				intent.putExtra("class", AnnualReviewFragment.class);
				startActivity(intent);
				break;
			case R.id.ll_order_siji:
				intent = new Intent(this, ActivitiesActivity.class);
				intent.putExtra("args", new Bundle());
				intent.putExtra("class", DriveOrderFragment.class);
				startActivity(intent);
				break;
			case R.id.ll_order_hong:
				intent = new Intent(this, ActivitiesActivity.class);
				intent.putExtra("args", new Bundle());
				intent.putExtra("class", ActivityListFragment.class);
				startActivity(intent);
				break;
			case R.id.ll_order_juan:
				// GetCreditsActivity is opened directly, without the args and class extras.
				intent = new Intent(this, GetCreditsActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_order_wuzhi:
				intent = new Intent(this, ActivitiesActivity.class);
				intent.putExtra("args", new Bundle());
				intent.putExtra("class", GoodOrderFragment.class);
				startActivity(intent);
				break;
			case R.id.ll_order_guanjia:
				intent = new Intent(this, ActivitiesActivity.class);
				intent.putExtra("args", new Bundle());
				intent.putExtra("class", MyHealthOrderFragment.class);
				startActivity(intent);
				break;
			case R.id.ll_order_zhengfu:
				intent = new Intent(this, ActivitiesActivity.class);
				intent.putExtra("args", new Bundle());
				intent.putExtra("class", MyOnlineShoppingOrdersFragment.class);
				startActivity(intent);
				
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_home_tab);
		getSupportActionBar().hide();
		
		/**
		 * 自动更新检测启动
		 */
		UmengUpdateAgent.setUpdateOnlyWifi(false); // 非Wi-Fi网络下也检测更新
		UmengUpdateAgent.setDeltaUpdate(false); // 不使用增量更新
		// The two settings above are applied before update is called, so the check runs with them.
		UmengUpdateAgent.update(this);
		
		startService(new Intent(this, PushBindService.class));
		// userBean is loaded here because onClick and onStart both read it, and onStart always
		// runs after onCreate.
		userBean = UserBean.getUserInfoToPreference(this);
		
		/**
		 * 位置客户端初始化工作
		 */
		locationClient = new LocationClient(this.getApplicationContext());
		locationListener = new LocationReceiver(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		// Requests high-accuracy fixes repeated every 3000 ms, with address and device direction
		// included.
		option.setScanSpan(3000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(true);
		locationClient.setLocOption(option);
		// Started here and stopped in onDestroy, so updates run for the activity's whole lifetime.
		locationClient.start();
		
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab; tab content is placed in realTabContent.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realTabContent);

		// Each indicator is inflated separately because a View can have only one parent.
		ImageView mainIndicator = (ImageView) LayoutInflater.from(this).inflate(R.layout.ui_home_tab_indicator, null);
		mainIndicator.setImageResource(R.drawable.tab_main_banner);

		ImageView mineIndicator = (ImageView) LayoutInflater.from(this).inflate(R.layout.ui_home_tab_indicator, null);
		mineIndicator.setImageResource(R.drawable.action_bar_mine_uncheck);

		ImageView msgIndicator = (ImageView) LayoutInflater.from(this).inflate(R.layout.ui_home_tab_indicator, null);
		msgIndicator.setImageResource(R.drawable.t_info_message);

		ImageView settingIndicator = (ImageView) LayoutInflater.from(this).inflate(R.layout.ui_home_tab_indicator, null);
		settingIndicator.setImageResource(R.drawable.tab_main_setting);

		// Tab order is main, msg, setting, mine. The "setting" tab hosts CommunicationFragment.
		tabHost.addTab(tabHost.newTabSpec("main").setIndicator(mainIndicator), HomeFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("msg").setIndicator(msgIndicator), InfoTabFragment.class, null);

		tabHost.addTab(tabHost.newTabSpec("setting").setIndicator(settingIndicator), CommunicationFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("mine").setIndicator(mineIndicator), MineFragment.class, null);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location updates started in onCreate.
		locationClient.stop();
	}

	/**
	 * exitTimer and exitPending are shared with TimerCancelTask, which receives this activity.
	 */
	Timer exitTimer;
	Boolean exitPending = false;

	/**
	 * Nulling exitTimer lets the next first back press schedule a fresh timer.
	 */
	void clearExitTimer() {
		exitTimer = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// First press: it schedules TimerCancelTask 2000 ms later on a daemon timer, sets
			// exitPending and shows a "press again" toast. A second press while exitPending is
			// true finishes. The null check stops repeated presses from stacking timers.
			if (exitPending.booleanValue()) {
				finish();
			} else {
				if (exitTimer == null) {
					exitTimer = new Timer(true);
					exitTimer.schedule(new TimerCancelTask(this), 2000);
				}
				exitPending = Boolean.valueOf(true);
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			}
			// Returning true consumes back, so the first press does not close the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible, so for isPingAn users both services
		// are started again on every return; the address service gets action 0.
		if (userBean.isPingAn()) {
			Intent intent = new Intent(this, GetPostalAddressService.class);
			intent.putExtra("action", 0);
			startService(intent);
			startService(new Intent(this, RefreshMyInfoService.class));
		}
	}
}
