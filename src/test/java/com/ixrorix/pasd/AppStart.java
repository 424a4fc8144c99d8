/*
 * Runs the launch path under Robolectric with StubServer up. It goes from the splash to the guide
 * after three seconds of main-looper time, and then to login after a tap on the guide's last page.
 * show prints each screen on the way, and the only checks are on which activity is started next.
 */
package com.ixrorix.pasd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start (`mvn -q test -Dtest=AppStart`): the stand-in server in-process, then the app from its
 * launcher as a new user meets it, printing each screen it reaches. Asserts only which screen comes next.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		StubServer.start();
		try {
			Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
			// Moves the main looper clock forward three seconds, so the splash's timed move to the
			// guide runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Activity lead = show(ServerTestBase.next(splash, LeadActivity.class));
			// the guide's last page is the one that reacts to a tap
			android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) lead.findViewById(R.id.pager);
			pager.setCurrentItem(3);
			((LeadActivity) lead).pageViews.get(3).findViewById(R.id.iv_lead).performClick();
			show(ServerTestBase.next(lead, LoginActivity.class));
		} finally {
			// The server is stopped in finally, so a failing step still shuts it down.
			StubServer.stop();
		}
	}

	private static Activity show(Activity a) {
		ServerTestBase.idle();
		// idle runs first, so the printed texts include what the screen loaded.
		System.out.println("== " + a.getClass().getSimpleName() + " | title: " + a.getTitle() + " | texts: " + ServerTestBase.shown(a));
		return a;
	}
}
