/*
 * Drives the mine tab and the screens it opens through Robolectric against the stub server from
 * ServerTestBase, checking both what the screen shows and what the server stored. Most tests call
 * signIn() or nonPingAn() first, then build a fresh HomeTabActivity through mine(), so the points
 * line is already rendered before any click. Background work is not run automatically: run()
 * drains the queue of started service intents and executes only the IntentService classes it is
 * given, so a test that needs a refresh or push binding calls it after the activity that starts
 * those services is set up. push() delivers a message broadcast the way the push library would and
 * idles, so the notification and the stored message exist before the assertions.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixrorix.pasd.bean.AddressBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.CarInfoFragment;
import com.ixrorix.pasd.fragment.CreditsDetailFragment;
import com.ixrorix.pasd.service.GetPostalAddressService;
import com.ixrorix.pasd.service.PushBindService;
import com.ixrorix.pasd.service.RefreshMyInfoService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The mine tab: points, daily sign-in, rules, records, ways to earn points, my car; push and the home services. */
public class MineTest extends ServerTestBase {

	/**
	 * One sign-in must show 1205 points on screen and on the server, and must leave the button
	 * disabled and labelled 已签到, both in this activity and in a new one that only learns the state
	 * from its own request.
	 */
	@Test
	public void signInOnceADayEarnsPoints() throws Exception {
		signIn();
		HomeTabActivity home = mine();
		TextView info = (TextView) home.findViewById(R.id.info);
		Button sign = (Button) home.findViewById(R.id.sign_in);
		assertTrue(sign.isEnabled());
		// The info line and the button are read only after the success toast, because they change
		// only once the sign-in reply has been handled.
		sign.performClick();
		waitToast("签到成功！");
		assertEquals("车牌：鲁A12345\n积分：1205", info.getText().toString());
		assertFalse(sign.isEnabled());
		assertEquals("已签到", sign.getText().toString());
		assertEquals("1205", serverUser().get("jifen").getAsString());
		// later the same day the server says so
		home = mine();
		waitText((TextView) home.findViewById(R.id.sign_in), "已签到");
		assertFalse(home.findViewById(R.id.sign_in).isEnabled());
		home.findViewById(R.id.mine_qr).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// the dialog's image is a QR code of the user's id
		final ImageView qr = (ImageView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.qr_image);
		// The QR bitmap is set after the dialog is already showing, so the test polls until the
		// drawable is a BitmapDrawable before reading pixels.
		waitFor(new Condition() {
			public boolean met() {
				return qr.getDrawable() instanceof BitmapDrawable;
			}
		});
		Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
		// Pixels are copied into an int array row by row, with the width as stride, which is the
		// layout RGBLuminanceSource takes; the decoded text must equal the signed-in user's id.
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		assertEquals("10000001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
	}

	/**
	 * A nonPingAn user gets a refusal toast for each of the three entries, and none of the clicks
	 * may start an activity or RefreshMyInfoService.
	 */
	@Test
	public void nonPingAnUserCannotSignInNorOpenRecordsOrOrders() throws Exception {
		nonPingAn();
		HomeTabActivity home = mine();
		home.findViewById(R.id.sign_in).performClick();
		assertEquals("您不是示例用户不能签到的积分！", ShadowToast.getTextOfLatestToast());
		// The latest toast is read right after each click, so each refusal has to be shown at
		// once, without a server round trip.
		home.findViewById(R.id.title).performClick();
		assertEquals("非示例用户不可用！", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.ll_order_vp).performClick();
		assertEquals("非平安用户不可用", ShadowToast.getTextOfLatestToast());
		assertNull(started(home));
		assertFalse(serviceStarted(RefreshMyInfoService.class));
	}

	/**
	 * Rules open in RuleActivity, whose text loads asynchronously and is polled by its prefix; the
	 * title opens the credits record in ActivitiesActivity hosting CreditsDetailFragment.
	 */
	@Test
	public void rulesAndCreditsRecordOpenFromMine() throws Exception {
		signIn();
		HomeTabActivity home = mine();
		home.findViewById(R.id.rules).performClick();
		final RuleActivity rules = next(home, RuleActivity.class);
		assertEquals(rules.getString(R.string.rules_title), rules.getTitle().toString());
		waitFor(new Condition() {
			public boolean met() {
				return text(rules, R.id.rule_content).startsWith("积分规则：");
			}
		});
		home.findViewById(R.id.title).performClick();
		ActivitiesActivity host = next(home, ActivitiesActivity.class);
		assertEquals(CreditsDetailFragment.class, fragment(host).getClass());
		// Waits for two records, then checks the label and signed amount of the reward row.
		ListView list = waitRows(host, 2);
		assertEquals("活动奖励", ((TextView) row(list, 2).findViewById(R.id.text_tv)).getText().toString());
		assertEquals("+1100分", ((TextView) row(list, 2).findViewById(R.id.text_content)).getText().toString());
	}

	/**
	 * The ways-to-earn list has two entries: position 1 opens WebViewActivity with that project's
	 * page in the url extra, and position 0 opens RecommandFriendActivity.
	 */
	@Test
	public void waysToEarnPointsOpenRecommendOrPage() throws Exception {
		signIn();
		HomeTabActivity home = mine();
		home.findViewById(R.id.ll_order_juan).performClick();
		GetCreditsActivity a = next(home, GetCreditsActivity.class);
		final ListView list = (ListView) a.findViewById(R.id.credits_list);
		waitFor(new Condition() {
			public boolean met() {
				return list.getAdapter().getCount() == 2;
			}
		});
		click(list, 1);
		Intent web = started(a);
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://server.example:8080/safetyServer/other_signPro?proId=2", web.getStringExtra("url"));
		click(list, 0);
		assertEquals(RecommandFriendActivity.class.getName(), started(a).getComponent().getClassName());
	}

	/**
	 * onSubmit checks the input before any request: an empty plate sets an error on the plate
	 * field, and a seven-digit phone sets one on the phone field.
	 */
	@Test
	public void friendIsRecommendedOnceWithValidInput() throws Exception {
		signIn();
		RecommandFriendActivity a = Robolectric.buildActivity(RecommandFriendActivity.class).setup().get();
		EditText plate = (EditText) a.findViewById(R.id.edt_plate), phone = (EditText) a.findViewById(R.id.edt_phone);
		a.onSubmit(null);
		assertEquals("请输入好友的车牌号码", plate.getError().toString());
		// Only the plate's letters and digits are typed; the stored recommendation holds the
		// province prefix added in front, as the final assert shows for B77777.
		plate.setText("A12345");
		phone.setText("1390000");
		a.onSubmit(null);
		assertEquals("请输入正确的手机号", phone.getError().toString());
		phone.setText("13900000009");
		a.onSubmit(null); // 鲁A12345 already uses the app
		waitToast("该车辆已是注册用户");
		assertFalse(a.isFinishing());
		// A plate the stub server does not know is accepted and the activity finishes; the single
		// recommends row then holds the full plate and the referring user's id.
		plate.setText("B77777");
		a.onSubmit(null);
		waitToast("推荐成功");
		assertTrue(a.isFinishing());
		JsonObject rec = StubServer.rows("recommends").get(0);
		assertEquals("鲁B77777", rec.get("hphm").getAsString());
		assertEquals("10000001", rec.get("uid").getAsString());
	}

	/**
	 * The car screen opens from ll_order_vp in ActivitiesActivity with CarInfoFragment, and each
	 * field keeps its label prefix in front of the value.
	 */
	@Test
	public void myCarShowsPlateCityAndPhone() throws Exception {
		signIn();
		HomeTabActivity home = mine();
		home.findViewById(R.id.ll_order_vp).performClick();
		ActivitiesActivity host = next(home, ActivitiesActivity.class);
		assertEquals(CarInfoFragment.class, fragment(host).getClass());
		assertEquals("车牌号码：鲁A12345", text(host, R.id.car_plate));
		assertEquals("登记地：济南市", text(host, R.id.car_city));
		assertEquals("车主手机：13800000001", text(host, R.id.car_phone));
	}

	/**
	 * Credits are first set to 0 locally, so the later poll can only succeed once
	 * RefreshMyInfoService has written the server's 1200 back into preferences.
	 */
	@Test
	public void homeServicesRefreshPointsAndDefaultAddress() throws Exception {
		UserBean user = signIn();
		Context app = RuntimeEnvironment.getApplication();
		user.saveCredits(app, "0");
		Robolectric.buildActivity(HomeTabActivity.class).setup();
		// Setting up HomeTabActivity only queues these services; run executes the two that this
		// test checks.
		run(RefreshMyInfoService.class, GetPostalAddressService.class);
		// Both effects are polled together because each arrives asynchronously; the default
		// address is read from the local database that GetPostalAddressService fills.
		waitFor(new Condition() {
			public boolean met() throws Exception {
				return "1200".equals(UserBean.getUserInfoToPreference(RuntimeEnvironment.getApplication()).getCredits())
						&& AddressBean.getDefaultAddress(RuntimeEnvironment.getApplication(),
								com.lidroid.xutils.DbUtils.create(RuntimeEnvironment.getApplication())) != null;
			}
		});
		assertEquals("泉城路1号", AddressBean.getDefaultAddress(app, com.lidroid.xutils.DbUtils.create(app)).getAddress());
	}

	@Test
	public void pushIsBoundToTheUserThenUnbound() throws Exception {
		signIn();
		Robolectric.buildActivity(HomeTabActivity.class).setup();
		run(PushBindService.class); // no ids yet: push starts and its bind result comes back
		// The second run depends on the bind result from the first, so idle() has to come between
		// them.
		idle();
		run(PushBindService.class);
		waitFor(new Condition() {
			public boolean met() {
				return StubServer.rows("pushes").size() == 1;
			}
		});
		JsonObject p = StubServer.rows("pushes").get(0);
		assertEquals("10000001", p.get("uid").getAsString());
		// The channel id must be non-empty, so a blank binding would fail here.
		assertFalse(p.get("channelId").getAsString().isEmpty());
		// An unbind result is delivered as the push library's receive broadcast, restricted to
		// this package; after idling, the next service run has to delete the stored binding.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_RECEIVE)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("method", "method_unbind"));
		idle();
		run(PushBindService.class);
		waitFor(new Condition() {
			public boolean met() {
				return StubServer.rows("pushes").isEmpty();
			}
		});
	}

	/**
	 * A message with a url gets a notification that opens WebViewActivity with the message title;
	 * one with an empty url opens HomeTabActivity and is kept for the messages tab.
	 */
	@Test
	public void pushMessageWithLinkOpensItsPageOtherwiseIsKept() throws Exception {
		signIn();
		Context app = RuntimeEnvironment.getApplication();
		push("{\"status\":\"0\",\"desc\":{\"title\":\"新活动\",\"summary\":\"快来报名\",\"time\":\"2026-12-16 09:00\","
				+ "\"url\":\"http://server.example:8080/safetyServer/other_signPro?proId=3\",\"img\":\"\"}}");
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("新活动", open.getStringExtra("title"));
		push("{\"status\":\"0\",\"desc\":{\"title\":\"保养提醒\",\"summary\":\"该保养了\",\"time\":\"2026-12-16 10:00\","
				+ "\"url\":\"\",\"img\":\"\"}}");
		n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(HomeTabActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// kept for the messages tab's second page
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 1);
		ListView list = (ListView) home.findViewById(R.id.message_list);
		// Header and footer views are subtracted so the count covers stored messages only: just
		// the one without a url, not the linked one.
		assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		View row = row(list, 1);
		assertEquals("该保养了", ((TextView) row.findViewById(R.id.textview_summary)).getText().toString());
		assertEquals("2026-12-16 10:00", ((TextView) row.findViewById(R.id.textview_time)).getText().toString());
		assertEquals(SplashActivity.class.getName(), // the receiver's log starts the app
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	/** The mine tab of a new HomeTabActivity, once the user's points are in. */
	private static HomeTabActivity mine() throws Exception {
		// Tab index 3 is the mine tab; the expected text is built from the stored user, so the
		// wait ends only when both plate and credits are rendered.
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 3);
		UserBean user = UserBean.getUserInfoToPreference(home);
		waitText((TextView) home.findViewById(R.id.info), "车牌：" + user.getHPHM() + "\n积分：" + user.getCredits());
		return home;
	}

	/** Runs the services of these classes started so far (others' starts are dropped). */
	private static void run(Class<?>... classes) {
		// Each started-service intent is taken off the queue exactly once and checked against
		// every listed class; one that matches gets a single startCommand, and one that does not
		// is lost for later runs.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;)
			for (Class<?> c : classes)
				if (i.getComponent().getClassName().equals(c.getName()))
					Robolectric.buildIntentService(c.asSubclass(IntentService.class), i).create().startCommand(0, 1);
	}

	/** A message as the push service hands it to the app's receiver. */
	private static void push(String message) {
		// The message JSON goes in the message extra of ACTION_MESSAGE, limited to the app's
		// package; idle() lets the receiver handle it before push returns.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_MESSAGE)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("message", message));
		idle();
	}
}
