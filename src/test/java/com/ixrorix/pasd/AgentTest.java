package com.ixrorix.pasd;

import static com.ixrorix.pasd.ViolationTest.next;
import static com.ixrorix.pasd.ViolationTest.shown;
import static com.ixrorix.pasd.ViolationTest.user;
import static com.ixrorix.pasd.ViolationTest.viewWithText;
import static com.ixrorix.pasd.ViolationTest.waitShown;
import static com.ixrorix.pasd.ViolationTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import stubserver.StubServer;

/** Annual review: the agents of a city, booking one, my annual-review orders and their evaluation. */
public class AgentTest extends ServerTestBase {

	@Test
	public void homeTileListsAgentsTeachesOnceAndBooksOrDials() throws Exception {
		signIn();
		AgentListActivity list = next(ViolationTest.tile(R.drawable.icon_agent), AgentListActivity.class);
		assertEquals(TeachActivity.class.getName(), started(list).getComponent().getClassName());
		waitShown(list, "历下车管代办点");
		assertTrue(shown(list).contains("天桥检测站"));
		assertTrue(shown(list).contains("积分1200分"));
		rowButton(list, "天桥检测站").performClick();
		Intent dial = started(list);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0531-86000002", dial.getDataString());
		rowButton(list, "历下车管代办点").performClick();
		AgentDetialActivity detail = next(list, AgentDetialActivity.class);
		assertEquals("地址 : 济南市历下区解放路20号", ViolationTest.text(detail, R.id.type));
		// the tutorial shows once
		AgentListActivity again = Robolectric.buildActivity(AgentListActivity.class).setup().get();
		assertNull(started(again));
	}

	@Test
	public void cityPopupReloadsTheList() throws Exception {
		signIn();
		AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().get();
		waitShown(list, "历下车管代办点");
		pickCity(list, 5);
		waitShown(list, "芝罘检测站");
		assertEquals("烟台", ViolationTest.text(list, R.id.order_city));
		assertFalse(shown(list).contains("历下车管代办点"));
		pickCity(list, 2);
		waitShown(list, "该地市暂未开通此服务");
	}

	@Test
	public void bookingSendsTheFormAndShowsTheOrder() throws Exception {
		signIn();
		AgentDetialActivity a = booking();
		Button submit = (Button) a.findViewById(R.id.submit);
		assertFalse(submit.isEnabled());
		((EditText) a.findViewById(R.id.user)).setText("张三");
		((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
		assertTrue(submit.isEnabled());
		submit.performClick();
		ViolationTest.idle();
		View ok = ShadowDialog.getLatestDialog().findViewById(R.id.cancel);
		assertEquals("张三", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.host_user)).getText().toString());
		ok.performClick();
		waitShown(a, "订单号：");
		JsonObject o = StubServer.rows("orders").get(StubServer.rows("orders").size() - 1);
		assertEquals("张三", o.get("name").getAsString());
		assertEquals("13800000001", o.get("mobile").getAsString());
		assertEquals("1", o.get("agentId").getAsString());
		assertTrue(shown(a).contains("订单号：" + o.get("orderNo").getAsString()));
		assertEquals("1000", user().get("jifen").getAsString());
	}

	@Test
	public void bookingRefusesBadPhoneEarlyDateAndLowPoints() throws Exception {
		signIn();
		AgentDetialActivity a = booking();
		EditText phone = (EditText) a.findViewById(R.id.phone_edit);
		Button submit = (Button) a.findViewById(R.id.submit);
		((EditText) a.findViewById(R.id.user)).setText("张三");
		((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
		phone.setText("1380000");
		assertEquals("请输入正确的手机号码", phone.getError().toString());
		assertFalse(submit.isEnabled());
		phone.setText("13800000002");
		assertTrue(submit.isEnabled());
		// today is too early: the form keeps tomorrow
		Calendar today = Calendar.getInstance();
		a.findViewById(R.id.date_edit).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ViolationTest.idle();
		assertEquals("请至少提前一天预约", ShadowToast.getTextOfLatestToast());
		user().addProperty("jifen", "199");
		submit.performClick();
		ViolationTest.idle();
		TextView date = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.date);
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		assertEquals(String.format("%tF", tomorrow), date.getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		waitToast("积分不足");
		JsonObject last = StubServer.rows("orders").isEmpty() ? null : StubServer.rows("orders").get(StubServer.rows("orders").size() - 1);
		assertTrue(last == null || !"agent".equals(last.get("kind").getAsString()));
	}

	@Test
	public void myOrdersListAndEvaluation() throws Exception {
		signIn();
		Activity orders = mineEntry(R.id.ll_order_year);
		try { waitShown(orders, "暂无数据"); } finally { System.out.println("DBG " + shown(orders)); }
		AgentDetialActivity a = booking();
		((EditText) a.findViewById(R.id.user)).setText("张三");
		((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
		a.findViewById(R.id.submit).performClick();
		ViolationTest.idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		waitShown(a, "订单号：");
		orders = mineEntry(R.id.ll_order_year);
		assertEquals("我的年审", ((ActivitiesActivity) orders).getSupportActionBar().getTitle());
		tapRow(viewWithText(orders, "历下车管代办点"));
		AgentDetialActivity eval = next(orders, AgentDetialActivity.class);
		Button send = (Button) eval.findViewById(R.id.submit_button);
		send.performClick();
		assertEquals("请填写评价内容", ((EditText) eval.findViewById(R.id.edit_content)).getError().toString());
		((EditText) eval.findViewById(R.id.edit_content)).setText("服务周到");
		eval.findViewById(R.id.radio_medium).performClick();
		send.performClick();
		waitToast("评论完成");
		assertTrue(shown(eval).contains("我的评价：服务周到"));
		JsonObject o = StubServer.rows("orders").get(StubServer.rows("orders").size() - 1);
		assertEquals("服务周到", o.get("evaluation").getAsString());
		assertEquals("2", o.get("satisfaction").getAsString());
		assertEquals("5", o.get("pingfen").getAsString());
		// the list now shows the evaluated order, which opens with its evaluation
		orders = mineEntry(R.id.ll_order_year);
		tapRow(viewWithText(orders, "历下车管代办点"));
		eval = next(orders, AgentDetialActivity.class);
		assertEquals(View.GONE, eval.findViewById(R.id.form_layout).getVisibility());
		assertTrue(shown(eval).contains("我的评价：服务周到"));
	}

	// --- helpers

	/** The booking screen as the agent list's row button opens it, for 历下车管代办点. */
	private static AgentDetialActivity booking() throws Exception {
		AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().get();
		rowButton(list, "历下车管代办点").performClick();
		Intent i;
		while (!(i = started(list)).getComponent().getClassName().equals(AgentDetialActivity.class.getName()));
		AgentDetialActivity a = Robolectric.buildActivity(AgentDetialActivity.class, i).setup().get();
		ViolationTest.idle();
		return a;
	}

	/** Mine tab of the home screen: taps an order entry and builds the screen it opens. */
	static Activity mineEntry(int id) throws Exception {
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		ViolationTest.idle();
		home.findViewById(id).performClick();
		return next(home, ActivitiesActivity.class);
	}

	/** Taps the list row holding the view. */
	static void tapRow(View v) {
		while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		AdapterView<?> list = (AdapterView<?>) v.getParent();
		int pos = list.getPositionForView(v);
		list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
	}

	/** The button of the row that shows this text. */
	static View rowButton(Activity a, String text) throws Exception {
		View v = viewWithText(a, text);
		while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
		View b = v.findViewById(R.id.bootstrap_agency_list_item_button);
		return b != null ? b : v.findViewById(R.id.action_button);
	}

	/** Opens the city popup of a list screen and picks the i-th city. */
	static void pickCity(Activity a, int i) {
		a.findViewById(R.id.order_city).performClick();
		GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.gridView);
		grid.performItemClick(null, i, i);
	}
}
