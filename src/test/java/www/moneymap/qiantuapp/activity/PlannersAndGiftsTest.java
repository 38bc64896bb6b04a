/*
 * Runs the planner screens and the points gift shop against the shared backend. It covers the
 * planner list and its paging; a planner's detail with its products, call bar and add button; the
 * user's own planner list, where a swipe reveals a remove control; and redeeming a gift with
 * points. Each step follows a click to the intent that Robolectric records and builds the next
 * activity from it, because Robolectric only records started activities. Where a test adds backend
 * rows, it removes them in a finally block, since the other tests expect the planner list to hold
 * 3.
 */
package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.AccountsTest.type;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.rowText;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.managercenter.ManagerCenterActivity;
import www.moneymap.qiantuapp.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class PlannersAndGiftsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	/**
	 * Waits until the list has an adapter holding exactly count rows, then returns the list for
	 * row reads.
	 */
	private static ListView loaded(Activity a, int id, final int count) throws Exception {
		final ListView lv = (ListView) a.findViewById(id);
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
		return lv;
	}

	/** opens the planner at a row of the planner list as the list does */
	private static Activity plannerDetail(int row) throws Exception {
		// The planner list holds 3 planners, so row may be 0 to 2. The detail activity is built
		// from the intent that the list's click recorded.
		PlannerActivity planners = Robolectric.setupActivity(PlannerActivity.class);
		ListView lv = loaded(planners, R.id.planner_listview, 3);
		lv.performItemClick(null, row, row);
		Intent intent = shadowOf(planners).getNextStartedActivity();
		return Robolectric.buildActivity(PlannerDetailActivity.class, intent).setup().get();
	}

	@Test
	public void thePlannerListPagesAgainFromTheFirstAfterAPullDown() throws Exception {
		// with no first page listed a pull-up adds nothing
		PlannerActivity off = Net.startedOffline(PlannerActivity.class);
		// Started offline, the list has no first page, so the pull-up only shows the no-more
		// toast.
		off.onFooterRefresh((PullToRefreshView) off.findViewById(R.id.main_pull_refresh_view));
		awaitToast("没有更多");

		JSONArray planners = Net.backend.products("planners");
		// Ten copies of planner 0, with distinct uidString values copy0 to copy9, raise the count
		// from 3 to 13. That gives a first page of 10, and a pull-up that adds 3.
		for (int i = 0; i < 10; i++) {
			planners.put(new JSONObject(planners.getJSONObject(0).toString()).put("uidString", "copy" + i));
		}
		try {
			PlannerActivity a = Robolectric.setupActivity(PlannerActivity.class);
			final ListView lv = loaded(a, R.id.planner_listview, 10);
			PullToRefreshView ptrv = (PullToRefreshView) a.findViewById(R.id.main_pull_refresh_view);
			a.onFooterRefresh(ptrv);
			Net.await(() -> lv.getAdapter().getCount() == 13);
			a.onHeaderRefresh(ptrv);
			loaded(a, R.id.planner_listview, 10);
			a.onFooterRefresh(ptrv);
			Net.await(() -> lv.getAdapter().getCount() == 13);
		} finally {
			// Removing every row whose uidString starts with copy puts the list back to its 3
			// planners, even when an await above has failed.
			Net.removeRows(planners, "uidString", uid -> uid.startsWith("copy"));
		}
	}

	@Test
	public void aPlannersDetailShowsThePlannerAndItsProducts() throws Exception {
		PlannerActivity planners = Robolectric.setupActivity(PlannerActivity.class);
		ListView lv = loaded(planners, R.id.planner_listview, 3);
		assertEquals("赵六", rowText(lv, 1, R.id.planner_item_name));
		assertEquals("贵阳市南明区", rowText(lv, 1, R.id.planner_item_address));
		// The detail opened from row 0 names a different planner from list row 1, which was
		// checked above. The detail then waits for its 3 products, and product row 1 opens
		// FinancialProductDetailActivity with productId 102.
		Activity detail = plannerDetail(0);
		assertEquals("李四", text(detail, R.id.planner_detail_name));
		assertEquals("工商银行", text(detail, R.id.planner_detail_bank));
		ListView products = loaded(detail, R.id.planner_detail_lv, 3);
		assertEquals("稳盈30天", rowText(products, 0, R.id.my_financial_product_item_name));
		products.performItemClick(null, 1, 1);
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(FinancialProductDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("102", intent.getStringExtra("productId"));
	}

	@Test
	public void theCallBarDialsThePlanner() throws Exception {
		Activity detail = plannerDetail(0);
		// The bottom bar of planner 0 dials its number through ACTION_CALL, while the detail of
		// the planner at row 2 hides the bar.
		detail.findViewById(R.id.planner_detail_bottom_layout).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000012", call.getDataString());
		assertEquals(View.GONE, plannerDetail(2).findViewById(R.id.planner_detail_bottom_layout).getVisibility());
	}

	@Test
	public void addedAdvisersListInMyPlannersAndSwipingRemovesThem() throws Exception {
		AccountsTest.login("13800000013", "123456");
		// Adding the planners at rows 0 and 1 gives the user's list 2 rows, in that order. Each
		// swipe removes the current first row, leaving 1 row and then 0.
		for (int row : new int[] {0, 1}) {
			Activity detail = plannerDetail(row);
			detail.findViewById(R.id.planner_detail_add).performClick();
			awaitToast("温馨提示：加入成功");
		}
		MyPlannerActivity mine = Robolectric.setupActivity(MyPlannerActivity.class);
		final ListView lv = loaded(mine, R.id.my_planner_listview, 2);
		assertEquals("李四", rowText(lv, 0, R.id.planner_item_name));
		swipeAndRemove(lv);
		Net.await(() -> lv.getAdapter().getCount() == 1);
		assertEquals("赵六", rowText(lv, 0, R.id.planner_item_name));
		swipeAndRemove(lv);
		Net.await(() -> lv.getAdapter().getCount() == 0);
	}

	private static void swipeAndRemove(ListView lv) throws Exception {
		// Idling the main looper lets the list lay out, so getChildAt(0) returns the first row and
		// its top and height are set.
		shadowOf(Looper.getMainLooper()).idle();
		View row = lv.getChildAt(0);
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// A leftward drag along the row's middle, from x 300 to 150 to 100 over 20 ms, brings out
		// the row's second child. That child's first child is the remove control clicked below.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y, 0));
		// Clearing the toasts first means the await can only match the toast from this removal,
		// not the one left by the previous call.
		ShadowToast.reset();
		((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0).performClick();
		awaitToast("温馨提示：移除成功");
	}

	@Test
	public void theGiftShopRedeemsWithPointsAndRecordsIt() throws Exception {
		AccountsTest.login("13800000013", "123456");
		final ManagerCenterActivity centre = Robolectric.setupActivity(ManagerCenterActivity.class);
		// Waits until the points balance is shown. The shop opened from the centre then shows 300
		// points and 3 gifts.
		Net.await(() -> text(centre, R.id.manager_integral).length() > 0);
		centre.findViewById(R.id.manager_present_layout).performClick();
		Intent intent = shadowOf(centre).getNextStartedActivity();
		final Activity shop = Robolectric.buildActivity(MyPresentActivity.class, intent).setup().get();
		assertEquals("300", text(shop, R.id.my_present_price_tv));
		ListView gifts = loaded(shop, R.id.my_present_lv, 3);

		gifts.performItemClick(null, 2, 2);
		Intent dearIntent = shadowOf(shop).getNextStartedActivity();
		Activity tooDear = Robolectric.buildActivity(ManagerMyPresentGetActivity.class, dearIntent).setup().get();
		// Both refusals are read right after the click, so the empty-name check and the points
		// check both run inside it. The gift at row 2 costs more than the 300 points available.
		tooDear.findViewById(R.id.present_get_submit).performClick();
		assertEquals("温馨提示：收货姓名不能为空", ShadowToast.getTextOfLatestToast());
		type(tooDear, R.id.present_get_preson_name_et, "王五");
		type(tooDear, R.id.present_get_preson_telephone_et, "13800000013");
		type(tooDear, R.id.present_get_preson_address_et, "贵阳市云岩区");
		tooDear.findViewById(R.id.present_get_submit).performClick();
		assertEquals("温馨提示：您的积分不足以兑换该礼品", ShadowToast.getTextOfLatestToast());
		// back from the form keeps the balance
		tooDear.findViewById(R.id.my_present_get_back).performClick();
		// Robolectric does not pass a finished activity's result back, so the shop is given it by
		// hand. After the refused redemption the balance is still 300.
		shadowOf(shop).receiveResult(dearIntent, shadowOf(tooDear).getResultCode(), shadowOf(tooDear).getResultIntent());
		assertEquals("300", text(shop, R.id.my_present_price_tv));

		gifts.performItemClick(null, 1, 1);
		Intent getIntent = shadowOf(shop).getNextStartedActivity();
		Activity get = Robolectric.buildActivity(ManagerMyPresentGetActivity.class, getIntent).setup().get();
		type(get, R.id.present_get_preson_name_et, "王五");
		type(get, R.id.present_get_preson_telephone_et, "13800000013");
		type(get, R.id.present_get_preson_address_et, "贵阳市云岩区");
		get.findViewById(R.id.present_get_submit).performClick();
		awaitToast("温馨提示：兑换成功，请等待发货");
		get.findViewById(R.id.my_present_get_back).performClick();
		shadowOf(shop).receiveResult(getIntent, shadowOf(get).getResultCode(), shadowOf(get).getResultIntent());
		// Redeeming the gift at row 1 takes the balance from 300 to 50, and the backend's record
		// for user 13 agrees, so the screen shows the stored value.
		assertEquals("50", text(shop, R.id.my_present_price_tv));
		assertEquals("50", Net.backend.userById("13").getString("Integral"));

		shop.findViewById(R.id.my_present_record_tv).performClick();
		Activity records = Robolectric.buildActivity(PresentRecordActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
		ListView lv = loaded(records, R.id.present_record_lv, 1);
		assertEquals("充电宝", rowText(lv, 0, R.id.present_record_item_title));

		// with no answer the no-data layout shows, and a tap on it asks again
		Activity off = Net.startedOffline(MyPresentActivity.class, intent);
		// The shop is built from the same intent as before, so only the backend's availability
		// differs. The retry must therefore bring back the same 3 gifts.
		final View noData = off.findViewById(R.id.no_present_layout);
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
		noData.performClick();
		loaded(off, R.id.my_present_lv, 3);
	}
}
