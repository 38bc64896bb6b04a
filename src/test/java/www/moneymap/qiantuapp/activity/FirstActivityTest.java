/*
 * Checks the home screen: how it is registered with the launcher, the list of fixed rows followed
 * by the backend's first page of products, paging by pull-up and pull-down, the retry after a
 * failed start, the earnings that the amount ruler sets in every row, and the header buttons. The
 * started helper builds the activity and waits only until the list has an adapter, so each test
 * waits again for any count it needs. Net.start and Net.stop bracket the whole class, and every
 * test turns the offline switch back off before it returns.
 */
package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Set;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.managercenter.ManagerCenterActivity;
import www.moneymap.qiantuapp.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	/**
	 * Reads a row built by the adapter with no recycled view, so positions beyond the visible part
	 * of the list work too.
	 */
	private static String text(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * The one-element array hands the list back to the caller, while the lambda can still capture
	 * an effectively final reference.
	 */
	private FirstActivity started(final ListView[] list) throws Exception {
		final FirstActivity activity = Robolectric.setupActivity(FirstActivity.class);
		list[0] = (ListView) activity.findViewById(R.id.first_slv);
		Net.await(() -> list[0].getAdapter() != null);
		return activity;
	}

	@Test
	public void theLauncherListsTheSixEntryScreens() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// A TreeSet sorts the names, so the comparison does not depend on the order the package
		// manager returns them in. The package prefix is stripped to keep the expected string
		// short.
		Set<String> names = new TreeSet<>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
			names.add(info.activityInfo.name.replace("www.moneymap.qiantuapp.", ""));
		}
		assertEquals("[activity.FirstActivity, activity.HeaderActivity, activity.MyPlannerActivity, "
				+ "activity.QianTuCommentActivity, activity.XinYongKaActivity, licaiguihua.VoteSubmitActivity]",
				names.toString());
	}

	@Test
	public void showsTheFixedRowsThenTheBackendsProductsAndPagesOn() throws Exception {
		ListView[] list = new ListView[1];
		FirstActivity activity = started(list);
		// There are 23 rows: the 3 fixed rows at positions 0 to 2, then 20 backend products from
		// row 3 on, which makes row 6 the fourth product.
		assertEquals(23, list[0].getAdapter().getCount());
		assertEquals("活期", text(list[0], 0, R.id.product_name_tv));
		assertEquals("稳盈30天", text(list[0], 3, R.id.product_name_tv));
		assertEquals("3.5%", text(list[0], 3, R.id.product_name_lv));
		assertEquals("62天", text(list[0], 3, R.id.product_name_day));
		// the fourth product's InCome is "0": its rate is InCome2
		assertEquals("5.5%", text(list[0], 6, R.id.product_name_lv));

		PullToRefreshView ptrv = (PullToRefreshView) activity.findViewById(R.id.first_ptrv);
		// a pull-up with no answer leaves its page to the next one
		Net.offline(true);
		// The failed pull-up shows the connection-failure toast. The pull-up after it still adds 5
		// rows, taking the list from 23 to 28, and the one after that finds no more.
		activity.onFooterRefresh(ptrv);
		Net.await(() -> "服务器连接失败！".equals(ShadowToast.getTextOfLatestToast()));
		Net.offline(false);
		activity.onFooterRefresh(ptrv);
		Net.await(() -> list[0].getAdapter().getCount() == 28);
		activity.onFooterRefresh(ptrv);
		Net.await(() -> "温馨提示：没有更多了哟！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pullDownReloadsTheFirstPageAndPullUpGoesOnFromIt() throws Exception {
		ListView[] list = new ListView[1];
		FirstActivity activity = started(list);
		PullToRefreshView ptrv = (PullToRefreshView) activity.findViewById(R.id.first_ptrv);
		activity.onFooterRefresh(ptrv);
		Net.await(() -> list[0].getAdapter().getCount() == 28);
		activity.onHeaderRefresh(ptrv);
		Net.await(() -> list[0].getAdapter().getCount() == 23);
		activity.onFooterRefresh(ptrv);
		Net.await(() -> list[0].getAdapter().getCount() == 28);
		Set<String> names = new TreeSet<>();
		// Getting 28 different names after a reload followed by a page proves that the pull-up
		// after a pull-down asks for the second page rather than repeating the first.
		for (int i = 0; i < 28; i++) {
			names.add(text(list[0], i, R.id.product_name_tv));
		}
		assertEquals(28, names.size());
	}

	@Test
	public void aTapOnTheErrorRetriesOnceTheBackendIsBack() throws Exception {
		// Started with the backend unreachable, the screen shows the error view. Its click
		// retries, and once the 23 rows arrive the view is hidden again.
		final FirstActivity activity = Net.startedOffline(FirstActivity.class);
		View error = activity.findViewById(R.id.net_error_info);
		Net.await(() -> error.getVisibility() == View.VISIBLE);
		error.performClick();
		ListView list = (ListView) activity.findViewById(R.id.first_slv);
		Net.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 23);
		assertEquals(View.GONE, error.getVisibility());
	}

	@Test
	public void theRulerAmountSetsEveryRowsEarnings() throws Exception {
		ListView[] list = new ListView[1];
		FirstActivity activity = started(list);
		// Focus is given by hand, and the ruler is measured and laid out at 480 by 100 before
		// being scrolled to x 200. The ACTION_UP then makes the screen read the ruler, which gives
		// 1000. Both a fixed row (0) and a backend row (3) show 5.95元 for that amount.
		activity.onWindowFocusChanged(true);
		HorizontalScrollView ruler = (HorizontalScrollView) activity.findViewById(R.id.birthruler);
		ruler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		ruler.layout(0, 0, 480, 100);
		ruler.scrollTo(200, 0);
		long now = SystemClock.uptimeMillis();
		ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals("1000", ((TextView) activity.findViewById(R.id.user_money_value)).getText().toString());
		assertEquals("5.95元", text(list[0], 0, R.id.product_name_sy));
		assertEquals("5.95元", text(list[0], 3, R.id.product_name_sy));
	}

	@Test
	public void personMessageAndSearchButtonsOpenTheirScreens() throws Exception {
		ListView[] list = new ListView[1];
		FirstActivity activity = started(list);
		activity.findViewById(R.id.first_person_center).performClick();
		assertEquals(ManagerCenterActivity.class.getName(), next(activity));
		activity.findViewById(R.id.first_message_center).performClick();
		assertEquals(MessageActivity.class.getName(), next(activity));
		activity.findViewById(R.id.first_search_info_btn).performClick();
		assertEquals(FirstSearchActivity.class.getName(), next(activity));
	}

	/**
	 * Each call takes the next recorded intent off the shadow's queue, so the three checks read
	 * the three clicks in order. If no intent was recorded, getComponent is called on null and
	 * throws.
	 */
	private static String next(FirstActivity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getComponent().getClassName();
	}
}
