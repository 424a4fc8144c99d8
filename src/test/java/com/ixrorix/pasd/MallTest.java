/*
 * Drives the car-owner life screens, the online mall and the postal-address screens against a stub
 * server using Robolectric. Each test signs in, builds an activity, takes the Intent it launched
 * to build the next screen, and polls with waitFor until background loads land. Server-side
 * effects are checked by reading the stub server's rows: orders, goods stock, address rows and the
 * user's points. Work that the app hands to GetPostalAddressService is run on the test thread
 * through runService. A test that needs a default address therefore calls it with action 0 before
 * opening an exchange screen.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.IntentService;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.ixrorix.pasd.bean.AddressBean;
import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.bean.OwnerLifeBean;
import com.ixrorix.pasd.fragment.AddAddressFragment;
import com.ixrorix.pasd.fragment.AddressListFragment;
import com.ixrorix.pasd.fragment.GoodsDetailFragment;
import com.ixrorix.pasd.living.CarOwnerDetailActivity;
import com.ixrorix.pasd.living.CarOwnerLivingActivity;
import com.ixrorix.pasd.living.ShopMaintenanceDetialActivity;
import com.ixrorix.pasd.service.GetPostalAddressService;
import com.lidroid.xutils.DbUtils;

import stubserver.StubServer;

/** Car-owner life (CZSH): life shops and their services, the online mall, postal addresses. */
public class MallTest extends ServerTestBase {

	/**
	 * Buys one mall goods with points and checks that the order goes to the default address, that
	 * stock and points drop on the server, and that the success screen leads on to the order
	 * detail.
	 */
	@Test
	public void mallGoodsShipToDefaultAddress() throws Exception {
		signIn();
		// Without this step no default address is stored locally, and the exchange screen shows
		// the add-address button instead, as postExchangeNeedsAddressThenAddsOne expects.
		runService(new Intent().putExtra("action", 0)); // as HomeTabActivity.onStart
		CarOwnerLivingActivity living = living();
		((RadioButton) living.findViewById(R.id.typeD)).setChecked(true);
		final ListView lv = rows(living);
		// The list fills asynchronously, so the test polls until the first data row, the one just
		// after the header views, holds the expected goods.
		waitFor(new Condition() {
			public boolean met() {
				return "汽车香薰".equals(((OwnerLifeBean) lv.getItemAtPosition(lv.getHeaderViewsCount())).getName());
			}
		});
		// getView builds the row at header count plus 2 straight from the adapter, so its text can
		// be read without the row being laid out on screen.
		assertTrue(visibleText(lv.getAdapter().getView(lv.getHeaderViewsCount() + 2, null, lv)).contains("300积分"));
		Intent i = click(living, lv, 2); // 车载充电器
		// The goods detail is hosted by the generic ActivitiesActivity, which receives the
		// fragment class in the "class" extra.
		assertEquals(GoodsDetailFragment.class, i.getSerializableExtra("class"));
		final ActivitiesActivity detail = Robolectric.buildActivity(ActivitiesActivity.class, i).setup().get();
		// The action button stays disabled until the goods detail has loaded, so clicking it
		// earlier would do nothing.
		waitFor(new Condition() {
			public boolean met() {
				return detail.findViewById(R.id.actionButton).isEnabled();
			}
		});
		assertEquals("车载充电器", text(detail, R.id.titleView));
		detail.findViewById(R.id.btn_goods_comment).performClick();
		// The comments screen is built from the Intent that the comment button launched.
		ActivitiesActivity comments = Robolectric.buildActivity(ActivitiesActivity.class, started(detail)).setup().get();
		ListView cl = rows(comments);
		assertTrue(visibleText(cl.getAdapter().getView(cl.getHeaderViewsCount(), null, cl)).contains("充电快，做工好。"));
		detail.findViewById(R.id.actionButton).performClick();
		CreditsExchangeActivity ex = Robolectric.buildActivity(CreditsExchangeActivity.class, started(detail)).setup().get();
		assertEquals("张先生", text(ex, R.id.receiver));
		assertEquals(View.GONE, ex.findViewById(R.id.add_address).getVisibility());
		((EditText) ex.findViewById(R.id.count)).setText("3");
		assertTrue(ex.findViewById(R.id.plus).isEnabled()); // 1200 points cover a fourth one
		((EditText) ex.findViewById(R.id.count)).setText("1");
		ex.findViewById(R.id.exchange).performClick();
		// waitStarted returns only once the exchange screen launches its next activity, which
		// happens after the server has accepted the order.
		Intent done = waitStarted(ex);
		JsonObject order = lastOrder();
		assertEquals("online", order.get("kind").getAsString());
		// The order carries the default address that the service run at the start of the test
		// stored.
		assertEquals("泉城路1号", order.get("address").getAsString());
		assertEquals("49", row("goods", "id", "1").get("stock").getAsString());
		assertEquals("900", serverUser().get("jifen").getAsString());
		ExchangeSucceedActivity ok = Robolectric.buildActivity(ExchangeSucceedActivity.class, done).setup().get();
		// The success screen shows the order number issued by the server, prefixed with its label.
		assertEquals("订单号：" + order.get("orderNo").getAsString(), text(ok, R.id.exchange_tip));
		ok.findViewById(R.id.btn_exchange_order).performClick();
		assertEquals(com.ixrorix.pasd.fragment.OrderDetailFragment.class, started(ok).getSerializableExtra("class"));
		// Opening the order detail also finishes the success screen, so pressing back does not
		// return to it.
		assertTrue(ok.isFinishing());
	}

	/**
	 * Exchanges a service of a life shop, checking the shop's rating summary, the points gate on
	 * the submit button and the order's shop and service ids.
	 */
	@Test
	public void lifeShopServiceExchange() throws Exception {
		signIn();
		// With two comments moved to shop 4, it shows two comments rated 5 and 4, which average to
		// the 4.5 checked below.
		row("comments", "bcId", "1").addProperty("bcId", "4"); // 大明湖洗车坊: 5 and 4 stars
		row("comments", "bcId", "5").addProperty("bcId", "4");
		CarOwnerLivingActivity living = living();
		ListView lv = rows(living);
		assertEquals("大明湖洗车坊", ((OwnerLifeBean) lv.getItemAtPosition(lv.getHeaderViewsCount())).getName());
		Intent i = click(living, lv, 0);
		final ShopMaintenanceDetialActivity shop = Robolectric.buildActivity(ShopMaintenanceDetialActivity.class, i).setup().get();
		final LinearLayout services = (LinearLayout) shop.findViewById(R.id.serviceContainer);
		// Services arrive after the shop loads, and rows are read from index 1, so the wait is for
		// more than one child.
		waitFor(new Condition() {
			public boolean met() {
				return services.getChildCount() > 1;
			}
		});
		assertEquals("2条评论", text(shop, R.id.f_comments_view));
		// The rating is compared with zero tolerance: (5 + 4) / 2 = 4.5 exactly.
		assertEquals(4.5f, ((RatingBar) shop.findViewById(R.id.commentsRatingBar1)).getRating(), 0f);
		View row = services.getChildAt(1);
		assertEquals("快洗", ((TextView) row.findViewById(R.id.f_nameView)).getText().toString());
		row.findViewById(R.id.f_tag_view).performClick();
		Intent di = started(shop);
		// The credit check happens when CarOwnerDetailActivity is created, so a fresh activity is
		// built after each change to the saved credits.
		com.ixrorix.pasd.bean.UserBean.getUserInfoToPreference(shop).saveCredits(shop, "20"); // 快洗 costs 30
		assertFalse(Robolectric.buildActivity(CarOwnerDetailActivity.class, di).setup().get().findViewById(R.id.submit).isEnabled());
		com.ixrorix.pasd.bean.UserBean.getUserInfoToPreference(shop).saveCredits(shop, "1200");
		CarOwnerDetailActivity d = Robolectric.buildActivity(CarOwnerDetailActivity.class, di).setup().get();
		assertTrue(d.findViewById(R.id.submit).isEnabled());
		d.findViewById(R.id.submit).performClick();
		CreditsExchangeActivity ex = Robolectric.buildActivity(CreditsExchangeActivity.class, started(d)).setup().get();
		// A service exchange needs no postal delivery, so the address block stays hidden.
		assertEquals(View.GONE, ex.findViewById(R.id.address_layout).getVisibility());
		ex.findViewById(R.id.exchange).performClick();
		assertEquals(ExchangeSucceedActivity.class.getName(), waitStarted(ex).getComponent().getClassName());
		JsonObject order = lastOrder();
		assertEquals("41", order.get("bId").getAsString());
		assertEquals("4", order.get("bcId").getAsString());
		// 1200 points minus the service's 30 leaves 1170 on the server.
		assertEquals("1170", serverUser().get("jifen").getAsString());
	}

	/**
	 * Choosing a new city must put the district filter back to "全部", since a district belongs to
	 * the previous city.
	 */
	@Test
	public void livingCityPickResetsTheDistrict() throws Exception {
		signIn();
		CarOwnerLivingActivity living = living();
		ListView lv = rows(living);
		pick(living, R.id.area, R.id.grid, "历城区");
		// Picking the city before this reply arrives would let the older reply overwrite the list.
		waitRows(living, 0); // 历城区 has no car wash: wait for its reply before the next pick
		pick(living, R.id.city, R.id.grid, "烟台");
		waitFirst(lv, "滨海洗车行");
		assertEquals("全部", text(living, R.id.area));
	}

	/**
	 * recreate destroys the activity and builds a new instance, so c.get() is read only
	 * afterwards; the filters must still reload the list on the new instance.
	 */
	@Test
	public void livingSurvivesRecreate() throws Exception {
		signIn();
		ActivityController<CarOwnerLivingActivity> c = Robolectric.buildActivity(CarOwnerLivingActivity.class).setup();
		c.recreate();
		ListView lv = rows(c.get());
		pick(c.get(), R.id.city, R.id.grid, "烟台");
		waitFirst(lv, "滨海洗车行");
	}

	/**
	 * Walks the category, city, district and sort filters, checking that each change reloads the
	 * list with matching rows.
	 */
	@Test
	public void livingFiltersReloadList() throws Exception {
		signIn();
		CarOwnerLivingActivity living = living();
		final ListView lv = rows(living);
		((RadioButton) living.findViewById(R.id.typeB)).setChecked(true);
		waitFirst(lv, "舜耕餐厅");
		pick(living, R.id.city, R.id.grid, "烟台");
		final TextView empty = (TextView) living.findViewById(R.id.base_list_empty);
		// No rows for this category in the new city: the empty view shows, and the adapter holds
		// only its header and footer views.
		waitFor(new Condition() {
			public boolean met() {
				return empty.getVisibility() == View.VISIBLE && lv.getAdapter().getCount() == lv.getHeaderViewsCount() + lv.getFooterViewsCount();
			}
		});
		assertEquals("全部", text(living, R.id.area));
		((RadioButton) living.findViewById(R.id.typeA)).setChecked(true);
		waitFirst(lv, "滨海洗车行");
		pick(living, R.id.city, R.id.grid, "济南");
		waitFirst(lv, "大明湖洗车坊");
		pick(living, R.id.area, R.id.grid, "市中区");
		// Switching the category next must keep the chosen district.
		waitRows(living, 0); // no car wash in 市中区
		((RadioButton) living.findViewById(R.id.typeB)).setChecked(true);
		waitFirst(lv, "舜耕餐厅");
		// the mall hides the place filters and sorts by its own list
		((RadioButton) living.findViewById(R.id.typeD)).setChecked(true);
		assertEquals(View.GONE, living.findViewById(R.id.area).getVisibility());
		waitFirst(lv, "汽车香薰");
		// The sort picker is a list rather than a grid; after choosing fewest points first, the
		// second data row becomes the charger.
		pick(living, R.id.sort, R.id.list, "积分最少");
		assertEquals("积分最少", text(living, R.id.sort));
		waitFor(new Condition() {
			public boolean met() {
				return "车载充电器".equals(((OwnerLifeBean) lv.getItemAtPosition(lv.getHeaderViewsCount() + 1)).getName());
			}
		});
	}

	/**
	 * Starts an exchange with no default address stored, then adds an address through the form's
	 * validation steps and the city picker, and checks that the order uses it.
	 */
	@Test
	public void postExchangeNeedsAddressThenAddsOne() throws Exception {
		signIn();
		// runService is not called here, so no default address exists locally.
		CreditsExchangeActivity ex = exchange("1");
		assertEquals(View.VISIBLE, ex.findViewById(R.id.add_address).getVisibility());
		// The exchange is refused with a toast while no address is chosen.
		ex.findViewById(R.id.exchange).performClick();
		assertEquals("请填写收货地址！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		ex.findViewById(R.id.add_address).performClick();
		Intent addIntent = started(ex);
		assertEquals(AddAddressFragment.class, addIntent.getSerializableExtra("class"));
		ActivitiesActivity add = Robolectric.buildActivity(ActivitiesActivity.class, addIntent).setup().get();
		((EditText) add.findViewById(R.id.name)).setText("李女士");
		// A name alone fails the completeness check, so nothing is sent.
		shadowOf(add).clickMenuItem(R.id.menu_save_address);
		assertEquals("请填写完整的地址信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.area).performClick();
		Intent cityIntent = started(add);
		CitySelectActivity city = Robolectric.buildActivity(CitySelectActivity.class, cityIntent).setup().get();
		city.findViewById(R.id.ok).performClick();
		// Robolectric does not pass results between activities by itself, so the city picker's
		// result is handed back explicitly.
		shadowOf(add).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(city).getResultIntent());
		String area = text(add, R.id.area);
		assertTrue(area, area.startsWith("山东省"));
		((EditText) add.findViewById(R.id.address)).setText("经十路9号");
		((EditText) add.findViewById(R.id.mobile)).setText("1380000");
		shadowOf(add).clickMenuItem(R.id.menu_save_address);
		assertEquals("请输入正确的手机号码", ((EditText) add.findViewById(R.id.mobile)).getError().toString());
		((EditText) add.findViewById(R.id.mobile)).setText("13900000009");
		shadowOf(add).clickMenuItem(R.id.menu_save_address);
		// Two rows means the address that was already there plus the new one.
		waitFor(new Condition() {
			public boolean met() {
				return StubServer.rows("addresses").size() == 2;
			}
		});
		final ActivitiesActivity a = add;
		waitFor(new Condition() {
			public boolean met() {
				return a.isFinishing();
			}
		});
		// The add-address screen's result is handed back, and the exchange screen then shows the
		// new receiver.
		shadowOf(ex).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		assertEquals("李女士", text(ex, R.id.receiver));
		ex.findViewById(R.id.exchange).performClick();
		waitStarted(ex);
		assertEquals("经十路9号", lastOrder().get("address").getAsString());
	}

	@Test
	public void mallRefusesUnknownGoods() throws Exception {
		signIn();
		// Goods id 99 is absent on the stub server, so the detail reports that the goods do not
		// exist.
		Robolectric.buildActivity(ActivitiesActivity.class, goodsIntent("99")).setup();
		waitToast("商品不存在");
	}

	@Test
	public void goodsDetailLeftBeforeItsLoadEnds() throws Exception {
		signIn();
		// Holding the StubServer class lock while the screen is created and torn down makes the
		// reply reach a destroyed fragment; the test then only waits for the latest dialog to stop
		// showing.
		synchronized (StubServer.class) { // the server answers once the screen is gone
			Robolectric.buildActivity(ActivitiesActivity.class, goodsIntent("1")).setup().pause().stop().destroy();
		}
		waitFor(new Condition() {
			public boolean met() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
	}

	/**
	 * Two address lists open at once must keep their own page counters.
	 */
	@Test
	public void addressListsPageOnTheirOwn() throws Exception {
		signIn();
		// Counting starts at 2 because one address already exists, which gives 21 in all.
		for (int n = 2; n <= 21; n++) // 21 addresses: pages of 10, 10 and 1
			BaseBean.postRequest(new String[][] { { "http://server.example:8080/safetyServer/onlineshopping_insertUserOnlineAddress" },
					{ "uid", "name", "address" }, { "10000001", "收件人" + n, "路" + n } });
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivitiesActivity.class)
				.putExtra("class", AddressListFragment.class).putExtra("args", new android.os.Bundle());
		ActivitiesActivity first = Robolectric.buildActivity(ActivitiesActivity.class, i).setup().get();
		// The first page holds 10 rows; tapping the footer loads the second page, bringing it to
		// 20.
		loadMore(waitRows(first, 10));
		waitRows(first, 20);
		// a second address list, whose first page doesn't move the first list's page
		waitRows(Robolectric.buildActivity(ActivitiesActivity.class, i).setup().get(), 10);
		// The third page brings the first list to 21 only if the second list's load left the first
		// list's paging untouched.
		loadMore(waitRows(first, 20));
		waitRows(first, 21);
	}

	/**
	 * Edits an address in the list, picks it for the exchange, deletes it through the service, and
	 * checks that the deletion fails without a server.
	 */
	@Test
	public void addressListPicksAndDeletes() throws Exception {
		signIn();
		// Stores the default address so the exchange screen opens with it.
		runService(new Intent().putExtra("action", 0));
		CreditsExchangeActivity ex = exchange("1");
		ex.findViewById(R.id.address_info).performClick();
		Intent listIntent = started(ex);
		assertEquals(AddressListFragment.class, listIntent.getSerializableExtra("class"));
		ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class, listIntent).setup().get();
		ListView lv = rows(list);
		View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertEquals("张先生", ((TextView) row.findViewById(R.id.addr_item_to)).getText().toString());
		// edit: the form comes filled, the server keeps the change
		row.findViewById(R.id.addr_item_edit).performClick();
		ActivitiesActivity edit = Robolectric.buildActivity(ActivitiesActivity.class, started(list)).setup().get();
		assertEquals("泉城路1号", text(edit, R.id.address));
		((EditText) edit.findViewById(R.id.address)).setText("泉城路2号");
		shadowOf(edit).clickMenuItem(R.id.menu_save_address);
		final ActivitiesActivity e = edit;
		waitFor(new Condition() {
			public boolean met() {
				return e.isFinishing();
			}
		});
		assertEquals("泉城路2号", StubServer.rows("addresses").get(0).get("address").getAsString());
		// pick: the exchange screen shows the picked address
		click(list, lv, 0);
		assertTrue(list.isFinishing());
		shadowOf(ex).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals("13800000001", text(ex, R.id.mobile));
		// The row was built earlier by getView; its delete button still works after the edit.
		row.findViewById(R.id.addr_item_delete).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Robolectric only records started services, so the deletion, sent with action 3, is run
		// here by hand.
		Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(3, svc.getIntExtra("action", 0));
		runService(svc);
		assertTrue(StubServer.rows("addresses").isEmpty());
		// Deleting the address also clears the locally stored default.
		assertNull(AddressBean.getDefaultAddress(ex, DbUtils.create(ex)));
		// back from the list without a pick: the default is read again, and there is none
		ex.findViewById(R.id.address_info).performClick();
		// A cancelled result makes the exchange screen read the default again; none is left, so
		// the add-address button shows.
		shadowOf(ex).receiveResult(started(ex), Activity.RESULT_CANCELED, null);
		assertEquals(View.VISIBLE, ex.findViewById(R.id.add_address).getVisibility());
		StubServer.stop(); // no answer: the deletion is refused
		assertFalse(AddressBean.deleteAddress("10000001", "1"));
	}

	// --- helpers

	static CarOwnerLivingActivity living() {
		// A fresh living screen opens TeachActivity on creation, and every caller relies on that
		// launch having happened.
		CarOwnerLivingActivity a = Robolectric.buildActivity(CarOwnerLivingActivity.class).setup().get();
		assertEquals(TeachActivity.class.getName(), started(a).getComponent().getClassName());
		return a;
	}

	/**
	 * The count check makes sure at least one data row exists, so the item read at header count is
	 * never a header or footer view.
	 */
	static void waitFirst(final ListView lv, final String name) throws Exception {
		waitFor(new Condition() {
			public boolean met() {
				return lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount()
						&& name.equals(((OwnerLifeBean) lv.getItemAtPosition(lv.getHeaderViewsCount())).getName());
			}
		});
	}

	/** Taps the list's footer, "加载更多". */
	static void loadMore(ListView l) {
		((ViewGroup) row(l, l.getAdapter().getCount() - 1)).getChildAt(0).performClick();
	}

	/**
	 * Builds the same Intent a goods click would produce: the detail fragment's class plus an args
	 * bundle holding the goods id.
	 */
	static Intent goodsIntent(String id) {
		android.os.Bundle args = new android.os.Bundle();
		args.putString("id", id);
		return new Intent(RuntimeEnvironment.getApplication(), ActivitiesActivity.class)
				.putExtra("class", GoodsDetailFragment.class).putExtra("args", args);
	}

	/** The exchange screen for a mall goods, reached from its detail. */
	static CreditsExchangeActivity exchange(String id) throws Exception {
		// The action button enables only after the detail has loaded, which the exchange screen
		// needs.
		final ActivitiesActivity d = Robolectric.buildActivity(ActivitiesActivity.class, goodsIntent(id)).setup().get();
		waitFor(new Condition() {
			public boolean met() {
				return d.findViewById(R.id.actionButton).isEnabled();
			}
		});
		d.findViewById(R.id.actionButton).performClick();
		return Robolectric.buildActivity(CreditsExchangeActivity.class, started(d)).setup().get();
	}

	/** Runs GetPostalAddressService's work for the intent, as the system would on its worker thread. */
	static void runService(Intent i) throws Exception {
		// create() runs only onCreate; onHandleIntent is protected, so it is invoked reflectively
		// on the test thread, and its work is finished when this returns.
		IntentService s = Robolectric.buildService(GetPostalAddressService.class, i).create().get();
		java.lang.reflect.Method m = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
		m.setAccessible(true);
		m.invoke(s, i);
	}
}
