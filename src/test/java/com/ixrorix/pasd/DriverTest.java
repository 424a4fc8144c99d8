/*
 * Tests the designated-driver screens against StubServer through the ServerTestBase helpers. They
 * cover listing and switching cities, booking with a typed or map-picked address, the checks that
 * refuse a booking, surviving recreation, and the order detail's timeline and comment. Each test
 * signs in first; after a booking it checks the server's order row and the user's points.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.ixrorix.pasd.bean.UserBean;

/** Designated driver: the drivers of a city, booking one, the order's timeline and comment, my orders. */
public class DriverTest extends ServerTestBase {

	@Test
	public void homeTileListsDriversDialsOrBooks() throws Exception {
		signIn();
		DrivingListActivity list = next(tile(R.drawable.icon_driving), DrivingListActivity.class);
		waitShown(list, "济南安驾代驾");
		assertTrue(shown(list).contains("泉城代驾"));
		rowButton(list, "泉城代驾").performClick();
		Intent dial = started(list);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// This row's button dials the driver, while 济南安驾代驾's button opens the booking screen.
		assertEquals("tel:0531-88000002", dial.getDataString());
		rowButton(list, "济南安驾代驾").performClick();
		DrivingInfoActivity info = next(list, DrivingInfoActivity.class);
		assertEquals("济南安驾代驾", text(info, R.id.name));
		// Grid index 1 picks 青岛, whose drivers replace those of 济南.
		pickCity(list, R.id.order_city, R.id.gridView, 1);
		waitShown(list, "岛城代驾");
		assertFalse(shown(list).contains("泉城代驾"));
		assertEquals("青岛", text(list, R.id.order_city));
	}

	@Test
	public void bookingWithMapAddressOpensTheOrder() throws Exception {
		signIn();
		DrivingInfoActivity a = booking();
		Button submit = (Button) a.findViewById(R.id.submit);
		// Submit stays disabled until an address is set and the agreement is checked.
		assertFalse(submit.isEnabled());
		// the address is picked on the map: tap, then the "点击选择" window
		a.findViewById(R.id.address_map).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		// The map is started for a result with request code 0, and receiveResult hands that result
		// back below.
		assertEquals(0, pick.requestCode);
		started(a); // the same start, taken off the list of all starts so the order's start is the next one
		LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, pick.intent).setup().get();
		View mapView = map.findViewById(R.id.bmapView);
		long t = SystemClock.uptimeMillis();
		// A down and then an up 50 ms later at the same point count as one tap on the map.
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		viewWithText(map, "点击选择").performClick();
		idle();
		assertTrue(map.isFinishing());
		// Passes the map's result code and intent back to the booking screen, which fills the
		// address from them.
		shadowOf(a).receiveResult(pick.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		String address = text(a, R.id.address_edit);
		// A map-picked address is written from the coordinates and starts with 北纬.
		assertTrue(address.startsWith("北纬"));
		((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
		assertTrue(submit.isEnabled());
		submit.performClick();
		idle();
		assertEquals(address, dialogText(R.id.address_text));
		assertEquals("13800000001", dialogText(R.id.tel_text));
		// The confirmation shows the address, the signed-in phone and a cost of 100 points.
		assertEquals("100积分", dialogText(R.id.credits_text));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		DriveDetailActivity detail = next(a, DriveDetailActivity.class);
		assertTrue(a.isFinishing());
		// 1200 points before, minus 100 for the booking, saved on the device.
		assertEquals("1100", UserBean.getUserInfoToPreference(a).getCredits(a));
		JsonObject o = lastOrder();
		assertEquals(address, o.get("position").getAsString());
		// The coordinates are stored as the map target's latitude, a comma, then its longitude.
		assertEquals(map.target.latitude + "," + map.target.longitude, o.get("reservedPlaceCoordinate").getAsString());
		// yuyueshijian is in seconds and later than now.
		assertTrue(o.get("yuyueshijian").getAsLong() > System.currentTimeMillis() / 1000);
		assertEquals("订单号：" + o.get("orderNo").getAsString(), text(detail, R.id.order_no));
		waitShown(detail, "新订单");
	}

	@Test
	public void bookingRefusesPastTimeBadPhoneAndLowPoints() throws Exception {
		signIn();
		DrivingInfoActivity a = booking();
		Button submit = (Button) a.findViewById(R.id.submit);
		((EditText) a.findViewById(R.id.address_edit)).setText("济南市泉城路1号");
		((CheckBox) a.findViewById(R.id.agree)).setChecked(true);
		assertTrue(submit.isEnabled());
		// date then time: an hour ago is refused
		Calendar past = Calendar.getInstance();
		// One hour ago; just after midnight that falls on the day before, which is still in the
		// past.
		past.add(Calendar.HOUR_OF_DAY, -1);
		a.findViewById(R.id.time).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE));
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("预约时间不能早于当前时间", ShadowToast.getTextOfLatestToast());
		// The refused time is cleared, and that disables submit again.
		assertEquals("", text(a, R.id.time));
		assertFalse(submit.isEnabled());
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DATE, 1);
		a.findViewById(R.id.time).performClick();
		date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		date.updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(9, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// %tF gives yyyy-MM-dd, which is followed by the picked 09:30.
		assertEquals(String.format("%tF 09:30", later), text(a, R.id.time));
		EditText phone = (EditText) a.findViewById(R.id.phone_edit);
		phone.setText("1380000");
		assertEquals("请输入正确的手机号码", phone.getError().toString());
		assertFalse(submit.isEnabled());
		phone.setText("13800000002");
		assertTrue(submit.isEnabled());
		submit.performClick();
		idle();
		// In this dialog cancel closes without sending, and confirm sends.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// 99 is one short of the 100 points a booking takes.
		serverUser().addProperty("jifen", "99");
		submit.performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		waitToast("积分不足");
		assertTrue(submit.isEnabled());
		// The refused screen stays open, with submit enabled for another try.
		assertFalse(a.isFinishing());
		// Neither attempt added a driving order.
		assertEquals(1, ordersOf("drive"));
	}

	@Test
	public void confirmationSurvivesRecreate() throws Exception {
		signIn();
		// A new controller is built from booking()'s intent, because recreate needs the
		// controller.
		ActivityController<DrivingInfoActivity> c = Robolectric.buildActivity(DrivingInfoActivity.class, booking().getIntent()).setup();
		((EditText) c.get().findViewById(R.id.address_edit)).setText("济南市泉城路1号");
		((CheckBox) c.get().findViewById(R.id.agree)).setChecked(true);
		c.get().findViewById(R.id.submit).performClick();
		DrivingInfoActivity a = c.recreate().get(); // rotated while the confirmation shows
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		next(a, DriveDetailActivity.class);
		// The address typed before the recreate still reaches the server.
		assertEquals("济南市泉城路1号", lastOrder().get("position").getAsString());
	}

	@Test
	public void myOrdersTimelineAndComment() throws Exception {
		signIn();
		Activity orders = mineEntry(R.id.ll_order_siji);
		assertEquals("我的代驾", ((ActivitiesActivity) orders).getSupportActionBar().getTitle());
		tapRow(viewWithText(orders, "济南安驾代驾"));
		DriveDetailActivity d = next(orders, DriveDetailActivity.class);
		waitShown(d, "代驾分配完成");
		// The timeline shows the times the server holds for the order.
		assertTrue(shown(d).contains("2026-12-05 21:40:00"));
		Button send = (Button) d.findViewById(R.id.submit_button);
		// Send is disabled before any comment is entered.
		assertFalse(send.isEnabled());
		d.findViewById(R.id.photo).performClick(); // a picker that gives no cursor attaches nothing
		shadowOf(d).receiveResult(started(d), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://photos/1")));
		// With nothing attached, the photo button keeps its label.
		assertEquals("添加图片", text(d, R.id.photo));
		((EditText) d.findViewById(R.id.edit_content)).setText("准时稳当");
		d.findViewById(R.id.radio_medium).performClick();
		send.performClick();
		waitToast("评论完成");
		JsonObject o = row("orders", "id", "5");
		assertEquals("准时稳当", o.get("pingjia").getAsString());
		assertEquals("2", o.get("satisfaction").getAsString());
		// The comment is stored under pingjia, and the medium radio as satisfaction 2.
		assertEquals("5", o.get("pingfen").getAsString());
		// opened again it holds the satisfaction; a second comment is refused
		d = Robolectric.buildActivity(DriveDetailActivity.class, d.getIntent()).setup().get();
		final RadioButton medium = (RadioButton) d.findViewById(R.id.radio_medium);
		// Waits for the stored satisfaction to check the medium radio.
		waitFor(new Condition() {
			public boolean met() {
				return medium.isChecked();
			}
		});
		((EditText) d.findViewById(R.id.edit_content)).setText("再评");
		d.findViewById(R.id.submit_button).performClick();
		// The server refuses a second comment on the same order.
		waitToast("订单不能评价");
	}

	/** The booking screen as the driver list's row button opens it, for 济南安驾代驾. */
	private static DrivingInfoActivity booking() throws Exception {
		DrivingListActivity list = Robolectric.buildActivity(DrivingListActivity.class).setup().recreate().get(); // as after a rotation
		rowButton(list, "济南安驾代驾").performClick();
		// Returns the booking screen that the row button starts.
		return next(list, DrivingInfoActivity.class);
	}
}
