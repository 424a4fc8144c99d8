// Part of the stand-in for the app's server: its tables (seed catalogue plus users, orders, comments... in memory) and the actions on them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
 * Keeps the server's data as in-memory JSON tables and answers the app's actions from them. The
 * constructor loads each top-level array of the seed object as a table of the same name. call()
 * takes an action name, its string parameters and any uploaded files. Actions that need no user
 * are answered in the first switch; the rest find the caller by uid and are handled in the second
 * switch, which changes orders, points, comments and addresses in place. The tables, SMS codes,
 * per-user keys, uploads and the seq counter all persist from one call to the next.
 */
final class Store {
	static final String HOST = "http://server.example:8080/";
	/**
	 * Tables by name. t() creates a missing table empty, so a lookup on a table the seed never had
	 * finds no rows instead of failing.
	 */
	private final Map<String, List<JsonObject>> db = new HashMap<String, List<JsonObject>>();
	/**
	 * Pending SMS code per mobile number. user_sendCode sets it and a successful code login
	 * removes it, so each code logs in only once.
	 */
	final Map<String, String> codes = new HashMap<String, String>();
	/**
	 * Device key per user id. It is stored when a violation order is placed and reused to encrypt
	 * the user_selWeiFaOrderInfo reply.
	 */
	private final Map<String, String> keys = new HashMap<String, String>();
	/**
	 * Uploaded bytes by generated file name. image() serves these before it falls back to a
	 * generated picture.
	 */
	private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	private final JsonObject texts;
	private final Random rnd = new Random();
	/**
	 * Shared counter. Each ++seq gives a fresh value for ids, order-number suffixes, upload names
	 * and address "edited" stamps, so a later write always gets a higher number.
	 */
	private int seq = 100;

	/**
	 * Non-array members of the seed are not made into tables; the texts object is reachable only
	 * through this field.
	 */
	Store(JsonObject seed) {
		texts = seed.getAsJsonObject("texts");
		for (Map.Entry<String, JsonElement> e : seed.entrySet())
			if (e.getValue().isJsonArray())
				for (JsonElement row : e.getValue().getAsJsonArray()) {
					// seed paths "img/x.png", "safetyServer/..." become URLs of this server
					for (Map.Entry<String, JsonElement> v : row.getAsJsonObject().entrySet())
						if (v.getValue().isJsonPrimitive() && v.getValue().getAsString().matches("(img|safetyServer)/.*"))
							v.setValue(new JsonPrimitive(HOST + v.getValue().getAsString()));
					t(e.getKey()).add(row.getAsJsonObject());
				}
	}

	/**
	 * Returns the live list, so callers add rows to the table and remove them from it directly.
	 */
	List<JsonObject> t(String name) {
		if (!db.containsKey(name)) db.put(name, new ArrayList<JsonObject>());
		return db.get(name);
	}

	/**
	 * p is the request's parameter map, and some actions write into it. f holds uploaded files by
	 * field name. The reply is a JsonObject, HTML text (other_signPro) or PNG bytes
	 * (user_selUserQR). It is null for an unknown action or a missing promotion.
	 */
	Object call(String a, Map<String, String> p, Map<String, byte[]> f) throws Exception {
		String key = p.get("IEMI"), id = p.get("id"), mode = p.get("mode");
		JsonObject in = null, o, g;
		// Decrypting before the user lookup lets that lookup find the caller by the uid carried
		// inside the cipher text. The DES key is the first 8 characters of the device key.
		if (a.equals("user_insertWeiFaOrder")) { // the user id comes inside the encrypted str
			if (key == null || key.length() < 8) return weifa(false, "缺少设备标识");
			in = JsonParser.parseString(Des.decrypt(p.get("str"), key.substring(0, 8))).getAsJsonObject();
			p.put("uid", s(in, "uid"));
		}
		// u is null when uid is absent or unknown. Actions in the first switch work without it.
		JsonObject u = one("users", "USERID", p.get("uid"));
		List<JsonObject> l;
		switch (a) {
		case "user_sendCode": {
			String m = p.get("mobile");
			if (m == null || !m.matches("1\\d{10}")) return fail("3", "手机号码格式不正确");
			// Six digits, zero-padded: 42 gives "000042". A new request replaces any earlier code
			// for the same number.
			codes.put(m, String.format("%06d", rnd.nextInt(1000000)));
			// No message is sent; the code is only printed to stdout.
			System.out.println("[stand-in] SMS to " + m + ": " + codes.get(m));
			return ok(null);
		}
		case "user_loginPingAn": {
			String h = up(p.get("hphm")), m = p.get("phone");
			if (!plate(h)) return fail("4", "车牌号码格式不正确");
			// String.valueOf turns a missing code into "null", which never equals a stored
			// six-digit code, so a missing code fails.
			if (m == null || !String.valueOf(p.get("code")).equals(codes.get(m))) return fail("1", "验证码错误");
			codes.remove(m);
			// The roster holds the insurer's cars. This login succeeds only if both the plate and
			// the phone match a roster row.
			o = one("roster", "HPHM", h);
			if (o == null) return fail("2", "未找到该车辆信息");
			if (!s(o, "PHONE").equals(m)) return fail("3", "手机号码与车辆信息不符");
			return login(h, m, "1");
		}
		case "user_loginUnPingAn": {
			String h = up(p.get("hphm"));
			if (!plate(h)) return fail("4", "车牌号码格式不正确");
			// Any well-formed plate logs in without a code. PINGAN_FLAG is "1" only when the plate
			// is on the roster.
			return login(h, null, one("roster", "HPHM", h) != null ? "1" : "0");
		}
		case "user_loginByCode": { // the insurer's car listed under this phone, by the SMS code sent to it
			String m = p.get("mobile");
			// Codes are keyed by mobile number, so a code sent to another number never matches.
			if (!String.valueOf(p.get("code")).equals(codes.get(m))) return fail("1", "验证码错误");
			codes.remove(m);
			o = one("roster", "PHONE", m);
			return o == null ? fail("2", "未找到该车辆信息") : login(s(o, "HPHM"), m, "1");
		}
		case "user_insertLoginLog":
			t("logins").add(row(p));
			return ok(null);
		case "user_updatePushInfo": // empty ids unbind
			// Removes every earlier binding of this uid first, so each user keeps at most one push
			// row.
			for (Iterator<JsonObject> i = t("pushes").iterator(); i.hasNext();)
				if (s(i.next(), "uid").equals(p.get("uid"))) i.remove();
			if (!empty(p.get("userId"))) t("pushes").add(row(p));
			return ok(null);
		case "user_selUserQR":
			return Png.qr(p.get("content"));
		case "other_signPro": { // promotion page opened in the web view: signs the user up
			JsonObject pro = one("promotions", "proId", p.get("proId")), me = one("users", "USERID", p.get("userid"));
			if (pro == null) return null;
			String done = "";
			// Signs a user up at most once per promotion. A missing or unknown userid still gets
			// the page, without the sign-up line.
			if (me != null && one(where("pros", "uid", s(me, "USERID")), "proId", s(pro, "proId")) == null) {
				t("pros").add(put(copy(pro, "proId", "url", "proClass"), "uid", me.get("USERID"), "proTitle", pro.get("title"),
						"signTime", now()));
				done = "<p>报名成功</p>";
			} else if (me != null) done = "<p>您已报名</p>";
			return "<html><body><h3>" + s(pro, "title") + "</h3><p>截至日期：" + s(pro, "endDate") + "</p>" + done
					+ "</body></html>";
		}
		case "other_selBanners":
			return list(t("banners"));
		case "other_selPromotions":
			return page(t("promotions"), p);
		case "other_selNotices":
			l = t("notices");
			// Notices are not paged: the reply holds the first pageSize rows, 20 when pageSize is
			// missing or not a number. For example, pageSize 5 with 12 notices gives rows 0 to 4.
			return list(l.subList(0, Math.min(l.size(), num(p.get("pageSize"), 20))));
		case "other_selCustomerService":
			// filter drops a trailing 市 from the requested city before comparing it with the row's
			// city.
			return page(filter(t("phones"), p, "city"), p);
		case "other_selQx":
			return list(t("modules"));
		case "other_selJifenWays":
			return list(t("ways"));
		case "other_selRule": {
			// fileName is used when texts has it; otherwise mark is used, and String.valueOf turns
			// a missing mark into "null".
			String k = texts.has(String.valueOf(p.get("fileName"))) ? p.get("fileName") : String.valueOf(p.get("mark"));
			return texts.has(k) ? ok(put(new JsonObject(), "content", texts.get(k))) : fail("1", "暂无内容");
		}
		case "nianshen_selNianshenByDistrictId":
			return page(filter(t("agents"), p, "city", "district"), p);
		case "daijia_selDaijiaByDistrict":
			return page(filter(t("drivers"), p, "city", "district"), p);
		case "guahao_selguahaoByName":
			l = new ArrayList<JsonObject>();
			for (JsonObject r : filter(t("hospitals"), p, "city", "status"))
				if (empty(p.get("name")) || s(r, "name").contains(p.get("name"))) l.add(r);
			return page(l, p);
		case "qcby_selBusinesses":
			// Forcing clsId to "0" limits this list to class-0 shops, whatever clsId the request
			// sent.
			p.put("clsId", "0");
			return page(near(filter(t("shops"), p, "city", "clsId"), p), p);
		case "czfw_selCzfwListNew":
			// The request sends the district as quxian. Copying it under "district" lets filter
			// match the shops' district field.
			p.put("district", p.get("quxian"));
			if (empty(p.get("clsId")) || "0".equals(p.get("clsId"))) p.put("clsId", "1"); // "0": maintenance shops
			l = near(filter(t("shops"), p, "city", "district", "clsId"), p);
			for (JsonObject r : l) {
				// Cheapest item price in points for this shop. A shop with no items keeps
				// 2147483647, so it sorts last under mode 3.
				int min = Integer.MAX_VALUE;
				for (JsonObject i : where("items", "shopId", s(r, "id"))) min = Math.min(min, num(s(i, "integration"), min));
				// near() returned copies, so the rating, img and jifen added here never reach the
				// stored shop rows.
				put(rate(r, where("comments", "bcId", s(r, "id"))), "img", r.get("thumbImg"), "jifen", "" + min);
			}
			// mode: 1 nearest, 2 best rated, 3 fewest points
			return page("2".equals(mode) ? sort(l, "avg", true) : "3".equals(mode) ? sort(l, "jifen", false) : l, p);
		// deepCopy keeps the added rating and goods list out of the stored shop row.
		case "qcby_selBusinessDetail":
			o = one("shops", "id", id);
			return o == null ? fail("1", "商家不存在")
					: ok(put(rate(o.deepCopy(), where("comments", "bcId", id)), "goods", arr(where("items", "shopId", id))));
		case "czfw_selCzfwDetailNew": { // rs is a string holding the shop's services
			o = one("shops", "id", id);
			if (o == null) return fail("1", "商家不存在");
			JsonArray rs = new JsonArray();
			for (JsonObject i : where("items", "shopId", id))
				rs.add(put(copy(o, "id", "name", "address", "tel", "lat", "lng", "opentime"), "shopMobile", o.get("tel"),
						"sid", i.get("id"), "serviceName", i.get("name"), "beizhu", i.get("name"), "jifen",
						i.get("integration"), "price", i.get("price"), "useEnd", i.get("useEnd"), "img", i.get("thumbImg"),
						"bannerImg", i.get("thumbImg"), "serviceDesc", i.get("description")));
			// The rating fields sit at the top level of the reply beside status, and rs holds the
			// array's JSON text rather than the array.
			return put(rate(ok(null), where("comments", "bcId", id)), "rs", rs.toString());
		}
		case "qcby_selBuisComments":
			return page(newest(where("comments", "bcId", p.get("bcId"))), p);
		case "onlineshopping_selOnlineGoods": // mode: 3 newest, 4 fewest points, 5 most exchanged; rows as OwnerLifeBean
			l = new ArrayList<JsonObject>();
			// Each goods row is copied with the extra field names the list reads added, so the
			// stored rows keep only their own names.
			for (JsonObject r : t("goods")) l.add(put(r.deepCopy(), "name", r.get("title"), "img", r.get("thumbImg"), "jifen", r.get("integration")));
			// Any other mode, 3 included, lists the newest first.
			return page("4".equals(mode) ? sort(l, "integration", false) : "5".equals(mode) ? sort(l, "sales", true) : newest(l), p);
		case "onlineshopping_selOnlineGoodById":
			o = one("goods", "id", id);
			return o == null ? fail("1", "商品不存在") : ok(o);
		case "driving_seldrivingById":
			return page(newest(where("comments", "driverId", id)), p);
		case "onlineshopping_selOnlineGoodComments":
			return page(newest(where("comments", "goodsId", id)), p);
		case "jkyy_selJkyy":
			return list(filter(t("health"), p, "status"));
		case "jkyy_selJknk":
			return put(list(t("cards")), "liucheng", texts.get("liucheng"));
		case "user_selWeiZhang":
			// Without hphm the caller's plate is used. With no user, s() gives "", which matches
			// only violations that have no plate.
			return list(where("violations", "HPHM", empty(p.get("hphm")) ? s(u, "HPHM") : up(p.get("hphm"))));
		case "user_selWeiFaByOrderIdInfo":
			o = one(where("orders", "kind", "weifa"), "orderId", p.get("orderId"));
			// The order's items are encrypted with the first 8 characters of the key saved on the
			// order. An unknown orderId gives status "false".
			return o == null ? weifa(false, "订单不存在") : weifa(true, Des.encrypt(o.get("items").toString(), s(o, "key").substring(0, 8)));
		case "user_selWeiFaHandleInfo":
			return weifa(true, put(new JsonObject(), "content", texts.get("wfdb")).toString());
		case "inter_updateRead": // marks read, answers the replies
			o = one("inters", "id", id);
			if (o == null) return fail("1", "留言不存在");
			// A read message gets "2", the same value inter_insertInterAction gives a new message.
			o.addProperty("readed", "2");
			return ok(arr(where("replies", "interId", id)));
		}
		// these three send only the order's id
		if (u == null && !a.matches("jkyy_updateJkOrder4Spend|onlineshopping_selOnlineSoppingOrderById|user_selDrivingOrderByOrderId")) {
			System.err.println("[stand-in] no user for " + a + " " + p);
			return fail("1", "用户不存在");
		}
		// uid is null only for the three actions allowed without a user. For them mine() searches
		// every user's orders.
		String uid = u == null ? null : s(u, "USERID");
		// Quantity is at least 1: a missing, non-numeric, zero or negative num all give 1.
		int n = Math.max(1, num(p.get("num"), 1));
		switch (a) {
		case "user_selUserById":
			return ok(user(u));
		case "user_updateUserJifenByUid": // daily sign-in
			// At most one sign-in per calendar day, found by comparing yyyy-MM-dd strings. Each
			// success adds 5 points and writes a record.
			if (today().equals(s(u, "signDate"))) return fail("1", "今天已经签到过了");
			u.addProperty("signDate", today());
			points(u, 5, "每日签到");
			return res("0", "签到成功", user(u));
		case "user_selUserIntegRecord":
			return page(newest(where("records", "uid", uid)), p);
		case "user_selUserPros":
			return page(newest(where("pros", "uid", uid)), p);
		case "user_recommendFriend": { // the recommender earns points when the friend first logs in
			String h = up(p.get("hphm"));
			if (!plate(h)) return fail("4", "车牌号码格式不正确");
			// A plate that is already a user, or already recommended, is refused. Each plate can
			// therefore be credited to only one recommender.
			if (one("users", "HPHM", h) != null) return fail("1", "该车辆已是注册用户");
			if (one("recommends", "hphm", h) != null) return fail("1", "该车辆已被推荐");
			t("recommends").add(put(row(p), "hphm", h));
			return res("0", "推荐成功", null);
		}
		case "qcby_insertOrder":
			g = one("items", "id", p.get("sid"));
			if (g == null) return fail("1", "商品不存在");
			// Points for all n units are taken in one step before any order exists. For example, 3
			// units of a 20-point item need 60. A short balance leaves the balance untouched.
			if (!points(u, -n * num(s(g, "integration"), 0), "兑换" + s(g, "name"))) return fail("6", "积分不足");
			// Each unit becomes its own order with its own 8-digit randomCipher.
			for (int i = 0; i < n; i++)
				put(order("goods", u), "bId", g.get("id"), "bcId", g.get("shopId"), "name", g.get("name"), "businessName",
						one("shops", "id", s(g, "shopId")).get("name"), "img", g.get("thumbImg"), "jifen", g.get("integration"),
						"price", g.get("price"), "useEnd", g.get("useEnd"), "mobile", p.get("mobile"), "randomCipher", cipher());
			return ok(credits(u, new JsonObject()));
		case "jkyy_insertJkOrder":
			g = one("health", "id", p.get("jkyyId"));
			if (g == null) return fail("1", "服务不存在");
			if (!points(u, -n * num(s(g, "integration"), 0), "兑换" + s(g, "name"))) return fail("6", "积分不足");
			for (int i = 0; i < n; i++)
				put(order("health", u), "jkyyId", g.get("id"), "name", g.get("name"), "img", g.get("img"), "price",
						g.get("price"), "pinganPrice", g.get("pinganPrice"), "youxiaoqi", g.get("youxiaoqi"), "jifen",
						g.get("integration"), "randomCipher", cipher());
			return ok(credits(u, new JsonObject()));
		case "onlineshopping_insertOnlineGoodOrder": {
			g = one("goods", "id", p.get("goodId"));
			JsonObject ad = one(mine("addresses", uid), "id", p.get("addressId"));
			// These reads come before the null check. s() turns a missing row into "" and num()
			// into 0, so this line does not fail.
			int stock = num(s(g, "stock"), 0), cost = num(s(g, "integration"), 0);
			if (g == null) return fail("1", "商品不存在");
			if (ad == null) return fail("1", "请填写收货地址");
			// Stock is checked before points are spent, so a shortfall in stock costs nothing.
			if (n > stock) return fail("8", "库存不足");
			if (!points(u, -n * cost, "兑换" + s(g, "title"))) return fail("6", "积分不足");
			// New stock and sales counts are written back as strings on the stored goods row.
			put(g, "stock", "" + (stock - n), "sales", "" + (num(s(g, "sales"), 0) + n));
			o = put(order("online", u), "goodsId", g.get("id"), "title", g.get("title"), "thumbImg", g.get("thumbImg"),
					"integration", g.get("integration"), "price", g.get("price"), "name", ad.get("name"), "mobile",
					ad.get("mobile"), "area", ad.get("area"), "address", ad.get("address"), "num", "" + n, "zongjifen",
					"" + n * cost, "zongjia", "" + n * num(s(g, "price"), 0), "wuliuName", "", "wuliuNo", "");
			return ok(credits(u, o.deepCopy()));
		}
		case "examines_insertExamines": {
			g = one("agents", "id", id);
			if (g == null) return fail("1", "代办点不存在");
			// Only type "1" agents charge their integration; other types cost 0, and a zero cost
			// writes no points record.
			int cost = "1".equals(s(g, "type")) ? num(s(g, "integration"), 0) : 0;
			if (!points(u, -cost, "代办年审" + s(g, "name"))) return fail("6", "积分不足");
			return res("0", "预约成功", put(order("agent", u), "agentId", g.get("id"), "agentName", g.get("name"), "address",
					g.get("address"), "examinesPlace", g.get("address"), "agentMobile", g.get("phone"), "image", g.get("img"),
					"name", p.get("name"), "mobile", p.get("mobile"), "appointment", p.get("appointment"), "jifen", "" + cost, "evaluation", ""));
		}
		case "driving_insertDriving": {
			g = one("drivers", "id", id);
			if (g == null) return fail("1", "代驾不存在");
			int cost = num(s(g, "integration"), 0);
			if (!points(u, -cost, "代驾" + s(g, "name"))) return fail("6", "积分不足");
			o = order("drive", u);
			// orderId repeats the generated id, which ord() also matches.
			put(o, "orderId", o.get("id"), "driverId", g.get("id"), "daijiaName", g.get("name"), "daijiaTel", g.get("tel"),
					"integration", "" + cost, "position", p.get("position"), "mobile", p.get("mobile"), "yuyueshijian",
					p.get("yuyueshijian"), "reservedPlaceCoordinate", p.get("reservedPlaceCoordinate"), "satisfaction", "",
					"history", new JsonArray());
			// The history starts with one status-0 entry. drive() strips it from list replies, and
			// detail() returns it as orderStatusList.
			o.getAsJsonArray("history").add(put(new JsonObject(), "status", "0", "description", "订单已提交，等待分配代驾", "createtime", now()));
			return ok(credits(u, drive(o)));
		}
		case "user_insertWeiFaOrder": { // points: the violations' own plus the service's of the first
			JsonArray items = new JsonArray();
			int total = 0;
			for (JsonElement e : JsonParser.parseString(s(in, "dataJson")).getAsJsonArray()) {
				JsonObject v = e.getAsJsonObject(), w = one("violations", "id", s(v, "id"));
				// Every violation must be on the caller's plate. A single foreign violation
				// rejects the whole order before any points move.
				if (w == null || !s(w, "HPHM").equals(s(u, "HPHM"))) return weifa(false, "仅代办本人车辆的违章");
				// The first violation's jifenWfdb is the base, then each violation's jifenTotal is
				// added. For example, a base of 10 with totals 3 and 6 gives 19.
				if (items.size() == 0) total = num(s(w, "jifenWfdb"), 0);
				total += num(s(w, "jifenTotal"), 0);
				items.add(put(copy(v, "wfms", "wfTime", "wfAddress", "wfMoney"), "wfJifen", w.get("jifenTotal")));
			}
			if (items.size() == 0) return weifa(false, "订单信息有误");
			if (!points(u, -total, "违章代办")) return weifa(false, "积分不足");
			// The device key is remembered per user, so user_selWeiFaOrderInfo can encrypt its
			// reply with it.
			keys.put(uid, key);
			o = order("weifa", u);
			put(o, "orderId", o.get("id"), "orderStatus", "0", "wfNum", "" + items.size(), "wfJifenTotal", "" + total,
					"items", items, "key", key, "driverImg", f.containsKey("driverImg") ? upload(f.get("driverImg")) : "");
			// On success the message is the new order number.
			return weifa(true, s(o, "orderNo"));
		}
		case "user_selGoodsOrderByUid":
			return page(filter(mine("goods", uid), p, "status"), p);
		case "jkyy_selJkOrderByUid":
			return page(mine("health", uid), p);
		case "onlineshopping_selUserOnlineGoodOrders":
			return page(mine("online", uid), p);
		case "user_selExaminesOrderByUidOrStatus":
			return page(filter(mine("agent", uid), p, "status"), p);
		case "user_selDrivingOrderByUidOrStatus":
			l = new ArrayList<JsonObject>();
			// drive() returns copies without the history.
			for (JsonObject r : filter(mine("drive", uid), p, "status")) l.add(drive(r));
			return page(l, p);
		case "onlineshopping_selOnlineSoppingOrderById":
			o = ord("online", uid, id);
			return o == null ? fail("1", "订单不存在") : ok(o);
		case "user_selDrivingOrderByOrderId":
			// orderId is preferred; orderNo is used when orderId is absent.
			o = ord("drive", uid, p.containsKey("orderId") ? p.get("orderId") : p.get("orderNo"));
			return o == null ? fail("1", "订单不存在") : ok(detail(o));
		case "user_selWeiFaOrderInfo": { // encrypted with the key the user's orders came with
			// The local key is replaced by the key stored at the user's last violation order, so
			// this request's IEMI is not used.
			key = keys.get(uid);
			if (key == null) return weifa(false, "暂无代办订单");
			JsonArray rs = new JsonArray();
			for (JsonObject r : mine("weifa", uid)) rs.add(copy(r, "orderId", "orderNo", "orderStatus", "wfJifenTotal", "wfNum"));
			return weifa(true, Des.encrypt(rs.toString(), key.substring(0, 8)));
		}
		case "jkyy_updateJkOrder4Spend":
		case "user_updateOrder4Spending":
			// Health and goods orders are redeemed by id, or by orderNo when id is absent. Only
			// status "0" moves to "1"; orders that mine() has just expired to "3" are refused.
			o = ord(a.startsWith("jkyy") ? "health" : "goods", uid, id != null ? id : p.get("orderNo"));
			if (o == null || !"0".equals(s(o, "status"))) return fail("7", "订单已使用或已失效");
			return res("0", "消费成功", put(o, "status", "1", "useTime", now()));
		case "user_selusercoupon":
			return page(newest(where("coupons", "uid", uid)), p);
		case "user_updateshCoupon": // a shop scans the coupon: it is used
			o = one(where("coupons", "uid", uid), "couponNo", p.get("couponNo"));
			if (o == null || !"0".equals(s(o, "status"))) return fail("7", "消费券已使用或已失效");
			return res("0", "消费成功", put(o, "status", "1", "shopId", p.get("shopId"), "useTime", now()));
		case "user_removeOrder": // cancel an unused order: its points come back
			o = one(where("orders", "uid", uid), "orderNo", p.get("orderNo"));
			if (o == null || !"0".equals(s(o, "status"))) return fail("7", "订单不能取消");
			// The order row is deleted, not marked cancelled.
			t("orders").remove(o);
			// The refund is the order's jifen, or its integration when jifen is missing or not a
			// number.
			points(u, num(s(o, "jifen"), num(s(o, "integration"), 0)), "取消订单" + s(o, "orderNo"));
			return res("0", "取消成功", credits(u, new JsonObject()));
		case "onlineshopping_updateOnlineGoodOrder4Comment":
			o = ord("online", uid, id);
			// An online order can be commented only in status "2" and moves to "3". Goods and
			// health orders below move from "1" to "2".
			if (!comment(o, "2", "3", u, p.get("pdesc"), p.get("pingfen"), p, f)) return fail("7", "订单不能评价");
			g = one("goods", "id", s(o, "goodsId"));
			// The goods' average and count are recomputed from all its comments, including the one
			// just filed.
			JsonObject r = rate(new JsonObject(), where("comments", "goodsId", s(g, "id")));
			put(g, "pingfen", r.get("avg"), "pingjiaCount", r.get("commentCount"));
			return res("0", "评论完成", credits(u, new JsonObject()));
		case "user_updateOrder4Comment":
			if (!comment(ord("goods", uid, p.get("orderNo")), "1", "2", u, p.get("desc"), p.get("pingfen"), p, f))
				return fail("7", "订单不能评价");
			return res("0", "评论完成", credits(u, new JsonObject()));
		case "jkyy_updateJkOrder4Comment":
			if (!comment(ord("health", uid, id), "1", "2", u, p.get("pDescription"), p.get("pPingfen"), p, f))
				return fail("7", "订单不能评价");
			return res("0", "评论完成", credits(u, new JsonObject()));
		case "driving_updateDrivingByorderId":
			o = ord("drive", uid, p.get("orderNo"));
			// A driving order can be commented only once: a non-empty pingjia blocks a second
			// comment. comment() gets the current status as both from and to, so the status does
			// not change.
			if (o == null || !empty(s(o, "pingjia"))
					|| !comment(o, s(o, "status"), s(o, "status"), u, p.get("pDescription"), p.get("pPingfen"), p, f))
				return fail("7", "订单不能评价");
			put(o, "pingjia", p.get("pDescription"), "pingfen", p.get("pPingfen"), "satisfaction", p.get("satisfaction"),
					"pingjiaTime", now());
			return res("0", "评论完成", detail(o));
		case "examines_updateExaminesByorderId":
			o = ord("agent", uid, p.get("orderNo"));
			// An agent order keeps its evaluation on the order row and moves to status "5". No
			// comment row is filed and no points are given here.
			if (o == null || !empty(s(o, "evaluation")) || empty(p.get("evaluation"))) return fail("7", "订单不能评价");
			return res("0", "评论完成", put(o, "evaluation", p.get("evaluation"), "pingfen", p.get("pingfen"), "satisfaction",
					p.get("satisfaction"), "status", "5", "pImg", f.containsKey("avatar") ? upload(f.get("avatar")) : ""));
		case "onlineshopping_selUserOnlineAddresses":
			return page(mine("addresses", uid), p);
		case "onlineshopping_selUserLastEditAddre":
			o = null;
			for (JsonObject i : mine("addresses", uid))
				if (o == null || num(s(i, "edited"), 0) > num(s(o, "edited"), 0)) o = i;
			return o == null ? put(ok(null), "rs", "") : ok(o);
		case "onlineshopping_insertUserOnlineAddress":
		case "onlineshopping_updateUserOnlineAddress":
			// Insert makes a new row with a fresh id; update finds only the caller's own address.
			// Both then overwrite every field, so an absent parameter becomes JSON null.
			o = a.contains("insert") ? put(new JsonObject(), "id", "" + ++seq, "uid", uid) : one(mine("addresses", uid), "id", id);
			if (o == null) return fail("1", "地址不存在");
			if (a.contains("insert")) t("addresses").add(o);
			return ok(put(o, "name", p.get("name"), "mobile", p.get("mobile"), "area", p.get("area"), "address",
					p.get("address"), "zipCode", p.get("zipCode"), "edited", "" + ++seq));
		case "onlineshopping_delUserAddress":
			o = one(mine("addresses", uid), "id", p.get("addressId"));
			if (o == null) return fail("1", "地址不存在");
			t("addresses").remove(o);
			return ok(null);
		case "inter_selInterActions": // "5": none yet
			l = newest(where("inters", "uid", uid));
			// An empty list answers status "5", not the "10" that page() would give.
			return l.isEmpty() ? res("5", "暂无互动", new JsonArray()) : page(l, p);
		case "inter_insertInterAction":
			if (empty(p.get("content"))) return fail("1", "请输入内容");
			t("inters").add(o = put(new JsonObject(), "id", "" + ++seq, "uid", uid, "title",
					empty(p.get("title")) ? "留言" : p.get("title"), "content", p.get("content"), "readed", "2", "createTime", now()));
			return res("0", "留言成功", o);
		case "inter_insertReply":
			// A reply can be added only to the caller's own messages.
			if (one(where("inters", "uid", uid), "id", id) == null) return fail("1", "留言不存在");
			if (empty(p.get("content"))) return fail("1", "请输入内容");
			// createTime here is seconds since the epoch, unlike the formatted times written
			// elsewhere.
			t("replies").add(o = put(new JsonObject(), "interId", id, "type", "0", "content", p.get("content"), "createTime",
					"" + System.currentTimeMillis() / 1000));
			return res("0", "回复成功", o);
		}
		// An unknown action is logged to stderr and gets a null reply.
		System.err.println("[stand-in] unknown action " + a);
		return null;
	}

	/** Finds or registers the user of a plate (PingAn users get 100 points to start, a recommender 50). */
	private JsonObject login(String h, String m, String pingan) {
		JsonObject u = one("users", "HPHM", h);
		if (u == null) {
			// USERID is 10000000 plus the next seq value: seq 101 gives "10000101".
			t("users").add(u = put(new JsonObject(), "USERID", "" + (10000000 + ++seq), "HPHM", h, "PHONE", "", "jifen", "0"));
			if ("1".equals(pingan)) points(u, 100, "平安车主注册赠送");
			JsonObject rec = one("recommends", "hphm", h), by = rec == null ? null : one("users", "USERID", s(rec, "uid"));
			if (by != null) points(by, 50, "推荐好友" + h);
		}
		// Both flags are refreshed on every login: PINGAN_FLAG comes from this login, and FLAG
		// becomes "1" once any phone is on record.
		u.addProperty("PINGAN_FLAG", pingan);
		if (!empty(m)) u.addProperty("PHONE", m);
		u.addProperty("FLAG", empty(s(u, "PHONE")) ? "0" : "1");
		// desc holds the user object itself rather than a message.
		return res("0", user(u), user(u));
	}

	/**
	 * Reply copy of the user: signDate is hidden, JIFEN mirrors jifen, and sign is "1" when the
	 * user signed in today.
	 */
	private JsonObject user(JsonObject u) {
		JsonObject r = u.deepCopy();
		r.remove("signDate");
		return put(r, "JIFEN", u.get("jifen"), "sign", today().equals(s(u, "signDate")) ? "1" : "0");
	}

	/** Adds delta points with a record; false (and no change) if the balance would go negative. */
	private boolean points(JsonObject u, int delta, String why) {
		// A negative result returns before any write, so a failed spend changes neither jifen nor
		// the records. For example, a balance of 30 with delta -50 gives -20 and false.
		int now = num(s(u, "jifen"), 0) + delta;
		if (now < 0) return false;
		u.addProperty("jifen", "" + now);
		// A zero delta succeeds without writing a record.
		if (delta != 0)
			t("records").add(put(new JsonObject(), "uid", u.get("USERID"), "desc", why, "integra", (delta > 0 ? "+" : "") + delta,
					"time", now()));
		return true;
	}

	private static JsonObject credits(JsonObject u, JsonObject rs) {
		return put(rs, "jifen", u.get("jifen"));
	}

	private JsonObject order(String kind, JsonObject u) {
		// orderNo is a 14-digit timestamp followed by seq. seq here is the value just used for id,
		// so the orderNo suffix equals the id.
		JsonObject o = put(new JsonObject(), "kind", kind, "id", "" + ++seq, "uid", u.get("USERID"), "orderNo",
				time("yyyyMMddHHmmss", System.currentTimeMillis()) + seq, "status", "0", "createtime", now(), "createTime", now());
		t("orders").add(o);
		return o;
	}

	/** The user's (null: everyone's) orders of a kind or addresses, newest first; unused orders past their end expire ("3"). */
	private List<JsonObject> mine(String kind, String uid) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		boolean ad = kind.equals("addresses");
		// Addresses come from their own table. Orders come from the caller's rows, or from every
		// order when uid is null, and are then narrowed by kind.
		for (JsonObject o : uid == null ? t("orders") : where(ad ? kind : "orders", "uid", uid))
			if (ad || kind.equals(s(o, "kind"))) {
				// The end date is youxiaoqi, or useEnd when youxiaoqi is empty. It is compared
				// with today as a string, which orders correctly for yyyy-MM-dd values. Expiry is
				// written into the stored row.
				String end = pick(o, "youxiaoqi", "useEnd");
				if ("0".equals(s(o, "status")) && !end.isEmpty() && end.compareTo(today()) < 0) o.addProperty("status", "3");
				l.add(o);
			}
		return newest(l);
	}

	private JsonObject ord(String kind, String uid, String key) {
		// Matches either the id or the orderNo. Going through mine() applies expiry before the
		// caller checks the status.
		for (JsonObject o : mine(kind, uid))
			if (s(o, "id").equals(key) || s(o, "orderNo").equals(key)) return o;
		return null;
	}

	/** Comments an order in state from, moving it to to; files the comment under its goods, driver or shop; 5 points. */
	private boolean comment(JsonObject o, String from, String to, JsonObject u, String text, String score,
			Map<String, String> p, Map<String, byte[]> f) {
		// Returns false without changing anything for a missing order, a wrong status or empty
		// text.
		if (o == null || !from.equals(s(o, "status")) || empty(text)) return false;
		String h = s(u, "HPHM");
		put(o, "status", to, "pDescription", text, "pPingfen", score, "pCreatetime", now());
		// The plate is masked to its first two characters, "****" and its last character.
		JsonObject c = put(new JsonObject(), "chepaihao", h.substring(0, 2) + "****" + h.substring(h.length() - 1), "name",
				s(u, "NAME"), "pDescription", text, "pPingfen", score, "satisfaction", p.get("satisfaction"), "pCreatetime",
				now(), "pImg", f.containsKey("avatar") ? upload(f.get("avatar")) : "");
		// Copies whichever of goodsId, driverId and bcId the order has; the comment lists for
		// goods, drivers and shops find the comment by these keys.
		for (String k : new String[] { "goodsId", "driverId", "bcId" })
			if (o.has(k)) c.add(k, o.get(k));
		t("comments").add(c);
		points(u, 5, "评价奖励");
		return true;
	}

	private static JsonObject drive(JsonObject o) {
		JsonObject r = o.deepCopy();
		r.remove("history");
		// Adds oederNo, holding a copy of orderNo.
		return put(r, "oederNo", o.get("orderNo"));
	}

	private static JsonObject detail(JsonObject o) {
		return put(new JsonObject(), "orderStatusList", o.get("history"), "orderDesc", drive(o));
	}

	private String upload(byte[] b) {
		// seq makes each name unique. image() serves the bytes back under this name.
		String n = "up" + ++seq + ".jpg";
		uploads.put(n, b);
		return HOST + "img/" + n;
	}

	private String cipher() {
		// Eight digits, zero-padded: 4321 gives "00004321".
		return String.format("%08d", rnd.nextInt(100000000));
	}

	byte[] image(String name) {
		// Any other name gets a generated picture instead of an error.
		return uploads.containsKey(name) ? uploads.get(name) : Png.plain(name);
	}

	// --- rows

	private JsonObject one(String table, String k, String v) {
		return one(t(table), k, v);
	}

	/**
	 * Returns the first match only. A null value matches nothing, not even rows that lack the key.
	 */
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

	/** Rows matching every given non-empty parameter; cities compare without a trailing 市. */
	private static List<JsonObject> filter(List<JsonObject> rows, Map<String, String> p, String... keys) {
		List<JsonObject> l = new ArrayList<JsonObject>();
		next: for (JsonObject r : rows) {
			for (String k : keys)
				if (!empty(p.get(k)) && !p.get(k).replaceAll("市$", "").equals(s(r, k))) continue next;
			l.add(r);
		}
		return l;
	}

	/** Copies with "distance" (km from the request's lat/lng), nearest first. */
	private static List<JsonObject> near(List<JsonObject> rows, Map<String, String> p) {
		// A missing or non-numeric lat or lng counts as 0.
		double la = dbl(p.get("lat")), lo = dbl(p.get("lng"));
		List<JsonObject> l = new ArrayList<JsonObject>();
		for (JsonObject r : rows) {
			// Flat-earth approximation: the longitude difference is scaled by the cosine of the
			// mean latitude, combined with the latitude difference by Pythagoras, and multiplied
			// by a 6371 km radius. For example, 0.01° of latitude apart gives "1.1".
			double x = Math.toRadians(dbl(s(r, "lng")) - lo) * Math.cos(Math.toRadians((dbl(s(r, "lat")) + la) / 2));
			double y = Math.toRadians(dbl(s(r, "lat")) - la);
			l.add(put(r.deepCopy(), "distance", String.format("%.1f", 6371 * Math.sqrt(x * x + y * y))));
		}
		return sort(l, "distance", false);
	}

	private static List<JsonObject> sort(List<JsonObject> rows, final String k, final boolean desc) {
		List<JsonObject> l = new ArrayList<JsonObject>(rows);
		Collections.sort(l, new Comparator<JsonObject>() {
			public int compare(JsonObject a, JsonObject b) {
				// Values that fail to parse count as 0. Collections.sort is stable, so ties keep
				// their earlier order.
				return Double.compare(dbl(s(a, k)), dbl(s(b, k))) * (desc ? -1 : 1);
			}
		});
		return l;
	}

	private static List<JsonObject> newest(List<JsonObject> rows) {
		List<JsonObject> l = new ArrayList<JsonObject>(rows);
		// Rows are appended as they are created, so reversing the list puts the newest first
		// without reading any timestamps.
		Collections.reverse(l);
		return l;
	}

	/** Adds avg (stars to one decimal, e.g. "4.5"; "5" when whole) and commentCount of the given comments. */
	private static JsonObject rate(JsonObject o, List<JsonObject> cs) {
		int sum = 0;
		for (JsonObject c : cs) sum += num(s(c, "pPingfen"), 0);
		// Scores 4 and 5 give "4.5"; 5 and 5 give 5.0, which is printed as "5". A non-numeric
		// score adds 0 but still counts in the divisor.
		return put(o, "avg", cs.isEmpty() ? "0" : new BigDecimal(sum).divide(new BigDecimal(cs.size()), 1, RoundingMode.HALF_UP)
				.stripTrailingZeros().toPlainString(), "commentCount", "" + cs.size());
	}

	private static JsonObject copy(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		// A key the row lacks is copied as JSON null.
		for (String k : keys) r.add(k, o.get(k));
		return r;
	}

	/** Sets name/value pairs; values are strings or JSON. */
	private static JsonObject put(JsonObject o, Object... kv) {
		// Arguments alternate name and value. A null value is stored as JSON null; a value that is
		// neither a String nor a JsonElement throws ClassCastException.
		for (int i = 0; i < kv.length; i += 2)
			o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1]
					: kv[i + 1] == null ? null : new JsonPrimitive((String) kv[i + 1]));
		return o;
	}

	private static JsonObject row(Map<String, String> p) {
		JsonObject r = new JsonObject();
		// Every request parameter is stored as a string, plus the current time.
		for (Map.Entry<String, String> e : p.entrySet()) r.addProperty(e.getKey(), e.getValue());
		return put(r, "time", now());
	}

	// --- replies

	/** Page startIndex (0 when absent) of 10 rows; an empty first page is status "10". */
	private static JsonObject page(List<JsonObject> rows, Map<String, String> p) {
		// startIndex is a page number, not a row offset: 2 gives rows 20 to 29. A page past the
		// end gives an empty array with status "0"; only an empty first page gives "10".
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
		// A null rs becomes an empty object, so every reply carries an rs field.
		return put(new JsonObject(), "status", status, "desc", desc, "rs", rs == null ? new JsonObject() : rs);
	}

	/** Replies of the violation-handling actions: {"status":"true"|"false","msg":...}. */
	private static JsonObject weifa(boolean ok, String msg) {
		return put(new JsonObject(), "status", "" + ok, "msg", msg);
	}

	// --- values

	static String s(JsonObject o, String k) {
		// A missing object, a missing key and JSON null all read as "", so callers compare without
		// null checks.
		return o == null || !o.has(k) || o.get(k).isJsonNull() ? "" : o.get(k).getAsString();
	}

	private static String pick(JsonObject o, String... keys) {
		for (String k : keys)
			if (!empty(s(o, k))) return s(o, k);
		return "";
	}

	private static boolean plate(String h) {
		// One CJK character, one capital letter, then five capitals or digits, seven characters in
		// all. Callers pass the value through up() first, so lower-case input passes.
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
			// Null input throws inside the try and also gives def, as do non-numeric text and
			// overflowing numbers.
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
		// A new formatter is made on each call and uses the JVM's default time zone.
		return new SimpleDateFormat(f).format(new Date(ms));
	}
}
