package com.ixrorix.pasd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ixrorix.pasd.bean.UserBean;

import stubserver.StubServer;

/** Tests run the app's screens against the in-process stand-in server, fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	public interface Condition {
		boolean met() throws Exception;
	}

	@Before
	public void startServer() {
		StubServer.start();
	}

	@After
	public void stopServer() {
		StubServer.stop();
	}

	/** Runs the main looper (background threads are real) until the condition holds, 10 s at most. */
	public static void waitFor(Condition c) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (c.met()) return;
			if (System.currentTimeMillis() > end) fail("timed out");
			Thread.sleep(20);
		}
	}

	/** The seed's PingAn user, stored as the login stores it. */
	public static UserBean signIn() throws Exception {
		UserBean user = UserBean.bean4Json(new JSONObject(
				"{\"USERID\":\"10000001\",\"HPHM\":\"鲁A12345\",\"PHONE\":\"13800000001\",\"PINGAN_FLAG\":\"1\",\"JIFEN\":\"1200\"}"));
		UserBean.saveUserInfoToPreference(RuntimeEnvironment.getApplication(), user);
		return user;
	}

	/** The activity that `from` started last, as an intent. */
	public static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}
}
