/*
 * Home screen body: a scroll view holding a banner child fragment, six icon tiles and a More
 * button, each of which opens a feature activity. On create, a PermissionRequestThread fetches the
 * module list off the main thread and posts it to handler, a ModuleListHandler that refills
 * moKuaiList. Every button checks moKuaiList for its module code at tap time before launching.
 * Five of the six icons also require the stored user to pass the userBean isPingAn check.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ixrorix.pasd.ActivitiesActivity;
import com.ixrorix.pasd.AgentListActivity;
import com.ixrorix.pasd.DrivingListActivity;
import com.ixrorix.pasd.R;
import com.ixrorix.pasd.WzcxAllActivity;
import com.ixrorix.pasd.bean.MoKuaiVO;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.living.CarOwnerLivingActivity;
import com.ixrorix.pasd.maintenance.CarMaintenanceListActivity;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.NetworkUtils;
import com.ixrorix.pasd.widget.MyClickScaleImageView;
import com.ixrorix.pasd.widget.WPLayout;
import com.ixrorix.pasd.widget.WPLayout.SizeModeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页（除了底部和顶部的所有部分）
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
	private ScrollView scrollView;
	/** 图标布局 */
	private WPLayout menuLayout;
	private MyClickScaleImageView wzcxIcon;
	/** 代办年审 */
	private MyClickScaleImageView agentIcon;
	private MyClickScaleImageView drivingIcon;
	private MyClickScaleImageView activitiesIcon;
	/** 汽车保养 */
	private MyClickScaleImageView maintenanceIcon;
	/** 车主生活 */
	private MyClickScaleImageView livingIcon;

	/**
	 * Read from preferences in onAttach, which runs before any click, so onClick can use it
	 * directly.
	 */
	private UserBean userBean;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		userBean = UserBean.getUserInfoToPreference(activity);
	}

	/**
	 * Starts empty and is refilled by ModuleListHandler; read by onClick and MoreClickListener.
	 */
	List<MoKuaiVO> moKuaiList = new ArrayList<MoKuaiVO>();

	/**
	 * The default Handler constructor binds to the looper of the thread that builds this fragment,
	 * and PermissionRequestThread sends its reply here.
	 */
	Handler handler = new ModuleListHandler(this);

	@Override
	public void onClick(View v) {
		Intent intent;
		// Each icon's tag is its drawable id, set in onCreateView, so the switch dispatches on the
		// tapped icon; a null tag would throw on unboxing.
		switch ((Integer) v.getTag()) {
		// Only this icon skips the userBean check; it needs just the WZCX module.
		case R.drawable.icon_wzcx:
			if (MoKuaiVO.isCanUseMoKuai("WZCX", moKuaiList)) {
				startActivity(new Intent(getActivity(), WzcxAllActivity.class));
			} else {
				Toast.makeText(getActivity(), getString(R.string.can_not_use), Toast.LENGTH_SHORT).show();
			}
			break;
		// The remaining icons follow one pattern: a user failing isPingAn gets too_many_times, and
		// otherwise a missing module code gets can_not_use.
		case R.drawable.icon_agent:
			if (userBean.isPingAn()) {
				if (MoKuaiVO.isCanUseMoKuai("DBNS", moKuaiList)) {
					startActivity(new Intent(getActivity(), AgentListActivity.class));
				} else {
					Toast.makeText(getActivity(), getString(R.string.can_not_use), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.too_many_times), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.drawable.icon_driving:
			if (userBean.isPingAn()) {
				if (MoKuaiVO.isCanUseMoKuai("XZDJ", moKuaiList)) {
					startActivity(new Intent(getActivity(), DrivingListActivity.class));
				} else {
					Toast.makeText(getActivity(), getString(R.string.can_not_use), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.too_many_times), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.drawable.icon_activiti:
			if (userBean.isPingAn()) {
				if (MoKuaiVO.isCanUseMoKuai("JCHD", moKuaiList)) {
					// The fragment class and an empty argument bundle travel as extras; Class is
					// Serializable, so it fits in an Intent.
					intent = new Intent(getActivity(), ActivitiesActivity.class);
					intent.putExtra("class", BannerListFragment.class);
					intent.putExtra("args", new Bundle());
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), getString(R.string.can_not_use), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.too_many_times), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.drawable.icon_maintenance:
			if (userBean.isPingAn()) {
				if (MoKuaiVO.isCanUseMoKuai("QCBY", moKuaiList)) {
					startActivity(new Intent(getActivity(), CarMaintenanceListActivity.class));
				} else {
					Toast.makeText(getActivity(), getString(R.string.can_not_use), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.too_many_times), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.drawable.icon_living:
			if (userBean.isPingAn()) {
				if (MoKuaiVO.isCanUseMoKuai("CZSH", moKuaiList)) {
					startActivity(new Intent(getActivity(), CarOwnerLivingActivity.class));
				} else {
					Toast.makeText(getActivity(), getString(R.string.can_not_use), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.too_many_times), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This only shows a warning; the banner and the permission request below still start
		// without a network.
		if (!NetworkUtils.isNetworkAvailable(getActivity()))
			ToastUtils.show(getActivity(), "您的网络未连接，请检查您的网络", ToastUtils.POSITION.BOTTOM);
		Fragment fragment = new BannerFragment();
		// The child fragment manager ties the banner's lifecycle to this fragment.
		FragmentManager fragmentManager = getChildFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.banner_fragment, fragment).commit();
		
		// The thread posts its reply to handler, and every onCreate starts a new request.
		new PermissionRequestThread(this).start();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.wo_home_fragment, null);
		scrollView = (ScrollView) v.findViewById(R.id.wo_scrollview);
		menuLayout = (WPLayout) v.findViewById(R.id.home_menu_layout);
		/** 初始化图标 */
		wzcxIcon = new MyClickScaleImageView(getActivity());
		wzcxIcon.setImageResource(R.drawable.icon_wzcx);
		// The tag must equal the drawable id because onClick switches on it; the same holds for
		// each icon below.
		wzcxIcon.setTag(R.drawable.icon_wzcx);
		agentIcon = new MyClickScaleImageView(getActivity());
		agentIcon.setImageResource(R.drawable.icon_agent);
		agentIcon.setTag(R.drawable.icon_agent);
		drivingIcon = new MyClickScaleImageView(getActivity());
		drivingIcon.setImageResource(R.drawable.icon_driving);
		drivingIcon.setTag(R.drawable.icon_driving);
		activitiesIcon = new MyClickScaleImageView(getActivity());
		activitiesIcon.setImageResource(R.drawable.icon_activiti);
		activitiesIcon.setTag(R.drawable.icon_activiti);
		maintenanceIcon = new MyClickScaleImageView(getActivity());
		maintenanceIcon.setImageResource(R.drawable.icon_maintenance);
		maintenanceIcon.setTag(R.drawable.icon_maintenance);
		livingIcon = new MyClickScaleImageView(getActivity());
		livingIcon.setImageResource(R.drawable.icon_living);
		livingIcon.setTag(R.drawable.icon_living);
		/** 设置监听器 */
		wzcxIcon.setOnClickListener(this);
		agentIcon.setOnClickListener(this);
		drivingIcon.setOnClickListener(this);
		activitiesIcon.setOnClickListener(this);
		maintenanceIcon.setOnClickListener(this);
		livingIcon.setOnClickListener(this);
		/** 添加各子图标 */
		menuLayout.addToLeft(wzcxIcon, SizeModeEnum.big);
		menuLayout.addToLeft(activitiesIcon, SizeModeEnum.small);
		menuLayout.addToLeft(maintenanceIcon, SizeModeEnum.small);
		menuLayout.addToRight(agentIcon, SizeModeEnum.small);
		menuLayout.addToRight(drivingIcon, SizeModeEnum.small);
		menuLayout.addToRight(livingIcon, SizeModeEnum.big);

		// MoreClickListener gates the More button on the JKYY module.
		v.findViewById(R.id.more).setOnClickListener(new MoreClickListener(this));
		return v;
	}
}
