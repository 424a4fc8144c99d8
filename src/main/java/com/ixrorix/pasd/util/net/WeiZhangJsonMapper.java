/*
 * Copies seven WeiZhangInfoVO fields into a new JSONObject under new key names, keeping whatever
 * was written if a put throws.
 */
package com.ixrorix.pasd.util.net;

import com.ixrorix.pasd.bean.WeiZhangInfoVO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违章记录转为违章代办订单中的一条
 */
public final class WeiZhangJsonMapper {

	public static JSONObject toJson(WeiZhangInfoVO vo) {
		JSONObject json = new JSONObject();
		try {
			// org.json drops a key whose value is null rather than storing null.
			json.put("id", vo.getId());
			json.put("hphm", vo.getHPHM());
			json.put("wfms", vo.getWFXW());
			json.put("wfTime", vo.getWFSJ());
			json.put("wfAddress", vo.getWFDZ());
			json.put("wfJifen", vo.getJifenTotal());
			json.put("wfMoney", vo.getFKJE_MAX());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
