/*
 * Follows the app from launch. After the splash delay the guide opens on a first start and the
 * home tabs open once a user is stored; the guide's last page leads to sign-in. LoginActivity has
 * two forms picked by a button: one checks plate, phone and an SMS code that StubServer records
 * and the test reads back, and the other takes a full plate alone. A successful sign-in stores the
 * user, writes a logins row on the server and starts GetPeccancyService. The splash helper moves
 * the main looper clock past the delay, and sendCode runs the started code service by hand.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.service.GetPeccancyService;

import stubserver.StubServer;

/** Issue 9: splash, guide, the two sign-ins, later starts and the guide from the settings. */
public class StartTest extends ServerTestBase {

	@Test
	public void firstStartShowsGuideThenSignIn() throws Exception {
		LeadActivity lead = splash(LeadActivity.class);
		assertEquals(4, lead.pageViews.size());
		// The image on the last of the four pages leads on to sign-in.
		lead.pageViews.get(3).findViewById(R.id.iv_lead).performClick();
		next(lead, LoginActivity.class);
		assertTrue(lead.isFinishing());
	}

	@Test
	public void pingAnSignIn() throws Exception {
		LoginActivity a = login(true);
		// The prefix comes from a popup and the plate field holds the rest, so the stored plate
		// joins the two.
		pickPrefix(a, "鲁");
		type(a, R.id.edt_plate, "B23456");
		TextView send = sendCode(a, "13800000002");
		// During the countdown the button shows the seconds left and is disabled.
		assertTrue(send.getText().toString().matches("\\d+秒"));
		assertFalse(send.isEnabled());
		// The code that StubServer recorded for this number, so the sign-in passes the server's
		// check.
		type(a, R.id.edt_code, StubServer.smsCode("13800000002"));
		a.findViewById(R.id.btn_login).performClick();
		HomeTabActivity home = next(a, HomeTabActivity.class);
		UserBean user = UserBean.getUserInfoToPreference(a);
		assertEquals("鲁B23456", user.getHPHM());
		assertEquals("1", user.getPINGAN_FLAG());
		// The first logins row belongs to the user just stored.
		JsonObject log = StubServer.rows("logins").get(0);
		assertEquals(user.getUSERID(), log.get("uid").getAsString());
		assertTrue(serviceStarted(GetPeccancyService.class));
		FragmentTabHost tabs = (FragmentTabHost) home.findViewById(android.R.id.tabhost);
		for (String tab : new String[] { "main", "msg", "setting", "mine" })
			assertNotNull(shadowOf(tabs).getSpecByTag(tab));
	}

	@Test
	public void pingAnWrongCodeOrPlateShowsReason() throws Exception {
		final LoginActivity a = login(true);
		final EditText plate = (EditText) a.findViewById(R.id.edt_plate);
		type(a, R.id.edt_plate, "A12345");
		type(a, R.id.edt_phone, "13800000001");
		type(a, R.id.edt_code, "123456"); // no code was asked for
		a.findViewById(R.id.btn_login).performClick();
		// Reused for both attempts; the error is cleared between them so the second wait sees only
		// the new error.
		Condition shown = new Condition() {
			public boolean met() {
				return plate.getError() != null;
			}
		};
		waitFor(shown);
		// A wrong code is reported on the plate field together with a toast.
		assertEquals("验证码错误", plate.getError().toString());
		assertEquals("登录失败，请检查输入信息!", ShadowToast.getTextOfLatestToast());
		// 京A12345 is not on the insurer's roster
		plate.setError(null);
		pickPrefix(a, "京");
		sendCode(a, "13800000001");
		type(a, R.id.edt_code, StubServer.smsCode("13800000001"));
		a.findViewById(R.id.btn_login).performClick();
		waitFor(shown);
		assertEquals("未找到该车辆信息", plate.getError().toString());
		assertNull(started(a));
	}

	@Test
	public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() throws Exception {
		LoginActivity a = login(true);
		EditText phone = (EditText) a.findViewById(R.id.edt_phone);
		// These checks run at the click, before any request, so no waiting is needed.
		a.findViewById(R.id.btn_send_code).performClick();
		assertEquals("请输入手机号", phone.getError().toString());
		type(a, R.id.edt_phone, "1380000");
		a.findViewById(R.id.btn_send_code).performClick();
		assertEquals("请输入正确的手机号", phone.getError().toString());
		// No started service means no code was requested.
		assertNull(shadowOf(a).getNextStartedService());
		type(a, R.id.edt_plate, "A12345");
		type(a, R.id.edt_code, "123456");
		phone.setError(null);
		// Login repeats the phone check first, so the progress view stays hidden and the fields
		// stay enabled.
		a.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入正确的手机号", phone.getError().toString());
		assertEquals(View.GONE, a.findViewById(R.id.login_progress).getVisibility());
		assertTrue(a.findViewById(R.id.edt_plate).isEnabled());
	}

	@Test
	public void unPingAnSignIn() throws Exception {
		LoginActivity a = login(false);
		// This form takes the whole plate, prefix included, in one field.
		type(a, R.id.edt_plate, "鲁B23456");
		a.findViewById(R.id.btn_login).performClick();
		next(a, HomeTabActivity.class);
		assertEquals("鲁B23456", UserBean.getUserInfoToPreference(a).getHPHM());
		assertTrue(serviceStarted(GetPeccancyService.class));
	}

	@Test
	public void unPingAnIncompleteInfoStep() throws Exception {
		final LoginActivity a = login(false);
		type(a, R.id.edt_plate, "鲁C99999");
		// The assertions below show that this plate signs in with flag 0 and gets the completion
		// panel instead of the home screen.
		a.findViewById(R.id.btn_login).performClick();
		final View complete = a.findViewById(R.id.login_complete);
		waitFor(new Condition() {
			public boolean met() {
				return complete.getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("0", UserBean.getUserInfoToPreference(a).getPINGAN_FLAG());
		assertNull(started(a));
		((ViewGroup) complete).getChildAt(1).performClick(); // 进入首页
		next(a, HomeTabActivity.class);
	}

	@Test
	public void laterStartGoesHomeAndBackTwiceLeaves() throws Exception {
		// A first launch leads to the guide; once a user is stored, the next launch goes straight
		// home.
		splash(LeadActivity.class);
		signIn();
		final HomeTabActivity home = splash(HomeTabActivity.class);
		assertTrue(serviceStarted(GetPeccancyService.class));
		// The first press only warns, and the activity keeps running.
		back(home);
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		waitFor(new Condition() { // two seconds on, one press is forgotten
			public boolean met() {
				return !home.exitPending;
			}
		});
		// Once the flag has reset, a single press again only warns; two presses in a row finish
		// the activity.
		back(home);
		assertFalse(home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
	}

	@Test
	public void settingsShowGuideAgainWithoutSignIn() throws Exception {
		signIn();
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("mine"); // 我的
		idle();
		home.findViewById(R.id.btn_setting).performClick();
		SettingsActivity settings = next(home, SettingsActivity.class);
		settings.findViewById(R.id.setting_lead).performClick();
		LeadActivity lead = next(settings, LeadActivity.class);
		serviceStarted(null); // forget the tab screen's services
		lead.pageViews.get(3).findViewById(R.id.iv_lead).performClick();
		assertTrue(lead.isFinishing());
		// Opened from the settings, the guide finishes without starting sign-in, and it starts the
		// violation fetch for the stored user.
		assertNull(started(lead));
		assertTrue(serviceStarted(GetPeccancyService.class));
	}

	/** Launches SplashActivity and returns the screen it goes on to after its delay. */
	private static <T extends Activity> T splash(Class<T> cls) throws Exception {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Moves the main looper clock by 2 s so the splash's delayed step runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		T a = next(splash, cls);
		assertTrue(splash.isFinishing());
		return a;
	}

	/** LoginActivity (as the guide starts it) with the form of the chosen user type. */
	private static LoginActivity login(boolean pingAn) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The tapped button picks the form; idle lets the choice take effect before the fields are
		// used.
		a.findViewById(pingAn ? R.id.btn_choose_person : R.id.btn_choose_company).performClick();
		idle();
		return a;
	}

	private static void pickPrefix(Activity a, String prefix) {
		pick(a, R.id.tv_prefix, R.id.popup_grid_view, prefix);
		assertEquals(prefix, ((TextView) a.findViewById(R.id.tv_prefix)).getText().toString());
	}

	/** Types the phone, taps 发送验证码, runs the service it starts and waits for the stand-in's text. */
	private static TextView sendCode(Activity a, final String mobile) throws Exception {
		type(a, R.id.edt_phone, mobile);
		TextView send = (TextView) a.findViewById(R.id.btn_send_code);
		send.performClick();
		idle();
		// Robolectric records the started service without running it, so the test builds the
		// recorded class from the intent and delivers the intent itself.
		Intent intent = shadowOf(a).getNextStartedService();
		// asSubclass fails unless the recorded class is an IntentService.
		Robolectric.buildIntentService(Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class),
				intent).create().startCommand(0, 1);
		waitFor(new Condition() {
			public boolean met() {
				// The request goes out in the background; StubServer holds a code once it arrives.
				return StubServer.smsCode(mobile) != null;
			}
		});
		return send;
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void back(Activity a) {
		// Each press is a single ACTION_DOWN event for the back key.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
