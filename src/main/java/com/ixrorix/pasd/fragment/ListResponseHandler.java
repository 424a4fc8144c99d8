/*
 * Applies a list response to BaseListFragment on the handler's thread. Status "0" loads items,
 * "10" leaves the list as it is or empties it on refresh, and any other status shows the retry
 * state.
 */
package com.ixrorix.pasd.fragment;

import android.os.Handler;
import android.os.Message;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ListResponseHandler extends Handler {
	final BaseListFragment fragment;

	ListResponseHandler(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		JSONObject response = (JSONObject) msg.obj;
		// 重置刷新状态
		fragment.listView.stopRefresh();
		fragment.listView.stopLoadMore();
		// These flags are reset before parsing, so a failed or unparseable response still lets the
		// next load-more through.
		fragment.readyToLoad = true;
		try {
			String status = response.getString("status");
			if ("0".equals(status)) {
				JSONArray jsonArray = response.getJSONArray("rs");
				List<BaseBean> rs = JsonBeanParser.parseList(jsonArray,fragment.getItemClass());
				List<BaseBean> resultSet = new ArrayList<>();
				resultSet.clear();
				for (BaseBean b : rs) {
					resultSet.add(b);
				}
				if (msg.what == 0) {
					// 下拉刷新
					fragment.pageNumber = 0;
					fragment.adapter.setItems(resultSet);
					// Fewer than 10 items means no further page. For example, 7 items turns
					// load-more off, while 10 items turns it on only when hasMore is true.
					if (resultSet.size() < 10) {
						fragment.listView.setPullLoadEnable(false);
					} else {
						fragment.listView.setPullLoadEnable(fragment.hasMore);
					}
					// 设置刷新时间
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							"MM-dd HH:mm:ss", Locale.CHINA);
					fragment.listView.setRefreshTime(dateFormat
							.format(new Date()));
					if (fragment.headerView != null) {
						BaseListFragment.resetHeader();
					}
				} else if (msg.what == 1) {
					// 加载更多
					if (resultSet.size() > 0) {
						fragment.adapter.addItems(resultSet);
						// pageNumber only advances on a non-empty page, and only a full page of 10
						// or more keeps load-more on.
						fragment.pageNumber++;
						if (resultSet.size() >= 10) {
							fragment.listView.setPullLoadEnable(true);
						} else {
							fragment.listView.setPullLoadEnable(false);
						}
					} else {
						fragment.listView.setPullLoadEnable(false);
					}
				}
				// 刷新Adapter
				fragment.adapter.refresh();
				// 配置空数据提示位置
				fragment.setViewState(1);
			} else if ("404".equals(status)) {
				// 刷新Adapter
				fragment.adapter.refresh();
				fragment.setViewState(2);
			} else if ("10".equals(status)) {
				// a refresh with no data empties the list
				if (msg.what == 0) fragment.adapter.getItems().clear();
				fragment.adapter.refresh();
				// 配置空数据提示位置;
				fragment.setViewState(1);
			} else {
				// 刷新Adapter
				fragment.adapter.refresh();
				fragment.setViewState(2);
			}
			// Subclasses see every status after the list and view state are updated; a JSON error
			// skips this call.
			fragment.onStatusReceived(status);
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse error the adapter is not refreshed; only the retry state is shown.
			fragment.setViewState(2);
		}
	}
}
