/*
 * Checks the manager's product-release form: the option pickers it opens, what each one returns,
 * and the loan row the backend stores after submit. Each picker is built from the intent the form
 * started and driven as a user would drive it. Its result code and intent are then handed back
 * with receiveResult, the way the system returns them to onActivityResult. The second test reads
 * the options answer straight from the backend and parses it with DataInfoParse.
 */
package www.moneymap.qiantuapp.managercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.AccountsTest.type;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.rowText;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.text;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.activity.AccountsTest;
import www.moneymap.qiantuapp.activity.BankSelectedActivity;
import www.moneymap.qiantuapp.activity.MutilSelectedListViewActivity;
import www.moneymap.qiantuapp.activity.OtherTypeActivity;
import www.moneymap.qiantuapp.activity.SafeCenterTest;
import www.moneymap.qiantuapp.entity.ProductInfoEntity;
import www.moneymap.qiantuapp.parse.DataInfoParse;

@RunWith(RobolectricTestRunner.class)
public class ReleaseProductTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	/** ticks the given rows in the multi-choice picker the activity started, confirms, and hands the result back */
	static String tick(Activity from, int... rows) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Activity picker = Robolectric.buildActivity(MutilSelectedListViewActivity.class, intent).setup().get();
		ListView lv = (ListView) picker.findViewById(R.id.activity_mutil_selected_lv);
		// The first row's name tells the caller which option list the picker was given.
		String first = rowText(lv, 0, R.id.mutil_selected_item_name);
		for (int row : rows) {
			lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
		}
		picker.findViewById(R.id.activity_mutil_selected_ok).performClick();
		// Robolectric does not deliver the picker's result by itself; this call passes it to the
		// form's onActivityResult.
		shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return first;
	}

	@Test
	public void releaseALoanProductThroughEveryKindOfPicker() throws Exception {
		AccountsTest.login("13800000012", "123456");
		// with no options yet a picker row asks for them again instead of opening
		final ReleaseProductActivity first = Net.startedOffline(ReleaseProductActivity.class);
		awaitToast("服务器处理请求异常！");
		first.findViewById(R.id.manager_release_product_trade_rl).performClick();
		assertEquals(null, shadowOf(first).getNextStartedActivity());
		// The wait ends when the repeated load fills the first trade option.
		Net.await(() -> "银行".equals(text(first, R.id.manager_release_product_trade)));

		final ReleaseProductActivity a = Robolectric.setupActivity(ReleaseProductActivity.class);
		// Once the options arrive, the trade and type fields show their first options.
		Net.await(() -> text(a, R.id.manager_release_product_trade).length() > 0);
		assertEquals("银行", text(a, R.id.manager_release_product_trade));
		assertEquals("车辆抵押", text(a, R.id.manager_release_product_type));

		a.findViewById(R.id.manager_release_product_type_rl).performClick();
		SafeCenterTest.pick(a, "房产抵押");
		assertEquals("房产抵押", text(a, R.id.manager_release_product_type));
		// Choosing 房产抵押 shows the house-mortgage rate fields and hides the car ones.
		assertTrue(a.findViewById(R.id.release_product_fangchandiyalilv_low).isShown());
		assertFalse(a.findViewById(R.id.release_product_cheliandiyayuelilv_low).isShown());
		// each picker starts from its own choice, and the highest mortgage is sent
		a.findViewById(R.id.manager_release_product_fangchandiya_rl).performClick();
		// peekNextStartedActivity leaves the intent for pick to take. currentPosition 0 shows that
		// the mortgage picker opens at its own choice, not at the type picker's.
		assertEquals(0, shadowOf(a).peekNextStartedActivity().getIntExtra("currentPosition", -1));
		// The "7" chosen here is stored as HeightDiya "2", as checked after submit.
		SafeCenterTest.pick(a, "7");

		a.findViewById(R.id.manager_release_product_payway_rl).performClick();
		tick(a, 0, 1);
		// Each ticked option is shown followed by a comma; the two are stored as the ids "1,2,".
		assertEquals("等额本息,先息后本,", text(a, R.id.manager_release_product_payway));

		// 工作年限 offers the work-year options and 缴纳公积金 the provident-fund ones
		a.findViewById(R.id.manager_release_product_other_gongzuonianxian_rl).performClick();
		// Row 2 of the work-year list shows 工作1年以上 and is stored as "3,".
		assertEquals("工作不满6个月", tick(a, 2));
		assertEquals("工作1年以上,", text(a, R.id.manager_release_product_other_gongzuonianxian));
		a.findViewById(R.id.manager_release_product_other_jiaonagongjijin_rl).performClick();
		// Row 0 of the provident-fund list is stored as "1,".
		assertEquals("未缴纳公积金", tick(a, 0));

		a.findViewById(R.id.manager_release_product_other_feiyongshuoming_rl).performClick();
		Intent otherIntent = shadowOf(a).getNextStartedActivity();
		Activity other = Robolectric.buildActivity(OtherTypeActivity.class, otherIntent).setup().get();
		type(other, R.id.other_type_content, "月息0.8%");
		other.findViewById(R.id.other_type_save).performClick();
		shadowOf(a).receiveResult(otherIntent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
		assertEquals("月息0.8%", text(a, R.id.manager_release_product_other_feiyongshuoming));
		// back from the text page keeps what was written
		a.findViewById(R.id.manager_release_product_other_feiyongshuoming_rl).performClick();
		Intent againIntent = shadowOf(a).getNextStartedActivity();
		Activity again = Robolectric.buildActivity(OtherTypeActivity.class, againIntent).setup().get();
		// Leaving the text page with back returns a result that keeps the text already written.
		again.findViewById(R.id.other_type_back).performClick();
		shadowOf(a).receiveResult(againIntent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
		assertEquals("月息0.8%", text(a, R.id.manager_release_product_other_feiyongshuoming));

		a.findViewById(R.id.manager_release_product_bank_rl).performClick();
		Intent bankIntent = shadowOf(a).getNextStartedActivity();
		Activity bank = Robolectric.buildActivity(BankSelectedActivity.class, bankIntent).setup().get();
		// The filter narrows the banks to the one that row 0 then picks; it is stored as Bid "5".
		type(bank, R.id.filter_edit, "招商");
		((ListView) bank.findViewById(R.id.bank_activity_lv)).performItemClick(null, 0, 0);
		shadowOf(a).receiveResult(bankIntent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
		assertEquals("招商银行", text(a, R.id.manager_release_product_bank));

		type(a, R.id.release_product_name, "安居房抵贷");
		type(a, R.id.release_product_fangkuanedu_low, "10");
		type(a, R.id.release_product_fangkuanedu_height, "100");
		type(a, R.id.release_product_qianxianfanwei_low, "6");
		type(a, R.id.release_product_qianxianfanwei_height, "36");
		type(a, R.id.release_product_fangkuantianshu, "5");
		a.findViewById(R.id.release_product_submit).performClick();
		awaitToast("产品发布成功！");

		JSONArray loans = Net.backend.products("give");
		// The released loan is the last row in the backend's loan list.
		JSONObject loan = loans.getJSONObject(loans.length() - 1);
		assertEquals("安居房抵贷", loan.getString("Name"));
		assertEquals("5", loan.getString("Bid"));
		assertEquals("54", loan.getString("Type"));
		assertEquals("1,2,", loan.getString("PayWay"));
		assertEquals("2", loan.getString("HeightDiya"));
		assertEquals("月息0.8%", loan.getJSONObject("other").getString("FeeDesc"));
		assertEquals("3,", loan.getJSONObject("other").getJSONObject("conditions").getString("WorkYear"));
		assertEquals("1,", loan.getJSONObject("other").getJSONObject("conditions").getString("Gongji"));
		// the pickers keep their options after a release
		a.findViewById(R.id.manager_release_product_payway_rl).performClick();
		// After a release the pay-way picker still receives its full list, starting at the first
		// option.
		assertEquals("等额本息", tick(a, 0));

		final MyProductActivity mine = Robolectric.setupActivity(MyProductActivity.class);
		Net.settle();
		final ListView lv = (ListView) mine.findViewById(R.id.my_product_lv);
		Net.await(() -> lv.getAdapter() != null);
		mine.findViewById(R.id.my_product_loan_tv).performClick();
		// The manager's loan tab lists the two earlier loans, with the new one third.
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3
				&& lv.getAdapter().getView(2, null, lv).findViewById(R.id.my_loan_product_item_name) != null);
		assertEquals("安居房抵贷", rowText(lv, 2, R.id.my_loan_product_item_name));
	}

	@Test
	public void theOptionsKeepCarUseAndBuyCarApart() throws Exception {
		// With the \A delimiter, next() returns the whole answer up to the end of input.
		InputStream in = new URL(Net.backend.url() + "/api/user/addgive.html").openStream();
		ProductInfoEntity options = DataInfoParse.parseProductInfo(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		in.close();
		// The answer holds three car-use options and two buy-car options, in separate lists.
		assertEquals(3, options.getProductCarUse().size());
		assertEquals(2, options.getProductBuyCar().size());
	}
}
