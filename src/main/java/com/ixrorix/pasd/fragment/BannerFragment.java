/*
 * Shows a swipeable banner pager with one dot indicator per page, and advances it automatically
 * every 4 s through BannerAutoScroll. onCreate reads the user, builds the adapter and sizes the
 * dots from screen density. onCreateView inflates the layout, draws the dots, attaches the adapter
 * and page listener, and schedules the scroll task. If no banners are held yet, it starts a
 * background POST whose reply goes to a BannerHandler. The handler and task are created in
 * onAttach, which must run before onCreateView posts. The task is removed in onPause and onDestroy
 * and posted again in onResume.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.BannerBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.util.network.HttpPostThread;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * banner页面处理类
 * 
 */
public final class BannerFragment extends Fragment implements OnPageChangeListener {

	ViewPager viewPager;
	List<View> pageViews;
	private LinearLayout dotLayout;
	BannerPagerAdapter bannerAdapter;
	LayoutInflater inflater;
	List<BannerBean> banners;
	Handler handler;
	/**
	 * Rebuilds the dot row from scratch, one dot per entry in pageViews, using dotSize and
	 * dotMargin from onCreate; it does nothing when the fragment is not attached.
	 */
	public void updateIndicators(){
		if (!isAdded()) return;
		dotLayout.removeAllViews();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView imageView = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
			params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
			imageView.setLayoutParams(params);
			// Only the first dot starts highlighted; onPageSelected moves the highlight as pages
			// change.
			if(i==0){
				imageView.setBackgroundResource(R.drawable.indicators_press);
			}else{
				imageView.setBackgroundResource(R.drawable.indicators_nor);
			}
			dotLayout.addView(imageView);
		}
	}
	/**
	 * Set in onCreate from the parent fragment's activity, so this fragment must be nested inside
	 * another fragment or onCreate fails.
	 */
	Context context=null;

	
	Runnable autoScrollTask=new BannerAutoScroll(this);

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Created here so it exists before onCreateView, onResume or onPause touch it.
		handler = new Handler();
		autoScrollTask = new BannerAutoScroll(this);
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=getParentFragment().getActivity();
		user = UserBean.getUserInfoToPreference(context);
		bannerAdapter = new BannerPagerAdapter(this);
		pageViews = new ArrayList<View>();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Dots are 4 dp square with a 2 dp margin; at density 2.0 that gives 8 px dots and 4 px
		// margins.
		dotSize = (int) (2 * 2 * dm.density);
		dotMargin = (int) (1 * 2 * dm.density);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.banner_layout, container, false);
		viewPager = (ViewPager)view.findViewById(R.id.viewpager);
		dotLayout = (LinearLayout) view.findViewById(R.id.viewGroup);
		updateIndicators();
		viewPager.setAdapter(bannerAdapter);
		viewPager.setOnPageChangeListener(this);
		// Removing first keeps a recreated view from queuing a second copy of the scroll task.
		handler.removeCallbacks(autoScrollTask);
		handler.postDelayed(autoScrollTask, 4000);
		//用于刷新banner数据
		if(banners == null || banners.size()==0){
			banners = new ArrayList<BannerBean>();
			// Request rows are URL, parameter names and parameter values; both name and value rows
			// are empty here.
			String[][] requestParams = { { "http://server.example:8080/safetyServer/other_selBanners" }, {},{} };
			new HttpPostThread(getActivity(), bannerRequestHandler, requestParams,
					"status").start();
		}
		return view;
	}
	
	@Override
	public final void onDestroy(){
		super.onDestroy();
		if(handler!=null && autoScrollTask!=null)
			handler.removeCallbacks(autoScrollTask);
	}
	@Override
	public final void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public final void onPageSelected(int position) {
		// Highlights only the dot at the selected position, assuming the dot count matches the
		// page count.
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			if(i==position){
				dotLayout.getChildAt(i).setBackgroundResource(R.drawable.indicators_press);
			}else{
				dotLayout.getChildAt(i).setBackgroundResource(R.drawable.indicators_nor);
			}
		}
	}
	
	UserBean user;
	private int dotSize=0;
	private int dotMargin=0;
	/**
	 * Receives the banner request result posted by HttpPostThread.
	 */
	private Handler bannerRequestHandler=new BannerHandler(this);

	

	
	
	@Override
	public final void onPause() {
		super.onPause();
		if(handler!=null && autoScrollTask!=null)
			handler.removeCallbacks(autoScrollTask);
	}
	@Override
	public final void onResume() {
		
		super.onResume();
		// Restarts the full 4 s delay each time the fragment resumes.
		if(handler!=null && autoScrollTask!=null){
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, 4000);
		}
	}
}
