/*
 * Opens a bottom popup of province choices for the login fragment when its view is clicked. It
 * first hides the soft keyboard, then inflates a grid filled from the provinces string array.
 * PopupItemClickListener writes the chosen item back to the fragment and closes the window, while
 * PopupCancelListener only closes it. Both listeners get the PopupWindow created here, so each
 * click builds a new window and a new adapter.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.ixrorix.pasd.R;

/**
 * 地区选择框响应事件监听
 */
final class ChoicePopupClickListener implements View.OnClickListener {

	/**
	 * Gives the popup listeners access to the fragment, its activity and its prefix fields.
	 */
	final PingAnUserLoginFragment loginFragment;

	ChoicePopupClickListener(PingAnUserLoginFragment loginFragment) {
		this.loginFragment = loginFragment;
	}

	@Override
	public void onClick(View v) {
		// 隐藏系统键盘
		View view = loginFragment.getActivity().getWindow().peekDecorView();
		// peekDecorView returns null while the window has no decor, and then there is no keyboard
		// to hide.
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) loginFragment
					.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}

		// Created full width and focusable (last constructor argument), with the height following
		// the grid's content.
		PopupWindow popupWindow;
		// 获取自定义布局文件的视图
		View mPopupView = loginFragment.getActivity().getLayoutInflater()
				.inflate(R.layout.popup_choice, null);
		// 创建PopupWindow实例
		popupWindow = new PopupWindow(mPopupView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		GridView gridView = (GridView) mPopupView
				.findViewById(R.id.popup_grid_view);
		// 初始化选项
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				loginFragment.getActivity(), R.layout.list_item_province,
				R.id.provinceTextView, loginFragment.getResources().getStringArray(
						R.array.provinces));
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PopupItemClickListener(this,
				adapter, popupWindow));

		Button gridViewCancel = (Button) mPopupView
				.findViewById(R.id.popup_choice_button);
		// 点击关闭弹出窗口
		gridViewCancel.setOnClickListener(new PopupCancelListener(this,
				popupWindow));

		// Outside touches only dismiss a PopupWindow that has a background drawable, which is why
		// a transparent one is set below.
		popupWindow.setOutsideTouchable(true);
		// 设置窗口显示动画
		popupWindow.setAnimationStyle(R.style.AnimationPopup);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow
				.showAtLocation(loginFragment.getView(), Gravity.BOTTOM, 0, 0);
		popupWindow.showAsDropDown(v);
	}
}
