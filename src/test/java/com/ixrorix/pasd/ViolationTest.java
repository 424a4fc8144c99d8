/*
 * Exercises violation lookup and hand-over for the signed-in user. fetchViolations runs
 * GetPeccancyService as sign-in would, then waits until the app's local database holds the
 * expected number of WeiZhangInfoVO rows, which the list, statistics and confirmation screens then
 * read. The hand-over path goes from the list menu to the confirmation, through a licence photo
 * taken in WzdbSelectActivity, to submit and the success screen. attachPhoto plays the camera step
 * and submit returns the order number from StubServer's newest order. Points are checked on
 * StubServer's users row after each order.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.ixrorix.pasd.bean.WeiZhangInfoVO;
import com.ixrorix.pasd.service.GetPeccancyService;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;

import stubserver.StubServer;

/** Violations: the fetched list, its statistics, handing violations over and the handling orders. */
public class ViolationTest extends ServerTestBase {

	@Test
	public void homeTileListsViolationsAndHandsTheOpenOneOver() throws Exception {
		signIn();
		// Two violations are stored for the signed-in plate.
		fetchViolations(2);
		// The home tile is found by its icon resource, which the tiles carry as their tag.
		WzcxAllActivity list = next(tile(R.drawable.icon_wzcx), WzcxAllActivity.class);
		waitShown(list, "机动车不按规定停放");
		assertTrue(shown(list).contains("机动车违反禁止标线指示"));
		shadowOf(list).clickMenuItem(R.id.menu_wzdb);
		WzdbOrderConfirmActivity confirm = next(list, WzdbOrderConfirmActivity.class);
		// Two violations are listed, but only one is passed on in the intent's data extra.
		assertEquals(1, confirmData(confirm).size());
		assertEquals("共1起违章", text(confirm, R.id.wzdb_order_confirm_count));
		assertEquals("需要350积分", text(confirm, R.id.wzdb_order_confirm_total_points));
		String orderNo = submit(confirm);
		WzdbSucceedActivity done = next(confirm, WzdbSucceedActivity.class);
		assertTrue(text(done, R.id.wzdb_order_confirm_textview).endsWith("您的违章代办订单号：" + orderNo));
		// 1200 minus the 350 the confirmation asked for.
		assertEquals("850", serverUser().get("jifen").getAsString());
		// The server kept a path for the uploaded photo.
		assertTrue(row("orders", "orderNo", orderNo).get("driverImg").getAsString().contains("/img/")); // the licence photo
		done.findViewById(R.id.wzdb_order_confim_button).performClick();
		// The success screen's button finishes it.
		assertTrue(done.isFinishing());
	}

	@Test
	public void submitRefusedWithoutPhotoOrPointsOrServer() throws Exception {
		signIn();
		fetchViolations(2);
		WzdbOrderConfirmActivity a = confirm();
		a.findViewById(R.id.wzdb_order_confirm_submit).performClick();
		// Without a photo the submit stops at a toast.
		assertEquals("请上传行驶证照片", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.wzdb_order_confirm_checkbox).performClick();
		// The checkbox hides the violation list.
		assertEquals(View.GONE, a.findViewById(R.id.wzdb_order_confirm_listview).getVisibility());
		// One point short of the 350 needed, set directly on the server row.
		serverUser().addProperty("jifen", "349");
		attachPhoto(a);
		a.findViewById(R.id.wzdb_order_confirm_submit).performClick();
		waitToast("积分不足");
		StubServer.stop();
		a.findViewById(R.id.wzdb_order_confirm_submit).performClick();
		// With StubServer stopped the submit fails and no screen opens.
		waitToast("订单提交失败，请稍后重试");
		assertNull(started(a));
	}

	@Test
	public void photoFromTheDocumentPickerIsSent() throws Exception {
		signIn();
		fetchViolations(2);
		final WzdbOrderConfirmActivity confirm = confirm();
		confirm.findViewById(R.id.wzdb_order_confirm_select).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
		WzdbSelectActivity select = Robolectric.buildActivity(WzdbSelectActivity.class, pick.intent).setup().get();
		select.findViewById(R.id.wzdb_upload_gallery).performClick();
		Uri doc = Uri.parse("content://com.android.providers.media.documents/document/image%3A7"); // no file path
		// The app can only read this document through the content resolver, so its bytes are
		// registered there.
		shadowOf(select.getContentResolver()).registerInputStream(doc, new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
		// started(select) is the gallery intent that the tap recorded; its result carries only the
		// document Uri.
		shadowOf(select).receiveResult(started(select), Activity.RESULT_OK, new Intent().setData(doc));
		// Passes the select screen's result back under the confirmation's own request.
		shadowOf(confirm).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		confirm.findViewById(R.id.wzdb_order_confirm_submit).performClick();
		waitFor(new Condition() {
			public boolean met() {
				return confirm.isFinishing();
			}
		});
		// The document's bytes were uploaded just as a camera photo would be.
		assertTrue(lastOrder().get("driverImg").getAsString().contains("/img/"));
	}

	@Test
	public void noViolationsShowEmptyAndNothingToHandOver() throws Exception {
		signIn();
		WzcxAllActivity list = Robolectric.buildActivity(WzcxAllActivity.class).setup().get();
		// With nothing fetched, the list shows its empty view at once.
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
		shadowOf(list).clickMenuItem(R.id.menu_wzdb);
		// The hand-over menu is refused with a toast and opens no screen.
		assertEquals("没有需要代办的违章", ShadowToast.getTextOfLatestToast());
		assertNull(started(list));
		shadowOf(list).clickMenuItem(R.id.menu_statistics);
		WzcxAllGlActivity stats = next(list, WzcxAllGlActivity.class);
		idle();
		assertTrue(shown(stats).contains("暂无违章记录"));
		// With no records the pie chart is hidden.
		assertEquals(View.GONE, stats.findViewById(R.id.wz_summary_pie_layout).getVisibility());
		// the plate's violations were handled meanwhile: "10" clears the stored ones
		fetchViolations(2);
		// Moving both server rows to another plate leaves the next fetch nothing to return for the
		// user's plate.
		row("violations", "id", "1").addProperty("HPHM", "鲁A00000");
		row("violations", "id", "2").addProperty("HPHM", "鲁A00000");
		fetchViolations(0);
		list = Robolectric.buildActivity(WzcxAllActivity.class).setup().get();
		// The stored violations were cleared, so the list is empty again.
		assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void statisticsCountByKindAndShare() throws Exception {
		signIn();
		fetchViolations(2);
		WzcxAllActivity list = Robolectric.buildActivity(WzcxAllActivity.class).setup().get();
		shadowOf(list).clickMenuItem(R.id.menu_statistics);
		WzcxAllGlActivity stats = next(list, WzcxAllGlActivity.class);
		// The title joins the stored plate and a fixed suffix.
		assertEquals("鲁A12345全部违章", stats.getSupportActionBar().getTitle());
		waitShown(stats, "在济南市，违章次数高于35.63%的车主");
		assertTrue(shown(stats).contains("机动车不按规定停放1次"));
		// a year without violations says so
		stats.getSupportActionBar().setSelectedNavigationItem(1);
		idle();
		assertTrue(shown(stats).contains("暂无违章记录"));
		viewWithText(stats, "分享").performClick();
		// Sharing goes through a chooser whose wrapped intent carries the text.
		Intent share = started(stats);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("文明交通"));
		shadowOf(stats).clickMenuItem(R.id.menu_onprint);
		// The print menu item opens the violation list.
		assertEquals(WzcxAllActivity.class.getName(), started(stats).getComponent().getClassName());
	}

	@Test
	public void myOrdersPendingThenDetail() throws Exception {
		signIn();
		fetchViolations(2);
		WzdbOrderConfirmActivity confirm = confirm();
		String orderNo = submit(confirm);
		// Consumes the success screen's start so it does not linger in the record.
		started(confirm); // WzdbSucceedActivity
		MyWzcxOrderActivity orders = Robolectric.buildActivity(MyWzcxOrderActivity.class).setup().get();
		final TextView row = viewWithText(orders, "订单号：" + orderNo);
		// The status view is a sibling of the order number in the same row.
		assertEquals("处理中", ((TextView) ((View) row.getParent()).findViewById(R.id.status)).getText().toString());
		orders.findViewById(R.id.integral_done).performClick();
		// The done tab moves the pager to page 1, which is empty because no order is done.
		assertEquals(1, orders.viewPager.getCurrentItem());
		assertTrue(shown(orders).contains("暂无订单")); // nothing done yet
		((View) row.getParent().getParent()).performClick();
		// Tapping the row's outer view opens the order detail.
		WzdbOrderDetialActivity detail = next(orders, WzdbOrderDetialActivity.class);
		waitShown(detail, "违章：机动车违反禁止标线指示");
		assertTrue(shown(detail).contains("订单号：" + orderNo));
		assertTrue(shown(detail).contains("共计：300积分"));
	}

	@Test
	public void myOrdersWithNoneAndServiceNotice() throws Exception {
		signIn();
		final MyWzcxOrderActivity orders = Robolectric.buildActivity(MyWzcxOrderActivity.class).setup().get();
		waitFor(new Condition() {
			public boolean met() {
				// With no orders, the request ends with the dialog closed and pendingAdapter never
				// set.
				return !orders.progressDialog.isShowing();
			}
		});
		assertNull(orders.pendingAdapter);
		WzdbXuzhiActivity notice = Robolectric.buildActivity(WzdbXuzhiActivity.class).setup().get();
		waitShown(notice, "违章代办须知");
	}

	@Test
	public void phoneInputChecksOnlyGivenNumbers() throws Exception {
		PEInputActivity a = Robolectric.buildActivity(PEInputActivity.class).setup().get();
		EditText phone = (EditText) a.findViewById(R.id.etxtPhone);
		phone.setText("12345");
		// onClick is called directly with the field; a malformed number only sets an error.
		a.onClick(phone);
		assertEquals("请输入合法的手机号", phone.getError().toString());
		phone.setText("13800000009");
		a.onClick(phone);
		// A valid number finishes the screen with RESULT_OK and the number as the phone extra.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("13800000009", shadowOf(a).getResultIntent().getStringExtra("phone"));
		a = Robolectric.buildActivity(PEInputActivity.class).setup().get();
		a.onClick(a.findViewById(R.id.etxtPhone));
		// An empty field gives an empty phone extra and sets no error.
		assertEquals("", shadowOf(a).getResultIntent().getStringExtra("phone"));
	}

	// --- helpers

	private static List<?> confirmData(Activity a) {
		// The violations that the list passed on, as a List in the data extra.
		return (List<?>) a.getIntent().getSerializableExtra("data");
	}

	/** The confirmation screen as the violation list starts it. */
	private static WzdbOrderConfirmActivity confirm() throws Exception {
		WzcxAllActivity list = Robolectric.buildActivity(WzcxAllActivity.class).setup().get();
		shadowOf(list).clickMenuItem(R.id.menu_wzdb);
		return next(list, WzdbOrderConfirmActivity.class);
	}

	/** Takes the licence photo through WzdbSelectActivity and hands it to the confirmation. */
	private static void attachPhoto(WzdbOrderConfirmActivity confirm) throws Exception {
		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new android.content.pm.ActivityInfo();
		camera.activityInfo.packageName = "camera";
		camera.activityInfo.name = "Camera";
		// Registers a camera activity for ACTION_IMAGE_CAPTURE so that the capture intent resolves
		// in the package manager.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		confirm.findViewById(R.id.wzdb_order_confirm_select).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
		// The confirmation's request code for the select screen.
		assertEquals(10010, pick.requestCode);
		WzdbSelectActivity select = Robolectric.buildActivity(WzdbSelectActivity.class, pick.intent).setup().get();
		select.findViewById(R.id.wzdb_upload_camera).performClick();
		ShadowActivity.IntentForResult shot = shadowOf(select).getNextStartedActivityForResult();
		android.net.Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// EXTRA_OUTPUT names a file, and three bytes are written there as a camera would before
		// the result is delivered.
		FileOutputStream f = new FileOutputStream(out.getPath());
		f.write(new byte[] { 1, 2, 3 });
		f.close();
		// A RESULT_OK for the shot makes the select screen finish with its own result.
		shadowOf(select).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());
		assertTrue(select.isFinishing());
		// Hands that result to the confirmation; the loop after it drains whatever the
		// confirmation started.
		shadowOf(confirm).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		while (started(confirm) != null);
	}

	/** Attaches a photo, submits and returns the new order's number. */
	private static String submit(final WzdbOrderConfirmActivity confirm) throws Exception {
		attachPhoto(confirm);
		confirm.findViewById(R.id.wzdb_order_confirm_submit).performClick();
		waitFor(new Condition() {
			public boolean met() {
				return confirm.isFinishing();
			}
		});
		// The newest order row is the one just submitted, and its kind is weifa.
		JsonObject o = lastOrder();
		assertEquals("weifa", o.get("kind").getAsString());
		return o.get("orderNo").getAsString();
	}

	/** Runs GetPeccancyService as the sign-in starts it and waits for n stored violations. */
	private static void fetchViolations(final int n) throws Exception {
		// Built and started directly, because Robolectric does not run services that the app
		// starts.
		Robolectric.buildIntentService(GetPeccancyService.class, new Intent()).create().startCommand(0, 1);
		waitFor(new Condition() {
			public boolean met() throws Exception {
				// Reads all stored violations on each poll; findAll may return null before
				// anything is stored.
				List<?> l = DbUtils.create(RuntimeEnvironment.getApplication()).findAll(Selector.from(WeiZhangInfoVO.class));
				return l != null && l.size() == n;
			}
		});
	}
}
