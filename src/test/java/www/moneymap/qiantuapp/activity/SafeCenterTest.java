/*
 * Tests the safe centre and each of its verification screens under Robolectric against the Net
 * backend, logged in as the first test account before every test. The phone and email screens
 * check the local format first, then request a code and submit it; the right code is read back
 * from the backend with code. The ID and business-card screens are checked through the fields they
 * leave on backend user "13". pick and openPicker are shared helpers: pick is also used by the
 * question, review and apply tests to answer any list picker.
 */
package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.AccountsTest.next;
import static www.moneymap.qiantuapp.activity.AccountsTest.type;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.managercenter.AccountManageActivity;
import www.moneymap.qiantuapp.managercenter.ManagerCenterActivity;
import www.moneymap.qiantuapp.managercenter.SafeCenterActivity;

@RunWith(RobolectricTestRunner.class)
public class SafeCenterTest {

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
		AccountsTest.login("13800000013", "123456");
	}

	@Test
	public void theSafeCentreOpensEachVerification() {
		SafeCenterActivity safe = Robolectric.setupActivity(SafeCenterActivity.class);
		safe.findViewById(R.id.safe_center_shenfenrenzheng_rl).performClick();
		// next, from AccountsTest, reports the class of the activity the row started, and each row
		// must start its own verification screen
		assertEquals(ShenFenRenZhengActivity.class.getName(), next(safe));
		safe.findViewById(R.id.safe_center_mingpianrenzheng_rl).performClick();
		assertEquals(MingPianRenZhengActivity.class.getName(), next(safe));
		safe.findViewById(R.id.safe_center_shoujirenzheng_rl).performClick();
		assertEquals(ShouJiRenZhengActivity.class.getName(), next(safe));
		safe.findViewById(R.id.safe_center_youxiangrenzheng_rl).performClick();
		assertEquals(YouXiangRenZhengActivity.class.getName(), next(safe));
	}

	@Test
	public void phoneVerification() throws Exception {
		ShouJiRenZhengActivity a = Robolectric.setupActivity(ShouJiRenZhengActivity.class);
		type(a, R.id.shoujirenzheng_telephone_num, "12345");
		a.findViewById(R.id.shoujirenzheng_get_checknum).performClick();
		// a five-digit number is refused on the phone before any request, so the toast is read
		// without waiting
		assertEquals("温馨提示：您输入的电话号码不正确", ShadowToast.getTextOfLatestToast());
		type(a, R.id.shoujirenzheng_telephone_num, "13700000007");
		a.findViewById(R.id.shoujirenzheng_get_checknum).performClick();
		awaitToast("温馨提示：获取验证码成功");
		type(a, R.id.shoujirenzheng_check_num, "x");
		a.findViewById(R.id.shoujirenzheng_submit).performClick();
		// a wrong code is only refused by the backend, so this toast is awaited
		awaitToast("温馨提示：提交失败");
		// code returns the code the backend issued for this number under purpose "auth"
		type(a, R.id.shoujirenzheng_check_num, Net.backend.code("13700000007", "auth"));
		a.findViewById(R.id.shoujirenzheng_submit).performClick();
		awaitToast("温馨提示：提交成功，等待认证");
		assertTrue(a.isFinishing());
	}

	@Test
	public void emailVerification() throws Exception {
		YouXiangRenZhengActivity a = Robolectric.setupActivity(YouXiangRenZhengActivity.class);
		type(a, R.id.youxiangrenzheng_email, "not-an-address");
		a.findViewById(R.id.youxiangrenzheng_get_checknum).performClick();
		assertEquals("温馨提示：您输入的邮箱不正确", ShadowToast.getTextOfLatestToast());
		type(a, R.id.youxiangrenzheng_email, "wang@example.com");
		a.findViewById(R.id.youxiangrenzheng_get_checknum).performClick();
		awaitToast("温馨提示：获取验证码成功");
		type(a, R.id.youxiangrenzheng_check_num, Net.backend.code("wang@example.com", "auth"));
		a.findViewById(R.id.youxiangrenzheng_submit).performClick();
		awaitToast("温馨提示：提交成功，等待认证");
		assertTrue(a.isFinishing());
	}

	@Test
	public void idVerification() throws Exception {
		ShenFenRenZhengActivity a = Robolectric.setupActivity(ShenFenRenZhengActivity.class);
		type(a, R.id.shenfenrenzheng_name, "王五");
		type(a, R.id.shenfenrenzheng_idcard, "52010119900101123X");
		a.findViewById(R.id.shenfenrenzheng_submit).performClick();
		awaitToast("温馨提示：提交成功，等待认证");
		assertTrue(a.isFinishing());
		// user "13" is the logged-in account; the number is stored as given, and the verification
		// flag becomes "1"
		assertEquals("52010119900101123X", Net.backend.userById("13").getString("Card"));
		assertEquals("1", Net.backend.userById("13").getString("AuthCard"));
	}

	/** picks the row named name in the ReleaseProductUtilActivity the activity started, and hands the result back */
	public static void pick(Activity from, String name) {
		// the picker is built from the most recent start, so the tap that opened it must be the
		// last one before the call
		Intent intent = shadowOf(from).getNextStartedActivity();
		Activity picker = Robolectric.buildActivity(ReleaseProductUtilActivity.class, intent).setup().get();
		ListView lv = (ListView) picker.findViewById(R.id.util_activity_lv);
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// names are matched exactly against each row's util_item_name, and the first match
			// wins
			if (name.equals(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.util_item_name)).getText().toString())) {
				// position and id are both i; if no row matches, no click is made and whatever
				// result the picker has is handed back
				lv.performItemClick(null, i, i);
				break;
			}
		}
		// results are not delivered by themselves, so the calling screen only sees the pick
		// through this call
		shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** taps the row until the list it opens has arrived from the backend */
	private static void openPicker(final MingPianRenZhengActivity a, final int row) throws Exception {
		Net.await(() -> {
			// clearing the recorded starts before each tap makes the intent that pick reads come
			// from the tap that finally succeeded, not from one made while tradeList was still
			// empty
			shadowOf(a).clearNextStartedActivities();
			a.findViewById(row).performClick();
			// tradeList is static; for the bank row it is already filled by the trade step, so the
			// first tap succeeds
			return MingPianRenZhengActivity.tradeList.size() > 0;
		});
	}

	@Test
	public void businessCardVerificationPicksTheInstitution() throws Exception {
		final MingPianRenZhengActivity a = Robolectric.setupActivity(MingPianRenZhengActivity.class);
		openPicker(a, R.id.mingpianrenzheng_trade_rl);
		pick(a, "证券");
		assertEquals("证券", ((TextView) a.findViewById(R.id.mingpianrenzheng_trade)).getText().toString());
		openPicker(a, R.id.mingpianrenzheng_bank_rl);
		pick(a, "华泰证券");
		assertEquals("华泰证券", ((TextView) a.findViewById(R.id.mingpianrenzheng_bank)).getText().toString());
		type(a, R.id.mingpianrenzheng_name, "王五");
		type(a, R.id.mingpianrenzheng_telephone, "13800000013");
		type(a, R.id.mingpianrenzheng_address, "贵阳市");
		a.findViewById(R.id.mingpianrenzheng_submit).performClick();
		awaitToast("温馨提示：提交成功，等待认证");
		// the chosen institution is stored as the user's Company, and AuthMyCard becomes "1"
		assertEquals("华泰证券", Net.backend.userById("13").getString("Company"));
		assertEquals("1", Net.backend.userById("13").getString("AuthMyCard"));
	}

	@Test
	public void accountManagementOpensFromTheCentreAndGoesBack() throws Exception {
		ManagerCenterActivity centre = Robolectric.setupActivity(ManagerCenterActivity.class);
		// the row with this id opens the account management screen
		centre.findViewById(R.id.person_my_yuyue_layout).performClick();
		Intent intent = shadowOf(centre).getNextStartedActivity();
		assertEquals(AccountManageActivity.class.getName(), intent.getComponent().getClassName());
		Activity account = Robolectric.buildActivity(AccountManageActivity.class, intent).setup().get();
		account.findViewById(R.id.manager_account_manage_back).performClick();
		// the back button finishes the screen
		assertTrue(account.isFinishing());
	}
}
