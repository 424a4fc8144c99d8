/*
 * Drives the home screen's tiles and banners, the messages tab, the my-activities entry and the
 * interactions tab against the stub server using Robolectric. Tests sign in or switch to the
 * nonPingAn user, build HomeTabActivity or an entry screen, switch tabs with tab and wait for list
 * rows before checking the Intents those screens launch. Server state is read or seeded through
 * StubServer rows and direct requests. Stopping the server checks the offline fallbacks.
 */
package com.ixrorix.pasd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrorix.pasd.bean.BaseBean;
import com.ixrorix.pasd.fragment.BannerListFragment;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home page (tiles, banners), the messages tab, my activities and the interactions tab. */
public class MessageTest extends ServerTestBase {

	/**
	 * The base promotion page; entries reached from the home screen add the user id and proclass
	 * to it, while notices use it bare.
	 */
	private static final String PRO1 = "http://server.example:8080/safetyServer/other_signPro?proId=1";

	@Test
	public void promotionsTileListsPromotionsOpeningTheirPage() throws Exception {
		signIn();
		Intent i = started(tile(R.drawable.icon_activiti));
		assertEquals(BannerListFragment.class, i.getSerializableExtra("class"));
		ActivitiesActivity host = Robolectric.buildActivity(ActivitiesActivity.class, i).setup().get();
		// Row index 1 is the first data row here, as the interactions test shows by reading row 1
		// after waiting for a single row.
		ListView list = waitRows(host, 3);
		assertEquals("截至日期 : 2027-01-31", ((TextView) row(list, 1).findViewById(R.id.date)).getText().toString());
		click(list, 1);
		Intent web = started(host);
		assertEquals("冬季安全检测季", web.getStringExtra("title"));
		// The page URL gains the signed-in user's id and proclass 1.
		assertEquals(PRO1 + "&userid=10000001&proclass=1", web.getStringExtra("url"));
	}

	@Test
	public void bannerOpensItsPageForPingAnUsersOnly() throws Exception {
		signIn();
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		banner(home).performClick();
		assertEquals(PRO1 + "&userid=10000001&proclass=1", started(home).getStringExtra("url"));
		// After switching to the nonPingAn user, a freshly built home screen's banner launches
		// nothing.
		nonPingAn();
		home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		banner(home).performClick();
		assertNull(started(home));
	}

	@Test
	public void nonPingAnUserGetsOnlyTheViolationTile() throws Exception {
		nonPingAn();
		HomeTabActivity home = tile(R.drawable.icon_wzcx);
		assertEquals(WzcxAllActivity.class.getName(), started(home).getComponent().getClassName());
		// Every other tile shows the daily-limit toast and starts no activity.
		for (int t : new int[] { R.drawable.icon_agent, R.drawable.icon_driving, R.drawable.icon_activiti,
				R.drawable.icon_maintenance, R.drawable.icon_living }) {
			home.getWindow().getDecorView().findViewWithTag(t).performClick();
			assertEquals("今日使用次数已满", ShadowToast.getTextOfLatestToast());
			assertNull(started(home));
		}
	}

	@Test
	public void noticesOpenTheirPageAndStayWhenOffline() throws Exception {
		signIn();
		// An empty img value gives this notice no picture.
		row("notices", "id", "2").addProperty("img", ""); // a notice without a picture
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 1);
		ListView list = notices(home, 2);
		View reused = row(list, 1);
		assertEquals("积分商城新品上架", ((TextView) reused.findViewById(R.id.msg_title)).getText().toString());
		// its row, reused for the notice without a picture, keeps no picture
		assertNull(((ImageView) list.getAdapter().getView(2, reused, list).findViewById(R.id.msg_cover)).getDrawable());
		click(list, 2);
		Intent web = started(home);
		assertEquals("元旦假期出行提示", web.getStringExtra("title"));
		assertEquals(PRO1, web.getStringExtra("url"));
		// the second tab: no push message kept yet
		home.findViewById(R.id.my_collection).performClick();
		assertEquals(1, ((ViewPager) home.findViewById(R.id.tab_pager)).getCurrentItem());
		assertEquals(View.VISIBLE, home.findViewById(R.id.message_empty).getVisibility());
		// offline: the notices kept from the last load are shown
		StubServer.stop();
		home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 1);
		waitToast("获取数据失败，请稍后重试!");
		notices(home, 2);
	}

	@Test
	public void myActivitiesListPromotionsSignedUpFor() throws Exception {
		signIn();
		final ActivitiesActivity empty = mineEntry(R.id.ll_order_hong);
		waitFor(new Condition() { // the empty text shows once the (empty) reply is in
			public boolean met() {
				return empty.findViewById(R.id.base_list_empty).getVisibility() == View.VISIBLE;
			}
		});
		// The adapter also holds no data rows.
		waitRows(empty, 0);
		// the promotion's page, opened in the web view, signs the user up
		InputStream in = new URL(PRO1 + "&userid=10000001&proclass=1").openStream();
		in.readAllBytes();
		in.close();
		// A freshly opened entry reloads and now lists the single promotion.
		ActivitiesActivity host = mineEntry(R.id.ll_order_hong);
		ListView list = waitRows(host, 1);
		assertEquals("冬季安全检测季", ((TextView) row(list, 1).findViewById(R.id.title)).getText().toString());
		click(list, 1);
		assertEquals(PRO1 + "&userid=10000001&proclass=1", started(host).getStringExtra("url"));
	}

	@Test
	public void interactionIsMarkedReadAndRepliedTo() throws Exception {
		signIn();
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 2);
		final ListView list = waitRows(home, 1);
		// The dot marks the interaction as unread.
		assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.img_dot).getVisibility());
		click(list, 1);
		// Opening the interaction marks it read on the server, which stores "2" in readed.
		CommunicationReplyActivity a = next(home, CommunicationReplyActivity.class);
		ListView replies = replies(a, 2);
		assertEquals("客服:", ((TextView) replies.getAdapter().getView(2, null, replies).findViewById(R.id.sender)).getText());
		String time = ((TextView) replies.getAdapter().getView(2, null, replies).findViewById(R.id.time)).getText().toString();
		// %tR gives hours and minutes on a 24-hour clock in the default time zone, the same zone
		// the app formats in.
		assertTrue(time.endsWith(String.format("%tR", new java.util.Date(1796565600000L)))); // 24-hour clock
		assertEquals("2", StubServer.rows("inters").get(0).get("readed").getAsString());
		// Idling lets the list refresh, which removes the unread dot.
		idle();
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.img_dot).getVisibility());
		EditText input = (EditText) a.findViewById(android.R.id.edit);
		a.onReply(null); // nothing typed: nothing sent
		input.setText("好的，谢谢");
		a.onReply(null);
		// Three replies mean the typed reply was sent and the list reloaded.
		replies(a, 3);
		assertEquals("", input.getText().toString());
		assertEquals("好的，谢谢", StubServer.rows("replies").get(2).get("content").getAsString());
	}

	@Test
	public void moreInteractionsLoadOnTheFooter() throws Exception {
		signIn();
		// Ten new interactions plus the one already there make 11; the first page shows 10, and
		// the footer loads the 11th, which is the older one.
		for (int i = 0; i < 10; i++)
			assertEquals("0", BaseBean.postRequest(new String[][] {
					{ "http://server.example:8080/safetyServer/inter_insertInterAction" }, { "uid", "title", "content" },
					{ "10000001", "留言" + i, "内容" + i } }).optString("status"));
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 2);
		ListView list = waitRows(home, 10);
		((ViewGroup) row(list, list.getAdapter().getCount() - 1)).getChildAt(0).performClick();
		waitRows(home, 11);
		assertEquals("积分兑换咨询", ((TextView) row(list, 11).findViewById(R.id.text_title)).getText().toString());
	}

	@Test
	public void leftMessageNeedsTitleAndContentThenShowsInTheList() throws Exception {
		signIn();
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 2);
		ListView list = waitRows(home, 1);
		home.findViewById(R.id.btn_leave_msg).performClick();
		Intent i = started(home);
		LeaveMsgActivity a = Robolectric.buildActivity(LeaveMsgActivity.class, i).setup().get();
		EditText title = (EditText) a.findViewById(R.id.edt_title), content = (EditText) a.findViewById(R.id.edt_content);
		// An empty title is rejected with an error on the title field.
		a.onCommit(null);
		assertEquals("请输入一个标题！", title.getError().toString());
		title.setText("积分到账");
		content.setText("   ");
		// Content of spaces only is rejected too, so the server still holds only the one
		// interaction.
		a.onCommit(null);
		assertEquals("请输入正确的内容", content.getError().toString());
		assertEquals(1, StubServer.rows("inters").size());
		content.setText("签到积分什么时候到账？");
		a.onCommit(null);
		waitToast("留言成功");
		assertTrue(a.isFinishing());
		// Handing the result back makes the tab reload, now with two rows and the new message
		// first.
		shadowOf(home).receiveResult(i, shadowOf(a).getResultCode(), null);
		waitRows(home, 2);
		assertEquals("积分到账", ((TextView) row(list, 1).findViewById(R.id.text_title)).getText().toString());
	}

	@Test
	public void helpPhoneIsCalledAfterConfirming() throws Exception {
		signIn();
		HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class).setup().get();
		tab(home, 2);
		home.findViewById(R.id.btn_help_phone).performClick();
		HelpPhoneActivity a = next(home, HelpPhoneActivity.class);
		final ListView list = waitRows(a, 2);
		click(list, 1);
		// The call starts only after the confirm dialog's positive button.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否立即拨打平安车险报案电话", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Intent call = started(a);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:95512", call.getDataString());
		// Picking the second city reloads the hotline list, which ends with a single row.
		pickCity(a, R.id.city_name, R.id.gridview_city, 1);
		waitFor(new Condition() {
			public boolean met() {
				return "0532-12122".equals(((TextView) row(list, 1).findViewById(R.id.lbl_customer_phone)).getText().toString());
			}
		});
		waitRows(a, 1);
	}

	/** The first banner's image, once the banners are in. */
	private static View banner(HomeTabActivity home) throws Exception {
		// Banner pages are added to the pager only once the banners load, so the wait is on its
		// child count.
		final ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
		waitFor(new Condition() {
			public boolean met() {
				return pager.getChildCount() > 0;
			}
		});
		return pager.getChildAt(0).findViewById(R.id.banner_image);
	}

	private static ListView notices(Activity a, final int n) throws Exception {
		final ListView l = (ListView) a.findViewById(R.id.sys_msg_list);
		waitFor(new Condition() {
			public boolean met() {
				// Counts only data rows, leaving out header and footer views.
				return l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount() == n;
			}
		});
		return l;
	}

	private static ListView replies(CommunicationReplyActivity a, final int n) throws Exception {
		final ListView l = (ListView) a.findViewById(R.id.list);
		waitFor(new Condition() {
			public boolean met() {
				// The adapter holds one item more than the replies, so n replies means n + 1
				// items.
				return l.getAdapter().getCount() == n + 1;
			}
		});
		return l;
	}
}
