/*
 * Drives the car-maintenance screens against StubServer's seed shops, and each test signs in first
 * so the screens find a stored user with 1200 points. The list screen loads the shops of a city
 * and opens a detail screen through a ShopBean intent extra. The detail screen fills a container
 * with a points row and goods rows whose exchange buttons open CreditsExchangeActivity. A
 * successful exchange must lower the points both in StubServer's users table and in the stored
 * user, and must add one order row per unit. The detail helper builds a detail screen straight
 * from a bare ShopBean and waits for the container's first child.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.baidu.location.BDLocation;
import com.ixrorix.pasd.bean.MyLocationBean;
import com.ixrorix.pasd.bean.ShopBean;
import com.ixrorix.pasd.bean.UserBean;
import com.ixrorix.pasd.fragment.CommentListFragment;
import com.ixrorix.pasd.maintenance.CarMaintenanceDetialActivity;
import com.ixrorix.pasd.maintenance.CarMaintenanceListActivity;

import stubserver.StubServer;

/** Car maintenance (QCBY): shop list, city filter, shop detail, goods exchange. */
public class ShopTest extends ServerTestBase {

	@Test
	public void shopListToGoodsExchange() throws Exception {
		signIn();
		CarMaintenanceListActivity list = Robolectric.buildActivity(CarMaintenanceListActivity.class).setup().get();
		// The first list build in a test also starts TeachActivity;
		// cityPopupReloadsListAndGuideShowsOnce shows that a second build does not.
		assertEquals(TeachActivity.class.getName(), started(list).getComponent().getClassName());
		assertTrue(((TextView) list.findViewById(R.id.credits)).getText().toString().contains("1200"));
		ListView lv = rows(list);
		assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
		// The order of the two shops is not pinned, so the named shop's data index is chosen: 0
		// when it is the first data row, otherwise 1.
		Intent i = click(list, lv, "泉城汽车美容".equals(((ShopBean) lv.getItemAtPosition(lv.getHeaderViewsCount())).getName()) ? 0 : 1);
		assertEquals(CarMaintenanceDetialActivity.class.getName(), i.getComponent().getClassName());
		final CarMaintenanceDetialActivity detail = Robolectric.buildActivity(CarMaintenanceDetialActivity.class, i).setup().get();
		final LinearLayout goods = (LinearLayout) detail.findViewById(R.id.maintenance_detial_container);
		waitFor(new Condition() {
			public boolean met() {
				// More than one child means at least one goods row has followed the points row.
				return goods.getChildCount() > 1;
			}
		});
		assertEquals("1条评论", text(detail, R.id.comment_count));
		// points row, then a goods row and a divider per goods
		View wash = goods.getChildAt(1);
		assertEquals("精致洗车", ((TextView) wash.findViewById(R.id.shop_name)).getText().toString());
		assertEquals("50积分", ((TextView) wash.findViewById(R.id.local_price)).getText().toString());
		wash.findViewById(R.id.goods_exchange).performClick();
		i = started(detail);
		final CreditsExchangeActivity ex = Robolectric.buildActivity(CreditsExchangeActivity.class, i).setup().get();
		assertEquals("精致洗车", text(ex, R.id.order_name));
		ex.findViewById(R.id.plus).performClick(); // count 1 -> 2
		// A count of 2 at 50 points gives 100, shown with two decimals.
		assertEquals("100.00积分", text(ex, R.id.creditsly));
		ex.findViewById(R.id.exchange).performClick();
		// The exchange answer arrives in the background, so this waits for the success screen to
		// start.
		Intent done = waitStarted(ex);
		assertEquals(ExchangeSucceedActivity.class.getName(), done.getComponent().getClassName());
		// 1200 minus the 100 spent.
		assertEquals("1100", serverUser().get("jifen").getAsString());
		assertEquals("1100", UserBean.getUserInfoToPreference(ex).getCredits());
		int orders = 0;
		for (com.google.gson.JsonObject o : StubServer.rows("orders"))
			if (o.toString().contains("\"bId\":\"11\",\"bcId\":\"1\"")) orders++;
		assertEquals(3, orders); // one from the seed, two new
		ExchangeSucceedActivity ok = Robolectric.buildActivity(ExchangeSucceedActivity.class, done).setup().get();
		assertEquals("精致洗车", text(ok, R.id.exchange_title));
		assertEquals("有效期至2027-06-30", text(ok, R.id.exchange_tip));
	}

	@Test
	public void cityPopupReloadsListAndGuideShowsOnce() throws Exception {
		signIn();
		// This first build only serves to take the guide's start out of the record.
		started(Robolectric.buildActivity(CarMaintenanceListActivity.class).setup().get());
		CarMaintenanceListActivity list = Robolectric.buildActivity(CarMaintenanceListActivity.class).setup().get();
		assertNull(started(list)); // the guide only the first time
		final ListView lv = rows(list);
		pick(list, R.id.city, R.id.grid_view, "青岛");
		waitFor(new Condition() {
			public boolean met() {
				// Checking the count first keeps getItemAtPosition off an empty adapter while the
				// reload runs.
				return lv.getAdapter().getCount() > 0 && "海湾汽车服务".equals(((ShopBean) lv.getItemAtPosition(lv.getHeaderViewsCount())).getName());
			}
		});
		assertEquals("青岛", text(list, R.id.city));
		pick(list, R.id.city, R.id.grid_view, "淄博");
		final TextView empty = (TextView) list.findViewById(R.id.base_list_empty);
		waitFor(new Condition() {
			public boolean met() {
				return empty.getVisibility() == View.VISIBLE;
			}
		});
		// A city with no shops shows this text in the list's empty view.
		assertEquals("该地市暂未开通此服务", empty.getText().toString());
	}

	@Test
	public void listLabelNamesTheLocatedCity() throws Exception {
		signIn();
		// Stored before the list is built, so the first query uses the located city; the label
		// drops the 市 suffix.
		MyLocationBean.saveLocation(RuntimeEnvironment.getApplication(), new BDLocation(36.07, 120.38, 10, "青岛市", "青岛市市南区"));
		CarMaintenanceListActivity list = Robolectric.buildActivity(CarMaintenanceListActivity.class).setup().get();
		ListView lv = rows(list);
		assertEquals("海湾汽车服务", ((ShopBean) lv.getItemAtPosition(lv.getHeaderViewsCount())).getName());
		assertEquals("青岛", text(list, R.id.city));
	}

	@Test
	public void detailLinksToCommentsAndMap() throws Exception {
		signIn();
		CarMaintenanceDetialActivity detail = detail("1");
		detail.findViewById(R.id.comment_count).performClick();
		Intent i = started(detail);
		// The intent names the fragment class that ActivitiesActivity is to host, not a component.
		assertEquals(CommentListFragment.class, i.getSerializableExtra("class"));
		ActivitiesActivity a = Robolectric.buildActivity(ActivitiesActivity.class, i).setup().get();
		final ListView lv = (ListView) a.findViewById(R.id.base_list_list);
		waitFor(new Condition() {
			public boolean met() {
				return lv.getAdapter().getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount();
			}
		});
		// The row is built unattached, so visibleText reads it rather than shown.
		View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
		assertTrue(visibleText(row).contains("洗得很干净，服务热情。"));
		detail.findViewById(R.id.address).performClick();
		i = started(detail);
		assertEquals(MapActivity.class.getName(), i.getComponent().getClassName());
		// Only checks that the map screen sets up from this intent without throwing.
		Robolectric.buildActivity(MapActivity.class, i).setup();
	}

	@Test
	public void listSurvivesRecreateAndDetailShowsHalfStars() throws Exception {
		signIn();
		ActivityController<CarMaintenanceListActivity> c = Robolectric.buildActivity(CarMaintenanceListActivity.class).setup();
		// Destroys and rebuilds the list screen; the child count below shows that the rebuilt
		// screen has not added a second list.
		c.recreate();
		ListView lv = rows(c.get());
		assertEquals(1, ((FrameLayout) c.get().findViewById(R.id.car_maintenance_container)).getChildCount()); // one list
		assertEquals(CarMaintenanceDetialActivity.class.getName(), click(c.get(), lv, 0).getComponent().getClassName());
		// After the move, shop 1 averages (5 + 4) / 2 = 4.5, which the RatingBar draws as half
		// stars.
		row("comments", "bcId", "5").addProperty("bcId", "1"); // shop 1: 5 and 4 stars
		assertEquals(4.5f, ((RatingBar) detail("1").findViewById(R.id.shop_rating)).getRating(), 0f);
	}

	@Test
	public void exchangeRefusedWhenPointsShortCountZeroOrNoServer() throws Exception {
		signIn();
		CarMaintenanceDetialActivity detail = detail("1");
		LinearLayout goods = (LinearLayout) detail.findViewById(R.id.maintenance_detial_container);
		// Child 3 is the second goods row, after the points row, the first goods row and a
		// divider.
		goods.getChildAt(3).findViewById(R.id.goods_exchange).performClick(); // 全车打蜡, 200 points
		CreditsExchangeActivity ex = Robolectric.buildActivity(CreditsExchangeActivity.class, started(detail)).setup().get();
		EditText count = (EditText) ex.findViewById(R.id.count);
		// A count of 0 disables the exchange button.
		count.setText("0");
		assertFalse(ex.findViewById(R.id.exchange).isEnabled());
		count.setText("7"); // 1400 > 1200
		// At 7 the exchange button stays enabled, so only the server finds the shortage: a toast,
		// no new screen and an unchanged server balance.
		assertFalse(ex.findViewById(R.id.plus).isEnabled());
		Button exchange = (Button) ex.findViewById(R.id.exchange);
		assertTrue(exchange.isEnabled());
		exchange.performClick();
		waitToast("积分不足");
		assertNull(started(ex));
		assertEquals("1200", serverUser().get("jifen").getAsString());
		StubServer.stop(); // no answer at all
		exchange.performClick();
		// With no answer the error toast shows and the button is enabled again for a retry.
		waitToast("错误！");
		assertTrue(exchange.isEnabled());
	}

	@Test
	public void unknownShopDetailShowsFailure() throws Exception {
		signIn();
		// Id 99 is not in the seed, so the detail request fails: the name from the extra still
		// shows and the goods container stays empty.
		ShopBean shop = new ShopBean();
		shop.setId("99");
		shop.setBId("99");
		shop.setName("无此商家");
		CarMaintenanceDetialActivity detail = Robolectric.buildActivity(CarMaintenanceDetialActivity.class,
				new Intent().putExtra("shop_bean", shop)).setup().get();
		waitToast("请求失败！");
		assertEquals("无此商家", text(detail, R.id.shop_name));
		assertEquals(0, ((LinearLayout) detail.findViewById(R.id.maintenance_detial_container)).getChildCount());
	}

	// --- helpers

	static CarMaintenanceDetialActivity detail(String id) throws Exception {
		ShopBean shop = new ShopBean();
		shop.setId(id);
		shop.setBId(id);
		final CarMaintenanceDetialActivity d = Robolectric.buildActivity(CarMaintenanceDetialActivity.class,
				new Intent().putExtra("shop_bean", shop)).setup().get();
		final LinearLayout goods = (LinearLayout) d.findViewById(R.id.maintenance_detial_container);
		waitFor(new Condition() {
			public boolean met() {
				// Waits only for the first child, not for a goods row as shopListToGoodsExchange
				// does.
				return goods.getChildCount() > 0;
			}
		});
		return d;
	}
}
