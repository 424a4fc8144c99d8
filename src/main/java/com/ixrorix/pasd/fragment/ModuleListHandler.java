/*
 * Takes the module reply posted by PermissionRequestThread. When its status is "0", it replaces
 * HomeFragment's moKuaiList with the MoKuaiVO objects parsed from the rs array.
 */
package com.ixrorix.pasd.fragment;

import android.os.Handler;
import android.os.Message;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.MoKuaiVO;
import com.ixrorix.pasd.util.ToastUtils;
import com.ixrorix.pasd.util.network.JsonBeanParser;

import org.json.JSONException;
import org.json.JSONObject;

final class ModuleListHandler extends Handler {
	final HomeFragment fragment;

	ModuleListHandler(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message message) {
		JSONObject data = (JSONObject) message.obj;
		try {
			// A null reply, or any status other than "0", leaves the old list untouched.
			if (data != null)
				if (data.getString("status") != null)
					if ("0".equals(data.getString("status"))) {
						// The list is cleared before rs is read, so a reply with status "0" but no
						// rs array ends with an empty list and the failure toast.
						fragment.moKuaiList.clear();
						for (BaseBean objectData : JsonBeanParser.parseArray(data.getJSONArray("rs"), MoKuaiVO.class))
							fragment.moKuaiList.add((MoKuaiVO) objectData);
					}
		} catch (JSONException exception) {
			// getString and getJSONArray throw JSONException for a missing key, which lands here.
			ToastUtils.show(fragment.getActivity(), "请求失败！", ToastUtils.POSITION.BOTTOM);
			exception.printStackTrace();
		}
	}
}
