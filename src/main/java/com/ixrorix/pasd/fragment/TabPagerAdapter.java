/*
 * A pager adapter that keeps page entries in the order of the addTab calls and builds each page
 * fragment from its class name and arguments on demand. The page position equals the order in
 * which addTab was called.
 */
package com.ixrorix.pasd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

final class TabPagerAdapter extends FragmentPagerAdapter {
	private Context context;
	private List<TabEntry> tabs;

	public TabPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		this.tabs = new ArrayList<TabEntry>();
	}

	public final void addTab(Class<?> type, Bundle args) {
		if (this.tabs == null)
			this.tabs = new ArrayList<TabEntry>();
		this.tabs.add(new TabEntry(type, args));
	}

	@Override
	public final int getCount() {
		return this.tabs.size();
	}

	@Override
	public final Fragment getItem(int position) {
		TabEntry tab = this.tabs.get(position);
		return Fragment.instantiate(this.context, tab.type.getName(), tab.args);
	}
}
