/*
 * Lists the user's annual-review orders with AgentOrderAdapter, using the same base-list flow as
 * the activity list but a different endpoint. The user is read from preferences in onCreate, so it
 * is set before the fragment's view callbacks and list requests use it. The host must be a
 * BaseActivity so the action-bar title can be set.
 */
package com.ixrorix.pasd.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.ixrorix.pasd.BaseActivity;
import com.ixrorix.pasd.bean.AgentOrderBean;
import com.ixrorix.pasd.bean.UserBean;

public class AnnualReviewFragment extends BaseListFragment<AgentOrderBean>
{
  public UserBean user;

  @Override
  protected final String[][] buildRequestParams(int page)
  {
    // The rows are URL, parameter names and values, in that order. Page -1 sends only uid. Page n
    // also sends startIndex = n + 1, so page 2 sends "3".
    return page == -1 ? new String[][] { { "http://server.example:8080/safetyServer/user_selExaminesOrderByUidOrStatus" }, { "uid" }, { this.user.getUSERID() } } : new String[][] { { "http://server.example:8080/safetyServer/user_selExaminesOrderByUidOrStatus" }, { "startIndex", "uid" }, { String.valueOf(page + 1), this.user.getUSERID() } };
  }

  @Override
  protected final void loadArguments()
  {
    this.adapter = new AgentOrderAdapter(this, getActivity());
  }

  @Override
  protected final Class<?> getItemClass()
  {
    return AgentOrderBean.class;
  }

  @Override
  protected final void onViewsReady()
  {
    this.listView.setDivider(null);
    // 8 dp between rows and 4 dp of padding; at density 1.5 these become 12 px and 6 px.
    this.listView.setDividerHeight((int)(8.0F * this.displayMetrics.density));
    this.listView.setPadding((int)(4.0F * this.displayMetrics.density), (int)(4.0F * this.displayMetrics.density), (int)(4.0F * this.displayMetrics.density), (int)(4.0F * this.displayMetrics.density));
  }

  @Override
  protected final ProgressDialog createProgressDialog() {
    return new ProgressDialog(getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.user = UserBean.getUserInfoToPreference(getActivity());
    ((BaseActivity)getActivity()).getSupportActionBar().setTitle("我的年审");
  }
}
