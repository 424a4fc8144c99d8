/*
 * Runs on the IntentService worker thread: posts the stored user's USERID and HPHM to
 * user_selWeiZhang and, on status "0", replaces every local WeiZhangInfoVO row with the parsed
 * "rs" array. Status "10" only empties the table; a null reply or any other status leaves it
 * untouched.
 */
package com.ixrorix.pasd.service;

import android.app.IntentService;
import android.content.Intent;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.bean.WeiZhangInfoVO;
import com.ixrorix.pasd.util.network.JsonBeanParser;
import com.lidroid.xutils.DbUtils;

import org.json.JSONObject;

/**
 * Fetches the signed-in user's violations into the local WeiZhangInfoVO table, which the
 * violation screens read.
 */
public class GetPeccancyService extends IntentService {
	public GetPeccancyService() {
		super("GetPeccancyService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		UserBean user = UserBean.getUserInfoToPreference(this);
		JSONObject result = BaseBean.postRequest(new String[][] { { BaseBean.BASE_URL + "safetyServer/user_selWeiZhang" },
				{ "uid", "hphm" }, { user.getUSERID(), user.getHPHM() } });
		try {
			String status = result == null ? null : result.getString("status");
			// "10" is an empty list: the old rows go too.
			if ("0".equals(status) || "10".equals(status)) {
				DbUtils db = DbUtils.create(getApplicationContext());
				// The delete comes first, so if reading "rs" throws after it, the table is left
				// empty and the error is only logged.
				db.deleteAll(WeiZhangInfoVO.class);
				if ("0".equals(status))
					for (Object vo : JsonBeanParser.parseList(result.getJSONArray("rs"), WeiZhangInfoVO.class))
						db.save(vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
