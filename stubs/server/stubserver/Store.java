package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Tables (seed catalogue plus users, orders, comments... in memory) and the actions on them. */
final class Store {
	static final String HOST = "http://server.example:8080/";
	final Map<String, List<JsonObject>> db = new HashMap<String, List<JsonObject>>();
	final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, String> keys = new HashMap<String, String>();
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final JsonObject texts;
	private final Random rnd = new Random();
	private int seq = 100;

	Store(JsonObject seed) {
		texts = seed.getAsJsonObject("texts");
		for (Map.Entry<String, JsonElement> e : seed.entrySet())
			if (e.getValue().isJsonArray())
				for (JsonElement row : e.getValue().getAsJsonArray()) t(e.getKey()).add(expand(row.getAsJsonObject()));
	}

	/** Seed image names "img/x.png" become URLs of this server. */
	private static JsonObject expand(JsonObject o) {
		for (Map.Entry<String, JsonElement> e : o.entrySet())
			if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("img/"))
				e.setValue(new com.google.gson.JsonPrimitive(HOST + e.getValue().getAsString()));
		return o;
	}

	List<JsonObject> t(String name) {
		List<JsonObject> l = db.get(name);
		if (l == null) db.put(name, l = new ArrayList<JsonObject>());
		return l;
	}

	Object call(String a, Map<String, String> p, Map<String, byte[]> f) throws Exception {
		String key = p.get("IEMI");
		if (a.equals("user_insertWeiFaOrder")) { // the user id comes inside the encrypted str
			if (key == null || key.length() < 8) return weifa(false, "缺少设备标识");
			p.put("uid", s(JsonParser.parseString(Des.decrypt(p.get("str"), key.substring(0, 8))).getAsJsonObject(), "uid"));
		}
		JsonObject u = one("users", "USERID", p.get("uid"));
		String id = p.get("id");
		switch (a) {
		// --- users, codes, login
		case "user_sendCode": {
			String m = mobile(p);
			if (m == null || !m.matches("1\\d{10}")) return fail("3", "手机号码格式不正确");
			codes.put(m, String.format("%06d", rnd.nextInt(1000000)));
			System.out.println("[stand-in] SMS to " + m + ": " + codes.get(m));
			return ok(null);
		}
		case "user_loginPingAn": {
			String hphm = up(p.get("hphm")), m = mobile(p);
			if (!plate(hphm)) return fail("4", "车牌号码格式不正确");
			if (!code(m, p.get("code"))) return fail("1", "验证码错误");
			JsonObject r = one("roster", "HPHM", hphm);
			if (r == null) return fail("2", "未找到该车辆信息");
			if (!s(r, "PHONE").equals(m)) return fail("3", "手机号码与车辆信息不符");
			return login(hphm, m, "1", p);
		}
		case "user_loginUnPingAn": {
			String hphm = up(p.get("hphm")), m = mobile(p);
			if (!plate(hphm)) return fail("4", "车牌号码格式不正确");
			if (p.get("code") != null && !code(m, p.get("code"))) return fail("1", "验证码错误");
			return login(hphm, m, one("roster", "HPHM", hphm) != null ? "1" : "0", p);
		}
		case "user_insertLoginLog":
			t("logins").add(row(p));
			return ok(null);
		case "user_updatePushInfo": {
			for (Iterator<JsonObject> i = t("pushes").iterator(); i.hasNext();)
				if (s(i.next(), "uid").equals(p.get("uid"))) i.remove();
			String bind = p.containsKey("bind") ? p.get("bind") : "1";
			if (!empty(p.get("userId")) && !bind.equals("0") && !bind.equals("false")) t("pushes").add(row(p));
			return ok(null);
		}
		}
		switch (a) {
		case "user_selUserQR":
			return Png.qr(p.get("content"));
		case "other_signPro": {
			JsonObject pro = one("promotions", "proId", p.get("proId"));
			if (pro == null) return null;
			JsonObject me = one("users", "USERID", p.get("userid"));
			String done = "";
			if (me != null && one(where("pros", "uid", s(me, "USERID")), "proId", s(pro, "proId")) == null) {
				JsonObject r = copy(pro, "proId", "url", "proClass");
				r.addProperty("uid", s(me, "USERID"));
				r.addProperty("proTitle", s(pro, "title"));
				r.addProperty("signTime", now());
				t("pros").add(r);
				done = "<p>报名成功</p>";
			} else if (me != null) done = "<p>您已报名</p>";
			return "<html><body><h3>" + s(pro, "title") + "</h3><p>截至日期：" + s(pro, "endDate") + "</p>" + done
					+ "</body></html>";
		}
		// --- catalogue
		case "other_selBanners":
			return list(t("banners"));
		case "other_selPromotions":
			return page(t("promotions"), p);
		case "other_selNotices": {
			List<JsonObject> l = t("notices");
			return list(l.subList(0, Math.min(l.size(), num(p.get("pageSize"), 20))));
		}
		case "other_selCustomerService":
			return page(filter("phones", p, "city"), p);
		case "other_selQx":
			return list(t("modules"));
		case "other_selJifenWays":
			return list(t("ways"));
		case "other_selRule": {
			String k = texts.has(String.valueOf(p.get("fileName"))) ? p.get("fileName") : String.valueOf(p.get("mark"));
			if (!texts.has(k)) return fail("1", "暂无内容");
			JsonObject rs = new JsonObject();
			rs.addProperty("content", texts.get(k).getAsString());
			return ok(rs);
		}
		case "nianshen_selNianshenByDistrictId":
			return page(filter("agents", p, "city", "district"), p);
		case "daijia_selDaijiaByDistrict":
			return page(filter("drivers", p, "city", "district"), p);
		case "guahao_selguahaoByName": {
			List<JsonObject> l = new ArrayList<JsonObject>();
			for (JsonObject r : filter("hospitals", p, "city", "status"))
				if (empty(p.get("name")) || s(r, "name").contains(p.get("name"))) l.add(r);
			return page(l, p);
		}
		case "qcby_selBusinesses":
			p.put("clsId", "0");
			return page(near(filter("shops", p, "city", "clsId"), p), p);
		case "czfw_selCzfwListNew": {
			p.put("district", p.get("quxian"));
			List<JsonObject> l = near(filter("shops", p, "city", "district", "clsId"), p);
			for (JsonObject r : l) {
				rate(r, where("comments", "bcId", s(r, "id"))).add("img", r.get("thumbImg"));
				int min = Integer.MAX_VALUE;
				for (JsonObject g : where("items", "shopId", s(r, "id"))) min = Math.min(min, num(s(g, "integration"), min));
				r.addProperty("jifen", String.valueOf(min));
			}
			// sort: 1 nearest, 2 best rated, 3 fewest points
			return page("2".equals(p.get("mode")) ? sort(l, "avg", true) : "3".equals(p.get("mode")) ? sort(l, "jifen", false) : l, p);
		}
		case "qcby_selBusinessDetail": {
			JsonObject sh = one("shops", "id", id);
			if (sh == null) return fail("1", "商家不存在");
			JsonObject rs = rate(sh.deepCopy(), where("comments", "bcId", id));
			JsonArray goods = new JsonArray();
			for (JsonObject g : where("items", "shopId", id)) goods.add(g);
			rs.add("goods", goods);
			return ok(rs);
		}
		case "czfw_selCzfwDetailNew": {
			JsonObject sh = one("shops", "id", id);
			if (sh == null) return fail("1", "商家不存在");
			JsonArray l = new JsonArray();
			for (JsonObject g : where("items", "shopId", id)) {
				JsonObject r = copy(sh, "id", "name", "address", "tel", "lat", "lng", "opentime");
				r.addProperty("shopMobile", s(sh, "tel"));
				r.addProperty("sid", s(g, "id"));
				for (String[] k : new String[][] { { "serviceName", "name" }, { "beizhu", "name" },
						{ "jifen", "integration" }, { "price", "price" }, { "useEnd", "useEnd" }, { "img", "thumbImg" },
						{ "bannerImg", "thumbImg" }, { "serviceDesc", "description" } })
					r.addProperty(k[0], s(g, k[1]));
				l.add(r);
			}
			JsonObject r = rate(ok(null), where("comments", "bcId", id));
			r.addProperty("rs", l.toString());
			return r;
		}
		case "qcby_selBuisComments":
			return page(newest(where("comments", "bcId", p.get("bcId"))), p);
		case "onlineshopping_selOnlineGoods": // sort: 3 newest, 4 fewest points, 5 most exchanged
			return page("4".equals(p.get("mode")) ? sort(t("goods"), "integration", false)
					: "5".equals(p.get("mode")) ? sort(t("goods"), "sales", true) : newest(t("goods")), p);
		case "onlineshopping_selOnlineGoodById": {
			JsonObject g = one("goods", "id", id);
			return g == null ? fail("1", "商品不存在") : ok(g);
		}
		case "onlineshopping_selOnlineGoodComments":
			return page(newest(where("comments", "goodsId", id)), p);
		case "jkyy_selJkyy":
			return list(filter("health", p, "status"));
		case "jkyy_selJknk": {
			JsonObject r = list(t("cards"));
			r.addProperty("liucheng", texts.get("liucheng").getAsString());
			return r;
		}
		case "user_selWeiZhang":
			return list(where("violations", "HPHM", empty(p.get("hphm")) ? s(u, "HPHM") : up(p.get("hphm"))));
		case "user_selWeiFaByOrderIdInfo": {
			JsonObject w = one(where("orders", "kind", "weifa"), "orderId", p.get("orderId"));
			if (w == null) return weifa(false, "订单不存在");
			return weifa(true, Des.encrypt(w.get("items").toString(), s(w, "key").substring(0, 8)));
		}
		case "inter_updateRead": {
			JsonObject o = one("inters", "id", id);
			if (o == null) return fail("1", "留言不存在");
			o.addProperty("readed", "2");
			return res("0", "成功", arr(where("replies", "interId", id)));
		}
		case "user_selWeiFaHandleInfo":
			return weifa(true, "{\"content\":" + texts.get("wfdb") + "}");
		}
		// these three send only the order's id
		if (u == null && !a.matches("jkyy_updateJkOrder4Spend|onlineshopping_selOnlineSoppingOrderById|user_selDrivingOrderByOrderId")) {
			System.err.println("[stand-in] no user for " + a + " " + p);
			return fail("1", "用户不存在");
		}
		String uid = u == null ? null : s(u, "USERID");
		JsonObject o;
		switch (a) {
		case "user_selUserById":
			return ok(user(u));
		case "user_updateUserJifenByUid": {
			if (today().equals(s(u, "signDate"))) return fail("1", "今天已经签到过了");
			u.addProperty("signDate", today());
			points(u, 5, "每日签到");
			JsonObject rs = user(u);
			return res("0", "签到成功", rs);
		}
		case "user_selUserIntegRecord":
			return page(newest(where("records", "uid", s(u, "USERID"))), p);
		case "user_selUserPros":
			return page(newest(where("pros", "uid", s(u, "USERID"))), p);
		case "user_recommendFriend": {
			String h = up(p.get("hphm"));
			if (!plate(h)) return fail("4", "车牌号码格式不正确");
			if (one("users", "HPHM", h) != null) return fail("1", "该车辆已是注册用户");
			if (one("recommends", "hphm", h) != null) return fail("1", "该车辆已被推荐");
			JsonObject r = row(p);
			r.addProperty("hphm", h);
			t("recommends").add(r);
			return res("0", "推荐成功", null);
		}
		// --- points exchanges
		case "qcby_insertOrder": {
			JsonObject g = one("items", "id", p.get("sid"));
			if (g == null) return fail("1", "商品不存在");
			JsonObject sh = one("shops", "id", s(g, "shopId"));
			int n = Math.max(1, num(p.get("num"), 1));
			if (!points(u, -n * num(s(g, "integration"), 0), "兑换" + s(g, "name"))) return fail("6", "积分不足");
			for (int i = 0; i < n; i++) {
				o = order("goods", u);
				o.addProperty("bId", s(g, "id"));
				o.addProperty("bcId", s(g, "shopId"));
				o.addProperty("name", s(g, "name"));
				o.addProperty("businessName", s(sh, "name"));
				o.addProperty("img", s(g, "thumbImg"));
				o.addProperty("jifen", s(g, "integration"));
				o.addProperty("price", s(g, "price"));
				o.addProperty("useEnd", s(g, "useEnd"));
				o.addProperty("mobile", p.get("mobile"));
				o.addProperty("randomCipher", cipher());
			}
			return ok(credits(u, new JsonObject()));
		}
		case "jkyy_insertJkOrder": {
			JsonObject g = one("health", "id", p.get("jkyyId"));
			if (g == null) return fail("1", "服务不存在");
			int n = Math.max(1, num(p.get("num"), 1));
			if (!points(u, -n * num(s(g, "integration"), 0), "兑换" + s(g, "name"))) return fail("6", "积分不足");
			for (int i = 0; i < n; i++) {
				o = order("health", u);
				o.add("jkyyId", g.get("id"));
				for (String k : new String[] { "name", "img", "price", "pinganPrice", "youxiaoqi" }) o.add(k, g.get(k));
				o.add("jifen", g.get("integration"));
				o.addProperty("randomCipher", cipher());
			}
			return ok(credits(u, new JsonObject()));
		}
		case "onlineshopping_insertOnlineGoodOrder": {
			JsonObject g = one("goods", "id", p.get("goodId")), ad = one(mine("addresses", uid), "id", p.get("addressId"));
			if (g == null) return fail("1", "商品不存在");
			if (ad == null) return fail("1", "请填写收货地址");
			int n = Math.max(1, num(p.get("num"), 1)), stock = num(s(g, "stock"), 0);
			if (n > stock) return fail("8", "库存不足");
			if (!points(u, -n * num(s(g, "integration"), 0), "兑换" + s(g, "title"))) return fail("6", "积分不足");
			g.addProperty("stock", String.valueOf(stock - n));
			g.addProperty("sales", String.valueOf(num(s(g, "sales"), 0) + n));
			o = order("online", u);
			o.add("goodsId", g.get("id"));
			for (String k : new String[] { "title", "thumbImg", "integration", "price" }) o.add(k, g.get(k));
			for (String k : new String[] { "name", "mobile", "area", "address" }) o.add(k, ad.get(k));
			o.addProperty("num", String.valueOf(n));
			o.addProperty("zongjifen", String.valueOf(n * num(s(g, "integration"), 0)));
			o.addProperty("zongjia", String.valueOf(n * num(s(g, "price"), 0)));
			o.addProperty("wuliuName", "");
			o.addProperty("wuliuNo", "");
			return ok(credits(u, o.deepCopy()));
		}
		case "examines_insertExamines": {
			JsonObject ag = one("agents", "id", id);
			if (ag == null) return fail("1", "代办点不存在");
			int cost = "1".equals(s(ag, "type")) ? num(s(ag, "integration"), 0) : 0;
			if (!points(u, -cost, "代办年审" + s(ag, "name"))) return fail("6", "积分不足");
			o = order("agent", u);
			o.add("agentId", ag.get("id"));
			o.add("agentName", ag.get("name"));
			o.add("address", ag.get("address"));
			o.add("examinesPlace", ag.get("address"));
			o.add("agentMobile", ag.get("phone"));
			o.add("image", ag.get("img"));
			o.addProperty("name", p.get("name"));
			o.addProperty("mobile", p.get("mobile"));
			o.addProperty("appointment", p.get("appointment")); // epoch seconds
			o.addProperty("jifen", String.valueOf(cost));
			return res("0", "预约成功", o);
		}
		case "driving_insertDriving": {
			JsonObject d = one("drivers", "id", id);
			if (d == null) return fail("1", "代驾不存在");
			int cost = num(s(d, "integration"), 0);
			if (!points(u, -cost, "代驾" + s(d, "name"))) return fail("6", "积分不足");
			o = order("drive", u);
			o.add("orderId", o.get("id"));
			o.add("driverId", d.get("id"));
			o.add("daijiaName", d.get("name"));
			o.add("daijiaTel", d.get("tel"));
			o.addProperty("integration", String.valueOf(cost));
			for (String k : new String[] { "position", "mobile", "yuyueshijian", "reservedPlaceCoordinate" })
				o.addProperty(k, p.get(k)); // yuyueshijian: epoch seconds
			o.addProperty("satisfaction", "");
			o.add("history", new JsonArray());
			step(o, "0", "订单已提交，等待分配代驾");
			return ok(credits(u, drive(o)));
		}
		case "user_insertWeiFaOrder": {
			JsonObject in = JsonParser.parseString(Des.decrypt(p.get("str"), key.substring(0, 8))).getAsJsonObject();
			JsonArray items = new JsonArray(), data = JsonParser.parseString(s(in, "dataJson")).getAsJsonArray();
			int total = 0, fee = 0;
			for (JsonElement e : data) {
				JsonObject v = e.getAsJsonObject(), r = new JsonObject();
				r.addProperty("wfms", pick(v, "wfms", "WFXW"));
				r.addProperty("wfTime", pick(v, "wfTime", "WFSJ"));
				r.addProperty("wfAddress", pick(v, "wfAddress", "WFDZ"));
				r.addProperty("wfMoney", pick(v, "wfMoney", "FKJE_MAX"));
				JsonObject w = one("violations", "id", s(v, "id"));
				r.addProperty("wfJifen", w != null ? s(w, "jifenTotal") : String.valueOf(num(pick(v, "wfJifen", "jifenTotal"), 0)));
				total += num(s(r, "wfJifen"), 0);
				if (w != null && items.size() == 0) fee = num(s(w, "jifenWfdb"), 0);
				items.add(r);
			}
			if (items.size() == 0) return weifa(false, "订单信息有误");
			if (!points(u, -(total + fee), "违章代办")) return weifa(false, "积分不足");
			keys.put(uid, key);
			o = order("weifa", u);
			o.add("orderId", o.get("id"));
			o.addProperty("orderStatus", "0");
			o.addProperty("wfNum", String.valueOf(items.size()));
			o.addProperty("wfJifenTotal", String.valueOf(total + fee));
			o.add("items", items);
			o.addProperty("key", key);
			if (f.containsKey("driverImg")) o.addProperty("driverImg", upload(f.get("driverImg")));
			return weifa(true, s(o, "orderNo"));
		}
		// --- order lists and details
		case "user_selGoodsOrderByUid":
			return page(filter(mine("goods", uid), p, "status"), p);
		case "jkyy_selJkOrderByUid":
			return page(mine("health", uid), p);
		case "onlineshopping_selUserOnlineGoodOrders":
			return page(mine("online", uid), p);
		case "user_selExaminesOrderByUidOrStatus":
			return page(filter(mine("agent", uid), p, "status"), p);
		case "user_selDrivingOrderByUidOrStatus": {
			List<JsonObject> l = new ArrayList<JsonObject>();
			for (JsonObject r : filter(mine("drive", uid), p, "status")) l.add(drive(r));
			return page(l, p);
		}
		case "onlineshopping_selOnlineSoppingOrderById":
			o = ord("online", uid, id);
			return o == null ? fail("1", "订单不存在") : ok(o);
		case "user_selDrivingOrderByOrderId":
			o = ord("drive", uid, p.containsKey("orderNo") ? p.get("orderNo") : p.containsKey("orderId") ? p.get("orderId") : id);
			return o == null ? fail("1", "订单不存在") : ok(detail(o));
		case "user_selWeiFaOrderInfo": {
			key = keys.get(uid);
			if (key == null) return weifa(false, "暂无代办订单");
			JsonArray l = new JsonArray();
			for (JsonObject r : newest(mine("weifa", uid))) l.add(copy(r, "orderId", "orderNo", "orderStatus", "wfJifenTotal", "wfNum"));
			return weifa(true, Des.encrypt(l.toString(), key.substring(0, 8)));
		}
		// --- order state changes
		case "jkyy_updateJkOrder4Spend":
		case "user_updateOrder4Spending": {
			o = ord(a.startsWith("jkyy") ? "health" : "goods", uid, id != null ? id : p.get("orderNo"));
			String shop = p.containsKey("shopId") ? p.get("shopId") : p.get("bcId");
			if (o == null || !"0".equals(s(o, "status"))) return fail("7", "订单已使用或已失效");
			if (!empty(shop) && o.has("bcId") && !shop.equals(s(o, "bcId"))) return fail("7", "该商家不能消费此订单");
			o.addProperty("status", "1");
			o.addProperty("useTime", now());
			return res("0", "消费成功", o);
		}
		case "user_removeOrder": {
			o = null;
			for (JsonObject r : where("orders", "uid", uid))
				if (s(r, "orderNo").equals(p.get("orderNo"))) o = r;
			if (o == null || !"0".equals(s(o, "status"))) return fail("7", "订单不能取消");
			t("orders").remove(o);
			points(u, num(s(o, "jifen"), num(s(o, "integration"), 0)), "取消订单" + s(o, "orderNo"));
			return res("0", "取消成功", credits(u, new JsonObject()));
		}
		case "onlineshopping_updateOnlineGoodOrder4Comment":
			o = comment(ord("online", uid, id), "2", "3", u, p.get("pdesc"), p.get("pingfen"), p, f);
			if (o == null) return fail("7", "订单不能评价");
			JsonObject g = one("goods", "id", s(o, "goodsId"));
			if (g != null) {
				rate(o = new JsonObject(), where("comments", "goodsId", s(g, "id")));
				g.add("pingfen", o.get("avg"));
				g.add("pingjiaCount", o.get("commentCount"));
			}
			return res("0", "评论完成", credits(u, new JsonObject()));
		case "user_updateOrder4Comment":
			o = comment(ord("goods", uid, p.get("orderNo")), "1", "2", u, p.get("desc"), p.get("pingfen"), p, f);
			return o == null ? fail("7", "订单不能评价") : res("0", "评论完成", credits(u, new JsonObject()));
		case "jkyy_updateJkOrder4Comment":
			o = comment(ord("health", uid, id), "1", "2", u, p.get("pDescription"), p.get("pPingfen"), p, f);
			return o == null ? fail("7", "订单不能评价") : res("0", "评论完成", credits(u, new JsonObject()));
		case "driving_updateDrivingByorderId":
			o = ord("drive", uid, p.get("orderNo"));
			if (o == null || !empty(s(o, "pingjia"))) return fail("7", "订单不能评价");
			comment(o, s(o, "status"), s(o, "status"), u, p.get("pDescription"), p.get("pPingfen"), p, f);
			o.addProperty("pingjia", p.get("pDescription"));
			o.addProperty("pingfen", p.get("pPingfen"));
			o.addProperty("pingjiaTime", now());
			return res("0", "评论完成", detail(o));
		case "examines_updateExaminesByorderId":
			o = ord("agent", uid, p.get("orderNo"));
			if (o == null || !empty(s(o, "evaluation"))) return fail("7", "订单不能评价");
			o.addProperty("evaluation", p.get("evaluation"));
			o.addProperty("pingfen", p.get("pingfen"));
			o.addProperty("satisfaction", p.get("satisfaction"));
			o.addProperty("status", "5");
			if (f.containsKey("avatar")) o.addProperty("pImg", upload(f.get("avatar")));
			return res("0", "评论完成", o);
		// --- addresses
		case "onlineshopping_selUserOnlineAddresses":
			return page(mine("addresses", uid), p);
		case "onlineshopping_selUserLastEditAddre": {
			o = null;
			for (JsonObject r : mine("addresses", uid))
				if (o == null || num(s(r, "edited"), 0) > num(s(o, "edited"), 0)) o = r;
			JsonObject r = ok(null);
			r.addProperty("rs", "");
			return o == null ? r : ok(o);
		}
		case "onlineshopping_insertUserOnlineAddress":
		case "onlineshopping_updateUserOnlineAddress":
			o = a.contains("insert") ? null : one(mine("addresses", uid), "id", id);
			if (o == null && a.contains("update")) return fail("1", "地址不存在");
			if (o == null) {
				t("addresses").add(o = new JsonObject());
				o.addProperty("id", String.valueOf(++seq));
				o.addProperty("uid", uid);
			}
			for (String k : new String[] { "name", "mobile", "area", "address", "zipCode" }) o.addProperty(k, p.get(k));
			o.addProperty("edited", String.valueOf(++seq));
			return ok(o);
		case "onlineshopping_delUserAddress":
			o = one(mine("addresses", uid), "id", p.get("addressId"));
			if (o == null) return fail("1", "地址不存在");
			t("addresses").remove(o);
			return ok(null);
		// --- interactions
		case "inter_selInterActions": {
			List<JsonObject> l = newest(where("inters", "uid", uid));
			if (l.isEmpty()) return res("5", "暂无互动", new JsonArray());
			return page(l, p);
		}
		case "inter_insertInterAction":
			if (empty(p.get("content"))) return fail("1", "请输入内容");
			o = new JsonObject();
			o.addProperty("id", String.valueOf(++seq));
			o.addProperty("uid", uid);
			o.addProperty("title", empty(p.get("title")) ? "留言" : p.get("title"));
			o.addProperty("content", p.get("content"));
			o.addProperty("readed", "2");
			o.addProperty("createTime", now());
			t("inters").add(o);
			return res("0", "留言成功", o);
		case "inter_insertReply":
			o = one(where("inters", "uid", uid), "id", id);
			if (o == null) return fail("1", "留言不存在");
			if (empty(p.get("content"))) return fail("1", "请输入内容");
			JsonObject r = new JsonObject();
			r.addProperty("interId", id);
			r.addProperty("type", "0");
			r.addProperty("content", p.get("content"));
			r.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000 + seq++));
			t("replies").add(r);
			return res("0", "回复成功", r);
		}
		System.err.println("[stand-in] unknown action " + a);
		return null;
	}

	// --- users and points

	private JsonObject login(String hphm, String m, String pingan, Map<String, String> p) {
		JsonObject u = one("users", "HPHM", hphm);
		if (u == null) {
			t("users").add(u = new JsonObject());
			u.addProperty("USERID", String.valueOf(10000000 + ++seq));
			u.addProperty("HPHM", hphm);
			u.addProperty("jifen", "0");
			if ("1".equals(pingan)) points(u, 100, "平安车主注册赠送");
			JsonObject rec = one("recommends", "hphm", hphm);
			if (rec != null && one("users", "USERID", s(rec, "uid")) != null)
				points(one("users", "USERID", s(rec, "uid")), 50, "推荐好友" + hphm);
		}
		u.addProperty("PINGAN_FLAG", pingan);
		if (!empty(m)) u.addProperty("PHONE", m);
		for (String[] k : new String[][] { { "NAME", "name" }, { "CARMODEL", "carModel" }, { "CJH", "cjh" }, { "FDJH", "fdjh" } })
			if (!empty(p.get(k[1]))) u.addProperty(k[0], p.get(k[1]));
		u.addProperty("FLAG", empty(s(u, "PHONE")) ? "0" : "1");
		return res("0", user(u), user(u));
	}

	private JsonObject user(JsonObject u) {
		JsonObject r = u.deepCopy();
		r.remove("signDate");
		r.add("JIFEN", u.get("jifen"));
		r.addProperty("sign", today().equals(s(u, "signDate")) ? "1" : "0");
		return r;
	}

	/** Adds delta points with a record; false (and no change) if the balance would go negative. */
	private boolean points(JsonObject u, int delta, String why) {
		int now = num(s(u, "jifen"), 0) + delta;
		if (now < 0) return false;
		u.addProperty("jifen", String.valueOf(now));
		if (delta == 0) return true;
		JsonObject r = new JsonObject();
		r.addProperty("uid", s(u, "USERID"));
		r.addProperty("desc", why);
		r.addProperty("integra", (delta > 0 ? "+" : "") + delta);
		r.addProperty("time", now());
		t("records").add(r);
		return true;
	}

	private static JsonObject credits(JsonObject u, JsonObject rs) {
		rs.add("jifen", u.get("jifen"));
		return rs;
	}

	private boolean code(String m, String c) {
		if (m == null || c == null || !c.equals(codes.get(m))) return false;
		codes.remove(m);
		return true;
	}

	// --- orders

	private JsonObject order(String kind, JsonObject u) {
		JsonObject o = new JsonObject();
		o.addProperty("kind", kind);
		o.addProperty("id", String.valueOf(++seq));
		o.addProperty("uid", s(u, "USERID"));
		o.addProperty("orderNo", time("yyyyMMddHHmmss", System.currentTimeMillis()) + seq);
		o.addProperty("status", "0");
		o.addProperty("createtime", now());
		o.addProperty("createTime", now());
		t("orders").add(o);
		return o;
	}

	/** The user's orders of a kind, newest first; unused ones past youxiaoqi are marked expired ("3"). */
	private List<JsonObject> mine(String kind, String uid) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject o : uid == null ? t("orders") : where(kind.equals("addresses") ? "addresses" : "orders", "uid", uid))
			if (kind.equals("addresses") || kind.equals(s(o, "kind"))) {
				String end = pick(o, "youxiaoqi", "useEnd");
				if ("0".equals(s(o, "status")) && !end.isEmpty() && end.compareTo(today()) < 0)
					o.addProperty("status", "3");
				l.add(o);
			}
		return kind.equals("addresses") ? l : newest(l);
	}

	private JsonObject ord(String kind, String uid, String key) {
		for (JsonObject o : mine(kind, uid))
			if (s(o, "id").equals(key) || s(o, "orderNo").equals(key)) return o;
		return null;
	}

	/** Comments an order in state from (moving it to to) and files the comment under its target. */
	private JsonObject comment(JsonObject o, String from, String to, JsonObject u, String text, String score,
			Map<String, String> p, Map<String, byte[]> f) {
		if (o == null || !from.equals(s(o, "status")) || empty(text)) return null;
		o.addProperty("status", to);
		o.addProperty("pDescription", text);
		o.addProperty("pPingfen", score);
		o.addProperty("pCreatetime", now());
		JsonObject c = new JsonObject();
		String h = s(u, "HPHM");
		c.addProperty("chepaihao", h.length() > 3 ? h.substring(0, 2) + "****" + h.substring(h.length() - 1) : h);
		c.addProperty("name", s(u, "NAME"));
		c.addProperty("pDescription", text);
		c.addProperty("pPingfen", score);
		c.addProperty("satisfaction", p.get("satisfaction"));
		c.addProperty("pCreatetime", now());
		if (f.containsKey("avatar")) c.addProperty("pImg", upload(f.get("avatar")));
		for (String k : new String[] { "goodsId", "driverId", "bcId" })
			if (o.has(k)) c.add(k, o.get(k));
		t("comments").add(c);
		points(u, 5, "评价奖励");
		return c;
	}

	private void step(JsonObject o, String status, String text) {
		o.addProperty("status", status);
		JsonObject h = new JsonObject();
		h.addProperty("status", status);
		h.addProperty("description", text);
		h.addProperty("createtime", now());
		o.getAsJsonArray("history").add(h);
	}

	private static JsonObject drive(JsonObject o) {
		JsonObject r = o.deepCopy();
		r.remove("history");
		r.add("oederNo", o.get("orderNo"));
		return r;
	}

	private static JsonObject detail(JsonObject o) {
		JsonObject r = new JsonObject();
		r.add("orderStatusList", o.get("history"));
		r.add("orderDesc", drive(o));
		return r;
	}

	private String upload(byte[] b) {
		String n = "up" + ++seq + ".jpg";
		uploads.put(n, b);
		return HOST + "img/" + n;
	}

	private String cipher() {
		return String.format("%08d", rnd.nextInt(100000000));
	}

	byte[] image(String name) {
		return uploads.containsKey(name) ? uploads.get(name) : Png.plain(name);
	}

	// --- rows

	private JsonObject one(String table, String k, String v) {
		return one(t(table), k, v);
	}

	private static JsonObject one(List<JsonObject> l, String k, String v) {
		for (JsonObject r : l)
			if (v != null && v.equals(s(r, k))) return r;
		return null;
	}

	private List<JsonObject> where(String table, String k, String v) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject r : t(table))
			if (v != null && v.equals(s(r, k))) l.add(r);
		return l;
	}

	private List<JsonObject> filter(String table, Map<String, String> p, String... keys) {
		return filter(t(table), p, keys);
	}

	/** Rows matching every given non-empty parameter; city values compare without a trailing 市. */
	private static List<JsonObject> filter(List<JsonObject> rows, Map<String, String> p, String... keys) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		next: for (JsonObject r : rows) {
			for (String k : keys)
				if (!empty(p.get(k)) && !city(p.get(k)).equals(city(s(r, k)))) continue next;
			l.add(r);
		}
		return l;
	}

	private static String city(String c) {
		return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
	}

	/** Copies with "distance" (km from the request's lat/lng), nearest first. */
	private static List<JsonObject> near(List<JsonObject> rows, Map<String, String> p) {
		double la = dbl(p.get("lat")), lo = dbl(p.get("lng"));
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject r : rows) {
			JsonObject c = r.deepCopy();
			double x = Math.toRadians(dbl(s(r, "lng")) - lo) * Math.cos(Math.toRadians((dbl(s(r, "lat")) + la) / 2));
			double y = Math.toRadians(dbl(s(r, "lat")) - la);
			c.addProperty("distance", String.format("%.1f", 6371 * Math.sqrt(x * x + y * y)));
			l.add(c);
		}
		return sort(l, "distance", false);
	}

	private static List<JsonObject> sort(List<JsonObject> rows, final String k, final boolean desc) {
		List<JsonObject> l = new ArrayList<JsonObject>(rows);
		Collections.sort(l, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				return Double.compare(dbl(s(a, k)), dbl(s(b, k))) * (desc ? -1 : 1);
			}
		});
		return l;
	}

	private static List<JsonObject> newest(List<JsonObject> rows) {
		List<JsonObject> l = new ArrayList<JsonObject>(rows);
		Collections.reverse(l);
		return l;
	}

	/** Adds avg (whole stars) and commentCount of the given comments. */
	private static JsonObject rate(JsonObject o, List<JsonObject> cs) {
		int sum = 0;
		for (JsonObject c : cs) sum += num(s(c, "pPingfen"), 0);
		o.addProperty("avg", String.valueOf(cs.isEmpty() ? 0 : Math.round((float) sum / cs.size())));
		o.addProperty("commentCount", String.valueOf(cs.size()));
		return o;
	}

	private static JsonObject copy(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys) r.add(k, o.get(k));
		return r;
	}

	private static JsonObject row(Map<String, String> p) {
		JsonObject r = new JsonObject();
		for (Map.Entry<String, String> e : p.entrySet()) r.addProperty(e.getKey(), e.getValue());
		r.addProperty("time", now());
		return r;
	}

	// --- replies

	/** Page startIndex (0 when absent) of 10 rows; an empty first page is status "10". */
	private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
		int from = num(p.get("startIndex"), 0) * 10;
		if (rows.isEmpty() && from == 0) return res("10", "暂无数据", new JsonArray());
		return ok(arr(rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size()))));
	}

	private static JsonObject list(List<JsonObject> rows) {
		return rows.isEmpty() ? res("10", "暂无数据", new JsonArray()) : ok(arr(rows));
	}

	private static JsonArray arr(List<JsonObject> rows) {
		JsonArray a = new JsonArray();
		for (JsonObject r : rows) a.add(r);
		return a;
	}

	private static JsonObject ok(JsonElement rs) {
		return res("0", "成功", rs);
	}

	private static JsonObject fail(String status, String desc) {
		return res(status, desc, null);
	}

	private static JsonObject res(String status, Object desc, JsonElement rs) {
		JsonObject r = new JsonObject();
		r.addProperty("status", status);
		if (desc instanceof JsonElement) r.add("desc", (JsonElement) desc);
		else r.addProperty("desc", (String) desc);
		r.add("rs", rs == null ? new JsonObject() : rs);
		return r;
	}

	/** Replies of the violation-handling actions: {"status":"true"|"false","msg":...}. */
	private static JsonObject weifa(boolean ok, String msg) {
		JsonObject r = new JsonObject();
		r.addProperty("status", String.valueOf(ok));
		r.addProperty("msg", msg);
		return r;
	}

	// --- values

	static String s(JsonObject o, String k) {
		return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
	}

	private static String pick(JsonObject o, String... keys) {
		for (String k : keys)
			if (!empty(s(o, k))) return s(o, k);
		return "";
	}

	private static String mobile(Map<String, String> p) {
		return p.containsKey("mobile") ? p.get("mobile") : p.get("phone");
	}

	private static boolean plate(String h) {
		return h != null && h.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5}");
	}

	private static String up(String s) {
		return s == null ? null : s.trim().toUpperCase();
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	private static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (Exception e) {
			return def;
		}
	}

	private static double dbl(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	private static String now() {
		return time("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
	}

	private static String today() {
		return time("yyyy-MM-dd", System.currentTimeMillis());
	}

	private static String time(String f, long ms) {
		return new SimpleDateFormat(f).format(new Date(ms));
	}
}
