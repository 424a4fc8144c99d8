/*
 * Pages through comments for a target the caller chooses. The request address, the name of the id
 * parameter and its value all come from the fragment arguments under "URL", "name" and "bcId".
 * Rows are drawn by CommentAdapter, and onCreateView sets the action bar title before the base
 * class builds the view.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.bean.CommentBean;

/**
 * 评论列表
 */
public class CommentListFragment extends
		BaseListFragment<CommentBean> {
	
	@Override
	protected final String[][] buildRequestParams(int pageNumber) {
		String url = getArguments().getString("URL");
		String key = getArguments().getString("name");
		String value = getArguments().getString("bcId");
		// pageNumber -1 asks for the first page without startIndex. Otherwise startIndex is pageNumber + 1,
		// so pageNumber 20 sends "21".
		return pageNumber == -1 ? new String[][] { { url },
				{ key }, { value } } : new String[][] { { url },
				{ "startIndex", key }, { String.valueOf(pageNumber + 1), value } };
	}

	@Override
	protected final void loadArguments() {
		adapter = new CommentAdapter(this, getActivity());
	}

	@Override
	protected final Class<?> getItemClass() {
		return CommentBean.class;
	}

	@Override
	protected final void onViewsReady() {
		listView.setDivider(null);
		// Spacing of 0.75dp rounded to whole pixels: density 2.0 gives 1.5 + 0.5 = 2 px, and
		// density 1.0 gives 1.25, cut to 1 px.
		listView.setDividerHeight((int) (0.75 * displayMetrics.density + 0.5));
	}

	@Override
	protected final ProgressDialog createProgressDialog() {
		return new ProgressDialog(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		((BaseActivity) getActivity()).getSupportActionBar().setTitle("评论");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
