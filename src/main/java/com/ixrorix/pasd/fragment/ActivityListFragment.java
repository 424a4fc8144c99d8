/*
 * Lists the user's own activities through the shared BaseListFragment machinery. This class
 * supplies only the endpoint and its parameters, the item type, the row adapter and list styling.
 * The user is read from preferences in onAttach, which runs before onCreate and before any list
 * request, so buildRequestParams can rely on it.
 */
package com.ixrorix.pasd.fragment;

import android.app.Activity;
import android.app.ProgressDialog;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.bean.BannerBean;
import com.ixrorix.pasd.bean.UserBean;

public class ActivityListFragment extends BaseListFragment<BannerBean>
{
  public UserBean user;

  @Override
  protected final String[][] buildRequestParams(int page)
  {
    // The result has three rows: the URL, then the parameter names, then their values in matching
    // order. Page -1 sends only uid. Any other page also sends startIndex as page + 1, so page 0
    // sends "1".
    return page == -1 ? new String[][] { { "http://server.example:8080/safetyServer/user_selUserPros" }, { "uid" }, { this.user.getUSERID() } } : new String[][] { { "http://server.example:8080/safetyServer/user_selUserPros" }, { "startIndex", "uid" }, { String.valueOf(page + 1), this.user.getUSERID() } };
  }

  @Override
  protected final void loadArguments()
  {
    this.adapter = new ActivityListAdapter(this, getActivity());
  }

  @Override
  protected final Class<?> getItemClass()
  {
    return BannerBean.class;
  }

  @Override
  protected final void onViewsReady()
  {
    this.listView.setDivider(null);
    // Sizes are given in dp and converted to pixels. At density 2.0 the divider is 16 px and each
    // side's padding is 8 px.
    this.listView.setDividerHeight((int)(8.0F * this.displayMetrics.density));
    this.listView.setPadding((int)(4.0F * this.displayMetrics.density), (int)(4.0F * this.displayMetrics.density), (int)(4.0F * this.displayMetrics.density), (int)(4.0F * this.displayMetrics.density));
  }

  @Override
  protected final ProgressDialog createProgressDialog() {
    return new ProgressDialog(getActivity());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must be a BaseActivity, or the cast on the next line throws.
    this.user = UserBean.getUserInfoToPreference(getActivity());
    ((BaseActivity)getActivity()).getSupportActionBar().setTitle("我的活动");
  }
}
