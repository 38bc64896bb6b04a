/*
 * Exercises the review wall and the screen for posting a review under Robolectric against the Net
 * backend. The backend is started once for the class; there is no per-test login, so the posting
 * test logs out and then in itself. The wall test covers the first page, a second page, the
 * end-of-list toast and an offline refresh. The posting test walks every picker on the form,
 * handing each result back by hand, and then finds the new review on top of a fresh wall.
 */
package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.AccountsTest.type;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.rowText;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.text;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import www.moneymap.qiantuapp.Net;
import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.utils.UserUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class ReviewsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	@Test
	public void theWallListsReviewsPagesOnAndOpensThePostingScreen() throws Exception {
		QianTuCommentActivity wall = Robolectric.setupActivity(QianTuCommentActivity.class);
		final ListView lv = (ListView) wall.findViewById(R.id.comment_listview);
		// only the adapter's arrival is waited for; the count of 10 is then read once, as the size
		// of the first page
		Net.await(() -> lv.getAdapter() != null);
		assertEquals(10, lv.getAdapter().getCount());
		assertEquals("王五", rowText(lv, 0, R.id.comment_item_name));
		assertEquals("工商银行", rowText(lv, 0, R.id.comment_item_causename));
		assertEquals("暂无地址|银行理财", rowText(lv, 0, R.id.comment_item_level2str));
		assertEquals("评论内容1", rowText(lv, 0, R.id.comment_item_content));
		// only the date prefix is compared
		assertTrue(rowText(lv, 0, R.id.comment_item_time).startsWith("2015-05-3"));
		PullToRefreshView ptrv = (PullToRefreshView) wall.findViewById(R.id.main_pull_refresh_view);
		wall.onFooterRefresh(ptrv);
		// the second page adds two rows, for 12 in all
		Net.await(() -> lv.getAdapter().getCount() == 12);
		wall.onFooterRefresh(ptrv);
		// a third request brings nothing new and shows the end-of-list toast instead
		awaitToast("温馨提示：没有更多了哟！");
		Net.offline(true);
		wall.onHeaderRefresh(ptrv);
		awaitToast("服务器处理请求异常！");
		// going back online before the add button means the next test does not start offline
		Net.offline(false);
		wall.findViewById(R.id.qiantu_comment_add).performClick();
		assertEquals(AddCommentActivity.class.getName(), shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void postAReviewThatTheWallThenLists() throws Exception {
		// with no user stored, submit opens the login screen instead of posting
		UserUtil.clearUserInfo();
		AddCommentActivity out = Robolectric.setupActivity(AddCommentActivity.class);
		out.findViewById(R.id.add_comment_submit).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

		AccountsTest.login("13800000013", "123456");
		final AddCommentActivity a = Robolectric.setupActivity(AddCommentActivity.class);
		// the trade field and the static tradeList are both waited for before settling, because
		// the bank field is only filled after them and is waited for next
		Net.await(() -> text(a, R.id.add_comment_trade).length() > 0 && AddCommentActivity.tradeList != null);
		Net.settle();
		Net.await(() -> text(a, R.id.add_comment_bank).length() > 0);
		a.findViewById(R.id.add_comment_submit).performClick();
		// read at once after the click: empty content is refused before anything is sent
		assertEquals("温馨提示：请填写评论内容", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.add_comment_type2_tv).performClick();
		// back from the region picker without a pick keeps the located region
		a.findViewById(R.id.add_comment_address_rl).performClick();
		Intent backIntent = shadowOf(a).getNextStartedActivity();
		Activity back = Robolectric.buildActivity(CitySelectorActivity.class, backIntent).setup().get();
		back.findViewById(R.id.city_selector_back).performClick();
		String located = text(a, R.id.add_comment_address);
		// the back tap leaves a result code and intent that are delivered like any other, and the
		// address read before delivery must survive them
		shadowOf(a).receiveResult(backIntent, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
		assertEquals(located, text(a, R.id.add_comment_address));
		a.findViewById(R.id.add_comment_address_rl).performClick();
		Intent cityIntent = shadowOf(a).getNextStartedActivity();
		Activity city = Robolectric.buildActivity(CitySelectorActivity.class, cityIntent).setup().get();
		// confirming the city picker without turning it gives its default
		city.findViewById(R.id.city_selector_ok).performClick();
		shadowOf(a).receiveResult(cityIntent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
		assertEquals("北京市", text(a, R.id.add_comment_address));

		a.findViewById(R.id.add_comment_trade_rl).performClick();
		SafeCenterTest.pick(a, "证券");
		assertEquals("证券", text(a, R.id.add_comment_trade));
		// changing the trade reloads the institution field, which fills with the first institution
		// the backend returns for the new trade
		Net.await(() -> "中信证券".equals(text(a, R.id.add_comment_bank)));
		a.findViewById(R.id.add_comment_bank_rl).performClick();
		Intent bankIntent = shadowOf(a).getNextStartedActivity();
		Activity bank = Robolectric.buildActivity(BankSelectedActivity.class, bankIntent).setup().get();
		ListView banks = (ListView) bank.findViewById(R.id.bank_activity_lv);
		// the bank picker lists a different institution first than the one filled in automatically
		assertEquals("华泰证券", rowText(banks, 0, R.id.title));
		banks.performItemClick(null, 0, 0);
		shadowOf(a).receiveResult(bankIntent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
		assertEquals("华泰证券", text(a, R.id.add_comment_bank));

		a.findViewById(R.id.add_comment_level1_rl).performClick();
		SafeCenterTest.pick(a, "信用卡");
		a.findViewById(R.id.add_comment_level2_rl).performClick();
		SafeCenterTest.pick(a, "额度");
		assertEquals("额度", text(a, R.id.add_comment_level2));
		// another first-level entry asks for its own second-level one
		a.findViewById(R.id.add_comment_level1_rl).performClick();
		SafeCenterTest.pick(a, "理财");
		// choosing another first-level entry clears the second-level field until it is picked
		// again
		assertEquals("", text(a, R.id.add_comment_level2));
		a.findViewById(R.id.add_comment_level1_rl).performClick();
		SafeCenterTest.pick(a, "信用卡");
		a.findViewById(R.id.add_comment_level2_rl).performClick();
		SafeCenterTest.pick(a, "额度");
		type(a, R.id.add_comment_content, "额度给得很爽快");
		a.findViewById(R.id.add_comment_submit).performClick();
		awaitToast("温馨提示：提交成功，等待认证");
		// a successful post closes the form
		assertTrue(a.isFinishing());

		QianTuCommentActivity wall = Robolectric.setupActivity(QianTuCommentActivity.class);
		final ListView lv = (ListView) wall.findViewById(R.id.comment_listview);
		Net.await(() -> lv.getAdapter() != null);
		// a fresh wall shows the new review first, with the picked institution and, after the bar,
		// the second-level entry
		assertEquals("额度给得很爽快", rowText(lv, 0, R.id.comment_item_content));
		assertEquals("华泰证券", rowText(lv, 0, R.id.comment_item_causename));
		assertEquals("暂无地址|额度", rowText(lv, 0, R.id.comment_item_level2str));
	}
}
