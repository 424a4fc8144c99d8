/*
 * Two-page message screen: a ViewPager shows the system message list and the push message list,
 * kept in step with a pair of radio buttons. Checking a button moves the pager, and each page
 * change checks the matching button and swaps the white and black text colours. The two listeners
 * therefore feed each other, and the loop ends because checking a button that is already checked
 * fires no change.
 */
package com.ixrorix.pasd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrorix.pasd.R;

/**
 * 消息类的Fragment
 */
public class InfoTabFragment extends Fragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

	private ViewPager viewPager;
	private RadioGroup tabGroup;
	private TabPagerAdapter pagerAdapter;
	private TextView titleView;
	/** 信息 */
	private RadioButton firstTab;
	/** 消息 */
	private RadioButton secondTab;
	private int screenWidth = 0;
	private int screenHeight = 0;

	private View rootView;

	/** 底部切换信息和消息 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.info_custom:
			this.viewPager.setCurrentItem(0);
			break;
		case R.id.my_collection:
			this.viewPager.setCurrentItem(1);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Display.getWidth and getHeight give the display size in pixels.
		screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.info_tab, null);
		viewPager = ((ViewPager) rootView.findViewById(R.id.tab_pager));
		viewPager.setOnPageChangeListener(this);
		// The child fragment manager makes the page fragments belong to this fragment.
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getActivity());
		// Order matters: page 0 is SystemMessageListFragment and page 1 is PushMessageListFragment.
		// Both switch statements depend on it.
		pagerAdapter.addTab(SystemMessageListFragment.class, new Bundle());
		pagerAdapter.addTab(PushMessageListFragment.class, new Bundle());
		secondTab = (RadioButton) rootView.findViewById(R.id.my_collection);
		firstTab = (RadioButton) rootView.findViewById(R.id.info_custom);
		viewPager.setAdapter(pagerAdapter);
		this.tabGroup = (RadioGroup) rootView.findViewById(R.id.tab_radiogroup);
		this.tabGroup.setOnCheckedChangeListener(this);
		this.titleView = (TextView) rootView.findViewById(R.id.top_bar_title);
		this.titleView.setText("信息");
		// The screen opens on page 0, the system message list.
		this.viewPager.setCurrentItem(0);
		return rootView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// No need to use this method for the moment
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// No need to use this method for the moment
	}

	@Override
	public void onPageSelected(int position) {
		// The selected tab gets white text (0xffffffff) and the other black; positions other than
		// 0 and 1 change nothing.
		switch (position) {
		case 0:
			firstTab.setChecked(true);
			firstTab.setTextColor(0xffffffff);
			secondTab.setTextColor(0xff000000);
			break;
		case 1:
			secondTab.setChecked(true);
			firstTab.setTextColor(0xff000000);
			secondTab.setTextColor(0xffffffff);
			break;
		}
	}
}
