/*
 * Tests the health services against StubServer through the ServerTestBase helpers. Most screens
 * are reached through MoreActivity's rows: more(n) returns the intent a row starts, so each test
 * builds the target activity itself, and expert(type) also waits until the expert service has
 * loaded. holdTasks blocks the serial AsyncTask queue, so a reply can arrive after a screen is
 * destroyed. buyHealth creates an unused order directly on the server before the order list is
 * opened.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.HealthCardDetailFragment;
import com.ixrorix.pasd.fragment.MyHealthOrderFragment;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Health services (JKYY): the health tile, expert services, cards, registrations and health orders. */
public class HealthTest extends ServerTestBase {

	@Test
	public void healthTileExchangesAnExpertService() throws Exception {
		signIn();
		final HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		// The first home tab's fragment holds the tile that leads to MoreActivity.
		final View tile = tab(home, 0).getView().findViewById(R.id.more);
		final Intent[] i = new Intent[1];
		waitFor(new Condition() { // once the module list (other_selQx) allows JKYY
			public boolean met() {
				tile.performClick();
				return (i[0] = started(home)) != null;
			}
		});
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class, i[0]).setup().get();
		// Row 0 is expert service type 1, the 300-point one.
		click((ListView) more.findViewById(R.id.more_list), 0);
		ActivitiesActivity host = next(more, ActivitiesActivity.class);
		final TextView points = (TextView) host.findViewById(R.id.healexpintegra);
		// Waits for the loaded service to show its points before the other fields are read.
		waitText(points, "300积分");
		assertEquals("专家挂号陪诊", host.getSupportActionBar().getTitle());
		assertEquals("服务有效期至2027-12-31", text(host, R.id.ettitle));
		host.findViewById(R.id.healthexchangebtn).performClick();
		HealthExchangeActivity ex = next(host, HealthExchangeActivity.class);
		assertEquals("专家挂号陪诊1次", text(ex, R.id.tv_healthName));
		// Plus raises the count to 2, and 2 × 300 gives 600.00.
		ex.findViewById(R.id.iv_plus).performClick();
		assertEquals("600.00积分", text(ex, R.id.tv_pointtotal));
		ex.findViewById(R.id.btn_exchange).performClick();
		HealthExchangeSucceedActivity ok = next(ex, HealthExchangeSucceedActivity.class);
		// A successful exchange finishes the exchange screen and opens the success screen.
		assertTrue(ex.isFinishing());
		assertEquals("专家挂号陪诊", text(ok, R.id.tv_yiyuan_title));
		assertEquals("至2027-12-31", text(ok, R.id.tv_yiyuan_ttipbottom));
		// 1200 − 600 leaves 600, both on the server and in the saved user.
		assertEquals("600", serverUser().get("jifen").getAsString());
		assertEquals("600", UserBean.getUserInfoToPreference(ok).getCredits());
		assertEquals(7, StubServer.rows("orders").size()); // two new health orders
		ok.findViewById(R.id.btn_yiyuan_myorder).performClick();
		// The my-orders button starts a host for MyHealthOrderFragment, named by the class extra,
		// and closes the success screen.
		assertEquals(MyHealthOrderFragment.class, started(ok).getSerializableExtra("class"));
		assertTrue(ok.isFinishing());
	}

	@Test
	public void expertServiceRulesOnCredits() throws Exception {
		signIn();
		// The saved credits are set to 100, below the 300 this service costs.
		UserBean.getUserInfoToPreference(RuntimeEnvironment.getApplication()).saveCredits(
				RuntimeEnvironment.getApplication(), "100");
		// not enough points for the 300-point service: exchange does nothing, the phone only toasts
		ActivitiesActivity host = expert(1);
		host.findViewById(R.id.healthexchangebtn).performClick();
		host.findViewById(R.id.healthconsultbtn).performClick();
		// The latest toast, from the consult button, reports too few points.
		assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
		assertNull(started(host));
		// the phone consultation (type 4) neither exchanges nor dials
		host = expert(4);
		assertEquals("专家电话咨询", host.getSupportActionBar().getTitle());
		assertFalse(host.findViewById(R.id.healthconsultbtn).isEnabled());
		host.findViewById(R.id.healthexchangebtn).performClick();
		assertNull(started(host));
	}

	@Test
	public void expertScreenLeftBeforeTheReply() throws Exception {
		signIn();
		CountDownLatch hold = holdTasks(); // the load answers once the screen is gone
		ActivityController<ActivitiesActivity> c = Robolectric.buildActivity(ActivitiesActivity.class, more(0)).setup();
		final HealthExpertFragment f = (HealthExpertFragment) fragment(c.get());
		// Cancels the loading dialog, then destroys the screen while its load is still held.
		ShadowDialog.getLatestDialog().cancel();
		c.pause().stop().destroy();
		// Lets the held task run, so its reply arrives after destroy.
		hold.countDown();
		waitFor(new Condition() {
			public boolean met() {
				// loadTask goes back to null once the late reply has been handled.
				return f.loadTask == null;
			}
		});
	}

	@Test
	public void exchangeBeyondCreditsIsRefused() throws Exception {
		signIn();
		// started returns the intent the exchange button launched, so the exchange screen is built
		// for that service.
		Intent i = started(expertAndExchange());
		HealthExchangeActivity ex = Robolectric.buildActivity(HealthExchangeActivity.class, i).setup().get();
		EditText count = (EditText) ex.findViewById(R.id.et_count);
		count.setText("3");
		assertTrue(ex.findViewById(R.id.iv_plus).isEnabled()); // 1200 points cover a fourth one
		count.setText("0");
		// A count of 0 disables the exchange and totals 0 points.
		assertFalse(ex.findViewById(R.id.btn_exchange).isEnabled());
		assertEquals("0积分", text(ex, R.id.tv_pointtotal));
		count.setText("5"); // typed past the plus button: the server refuses
		ex.findViewById(R.id.btn_exchange).performClick();
		// The server's refusal shows as a toast, and nothing is started.
		waitToast("积分不足");
		assertNull(started(ex));
		// The points on the server are unchanged.
		assertEquals("1200", serverUser().get("jifen").getAsString());
	}

	@Test
	public void healthCardsShowFlowAndOpenDetail() throws Exception {
		signIn();
		HealthCardListActivity a = Robolectric.buildActivity(HealthCardListActivity.class, more(5)).setup().get();
		// Waits for the flow text, which appears once the card list has loaded.
		waitText((TextView) a.findViewById(R.id.flow), "兑换年卡→电话预约→到店出示会员卡");
		ListView list = (ListView) a.findViewById(R.id.list);
		// The adapter holds two entries, and row 1's price reads per person per year.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("价格：1280元/人/年", ((TextView) row(list, 1).findViewById(R.id.points)).getText().toString());
		click(list, 1);
		ActivitiesActivity host = next(a, ActivitiesActivity.class);
		// Tapping a card opens its detail in ActivitiesActivity, with a call button.
		assertEquals("联系金卡健康年卡", text(host, R.id.text_tv));
		host.findViewById(R.id.bt_call).performClick();
		assertEquals("tel:0531-89000011", started(host).getDataString());
		assertEquals(HealthCardDetailFragment.class, fragment(host).getClass());
	}

	@Test
	public void registrationsOfTheCityOpenDetailAndCall() throws Exception {
		signIn();
		MoreActivity a = Robolectric.buildActivity(MoreActivity.class, more(6)).setup().get();
		final ListView list = waitRows(a, 2);
		assertEquals("省立医院", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
		click(list, 1);
		ActivitiesActivity host = next(a, ActivitiesActivity.class);
		// The hospital name becomes the action bar title.
		assertEquals("省立医院", host.getSupportActionBar().getTitle());
		assertEquals("挂号电话 : 0531-68770000", text(host, R.id.bootstrap_detial_tel));
		host.findViewById(R.id.bootstrap_shop_detial_shop_open_tel).performClick();
		assertEquals("tel:0531-68770000", started(host).getDataString());
		host.findViewById(R.id.bootstrap_agent_item_address).performClick();
		// The address opens MapActivity, titled with the hospital name.
		MapActivity map = next(host, MapActivity.class);
		assertEquals("省立医院的位置", map.getSupportActionBar().getTitle());
		// another city from the action bar's city button
		pickCity(a, R.id.city, R.id.recycler_list_view, 1);
		waitFor(new Condition() {
			public boolean met() {
				// Waits until row 1 shows a hospital of 青岛.
				return "青大附院".equals(((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
			}
		});
		assertEquals("青岛", text(a, R.id.city));
	}

	@Test
	public void registrationsSearchByName() throws Exception {
		signIn();
		MoreActivity a = Robolectric.buildActivity(MoreActivity.class, more(6)).setup().get();
		waitRows(a, 2);
		// The search view is the action view of the menu's search item.
		SearchView search = (SearchView) MenuItemCompat.getActionView(shadowOf(a).getOptionsMenu().findItem(R.id.menu_search));
		// Submitting 齐鲁 leaves a single match.
		search.setQuery("齐鲁", true);
		ListView list = waitRows(a, 1);
		assertEquals("齐鲁医院", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
		search.setQuery("协和", true);
		final View empty = a.findViewById(R.id.base_list_empty);
		waitFor(new Condition() {
			public boolean met() {
				return empty.getVisibility() == View.VISIBLE;
			}
		});
		// With no match, the adapter holds only its header and footer rows and the empty view
		// shows.
		assertEquals(list.getHeaderViewsCount() + list.getFooterViewsCount(), list.getAdapter().getCount());
	}

	@Test
	public void healthOrderPaidByScanOnce() throws Exception {
		signIn();
		buyHealth();
		final MyHealthOrderFragment f = (MyHealthOrderFragment) fragment(mineEntry(R.id.ll_order_guanjia));
		final ListView list = waitRows(f.getActivity(), 2);
		View row = row(list, 1);
		// Index 5 is the sixth stored order row, the one buyHealth added, and its randomCipher is
		// shown as the consumption code.
		assertEquals("消费密码：" + StubServer.rows("orders").get(5).get("randomCipher").getAsString(),
				((TextView) row.findViewById(R.id.myorder_item_xiaofeimima)).getText().toString());
		// a code other than the shop's is refused without a request
		scan(row, "http://example/x");
		assertEquals("非法二维码!", ShadowToast.getTextOfLatestToast());
		// A code of the accepted form sends the payment, and the row turns to 评    价.
		scan(row, "http://download.example/appdown/download?25");
		waitFor(new Condition() {
			public boolean met() {
				return "评    价".equals(((TextView) row(list, 1).findViewById(R.id.myorder_item_state)).getText().toString());
			}
		});
		// Status 1 marks the order as used on the server.
		assertEquals("1", StubServer.rows("orders").get(5).get("status").getAsString());
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The success dialog names the purchased service.
		assertTrue(((TextView) d.findViewById(R.id.tv_goods)).getText().toString().endsWith("专家挂号陪诊"));
		// the same order scanned again from the row drawn before: the server refuses, the failure dialog tells why
		scan(row, "http://download.example/appdown/download?25");
		waitFor(new Condition() {
			public boolean met() {
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& "支付失败！".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
			}
		});
		// The failure dialog shows the reason the server gave.
		assertEquals("订单已使用或已失效", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void healthOrderCancelOfflineFails() throws Exception {
		signIn();
		buyHealth();
		MyHealthOrderFragment f = (MyHealthOrderFragment) fragment(mineEntry(R.id.ll_order_guanjia));
		ListView list = waitRows(f.getActivity(), 2);
		// With the server down, the cancel request fails.
		StubServer.stop();
		row(list, 1).findViewById(R.id.myorder_item_add).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitToast("取消失败");
		// The failed cancel leaves both orders in the adapter.
		assertEquals(2, f.adapter.getItems().size());
	}

	@Test
	public void unusedHealthOrderCancelledGivesPointsBack() throws Exception {
		signIn();
		buyHealth();
		final MyHealthOrderFragment f = (MyHealthOrderFragment) fragment(mineEntry(R.id.ll_order_guanjia));
		final ListView list = waitRows(f.getActivity(), 2);
		row(list, 1).findViewById(R.id.myorder_item_add).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Confirms the cancel dialog.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitToast("取消成功");
		// The cancelled unused order leaves the list, and its 300 points return, bringing the
		// total back to 1200.
		assertEquals(1, f.adapter.getItems().size());
		assertEquals("1200", serverUser().get("jifen").getAsString());
	}

	@Test
	public void usedHealthOrderIsCommented() throws Exception {
		signIn();
		final MyHealthOrderFragment f = (MyHealthOrderFragment) fragment(mineEntry(R.id.ll_order_guanjia));
		// Without buyHealth only the used order is listed, and its state offers 评    价.
		final ListView list = waitRows(f.getActivity(), 1);
		TextView state = (TextView) row(list, 1).findViewById(R.id.myorder_item_state);
		assertEquals("评    价", state.getText().toString());
		state.performClick();
		// The state button starts CommentActivity, and its result comes back to the list's
		// activity.
		Intent i = started(f.getActivity());
		ActivityController<CommentActivity> cc = Robolectric.buildActivity(CommentActivity.class, i).setup();
		CommentActivity c = cc.get();
		c.findViewById(R.id.photo).performClick(); // a picker that gives no cursor attaches nothing
		shadowOf(c).receiveResult(started(c), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
		assertEquals("添加照片", text(c, R.id.photo));
		((EditText) c.findViewById(R.id.edit_content)).setText("陪诊很周到");
		StubServer.stop(); // no network: the user can send again
		c.findViewById(R.id.submit_button).performClick();
		waitToast("出现错误");
		// The progress dialog closes after the failure.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(c.findViewById(R.id.submit_button).isEnabled());
		StubServer.start();
		CountDownLatch hold = holdTasks(); // the credits lookup answers once the screen is gone
		c.findViewById(R.id.submit_button).performClick();
		waitToast("评论完成");
		// A successful send finishes the comment screen.
		assertTrue(c.isFinishing());
		cc.pause().stop().destroy();
		hold.countDown();
		waitFor(new Condition() { // the comment earned 5 points
			public boolean met() {
				return "1205".equals(UserBean.getUserInfoToPreference(RuntimeEnvironment.getApplication()).getCredits());
			}
		});
		// Passing the comment screen's result code back makes the fragment reload its orders.
		shadowOf(f.getActivity()).receiveResult(i, shadowOf(c).getResultCode(), null);
		waitFor(new Condition() {
			public boolean met() {
				// The reload is done when the list holds more than two entries and row 1 reads
				// 已评价.
				return list.getAdapter().getCount() > 2
						&& "已评价".equals(((TextView) row(list, 1).findViewById(R.id.myorder_item_state)).getText().toString());
			}
		});
		// The comment text is stored as pDescription on the first order row.
		assertEquals("陪诊很周到", StubServer.rows("orders").get(0).get("pDescription").getAsString());
	}

	// --- helpers

	/** Holds the AsyncTasks started from now on until the latch is counted down. */
	private static CountDownLatch holdTasks() {
		// A single countDown releases the hold.
		final CountDownLatch hold = new CountDownLatch(1);
		// AsyncTask.execute uses this serial executor, which runs one task at a time, so every
		// task queued after this runnable waits for the latch.
		AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
			public void run() {
				// An interrupt ends the hold early.
				try { hold.await(); } catch (InterruptedException e) {}
			}
		});
		return hold;
	}

	/** What MoreActivity starts for its row n. */
	private static Intent more(int n) throws Exception {
		// A fresh MoreActivity is built on each call; the click only starts the row's screen, and
		// the caller builds it.
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		click((ListView) more.findViewById(R.id.more_list), n);
		return started(more);
	}

	/** An expert service of a type, loaded. */
	private static ActivitiesActivity expert(int type) throws Exception {
		// Types count from 1 and rows from 0, so type 1 is row 0.
		ActivitiesActivity host = Robolectric.buildActivity(ActivitiesActivity.class, more(type - 1)).setup().get();
		waitFor(new Condition() {
			public boolean met() {
				// The load counts as done once its progress dialog has been shown and then closed.
				return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		return host;
	}

	private static ActivitiesActivity expertAndExchange() throws Exception {
		ActivitiesActivity host = expert(1);
		// The exchange button's start is left for the caller to take with started.
		host.findViewById(R.id.healthexchangebtn).performClick();
		return host;
	}

	/** An unused order of health service 1 (300 points), as an exchange makes it. */
	private static void buyHealth() {
		// Posts the request an exchange sends, for one unit of service 1, and requires status 0.
		assertEquals("0", BaseBean.postRequest(new String[][] {
				{ "http://server.example:8080/safetyServer/jkyy_insertJkOrder" }, { "uid", "jkyyId", "num" },
				{ "10000001", "1", "1" } }).optString("status"));
	}

	/** Taps 扫描消费 on a health order row; the scanner reads code and answers the fragment. */
	private static void scan(View row, String code) {
		// The act button starts the scanner from the row's activity.
		row.findViewById(R.id.myorder_iteam_act).performClick();
		Activity a = (Activity) row.getContext();
		Intent scan = started(a);
		MipcaActivityCapture c = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		((EditText) c.findViewById(R.id.result)).setText(code);
		c.findViewById(R.id.confirm).performClick();
		assertTrue(c.isFinishing());
		// The scanner has to have finished with a result, which is then delivered to the row's
		// activity.
		shadowOf(a).receiveResult(scan, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
	}
}
