/*
 * Read-only screen that loads the stored user in onCreateView and fills three labels through
 * formatted string resources. Nothing is cached, so each time the view is rebuilt the values are
 * read from preferences again.
 */
package com.ixrorix.pasd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.CarInfoVO;
import com.ixrorix.pasd.bean.UserBean;

/**
 * The signed-in user's car: plate, the city it is registered in, and the owner's phone.
 */
public class CarInfoFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((ActionBarActivity) getActivity()).getSupportActionBar().setTitle("我的车辆");
		View view = inflater.inflate(R.layout.my_car_layout, container, false);
		// The values come from preferences, not from the server, so they show what the last save
		// wrote.
		UserBean user = UserBean.getUserInfoToPreference(getActivity());
		((TextView) view.findViewById(R.id.car_plate)).setText(getString(R.string.car_plate, user.getHPHM()));
		// HPHM starts with the province character; the city comes from the letter after it.
		((TextView) view.findViewById(R.id.car_city))
				.setText(getString(R.string.car_city, CarInfoVO.getCityByPlate(user.getHPHM().substring(1))));
		((TextView) view.findViewById(R.id.car_phone)).setText(getString(R.string.car_phone, user.getPHONE()));
		return view;
	}
}
