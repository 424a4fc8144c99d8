/*
 * Exercises online-shopping and goods orders against the stub server: list, detail, comment,
 * cancel and scan-to-pay. Fragments are opened the way the app opens them, through
 * ActivitiesActivity with class and args extras, and the first data row is always read at the
 * index equal to the header count. Tests create extra orders through buy(), which posts an
 * exchange request directly, and they rely on the server's seed data, such as order 3 for the
 * online comment and order 2 for the used goods order. The helpers comment, scan and confirm
 * replay the user's steps on the screens a list opens and hand results back to the list activity,
 * so assertions can check both the screen and the server tables.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.GoodOrderFragment;
import com.ixrorix.pasd.fragment.GoodsDetailFragment;
import com.ixrorix.pasd.fragment.MyOnlineShoppingOrdersFragment;
import com.ixrorix.pasd.fragment.OrderDetailFragment;

import stubserver.StubServer;

/** Orders: online-shopping orders with detail and comment, goods orders with cancel, scan-to-pay and comment. */
public class OrderTest extends ServerTestBase {

	/**
	 * The detail screen opens from the first row and the row's button posts a 5-star comment; the
	 * goods rating and comment count change, and a RESULT_OK return makes the list reload and show
	 * 已评价.
	 */
	@Test
	public void onlineOrderDetailAndComment() throws Exception {
		signIn();
		ActivitiesActivity list = orders(MyOnlineShoppingOrdersFragment.class);
		final ListView lv = rows(list);
		// The first data row sits right after the headers; the view is kept so its action button
		// can be clicked later.
		final View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertEquals("评   价", ((TextView) row.findViewById(R.id.actionButton)).getText().toString());
		Intent i = click(list, lv, 0);
		assertEquals(OrderDetailFragment.class, i.getSerializableExtra("class"));
		synchronized (StubServer.class) { // a detail left before its order arrives
			Robolectric.buildActivity(ActivitiesActivity.class, i).setup().pause().stop().destroy();
		}
		// A second detail activity built from the same intent has to load normally after the first
		// one was torn down early.
		final ActivitiesActivity detail = Robolectric.buildActivity(ActivitiesActivity.class, i).setup().get();
		waitFor(new Condition() {
			public boolean met() {
				return text(detail, R.id.addressView).contains("泉城路1号");
			}
		});
		assertTrue(text(detail, R.id.logisticsNoView).contains("SF1023456789"));
		// The title opens GoodsDetailFragment with the goods id passed as a string in args.
		detail.findViewById(R.id.titleView).performClick();
		i = started(detail);
		assertEquals(GoodsDetailFragment.class, i.getSerializableExtra("class"));
		assertEquals("1", i.getBundleExtra("args").getString("id"));

		row.findViewById(R.id.actionButton).performClick();
		Intent ci = started(list);
		// Online-order comments carry isPost=true, whereas the goods-order comment later has no
		// isPost extra at all.
		assertTrue(ci.getBooleanExtra("isPost", false));
		comment(ci, "很好用");
		waitToast("评论完成");
		assertEquals("3", row("orders", "id", "3").get("status").getAsString());
		waitFor(new Condition() { // credits fetched again after the comment
			public boolean met() {
				return "1205".equals(UserBean.getUserInfoToPreference(RuntimeEnvironment.getApplication()).getCredits());
			}
		});
		assertEquals("5", row("goods", "id", "1").get("pingfen").getAsString()); // 5 and 4 round to 5
		assertEquals("2", row("goods", "id", "1").get("pingjiaCount").getAsString());
		// Handing RESULT_OK back for the comment intent is what starts the reload that the
		// following wait observes.
		shadowOf(list).receiveResult(ci, Activity.RESULT_OK, null);
		waitFor(new Condition() {
			public boolean met() {
				// the reload empties the list first: wait for its row, not the footer
				if (lv.getAdapter().getCount() == lv.getHeaderViewsCount() + lv.getFooterViewsCount()) return false;
				View r = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
				return "已评价".equals(((TextView) r.findViewById(R.id.actionButton)).getText().toString());
			}
		});
	}

	@Test
	public void commentNeedsTextAndIsRefusedTwice() throws Exception {
		signIn();
		com.ixrorix.pasd.bean.MyGoodOrderBean bean = new com.ixrorix.pasd.bean.MyGoodOrderBean();
		bean.setOrderNo("3"); // as OnlineShoppingOrderBean.wrappToMyGoodOrderBean
		Intent ci = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
				.putExtra("bean", bean).putExtra("isPost", true);
		CommentActivity c = Robolectric.buildActivity(CommentActivity.class, ci).setup().get();
		c.findViewById(R.id.submit_button).performClick();
		assertEquals("请填写评论内容。", ShadowToast.getTextOfLatestToast());
		((EditText) c.findViewById(R.id.edit_content)).setText("不错");
		c.findViewById(R.id.submit_button).performClick();
		waitToast("评论完成");
		assertTrue(c.isFinishing());
		CommentActivity again = comment(ci, "再评一次");
		waitToast("订单不能评价");
		assertFalse(again.isFinishing());
		assertTrue(again.findViewById(R.id.submit_button).isEnabled());
	}

	/**
	 * The server is stopped after the list has loaded, so the cancel request fails and both
	 * orders, the new one and the seeded one, stay listed.
	 */
	@Test
	public void goodsOrderCancelOfflineFails() throws Exception {
		signIn();
		buy("11");
		ListView lv = rows(orders(GoodOrderFragment.class));
		StubServer.stop();
		lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.myorder_item_add).performClick();
		confirm();
		waitToast("取消失败");
		assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
	}

	/**
	 * buy spends 50 points (1200 to 1150); cancelling the new order removes its row and refunds
	 * them, bringing the balance back to 1200.
	 */
	@Test
	public void goodsOrderCancelGivesPointsBack() throws Exception {
		signIn();
		buy("11");
		assertEquals("1150", serverUser().get("jifen").getAsString());
		ActivitiesActivity list = orders(GoodOrderFragment.class);
		ListView lv = rows(list);
		assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
		View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertTrue(rowText(row, R.id.myorder_item_xiaofeimima).startsWith("消费密码："));
		row.findViewById(R.id.myorder_item_add).performClick();
		confirm();
		waitToast("取消成功");
		assertEquals(1, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
		assertEquals("1200", serverUser().get("jifen").getAsString());
	}

	/**
	 * A code with an unexpected address is refused with a toast. The expected code sets the newest
	 * order's status to 1 and shows its number. The same code again brings up a 支付失败！ dialog
	 * saying the order is used or expired.
	 */
	@Test
	public void goodsOrderScanToPay() throws Exception {
		signIn();
		buy("11");
		final ActivitiesActivity list = orders(GoodOrderFragment.class);
		ListView lv = rows(list);
		View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertEquals("扫描消费", rowText(row, R.id.myorder_iteam_act));
		View scan = row.findViewById(R.id.myorder_iteam_act);
		scan(list, scan, "http://example.com/other");
		assertEquals("非法二维码!", ShadowToast.getTextOfLatestToast());
		scan(list, scan, "http://download.example/appdown/download?25");
		// The success dialog is recognised by its tv_order view, because the latest dialog may be
		// a different one until the reply arrives.
		waitFor(new Condition() {
			public boolean met() {
				AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.tv_order) != null;
			}
		});
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String orderNo = lastOrder().get("orderNo").getAsString();
		assertTrue(((TextView) d.findViewById(R.id.tv_order)).getText().toString().contains(orderNo));
		assertEquals("1", lastOrder().get("status").getAsString());
		d.findViewById(R.id.button_close_dialog).performClick();
		assertFalse(d.isShowing());
		// the same code again: the order is used already
		scan(list, scan, "http://download.example/appdown/download?25");
		waitFor(new Condition() {
			public boolean met() {
				AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
				return d != null && d.isShowing() && "支付失败！".equals(shadowOf(d).getTitle().toString());
			}
		});
		assertEquals("订单已使用或已失效", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
	}

	/**
	 * On the seeded used order, a comment with a photo sets order 2's status to 2 and stores a
	 * comment under shop 1, and the image url in that comment serves the uploaded bytes back.
	 */
	@Test
	public void usedGoodsOrderComment() throws Exception {
		signIn();
		ActivitiesActivity list = orders(GoodOrderFragment.class);
		ListView lv = rows(list);
		View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv); // the seed's used 精致洗车
		assertEquals("评    价", rowText(row, R.id.myorder_item_state));
		row.findViewById(R.id.myorder_item_state).performClick();
		Intent ci = started(list);
		assertFalse(ci.hasExtra("isPost"));
		CommentActivity c = Robolectric.buildActivity(CommentActivity.class, ci).setup().get();
		// a photo as the gallery pick would give it (CommentFragment.onActivityResult)
		java.io.File photo = java.io.File.createTempFile("photo", ".jpg");
		java.nio.file.Files.write(photo.toPath(), "JPEGDATA".getBytes());
		((CommentFragment) fragment(c)).imagePath = photo.getPath();
		((EditText) c.findViewById(R.id.edit_content)).setText("洗车很快");
		c.findViewById(R.id.submit_button).performClick();
		waitToast("评论完成");
		assertEquals("2", row("orders", "id", "2").get("status").getAsString());
		// The newest comment is the last row in iteration order.
		JsonObject last = null;
		for (JsonObject o : StubServer.rows("comments")) last = o;
		assertEquals("1", last.get("bcId").getAsString()); // filed under the shop
		assertEquals("洗车很快", last.get("pDescription").getAsString());
		// Fetching pImg proves the bytes were stored and served unchanged, not just that a url was
		// recorded.
		java.net.URLConnection img = new java.net.URL(last.get("pImg").getAsString()).openConnection();
		assertEquals("JPEGDATA", new String(img.getInputStream().readAllBytes()));
	}

	// --- helpers

	static ActivitiesActivity orders(Class<? extends Fragment> cls) {
		// The fragment class travels in the class extra and an empty Bundle in args, the form
		// ActivitiesActivity is started with for these screens.
		return Robolectric.buildActivity(ActivitiesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ActivitiesActivity.class).putExtra("args", new Bundle()).putExtra("class", cls)).setup().get();
	}

	/** Opens the comment screen, gives 5 stars and the text, and submits. */
	static CommentActivity comment(Intent ci, String content) {
		CommentActivity c = Robolectric.buildActivity(CommentActivity.class, ci).setup().get();
		((android.widget.RatingBar) c.findViewById(R.id.ratingBar)).setRating(5);
		((EditText) c.findViewById(R.id.edit_content)).setText(content);
		// Returns without waiting; callers wait for the resulting toast themselves.
		c.findViewById(R.id.submit_button).performClick();
		return c;
	}

	/** Taps the scan button and lets the capture screen read the code. */
	static void scan(Activity list, View button, String code) {
		// The button must start MipcaActivityCapture; the code typed into its result field is
		// confirmed, and the capture's result code and intent are handed back to the list as if
		// capture had returned.
		button.performClick();
		Intent scan = started(list);
		assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
		MipcaActivityCapture cap = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		((EditText) cap.findViewById(R.id.result)).setText(code);
		cap.findViewById(R.id.confirm).performClick();
		shadowOf(list).receiveResult(scan, shadowOf(cap).getResultCode(), shadowOf(cap).getResultIntent());
	}

	/**
	 * Clicks the positive button of the newest dialog, then idles so the request it triggers is
	 * sent before the caller waits for the toast.
	 */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Exchanges one of a shop's goods, as CreditsExchangeActivity sends it. */
	static void buy(String sid) {
		// Posts one unit of goods sid from shop 1 for the signed-in user straight to the
		// insert-order endpoint and requires status 0.
		assertEquals("0", status(BaseBean.postRequest(new String[][] { { "http://server.example:8080/safetyServer/qcby_insertOrder" },
				{ "uid", "shopId", "sid", "mobile", "num" }, { "10000001", "1", sid, "13800000001", "1" } })));
	}

	/**
	 * Returns null instead of throwing when there is no status, so buy fails on the assert rather
	 * than on an exception.
	 */
	static String status(org.json.JSONObject o) {
		try {
			return o.getString("status");
		} catch (Exception e) {
			return null;
		}
	}

	static String rowText(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
