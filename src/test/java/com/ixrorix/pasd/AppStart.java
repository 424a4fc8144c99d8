package com.ixrorix.pasd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The start (`mvn -q test -Dtest=AppStart`): the stand-in server in-process, then the app from its
 * launcher as a new user meets it, printing each screen it reaches. Asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() {
		StubServer.start();
		try {
			Activity splash = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			Activity lead = show(next(splash));
			// the guide's last page is the one that reacts to a tap
			android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) lead.findViewById(R.id.pager);
			pager.setCurrentItem(3);
			((LeadActivity) lead).pageViews.get(3).findViewById(R.id.iv_lead).performClick();
			show(next(lead));
		} finally {
			StubServer.stop();
		}
	}

	private static Activity next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private static Activity show(Activity a) {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = new ArrayList<String>();
		collect(a.getWindow().getDecorView(), texts);
		System.out.println("== " + a.getClass().getSimpleName() + " | title: " + a.getTitle() + " | texts: " + texts);
		return a;
	}

	private static void collect(View v, List<String> out) {
		if (!v.isShown()) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}
}
