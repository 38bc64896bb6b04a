/*
 * Drives the credit-card list and the card and loan detail screens against the backend that Net
 * starts once for the whole class, reading rows and labels as the screens bind them. Each test
 * builds its activity and then waits with Net.await for the count or text it needs, because the
 * screens fill their views only after an asynchronous answer. The static text and rowText helpers
 * are also imported by the other test classes. The offline switch belongs to the shared backend,
 * so a test that turns it on turns it off again before it ends.
 */
package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class CardAndLoanTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	/**
	 * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
	 * is not in the layout; either one fails the calling test.
	 */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Passes a null convertView so the adapter builds and binds a fresh row for the position. This
	 * also works for rows that are not laid out on screen, such as row 22 of a long list.
	 */
	public static String rowText(ListView lv, int position, int id) {
		return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
	}

	@Test
	public void theCardTabsListHotAndOtherCardsAndPageOn() throws Exception {
		final XinYongKaActivity a = Robolectric.setupActivity(XinYongKaActivity.class);
		final ListView lv = (ListView) a.findViewById(R.id.credit_product_lv);
		// The first page holds 10 cards. The next pull-up brings the list to 12, so the second
		// page has only 2, and a third pull-up finds none and shows the no-more toast.
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 10);
		assertEquals("工商银行普卡信用卡1", rowText(lv, 0, R.id.my_credit_product_item_name));
		assertEquals("工商银行", rowText(lv, 0, R.id.my_credit_product_item_bank));
		PullToRefreshView ptrv = (PullToRefreshView) a.findViewById(R.id.product_pull_refresh_view);
		a.onFooterRefresh(ptrv);
		Net.await(() -> lv.getAdapter().getCount() == 12);
		a.onFooterRefresh(ptrv);
		awaitToast("温馨提示：没有更多了哟！");

		a.findViewById(R.id.xinyongka_chanpin).performClick();
		// the other tab's rows go with the switch
		assertEquals(null, lv.getAdapter());
		// Waits for the other tab's 3 rows. Clicking row 1 only records the detail intent, because
		// Robolectric does not start it, so the test reads productId from that recorded intent.
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
		assertEquals("农业银行普卡信用卡13", rowText(lv, 0, R.id.my_credit_product_item_name));
		lv.performItemClick(null, 1, 1);
		assertEquals("314", shadowOf(a).getNextStartedActivity().getStringExtra("productId"));

		// Going back online before the test returns matters because the backend and its offline
		// flag outlive this test.
		Net.offline(true);
		a.onHeaderRefresh(ptrv);
		awaitToast("服务器处理请求异常！");
		Net.offline(false);
	}

	@Test
	public void aCardDetailShowsTheBackendsValues() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreditProductDetailActivity.class).putExtra("productId", "302");
		// Starting offline makes the first request fail, so the no-data layout shows. The tap on
		// that layout is the retry, and it must now reach the backend and fill in the name.
		final Activity a = Net.startedOffline(CreditProductDetailActivity.class, intent);
		final View noData = a.findViewById(R.id.no_credit_product_detail_layout);
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
		noData.performClick();
		Net.await(() -> text(a, R.id.credit_product_detail_name).length() > 0);
		assertEquals("建设银行金卡信用卡2", text(a, R.id.credit_product_detail_name));
		assertEquals("建设银行", text(a, R.id.credit_product_detail_bankname));
		assertEquals("5000~60000", text(a, R.id.credit_product_detail_kapianedu));
		assertEquals("境外消费返现", text(a, R.id.credit_product_detail_special));
		ListView basic = (ListView) a.findViewById(R.id.credit_product_detail_jibenxinxi);
		assertEquals(6, basic.getAdapter().getCount());
		assertEquals("金卡", rowText(basic, 5, R.id.info_item_value));
		ListView extra = (ListView) a.findViewById(R.id.credit_product_detail_buchongxinxi);
		assertEquals("200元", rowText(extra, 0, R.id.info_item_value));
		// the cash limit reads as in the header: a share of the card limit
		assertEquals(text(a, R.id.credit_product_detail_xianquedu), rowText(extra, 22, R.id.info_item_value));
	}

	@Test
	public void aLoanDetailShowsAmountsTermAreaSpecialsAndInformation() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanProductDetailActivity.class).putExtra("productId", "202");
		// Follows the same fail-then-retry route as the card detail, then checks the loan's area,
		// amount, time and term labels, the 2 feature cells of the grid and three rows of the
		// information list.
		final Activity a = Net.startedOffline(LoanProductDetailActivity.class, intent);
		final View noData = a.findViewById(R.id.no_loan_product_detail_layout);
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
		noData.performClick();
		Net.await(() -> text(a, R.id.loan_product_detail_name).length() > 0);
		assertEquals("房产抵押贷", text(a, R.id.loan_product_detail_name));
		assertEquals("贵阳", text(a, R.id.loan_product_detail_service_address));
		assertEquals("6万-60万", text(a, R.id.loan_product_detail_fangkuanedu));
		assertEquals("最快4天", text(a, R.id.loan_product_detail_fangkuanshijian));
		assertEquals("3个月-18个月", text(a, R.id.loan_product_detail_daikuanqixian));
		GridView special = (GridView) a.findViewById(R.id.loan_product_detail_special_gv);
		assertEquals(2, special.getAdapter().getCount());
		assertEquals("放款快", ((TextView) special.getAdapter().getView(0, null, special).findViewById(R.id.gongneng_item_tv)).getText().toString());
		assertEquals("额度高", ((TextView) special.getAdapter().getView(1, null, special).findViewById(R.id.gongneng_item_tv)).getText().toString());
		ListView info = (ListView) a.findViewById(R.id.loan_product_detail_info_lv);
		assertEquals("房产抵押", rowText(info, 0, R.id.info_item_value));
		assertEquals("等额本息,先息后本", rowText(info, 3, R.id.info_item_value));
		assertEquals("身份证、收入证明", rowText(info, 5, R.id.info_item_value));
	}
}
