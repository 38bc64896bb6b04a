/*
 * Covers finding products: the bank picker's pinyin order and filter, how search filters become
 * removable tags on the home screen, the product detail with an offline retry, and the apply form
 * with its code, city and planner, all under Robolectric against the Net backend. The backend is
 * started once for the class. rowText and bankPicker read list rows and open the bank picker from
 * the search screen; apply builds the apply screen for product "101" directly. GuiyangGeocoder
 * replaces the device geocoder only in the test that names it, so the location test knows which
 * address to expect.
 */
package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.AccountsTest.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;

@RunWith(RobolectricTestRunner.class)
public class SearchAndApplyTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	/**
	 * builds a new row view for the position from the adapter and reads the text of view id, so it
	 * shows the adapter's data whether or not the row is on screen; id must name a TextView
	 */
	private static String rowText(ListView lv, int position, int id) {
		return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
	}

	private static Activity bankPicker(final FirstSearchActivity search) throws Exception {
		// the trade row is only tapped once the static tradeList has entries
		Net.await(() -> FirstSearchActivity.tradeList != null && FirstSearchActivity.tradeList.size() > 0);
		search.findViewById(R.id.first_search_trade_rl).performClick();
		Intent intent = shadowOf(search).getNextStartedActivity();
		// the trade row must open the bank picker
		assertEquals(BankSelectedActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(BankSelectedActivity.class, intent).setup().get();
	}

	@Test
	public void theBankPickerSortsByPinyinFiltersAndReturnsThePick() throws Exception {
		FirstSearchActivity search = Robolectric.setupActivity(FirstSearchActivity.class);
		Activity bank = bankPicker(search);
		ListView lv = (ListView) bank.findViewById(R.id.bank_activity_lv);
		// the picker holds all 11 institutions before any filter
		assertEquals(11, lv.getAdapter().getCount());
		// 工商 (gong) and 光大 (guang) both start with G; the letter shows on the first row of each letter only
		assertEquals("工商银行", rowText(lv, 0, R.id.title));
		assertEquals("G", rowText(lv, 0, R.id.catalog));
		assertEquals("光大银行", rowText(lv, 1, R.id.title));
		assertEquals(View.GONE, lv.getAdapter().getView(1, null, lv).findViewById(R.id.catalog).getVisibility());
		// the third row starts a new letter, so its catalog letter is shown
		assertEquals("J", rowText(lv, 2, R.id.catalog));
		((EditText) bank.findViewById(R.id.filter_edit)).setText("zs");
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("招商银行", rowText(lv, 0, R.id.title));
		lv.performItemClick(null, 0, 0);
		assertEquals("招商银行", shadowOf(bank).getResultIntent().getStringExtra("CurrentString"));
		// the result carries both the name and its id, "5", as strings
		assertEquals("5", shadowOf(bank).getResultIntent().getStringExtra("CurrentId"));
	}

	@Test
	public void everyFilledSearchFilterShowsAsATagOnTheHomeScreen() throws Exception {
		FirstActivity home = Robolectric.setupActivity(FirstActivity.class);
		home.findViewById(R.id.first_search_info_btn).performClick();
		Intent searchIntent = shadowOf(home).getNextStartedActivity();
		FirstSearchActivity search = Robolectric.buildActivity(FirstSearchActivity.class, searchIntent).setup().get();
		type(search, R.id.first_search_chanpinqixian_low_et, "30");
		type(search, R.id.first_search_chanpinqixian_height_et, "90");
		type(search, R.id.first_search_yuqishouyi_low_et, "3.5");
		type(search, R.id.first_search_yuqishouyi_height_et, "5");
		search.findViewById(R.id.first_search_yinghang_tv).performClick();
		search.findViewById(R.id.first_search_baoben_tb).performClick();
		search.findViewById(R.id.first_search_remingbi_tv).performClick();
		Activity bank = bankPicker(search);
		((ListView) bank.findViewById(R.id.bank_activity_lv)).performItemClick(null, 0, 0);
		// bankPicker does not return the intent it started with, so a new one naming
		// BankSelectedActivity is passed to receiveResult
		shadowOf(search).receiveResult(new Intent(search, BankSelectedActivity.class), shadowOf(bank).getResultCode(),
				shadowOf(bank).getResultIntent());
		type(search, R.id.first_search_product_name_tv, "稳盈");
		search.findViewById(R.id.first_search_submit_btn).performClick();

		// the search screen's result is handed back to the home screen, which turns each filled
		// filter into a tag
		shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(),
				shadowOf(search).getResultIntent());
		LinearLayout tags = (LinearLayout) home.findViewById(R.id.id_gallery);
		String[] expected = {"产品期限：30-90", "预期收益：3.5-5", "理财产品类型：银行理财", "是否保本：是", "投资币种：人民币",
				"发行结构：工商银行", "产品名称：稳盈"};
		// one tag per filled filter, seven in all, in the order compared below
		assertEquals(expected.length, tags.getChildCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], ((TextView) tags.getChildAt(i).findViewById(R.id.biaoqian_item_title)).getText().toString());
		}
		ListView list = (ListView) home.findViewById(R.id.first_slv);
		// with these filters the home list holds four products
		Net.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		assertEquals("稳盈30天", rowText(list, 3, R.id.product_name_tv));

		// a second search replaces the tags and the filters
		home.findViewById(R.id.first_search_info_btn).performClick();
		searchIntent = shadowOf(home).getNextStartedActivity();
		search = Robolectric.buildActivity(FirstSearchActivity.class, searchIntent).setup().get();
		type(search, R.id.first_search_product_name_tv, "安享");
		search.findViewById(R.id.first_search_submit_btn).performClick();
		shadowOf(home).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		// the second search fills only the product name, so one tag replaces all seven
		assertEquals(1, tags.getChildCount());
		Net.await(() -> list.getAdapter().getCount() == 8);
		assertEquals("安享40天", rowText(list, 3, R.id.product_name_tv));

		// each tag has its own cancel button showing "×"
		TextView cancel = (TextView) tags.getChildAt(0).findViewById(R.id.biaoqian_item_cancle);
		assertEquals("×", cancel.getText().toString());
		cancel.performClick();
		assertEquals(0, tags.getChildCount());
		// removing the last tag reloads the list without filters, which gives 23 products
		Net.await(() -> list.getAdapter().getCount() == 23);
	}

	@Test
	public void aRangeWithOneBoundIsLeftOut() throws Exception {
		FirstSearchActivity search = Robolectric.setupActivity(FirstSearchActivity.class);
		type(search, R.id.first_search_chanpinqixian_low_et, "5");
		search.findViewById(R.id.first_search_submit_btn).performClick();
		// only a low bound is typed, so the result carries no ChanPingQiXian extra, yet the screen
		// still finishes
		assertEquals(null, shadowOf(search).getResultIntent().getStringExtra("ChanPingQiXian"));
		assertEquals(true, search.isFinishing());
	}

	@Test
	public void aHomeRowOpensTheProductDetail() throws Exception {
		final FirstActivity home = Robolectric.setupActivity(FirstActivity.class);
		final ListView list = (ListView) home.findViewById(R.id.first_slv);
		Net.await(() -> list.getAdapter() != null);
		// row 4 is the product with id "102"
		list.performItemClick(null, 4, 4);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("102", intent.getStringExtra("productId"));
		// with no detail yet there is nothing to apply for, and the no-data layout asks again
		Net.offline(true);
		final Activity detail = Robolectric.buildActivity(FinancialProductDetailActivity.class, intent).setup().get();
		final View noData = detail.findViewById(R.id.no_financial_product_detail_layout);
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.financial_product_detail_submit).performClick();
		// with no detail loaded the submit button starts nothing
		assertEquals(null, shadowOf(detail).getNextStartedActivity());
		Net.offline(false);
		// once back online, tapping the no-data layout loads the detail
		noData.performClick();
		final TextView name = (TextView) detail.findViewById(R.id.financial_product_detail_name);
		Net.await(() -> name.getText().length() > 0);
		assertEquals("安享40天", name.getText().toString());
		assertEquals("建设银行", ((TextView) detail.findViewById(R.id.financial_product_detail_bank_name)).getText().toString());
		assertEquals("5.1万元", ((TextView) detail.findViewById(R.id.financial_product_detail_qigouedu)).getText().toString());
		assertEquals("40天", ((TextView) detail.findViewById(R.id.financial_product_detail_chanpinqixian)).getText().toString());
		// the return shows as a low-high range with a percent sign on each end
		assertEquals("4.0%-4.5%", ((TextView) detail.findViewById(R.id.financial_product_detail_yuqishouyi)).getText().toString());
		// product 102 is of type 2 (资管计划): eleven information rows
		ListView info = (ListView) detail.findViewById(R.id.financial_product_detail_info_lv);
		assertEquals(11, info.getAdapter().getCount());
		assertEquals("Zmoney值", rowText(info, 0, R.id.info_item_value));
	}

	private static Activity apply() {
		// the intent carries the product and muid extras the screen reads, so no list has to be
		// tapped first
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyProductActivity.class)
				.putExtra("productId", "101").putExtra("muid", "12");
		return Robolectric.buildActivity(ApplyProductActivity.class, intent).setup().get();
	}

	@Test
	public void applyWithCodeCityAndPlanner() throws Exception {
		final Activity a = apply();
		type(a, R.id.apply_telephone_num, "13600000006");
		a.findViewById(R.id.apply_submit).performClick();
		// with no code typed, submit is refused at once, before anything is sent
		assertEquals("温馨提示：验证码不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.apply_get_checknum).performClick();
		awaitToast("温馨提示：获取验证码成功");

		a.findViewById(R.id.apply_address_rl).performClick();
		Intent cityIntent = shadowOf(a).getNextStartedActivity();
		Activity city = Robolectric.buildActivity(CitySelectorActivity.class, cityIntent).setup().get();
		// only the province is turned; the city keeps its first entry, which gives "贵州省贵阳市" once
		// the two are joined
		choose((NumberPicker) city.findViewById(R.id.province), "贵州省");
		city.findViewById(R.id.city_selector_ok).performClick();
		shadowOf(a).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertEquals("贵州省贵阳市", ((TextView) a.findViewById(R.id.apply_address_tv)).getText().toString());
		// the planner row appears only after a city is chosen and its planners have loaded
		Net.await(() -> a.findViewById(R.id.apply_manager_rl).getVisibility() == View.VISIBLE);
		a.findViewById(R.id.apply_manager_rl).performClick();
		SafeCenterTest.pick(a, "赵六");
		assertEquals("赵六", ((TextView) a.findViewById(R.id.apply_manager_tv)).getText().toString());

		type(a, R.id.apply_name_et, "钱七");
		type(a, R.id.apply_money_et, "50000");
		// the code issued for this number under purpose "fapply"
		type(a, R.id.apply_check_num, Net.backend.code("13600000006", "fapply"));
		a.findViewById(R.id.apply_submit).performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		// the dialog is taken right after submit, and its title changes to the success text once
		// the backend replies
		Net.await(() -> "申请成功，等待处理".equals(((TextView) dialog.findViewById(R.id.title_text)).getText().toString()));
		JSONArray applications = Net.backend.applications();
		// the new application is the last in the backend's array, with every field stored as a
		// string
		assertEquals("钱七", applications.getJSONObject(applications.length() - 1).getString("Name"));
		assertEquals("101", applications.getJSONObject(applications.length() - 1).getString("Pid"));
		assertEquals("贵州省贵阳市", applications.getJSONObject(applications.length() - 1).getString("Address"));
		assertEquals("6", applications.getJSONObject(applications.length() - 1).getString("Person"));
	}

	/** turns a number picker to a value, as a user's scroll does */
	private static void choose(NumberPicker picker, String value) {
		int old = picker.getValue();
		// the value is the index of the given text among the displayed values
		picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(value));
		// setting the value by code does not call the listener, so it is called by hand with the
		// old and new value
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, picker.getValue());
	}

	/** the device's geocoder: every place is in Guiyang */
	@Implements(Geocoder.class)
	public static class GuiyangGeocoder {
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			Address address = new Address(Locale.CHINA);
			address.setAdminArea("贵州省");
			address.setLocality("贵阳市");
			return Collections.singletonList(address);
		}
	}

	@Test
	@Config(shadows = GuiyangGeocoder.class)
	public void aLastKnownLocationFillsTheAddress() throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		// any coordinates would do, since the shadowed geocoder ignores them
		fix.setLatitude(26.65);
		fix.setLongitude(106.63);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// the fine and coarse location permissions must be granted before the screen can read a
		// location
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
				android.Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// the screen reads this last known GPS fix instead of waiting for a new one
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		final Activity a = apply();
		final TextView tv = (TextView) a.findViewById(R.id.apply_address_tv);
		// from a location the address is shown as province and city joined by a comma, unlike the
		// picker's form
		Net.await(() -> "贵州省,贵阳市".equals(tv.getText().toString()));
		assertNotNull(tv.getText());
	}
}
