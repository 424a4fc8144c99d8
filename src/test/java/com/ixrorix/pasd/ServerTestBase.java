/*
 * Gives Robolectric screen tests a shared base: StubServer is started before every test and
 * stopped after it, and static helpers drive the app from outside. waitFor is the core. It polls a
 * Condition while running the main looper, and most other helpers wrap it to wait for a text, a
 * toast, a started activity or list rows. signIn writes a user into the app's preferences, so it
 * must run before building any screen that reads the stored user. started, serviceStarted and next
 * read Robolectric's record of started activities and services, which each read empties; row,
 * lastOrder and ordersOf read StubServer's tables to check what the app sent.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.ixrorix.pasd.bean.UserBean;

import stubserver.StubServer;

/** Tests run the app's screens against the in-process stand-in server, fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

	/**
	 * Polled by waitFor; an exception thrown from met ends the wait and fails the test.
	 */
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
		// The deadline is 10000 ms. The condition is still checked on the pass that finds the
		// deadline passed, so a late success is not lost.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Running the main looper first lets callbacks posted from background threads update
			// the views before the condition reads them.
			idle();
			if (c.met()) return;
			if (System.currentTimeMillis() > end) fail("timed out");
			// The 20 ms pause gives the real background threads time to answer between passes.
			Thread.sleep(20);
		}
	}

	public static void idle() {
		// Runs the tasks already due on the main looper without moving its clock, so delayed posts
		// stay queued; StartTest moves the clock with idleFor where a delay must pass.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The seed's PingAn user, stored as the login stores it. */
	public static UserBean signIn() throws Exception {
		// JIFEN 1200 is the balance the tests subtract from: two 50-point goods leave 1100, and a
		// 350-point order leaves 850.
		UserBean user = UserBean.bean4Json(new JSONObject(
				"{\"USERID\":\"10000001\",\"HPHM\":\"鲁A12345\",\"PHONE\":\"13800000001\",\"PINGAN_FLAG\":\"1\",\"JIFEN\":\"1200\"}"));
		// Screens read the stored user when they are built, so this must run before buildActivity.
		UserBean.saveUserInfoToPreference(RuntimeEnvironment.getApplication(), user);
		return user;
	}

	/** A user without a PingAn policy, stored as the login stores it. */
	static void nonPingAn() throws Exception {
		UserBean.saveUserInfoToPreference(RuntimeEnvironment.getApplication(), UserBean.bean4Json(new JSONObject(
				"{\"USERID\":\"10000002\",\"HPHM\":\"鲁C99999\",\"PINGAN_FLAG\":\"0\",\"JIFEN\":\"0\"}")));
	}

	/** The activity that `from` started last, as an intent. */
	public static Intent started(Activity from) {
		// Reading removes the intent from the record, so a second call returns the next one or
		// null; tests rely on this to check that nothing else was started.
		return shadowOf(from).getNextStartedActivity();
	}

	static Intent waitStarted(final Activity a) throws Exception {
		// A one-element array lets the anonymous Condition hand back the intent it consumed.
		final Intent[] i = new Intent[1];
		waitFor(new Condition() {
			public boolean met() {
				return (i[0] = started(a)) != null;
			}
		});
		return i[0];
	}

	/** Waits for the activity `from` starts, checks it is a cls and builds it with that intent. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		Intent i = waitStarted(from);
		// Compares the class name of the explicit component; an intent without a component would
		// throw here.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		// The checked intent becomes the new activity's getIntent, so its extras reach the screen;
		// setup takes the activity through to resumed.
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** Whether a cls service was started since the last look (the record is emptied). */
	static boolean serviceStarted(Class<?> cls) {
		boolean found = false;
		// Drains every recorded service start, so a later call only sees starts made after this
		// one; with cls null it only empties the record.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;)
			found |= cls != null && i.getComponent().getClassName().equals(cls.getName());
		return found;
	}

	/** The fragment a tab of HomeTabActivity shows once picked. */
	static Fragment tab(HomeTabActivity home, int i) {
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(i);
		// Lets the tab switch's fragment transaction commit before the lookup.
		idle();
		return home.getSupportFragmentManager().findFragmentById(R.id.realTabContent);
	}

	/** Home's tile with the given icon, tapped once the module list is in; the home screen. */
	static HomeTabActivity tile(final int icon) throws Exception {
		final HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 0);
		waitFor(new Condition() {
			public boolean met() {
				// Clicks again on every pass until a start is recorded; peek leaves the intent in
				// the record for the caller's next() to read.
				home.getWindow().getDecorView().findViewWithTag(icon).performClick();
				return shadowOf(home).peekNextStartedActivity() != null;
			}
		});
		return home;
	}

	/** Mine tab of the home screen: taps an order entry and builds the screen it opens. */
	static ActivitiesActivity mineEntry(int id) throws Exception {
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 3);
		home.findViewById(id).performClick();
		return next(home, ActivitiesActivity.class);
	}

	/** The fragment ActivitiesActivity hosts. */
	static Fragment fragment(FragmentActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void waitText(final TextView v, final String s) throws Exception {
		waitFor(new Condition() {
			public boolean met() {
				return s.equals(v.getText().toString());
			}
		});
	}

	static void waitToast(final String s) throws Exception {
		waitFor(new Condition() {
			public boolean met() {
				return s.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	/** The visible texts of the activity's window and of any dialog on top, joined by "|". */
	static String shown(Activity a) {
		StringBuilder b = new StringBuilder();
		collect(a.getWindow().getDecorView(), b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		// isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
		// whole.
		if (!v.isShown()) return;
		// Empty texts are left out, so the result never holds "||"; buttons and edit fields count
		// because they are TextViews.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
	}

	static void waitShown(final Activity a, final String text) throws Exception {
		waitFor(new Condition() {
			public boolean met() {
				return shown(a).contains(text);
			}
		});
	}

	/** The texts of a view and all its children, shown or not, each followed by "|". */
	static String visibleText(View v) {
		// Unlike shown, this ignores visibility. That suits rows built by getView, which are not
		// attached and so never report shown. An empty TextView still adds "|".
		if (v instanceof TextView) return ((TextView) v).getText().toString() + "|";
		StringBuilder b = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) b.append(visibleText(((ViewGroup) v).getChildAt(k)));
		return b.toString();
	}

	/** The visible TextView showing exactly this text (waits for it). */
	static TextView viewWithText(final Activity a, final String text) throws Exception {
		final TextView[] v = new TextView[1];
		waitFor(new Condition() {
			public boolean met() {
				return (v[0] = find(a.getWindow().getDecorView(), text)) != null;
			}
		});
		return v[0];
	}

	private static TextView find(View v, String text) {
		// Searches the shown views depth-first; the first exact match wins.
		if (!v.isShown()) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = find(((ViewGroup) v).getChildAt(i), text);
				if (t != null) return t;
			}
		return null;
	}

	/** The list of a BaseListFragment in a, once it holds n items (headers not counted). */
	static ListView waitRows(Activity a, final int n) throws Exception {
		final ListView l = (ListView) a.findViewById(R.id.base_list_list);
		waitFor(new Condition() {
			public boolean met() {
				// The adapter count includes header and footer views, so both are subtracted
				// before comparing the data rows with n.
				return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == n;
			}
		});
		return l;
	}

	/** The list of the BaseListFragment shown in a, once its first page has arrived. */
	static ListView rows(Activity a) throws Exception {
		final ListView lv = (ListView) a.findViewById(R.id.base_list_list);
		waitFor(new Condition() {
			public boolean met() {
				// The adapter is null until the fragment sets it. An empty result never satisfies
				// this, so the wait times out.
				return lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount();
			}
		});
		return lv;
	}

	/** A row as the list would draw it (positions count headers). */
	static View row(ListView l, int position) {
		// A null convertView makes the adapter inflate a fresh, unattached row.
		return l.getAdapter().getView(position, null, l);
	}

	/** Taps the row at a position (counting headers). */
	static void click(ListView l, int position) {
		// The listener gets the drawn row and the adapter's id for the position; idle then runs
		// what the click posted.
		l.performItemClick(row(l, position), position, l.getAdapter().getItemId(position));
		idle();
	}

	/** Taps row n (not counting headers) and returns the intent started from a. */
	static Intent click(Activity a, ListView lv, int n) {
		// Turns the data index into an adapter position: with one header, n 0 is position 1.
		int p = n + lv.getHeaderViewsCount();
		lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, lv.getItemIdAtPosition(p));
		// No looper run here; the intent is read at once, or null if the click started nothing.
		return started(a);
	}

	/** Taps the list row holding the view. */
	static void tapRow(View v) {
		while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		// The loop has climbed to the AdapterView's direct child, the row itself, which
		// getPositionForView can place.
		AdapterView<?> list = (AdapterView<?>) v.getParent();
		int pos = list.getPositionForView(v);
		list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
	}

	/** The button of the row that shows this text. */
	static View rowButton(Activity a, String text) throws Exception {
		View v = viewWithText(a, text);
		while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		// Rows carry one of two button ids; the result is null if the row has neither.
		View b = v.findViewById(R.id.bootstrap_agency_list_item_button);
		return b != null ? b : v.findViewById(R.id.action_button);
	}

	/** Picks the city at index i from the popup grid that the button opens. */
	static void pickCity(Activity a, int button, int grid, int i) {
		a.findViewById(button).performClick();
		// The popup is found through the application's record of the latest popup window, so the
		// click must open one first.
		GridView g = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(grid);
		// No view is passed; the listener gets i as both position and id.
		g.performItemClick(null, i, i);
	}

	/** Picks the item showing this text from the popup list or grid that the button opens. */
	static void pick(Activity a, int button, int grid, String item) {
		a.findViewById(button).performClick();
		AdapterView<?> g = (AdapterView<?>) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
				.getContentView().findViewById(grid);
		// Items are compared with the label by equals, so the adapter must hold Strings. Every
		// match is clicked, and no match clicks nothing.
		for (int p = 0; p < g.getCount(); p++)
			if (item.equals(g.getItemAtPosition(p))) g.performItemClick(null, p, p);
	}

	/** The seed's user 10000001 on the server. */
	static JsonObject serverUser() {
		// Row 0 of users is the user that signIn stores, so tests compare its jifen with the app's
		// stored credits.
		return StubServer.rows("users").get(0);
	}

	static JsonObject row(String table, String key, String value) {
		for (JsonObject o : StubServer.rows(table))
			if (value.equals(o.get(key).getAsString())) return o;
		return null;
	}

	static JsonObject lastOrder() {
		java.util.List<JsonObject> l = StubServer.rows("orders");
		// Takes the newest order to be the last row; an empty table throws.
		return l.get(l.size() - 1);
	}

	static int ordersOf(String kind) {
		int n = 0;
		// Every order row must carry kind.
		for (JsonObject o : StubServer.rows("orders")) n += kind.equals(o.get("kind").getAsString()) ? 1 : 0;
		return n;
	}
}
