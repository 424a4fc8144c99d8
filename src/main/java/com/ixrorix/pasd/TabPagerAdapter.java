/*
 * Keeps the action-bar tabs and a ViewPager in step. The constructor installs this object as the
 * pager's adapter and page listener. addTab records one TabInfo in both the action bar and an
 * internal list, at matching indices. Swiping selects the tab with the same index, and selecting a
 * tab moves the pager to the page whose TabInfo is that tab's tag.
 */
package com.ixrorix.pasd;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBar.Tab;
import android.support.v7.app.ActionBar.TabListener;
import android.support.v7.app.ActionBarActivity;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter implements
        OnPageChangeListener, TabListener {
    private final ArrayList<TabInfo> tabs = new ArrayList<TabInfo>();

    private final ActionBar actionBar;
    private final Context context;
    private final ViewPager pager;

    public TabPagerAdapter(ActionBarActivity activity, ViewPager viewPager) {
        super(activity.getSupportFragmentManager());
        actionBar = activity.getSupportActionBar();
        context = activity;
        pager = viewPager;
        pager.setAdapter(this);
        pager.setOnPageChangeListener(this);
    }

    public final void addTab(Tab tab, Class<?> clss, Bundle args) {
        TabInfo info = new TabInfo(clss, args);
        // The tag is the same TabInfo object that goes into the list, and onTabSelected finds it
        // by identity.
        tab.setTag(info);
        tab.setTabListener(this);

        this.actionBar.addTab(tab);
        this.tabs.add(info);

        // Tells the pager that the page count grew, so the new page appears.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // A fresh fragment is built from the class name and arguments. FragmentPagerAdapter calls
        // this only when it does not yet hold a fragment for the position.
        return Fragment.instantiate(this.context,
                this.tabs.get(position).tabClass.getName(),
                this.tabs.get(position).tabArgs);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.actionBar.setSelectedNavigationItem(position);
    }

    @Override
    public final void onTabReselected(Tab tab, FragmentTransaction transaction) {
    }

    @Override
    public final void onTabSelected(Tab tab, FragmentTransaction transaction) {
        Object tag = tab.getTag();
        for (int i = 0; i < tabs.size(); i++) {
            // Reference comparison works because addTab stores one TabInfo in both places. A tab
            // not added through addTab matches nothing and leaves the pager alone.
            if (tabs.get(i) == tag) {
                this.pager.setCurrentItem(i, true);
                break;
            }
        }
    }

    @Override
    public final void onTabUnselected(Tab tab, FragmentTransaction transaction) {
    }
}
