/*
 * Exercises the manager's own-products screen, the catalogue used to adopt products, the loan
 * catalogue rows and the list of applications, under Robolectric against the shared local backend.
 * A manager account logs in before each test, and some tests log in again as another account whose
 * rows they use. The helpers wait for a row count plus a row of the expected layout, open a row
 * and report the started screen with its product id, and call the pull-to-refresh listeners
 * directly in place of a gesture. Backend rows that a test changes, such as links and
 * applications, stay changed for the tests after it.
 */
package www.moneymap.qiantuapp.managercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.AccountsTest.type;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.rowText;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.activity.AccountsTest;
import www.moneymap.qiantuapp.activity.ApplyProductActivity;
import www.moneymap.qiantuapp.activity.CreditProductDetailActivity;
import www.moneymap.qiantuapp.activity.FinancialProductDetailActivity;
import www.moneymap.qiantuapp.activity.LoanProductDetailActivity;
import www.moneymap.qiantuapp.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class MyProductsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	@Before
	public void logIn() throws Exception {
		// Every test starts logged in as this manager; a test that needs another account logs in
		// again over it.
		AccountsTest.login("13800000012", "123456");
	}

	/**
	 * One ListView serves all three tabs. A count alone could match the previous tab's adapter, so
	 * the first row must also carry the given item id. With a count of 0 no row is checked.
	 */
	private static void awaitRows(final ListView lv, final int rowId, final int count) throws Exception {
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count
				&& (count == 0 || lv.getAdapter().getView(0, null, lv).findViewById(rowId) != null));
	}

	/** the screen loads its first tab twice (onCreate and onResume); both answers are in before a tab switch */
	private static ListView settled(Activity a) throws Exception {
		ListView lv = (ListView) a.findViewById(R.id.my_product_lv);
		// This manager's first tab holds three financial products.
		awaitRows(lv, R.id.my_financial_product_item_name, 3);
		Net.settle();
		return lv;
	}

	/**
	 * Returns the started screen's short class name plus its productId, for example
	 * ".activity.FinancialProductDetailActivity 101". getShortClassName drops the application
	 * package, which leaves the leading dot.
	 */
	private static String opened(Activity a, ListView lv, int position) {
		lv.performItemClick(null, position, position);
		Intent intent = shadowOf(a).getNextStartedActivity();
		return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("productId");
	}

	@Test
	public void theThreeTabsListTheManagersProductsAndOpenTheirDetails() throws Exception {
		MyProductActivity a = Robolectric.setupActivity(MyProductActivity.class);
		ListView lv = settled(a);
		assertEquals("稳盈30天", rowText(lv, 0, R.id.my_financial_product_item_name));
		assertEquals("." + "activity." + FinancialProductDetailActivity.class.getSimpleName() + " 101", opened(a, lv, 0));
		a.findViewById(R.id.my_product_loan_tv).performClick();
		awaitRows(lv, R.id.my_loan_product_item_name, 2);
		assertEquals("5万-50万", rowText(lv, 0, R.id.my_loan_product_item_start_money));
		// Position 1 on the loan tab opens the loan detail screen with product 202.
		assertEquals(".activity." + LoanProductDetailActivity.class.getSimpleName() + " 202", opened(a, lv, 1));
		a.findViewById(R.id.my_product_credit_tv).performClick();
		awaitRows(lv, R.id.my_credit_product_item_name, 1);
		assertEquals(".activity." + CreditProductDetailActivity.class.getSimpleName() + " 301", opened(a, lv, 0));
	}

	@Test
	public void aTabWithNoDataLeavesNoRowsOfTheTabBefore() throws Exception {
		// This account has two financial products and no credit products.
		AccountsTest.login("13800000014", "123456");
		MyProductActivity a = Robolectric.setupActivity(MyProductActivity.class);
		ListView lv = (ListView) a.findViewById(R.id.my_product_lv);
		awaitRows(lv, R.id.my_financial_product_item_name, 2);
		Net.settle();
		// A credit tab with no data sets the adapter to null and shows the no-data view. No
		// financial row from the previous tab stays tappable.
		a.findViewById(R.id.my_product_credit_tv).performClick();
		final View noData = a.findViewById(R.id.my_product_no_data);
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
		assertEquals(null, lv.getAdapter());
		// Tapping where the rows were must start nothing.
		AccountsTest.tap(a, noData);
		assertEquals(null, shadowOf(a).getNextStartedActivity());
	}

	/**
	 * Calls the footer listener, as a pull-up gesture would, to load the next page. The cast fails
	 * unless the activity implements the listener.
	 */
	private static void pullUp(Activity a, int id) {
		((PullToRefreshView.OnFooterRefreshListener) a).onFooterRefresh((PullToRefreshView) a.findViewById(id));
	}

	/**
	 * Calls the header listener, as a pull-down gesture would, to reload from the first page.
	 */
	private static void pullDown(Activity a, int id) {
		((PullToRefreshView.OnHeaderRefreshListener) a).onHeaderRefresh((PullToRefreshView) a.findViewById(id));
	}

	@Test
	public void ownListsPageAgainFromTheFirstAfterAPullDown() throws Exception {
		AccountsTest.login("13800000015", "123456");
		// Runs the same checks against both MyProductActivity classes: the one in the activity
		// package and the one in this package.
		for (Class<? extends Activity> screen : Arrays.asList(www.moneymap.qiantuapp.activity.MyProductActivity.class, MyProductActivity.class)) {
			JSONArray links = Net.backend.products("myproduce");
			// Replaces this account's links with thirteen new ones, for products 101 to 113. With
			// ten rows a page, that gives 10 rows and then 13 after one pull-up.
			Net.removeRows(links, "Uid", "15"::equals);
			for (int i = 1; i <= 13; i++) {
				links.put(new JSONObject().put("mid", "15" + i).put("Uid", "15").put("Type", "fina").put("Pid", String.valueOf(100 + i)));
			}
			Activity mine = Robolectric.setupActivity(screen);
			ListView lv = (ListView) mine.findViewById(R.id.my_product_lv);
			awaitRows(lv, R.id.my_financial_product_item_name, 10);
			Net.settle();
			pullUp(mine, R.id.my_product_pull_refresh_view);
			awaitRows(lv, R.id.my_financial_product_item_name, 13);
			pullDown(mine, R.id.my_product_pull_refresh_view);
			// A pull-down starts again at the first page: 10 rows, not the 13 loaded before.
			awaitRows(lv, R.id.my_financial_product_item_name, 10);
			pullUp(mine, R.id.my_product_pull_refresh_view);
			awaitRows(lv, R.id.my_financial_product_item_name, 13);
			// a reload with nothing left lets go of the old rows
			Net.removeRows(links, "Uid", "15"::equals);
			// This reload finds no rows at all.
			pullDown(mine, R.id.my_product_pull_refresh_view);
			final View noData = mine.findViewById(R.id.my_product_no_data);
			Net.await(() -> noData.getVisibility() == View.VISIBLE);
			assertEquals(null, lv.getAdapter());
		}

		// the catalogue of all 25: a row checked before a pull-down is not sent after it
		for (Class<? extends Activity> screen : Arrays.asList(www.moneymap.qiantuapp.activity.MyProductAddActivity.class, MyProductAddActivity.class)) {
			// The catalogue screen; currentType "fina" selects financial products.
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("currentType", "fina");
			Activity add = Robolectric.buildActivity(screen, intent).setup().get();
			ListView lv = (ListView) add.findViewById(R.id.my_product_add_lv);
			awaitRows(lv, R.id.my_financial_product_add_item_name, 10);
			pullUp(add, R.id.add_product_pull_refresh_view);
			awaitRows(lv, R.id.my_financial_product_add_item_name, 20);
			// Row 12 is on the second page. After the pull-down only the first page is reloaded,
			// and row 12 comes back unchecked after the next pull-up. The OK click therefore finds
			// nothing chosen and shows the reminder toast.
			lv.performItemClick(lv.getAdapter().getView(12, null, lv), 12, 12);
			pullDown(add, R.id.add_product_pull_refresh_view);
			awaitRows(lv, R.id.my_financial_product_add_item_name, 10);
			pullUp(add, R.id.add_product_pull_refresh_view);
			awaitRows(lv, R.id.my_financial_product_add_item_name, 20);
			add.findViewById(R.id.my_product_add_ok).performClick();
			assertEquals("温馨提示：您还没有选择调用的产品，请先选择，谢谢！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void swipingARowAndTappingRemoveDeletesTheProduct() throws Exception {
		MyProductActivity a = Robolectric.setupActivity(MyProductActivity.class);
		final ListView lv = settled(a);
		a.findViewById(R.id.my_product_credit_tv).performClick();
		awaitRows(lv, R.id.my_credit_product_item_name, 1);
		// Lays out the list so that getChildAt(0) returns a row view instead of null.
		shadowOf(Looper.getMainLooper()).idle();
		View row = lv.getChildAt(0);
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Presses at x 300 and moves left in 100 px steps to 100, then lifts. This left swipe
		// opens the row's hidden menu, which is the second child of the row view.
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y, 0));
		ViewGroup menu = (ViewGroup) ((ViewGroup) row).getChildAt(1);
		assertEquals(View.VISIBLE, menu.getVisibility());
		TextView remove = (TextView) menu.getChildAt(0);
		assertEquals("移除", remove.getText().toString());
		remove.performClick();
		// This was the only credit product, so the reload that follows has nothing to show.
		awaitToast("温馨提示：移除成功");
		// the reloaded first page is empty: the no-data layout shows
		final View noData = a.findViewById(R.id.my_product_no_data);
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
	}

	@Test
	public void adoptedCatalogueProductsThenListAsMine() throws Exception {
		MyProductActivity mine = Robolectric.setupActivity(MyProductActivity.class);
		mine.findViewById(R.id.manager_my_product_add).performClick();
		Intent intent = shadowOf(mine).getNextStartedActivity();
		// The add button opens the catalogue for the tab in view; the first tab is "fina".
		assertEquals("fina", intent.getStringExtra("currentType"));
		final Activity add = Robolectric.buildActivity(MyProductAddActivity.class, intent).setup().get();
		ListView lv = (ListView) add.findViewById(R.id.my_product_add_lv);
		awaitRows(lv, R.id.my_financial_product_add_item_name, 10);
		// the catalogue leaves out what the manager already has
		assertEquals("月月盈60天", rowText(lv, 0, R.id.my_financial_product_add_item_name));
		add.findViewById(R.id.my_product_add_ok).performClick();
		assertEquals("温馨提示：您还没有选择调用的产品，请先选择，谢谢！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Catalogue rows 0 and 2 are checked. Once adopted, they follow the manager's three
		// products, at positions 3 and 4.
		lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
		lv.performItemClick(lv.getAdapter().getView(2, null, lv), 2, 2);
		add.findViewById(R.id.my_product_add_ok).performClick();
		awaitToast("温馨提示：调用成功");
		// A successful adoption finishes the catalogue screen.
		assertTrue(add.isFinishing());

		MyProductActivity again = Robolectric.setupActivity(MyProductActivity.class);
		ListView mineLv = (ListView) again.findViewById(R.id.my_product_lv);
		// The three earlier products plus the two adopted give five rows.
		awaitRows(mineLv, R.id.my_financial_product_item_name, 5);
		assertEquals("月月盈60天", rowText(mineLv, 3, R.id.my_financial_product_item_name));
		assertEquals("稳盈80天", rowText(mineLv, 4, R.id.my_financial_product_item_name));
	}

	@Test
	public void theLoanCatalogueWritesItsUnits() throws Exception {
		// currentType "give" makes the catalogue list loan products with the loan row layout.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyProductAddActivity.class).putExtra("currentType", "give");
		Activity add = Robolectric.buildActivity(MyProductAddActivity.class, intent).setup().get();
		ListView lv = (ListView) add.findViewById(R.id.my_product_add_lv);
		awaitRows(lv, R.id.my_loan_product_add_item_name, 5);
		assertEquals("工薪信用贷", rowText(lv, 0, R.id.my_loan_product_add_item_name));
		// The start-money, term and speed rows must show their units, not bare numbers.
		assertEquals("7万-70万", rowText(lv, 0, R.id.my_loan_product_add_item_start_money));
		assertEquals("3月-24月", rowText(lv, 0, R.id.my_loan_product_add_item_month));
		assertEquals("最快5天", rowText(lv, 0, R.id.my_loan_product_add_item_income));
	}

	@Test
	public void anApplicationListsForTheManagerWhoProcessesAndCallsIt() throws Exception {
		// Another user applies for product 102 through manager 12 (the muid extra), so this
		// manager's list holds one application.
		AccountsTest.login("13800000013", "123456");
		Intent applyIntent = new Intent(RuntimeEnvironment.getApplication(), ApplyProductActivity.class)
				.putExtra("productId", "102").putExtra("muid", "12");
		Activity apply = Robolectric.buildActivity(ApplyProductActivity.class, applyIntent).setup().get();
		type(apply, R.id.apply_telephone_num, "13500000005");
		apply.findViewById(R.id.apply_get_checknum).performClick();
		awaitToast("温馨提示：获取验证码成功");
		type(apply, R.id.apply_name_et, "周八");
		type(apply, R.id.apply_money_et, "80000");
		// The verification code is read from the backend for this phone number and the "fapply"
		// purpose.
		type(apply, R.id.apply_check_num, Net.backend.code("13500000005", "fapply"));
		apply.findViewById(R.id.apply_submit).performClick();
		// Submitting is asynchronous; the wait ends when the backend holds the application.
		Net.await(() -> Net.backend.applications().length() == 1);
		AccountsTest.login("13800000012", "123456");

		// without the user's details the centre still opens the list, with the stored user type
		Net.offline(true);
		// Offline, the centre cannot fetch the user's details, so the type sent below is the
		// stored one, "3".
		ManagerCenterActivity centre = Robolectric.setupActivity(ManagerCenterActivity.class);
		Net.settle();
		centre.findViewById(R.id.manager_apply_layout).performClick();
		Intent intent = shadowOf(centre).getNextStartedActivity();
		assertEquals("3", intent.getStringExtra("type"));
		// Clears the recorded dialogs so that only those shown by the list screen are checked
		// below.
		ShadowDialog.reset();
		ApplyManageActivity a = Robolectric.buildActivity(ApplyManageActivity.class, intent).setup().get();
		final View error = a.findViewById(R.id.net_error_info);
		// The first load fails offline and shows the error view. Tapping that view after going
		// back online loads again.
		Net.await(() -> error.getVisibility() == View.VISIBLE);
		Net.offline(false);
		error.performClick();
		final ListView lv = (ListView) a.findViewById(R.id.apply_manage_lv);
		awaitRows(lv, R.id.apply_manage_item_productname, 1);
		// Every loading dialog the screen opened must be closed once the rows are in.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			assertFalse(shown.isShowing());
		}
		assertEquals("安享40天", rowText(lv, 0, R.id.apply_manage_item_productname));
		assertEquals("王五", rowText(lv, 0, R.id.apply_manage_item_applyername));
		assertEquals("待处理", rowText(lv, 0, R.id.apply_manage_item_applystate));
		// Processing the application changes both the row and the backend row to 已处理. After
		// layout, the process button is no longer shown.
		lv.getAdapter().getView(0, null, lv).findViewById(R.id.apply_manage_item_apply_btn).performClick();
		awaitToast("处理成功");
		Net.await(() -> "已处理".equals(rowText(lv, 0, R.id.apply_manage_item_applystate)));
		assertEquals("已处理", Net.backend.applications().getJSONObject(0).getString("StateStr"));
		// Lets the list redraw its child view with the new state before that view is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(lv.getChildAt(0).findViewById(R.id.apply_manage_item_apply_btn).isShown());

		// Tapping the row opens the contact dialog. Its positive button starts ACTION_CALL to the
		// applicant's number.
		AccountsTest.tap(a, lv.getChildAt(0));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("联系TA", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
		dialog.findViewById(R.id.btn_pos).performClick();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000013", call.getDataString());
	}
}
