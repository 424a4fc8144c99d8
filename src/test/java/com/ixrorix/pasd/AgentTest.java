/*
 * Tests the annual-review agent screens against StubServer through the ServerTestBase helpers.
 * Each test signs in first, drives the activities with clicks and typed text, and then checks what
 * the screens show, which intents were started, and the orders and points the server holds.
 * bookingScreen reaches the booking form the way a user does, from the list's row button.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.baidu.location.BDLocation;
import com.google.gson.JsonObject;
import com.ixrorix.pasd.bean.MyLocationBean;

import stubserver.StubServer;

/** Annual review: the agents of a city, booking one, my annual-review orders and their evaluation. */
public class AgentTest extends ServerTestBase {

	@Test
	public void homeTileListsAgentsTeachesOnceAndBooksOrDials() throws Exception {
		signIn();
		AgentListActivity list = next(tile(R.drawable.icon_agent), AgentListActivity.class);
		// The first start from a fresh list is the tutorial, made before any row loads.
		assertEquals(TeachActivity.class.getName(), started(list).getComponent().getClassName());
		waitShown(list, "历下车管代办点");
		assertTrue(shown(list).contains("天桥检测站"));
		assertTrue(shown(list).contains("积分1200分"));
		rowButton(list, "天桥检测站").performClick();
		Intent dial = started(list);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// This row's button dials the agent, while 历下车管代办点's button opens the booking screen, so
		// the action depends on the row.
		assertEquals("tel:0531-86000002", dial.getDataString());
		rowButton(list, "历下车管代办点").performClick();
		AgentDetialActivity detail = next(list, AgentDetialActivity.class);
		assertEquals("地址 : 济南市历下区解放路20号", text(detail, R.id.type));
		// the tutorial shows once
		AgentListActivity again = Robolectric.buildActivity(AgentListActivity.class).setup().get();
		waitShown(again, "历下车管代办点");
		// A second list starts nothing, so the tutorial is not shown again once it has been seen.
		assertNull(started(again));
	}

	@Test
	public void listFollowsTheLocatedCityAndThePopup() throws Exception {
		signIn();
		MyLocationBean.saveLocation(RuntimeEnvironment.getApplication(), new BDLocation(37.5, 121.4, 10, "烟台市", "烟台市芝罘区"));
		AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().recreate().get(); // as after a rotation
		waitShown(list, "芝罘检测站");
		// The city label leaves out the 市 of the saved location's city name.
		assertEquals("烟台", text(list, R.id.order_city));
		// Grid index 0 picks 济南, and index 2 picks a city with no agents, which gives the
		// no-service text.
		pickCity(list, R.id.order_city, R.id.gridView, 0);
		waitShown(list, "历下车管代办点");
		assertEquals("济南", text(list, R.id.order_city));
		assertFalse(shown(list).contains("芝罘检测站"));
		pickCity(list, R.id.order_city, R.id.gridView, 2);
		waitShown(list, "该地市暂未开通此服务");
	}

	@Test
	public void bookingSendsTheFormAndShowsTheOrder() throws Exception {
		signIn();
		AgentDetialActivity a = booking();
		Button submit = (Button) a.findViewById(R.id.submit);
		// Submit stays disabled until a name is typed and the agreement is checked.
		assertFalse(submit.isEnabled());
		((EditText) a.findViewById(R.id.user)).setText("张三");
		((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
		assertTrue(submit.isEnabled());
		// today is too early: the booking keeps tomorrow
		Calendar today = Calendar.getInstance();
		a.findViewById(R.id.date_edit).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The refusal shows only as a toast.
		assertEquals("请至少提前一天预约", ShadowToast.getTextOfLatestToast());
		submit.performClick();
		idle();
		assertEquals("张三", dialogText(R.id.host_user));
		// The confirmation repeats the typed name and the date field's text.
		assertEquals(text(a, R.id.date_edit), dialogText(R.id.date));
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick(); // the 提交 button
		waitShown(a, "新订单");
		JsonObject o = lastOrder();
		assertEquals("张三", o.get("name").getAsString());
		assertEquals("13800000001", o.get("mobile").getAsString());
		assertEquals("1", o.get("agentId").getAsString());
		// The appointment is in seconds; 86000 is a little under the 86400 seconds in a day, which
		// leaves slack for the time the test takes.
		assertTrue(o.get("appointment").getAsLong() > System.currentTimeMillis() / 1000 + 86000);
		assertTrue(shown(a).contains("订单号：" + o.get("orderNo").getAsString()));
		// A booking takes 200 points, so the signed-in user goes from 1200 to 1000.
		assertEquals("1000", serverUser().get("jifen").getAsString());
	}

	@Test
	public void bookingConfirmationSurvivesRecreation() throws Exception {
		signIn();
		// The controller is kept so that the activity can be recreated while the confirmation
		// shows.
		ActivityController<AgentDetialActivity> c = bookingScreen();
		((EditText) c.get().findViewById(R.id.user)).setText("张三");
		((CheckBox) c.get().findViewById(R.id.agree)).setChecked(true);
		Calendar day = Calendar.getInstance();
		// Five days ahead, well past the one-day minimum.
		day.add(Calendar.DATE, 5);
		c.get().findViewById(R.id.date_edit).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		c.get().findViewById(R.id.submit).performClick();
		idle();
		// Recreated after the confirmation opens; the new dialog must still hold the typed name.
		c.recreate();
		idle();
		assertEquals("张三", dialogText(R.id.host_user));
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick(); // the 提交 button
		waitShown(c.get(), "新订单");
		assertEquals("张三", lastOrder().get("name").getAsString());
		// The stored time is the picked day at the time of day of the pick, so it matches to
		// within 5 seconds.
		assertEquals(day.getTimeInMillis() / 1000, lastOrder().get("appointment").getAsLong(), 5);
	}

	@Test
	public void bookingRefusesBadPhoneAndLowPoints() throws Exception {
		signIn();
		AgentDetialActivity a = booking();
		EditText phone = (EditText) a.findViewById(R.id.phone_edit);
		Button submit = (Button) a.findViewById(R.id.submit);
		((EditText) a.findViewById(R.id.user)).setText("张三");
		((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
		// Seven digits fail the phone check, which sets an error and disables submit.
		phone.setText("1380000");
		assertEquals("请输入正确的手机号码", phone.getError().toString());
		assertFalse(submit.isEnabled());
		phone.setText("13800000002");
		assertTrue(submit.isEnabled());
		// The rule link opens RuleActivity and the filled form stays as it was.
		a.findViewById(R.id.rule).performClick();
		RuleActivity rule = next(a, RuleActivity.class);
		waitShown(rule, "代办年审须知");
		// 返回 closes the confirmation without sending
		submit.performClick();
		idle();
		// In this dialog ok is the 返回 button.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 199 points is one short of the 200 a booking takes, so the server refuses.
		serverUser().addProperty("jifen", "199");
		submit.performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		waitToast("积分不足");
		assertTrue(submit.isEnabled());
		// Neither attempt added an agent order.
		assertEquals(1, ordersOf("agent"));
	}

	@Test
	public void myOrdersListAndEvaluation() throws Exception {
		signIn();
		Activity orders = mineEntry(R.id.ll_order_year);
		assertEquals("我的年审", ((ActivitiesActivity) orders).getSupportActionBar().getTitle());
		tapRow(viewWithText(orders, "订单成功"));
		AgentDetialActivity eval = next(orders, AgentDetialActivity.class);
		// An order that has not been evaluated opens on the comment tab, with the form.
		assertEquals(R.id.comment, ((RadioGroup) eval.findViewById(R.id.rg_menu)).getCheckedRadioButtonId());
		Button send = (Button) eval.findViewById(R.id.submit_button);
		send.performClick();
		// Sending with no text sets an error on the field and sends nothing.
		assertEquals("请填写评价内容", ((EditText) eval.findViewById(R.id.edit_content)).getError().toString());
		((EditText) eval.findViewById(R.id.edit_content)).setText("服务周到");
		// The medium radio is stored as satisfaction 2, as the server row below shows.
		eval.findViewById(R.id.radio_medium).performClick();
		// the server can't be reached: the form can be sent again
		StubServer.stop();
		send.performClick();
		waitToast("出现错误");
		// After the failure toast the send button is enabled again.
		assertTrue(send.isEnabled());
		StubServer.start();
		send.performClick();
		waitToast("评论完成");
		assertTrue(shown(eval).contains("我的评价：服务周到"));
		JsonObject o = row("orders", "id", "4");
		assertEquals("服务周到", o.get("evaluation").getAsString());
		assertEquals("2", o.get("satisfaction").getAsString());
		assertEquals("5", o.get("pingfen").getAsString());
		// reopened from the list, the order shows its evaluation
		orders = mineEntry(R.id.ll_order_year);
		tapRow(viewWithText(orders, "历下车管代办点"));
		eval = next(orders, AgentDetialActivity.class);
		// An evaluated order opens on the evaluated tab, with the form hidden.
		assertEquals(R.id.evaluated, ((RadioGroup) eval.findViewById(R.id.rg_menu)).getCheckedRadioButtonId());
		assertEquals(View.GONE, eval.findViewById(R.id.form_layout).getVisibility());
		assertTrue(shown(eval).contains("我的评价：服务周到"));
	}

	// --- helpers

	/** The booking screen as the agent list's row button opens it, for 历下车管代办点. */
	private static AgentDetialActivity booking() throws Exception {
		// Only the activity; bookingScreen keeps the controller for tests that recreate.
		return bookingScreen().get();
	}

	private static ActivityController<AgentDetialActivity> bookingScreen() throws Exception {
		AgentListActivity list = Robolectric.buildActivity(AgentListActivity.class).setup().get();
		rowButton(list, "历下车管代办点").performClick();
		Intent i;
		while (!(i = started(list)).getComponent().getClassName().equals(AgentDetialActivity.class.getName()));
		// The detail is built from that intent, so it gets the agent the row button passed.
		ActivityController<AgentDetialActivity> a = Robolectric.buildActivity(AgentDetialActivity.class, i).setup();
		// Lets the detail's loading finish before the caller touches the form.
		idle();
		return a;
	}
}
