/*
 * Browse screen for car-owner services whose filter state lives in package-private fields. The
 * type radio group sets serviceType or switches to sub-menu mode, and the city, area and sort
 * popups pass their choices to listener classes built with this activity. LivingListFragment is
 * created with a reference to this activity and is refreshed after each type change. onResume
 * shows the user's credits and, once per value of getVersionCode, a tutorial screen.
 */
package com.ixrorix.pasd.living;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.TeachActivity;
import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.UserBean;

public class CarOwnerLivingActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	private RadioGroup typeGroup;

	// 各城市区域的字符串数组资源
	int [] areaIds = { R.array.jinan_districts, R.array.qingdao_districts,
			R.array.xiaoshai_districts, R.array.zhengzhou_districts, R.array.heze_districts,
			R.array.yantai_districts, R.array.linyi_districts, R.array.juan_districts,
			R.array.taian_districts, R.array.weihai_districts, R.array.shandong_districts,
			R.array.tianjin_districts, R.array.beijing_districts, R.array.shanghai_districts,
			R.array.liaocheng_districts, R.array.xinjiang_districts, R.array.xizang_districts };
	/**
	 * Starts empty, and while it is empty the area popup lists the first city's districts from
	 * areaIds.
	 */
	String[] areaNames = new String[0];
	String serviceType = "1";
	String city = "济南";
	String district = "全部";
	/**
	 * sortIndex is 1-based into R.array.sort, and subSortIndex is offset by 3 into
	 * R.array.sub_sort, so the defaults select the first entry of each.
	 */
	int sortIndex = 1;
	int subSortIndex = 3;
	/**
	 * True while the fourth type is checked. It hides the city and area controls and switches the
	 * sort popup to the sub_sort list.
	 */
	boolean subMenuSelected = false;
	TextView areaView;

	private TextView creditsView;
	private UserBean user;
	private TextView filterView; //筛选按钮
	MyLocationBean location;
	private TextView filterLabel;
	LivingListFragment listFragment;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Cleared first so that any of the first three types leaves sub-menu mode; the fourth type
		// keeps the previous serviceType.
		subMenuSelected = false;
		switch (checkedId) {
		case R.id.typeA:
			
			serviceType = "1";
			break;
		case R.id.typeB:
			serviceType = "2";
			break;
		case R.id.typeC:
			serviceType = "3";
			break;

		case R.id.typeD:
			subMenuSelected = true;
			break;
		default:
			break;
		}

		if (subMenuSelected) {
			filterView.setVisibility(View.GONE);
			areaView.setVisibility(View.GONE);
			// The label index is subSortIndex minus 3, and the other branch uses sortIndex minus
			// 1, matching the offsets of the stored indexes.
			filterLabel.setText(getResources().getStringArray(R.array.sub_sort)[subSortIndex - 3]);
		}else{
			filterView.setVisibility(View.VISIBLE);
			areaView.setVisibility(View.VISIBLE);
			filterLabel.setText(getResources().getStringArray(R.array.sort)[sortIndex - 1]);
		}
		listFragment.refresh();
	}

	public void onClick(View v) {
		View popupView = null;
		GridView grid = null;
		PopupWindow pw = null;
		switch (v.getId()) {

		case R.id.area:
			popupView = getLayoutInflater().inflate(R.layout.popup_menu, null);
			// The third argument makes the popup focusable, so it takes touches and back presses.
			pw = new PopupWindow(popupView,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
			grid = (GridView) popupView.findViewById(
					R .id.grid);
			ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(
					this, R.layout.popup_menu_item, R.id.label,
					areaNames.length <= 0 ? getResources().getStringArray(
							areaIds[0]) : areaNames);
			grid.setAdapter(areaAdapter);
			grid.setOnItemClickListener(new AreaItemClickListener(this, pw));

			pw.setOutsideTouchable(true);
			// A transparent background is set together with outside touchability so that tapping
			// outside dismisses the popup. PopupWindow on older platforms needs a background for
			// this to work.
			pw.setBackgroundDrawable(new ColorDrawable(0));
			pw.showAsDropDown(v);
			break;

		case R.id.city:
			popupView = getLayoutInflater().inflate(R.layout.popup_menu, null);
			pw = new PopupWindow(popupView,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
			grid = (GridView) popupView
					.findViewById(R .id.grid);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.popup_menu_item, R.id.label, getResources()
							.getStringArray(R.array.city));
			grid.setAdapter(adapter);
			grid.setOnItemClickListener(new CityItemClickListener(this,
					adapter, pw, v));
			pw.setOutsideTouchable(true);
			pw.setBackgroundDrawable(new ColorDrawable(0));
			pw.showAsDropDown(v);

			break;

		case R.id.sort:
			popupView = getLayoutInflater().inflate(
					R.layout.popup_menu_list, null);
			pw = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
			ListView sortList = (ListView) popupView. findViewById(R.id.list);
			// The list shown depends on subMenuSelected, so the same sort view offers the sub_sort
			// entries while the fourth type is checked.
			ArrayAdapter<String> sortAdapter=subMenuSelected? 
					new ArrayAdapter<String>(this, R.layout.popup_menu_item,
				R.id.label, getResources().getStringArray(R.array.sub_sort)):
				new ArrayAdapter<String>(this, R.layout.popup_menu_item,
				R. id.label, getResources().getStringArray(R.array.sort));
			sortList.setAdapter(sortAdapter);
			sortList.setOnItemClickListener(new SortItemClickListener(this, pw, v));

			pw.setOutsideTouchable(true);
			pw.setBackgroundDrawable(new ColorDrawable(0));
			pw.showAsDropDown(v);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_caros);
		getSupportActionBar().setTitle("车主生活");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		user = UserBean.getUserInfoToPreference(this);
		location = MyLocationBean.getLocation(this);
		typeGroup = (RadioGroup )findViewById(R.id. type_group);
		typeGroup.setOnCheckedChangeListener(this);
		creditsView = (TextView) findViewById(R.id.credits);
		filterView = (TextView) findViewById(R.id.city);
		filterLabel = (TextView) findViewById(R.id.sort);
		areaView = (TextView) findViewById(R.id.area);

		// The fragment receives this activity through its constructor and is placed in R.id.item.
		// onCheckedChanged calls refresh on it, so it must exist before the first type change.
		listFragment = new LivingListFragment(this);
		getSupportFragmentManager().beginTransaction().replace(R.id.item, listFragment).commit();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 已有积分
		SpannableString spanInt = new SpannableString(
				getString(R.string.mine_credits, user.getCredits(this)));
		// Colors from index 2 to one before the end of the formatted mine_credits text, so the
		// first two characters and the last one keep the default color.
		spanInt.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.my_pink_color)), 2, spanInt.length() - 1,
				Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		creditsView.setText(spanInt);

		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		// The key includes the version code, so each new version shows the tutorial once. The flag
		// is written as false right after TeachActivity starts, in this activity's own preferences
		// file.
		boolean isFirst = preferences.getBoolean("isFrist" + getVersionCode(this), true);
		if (isFirst) {
			Intent intent = new Intent(this, TeachActivity.class);
			intent.putExtra("imgId", R.drawable.owner_live);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
			getPreferences(MODE_PRIVATE).edit()
					.putBoolean("isFrist" + getVersionCode(this), false).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;

		default:
			break;
		}
		// Home finishes the activity, and every item still passes through to the superclass.
		return super.onOptionsItemSelected(item);
	}

}
