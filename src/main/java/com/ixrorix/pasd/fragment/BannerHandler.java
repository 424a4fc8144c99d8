/*
 * Fills the banner fragment from a server JSON response on the handler's thread. Banners are
 * cleared first. When status is "0", each bean parsed from "rs" is added along with a newly
 * inflated banner_view page appended to pageViews. Indicators and the pager adapter are refreshed
 * only if some banner arrived. Any other status leaves the banner list empty, and a JSON error
 * shows a failure toast.
 */
package com.ixrorix.pasd.fragment;

import android.os.Handler;
import android.os.Message;

import com.ixrorix.pasd.R;
import com.ixrorix.pasd.bean.BannerBean;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.ToastUtils.POSITION;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BannerHandler extends Handler {
	
	final BannerFragment fragment;
	
	BannerHandler(BannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		JSONObject object = (JSONObject) msg.obj;
		fragment.banners.clear();
		try {
			if ("0".equals(object.getString("status"))) {
				JSONArray data = object.getJSONArray("rs");
				List<BaseBean> list = JsonBeanParser.parseList(data , BannerBean.class);
				for (BaseBean bean : list) {
					fragment.banners.add((BannerBean)bean);
					fragment.pageViews.add(fragment.inflater.inflate(
							R.layout.banner_view, null));
				}
				if (fragment.banners != null && fragment.banners.size() > 0) {
					// 更新视图界面
					fragment.updateIndicators();
					fragment.bannerAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			ToastUtils.show(fragment.getActivity(), "请求失败！", POSITION.BOTTOM);
			e.printStackTrace();
		}
	}
}
