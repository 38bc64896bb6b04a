/*
 * Drives the risk questionnaire, its result screen and the allocation screen under Robolectric
 * against the local backend that Net starts once for the class. Each test builds an activity and
 * waits with Net.await until the asynchronous loads fill its views. It then acts through clicks or
 * raw touch events and checks the next started intent, the extras it carries or the list rows. All
 * tests share the backend data, so the test that empties the quiz rows gives them back at its end.
 */
package www.moneymap.qiantuapp.licaiguihua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.rowText;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.text;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.PieChart;

import org.json.JSONArray;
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
import www.moneymap.qiantuapp.activity.FinancialProductDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	@Test
	public void answeringEveryPageGivesTheRiskTypeOfTheScore() throws Exception {
		final VoteSubmitActivity a = Robolectric.setupActivity(VoteSubmitActivity.class);
		final VoteSubmitViewPager pager = (VoteSubmitViewPager) a.findViewById(R.id.answer_viewpager);
		// The questions arrive asynchronously and the adapter stays null until they do, so the
		// cast and getCount below need this wait first.
		Net.await(() -> pager.getAdapter() != null);
		VoteSubmitAdapter adapter = (VoteSubmitAdapter) pager.getAdapter();
		// Five pages of two questions each make ten answers, which is why the total below is
		// divided by ten.
		assertEquals(5, adapter.getCount());
		for (int page = 0; page < 5; page++) {
			// Runs the page change posted by the previous next-step click, so the current item is
			// already the new page when it is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(page, pager.getCurrentItem());
			View view = adapter.viewItems.get(page);
			// Holds both ways: the income question's title must appear on page 0 and on no other
			// page.
			assertEquals("您的年收入是？".equals(pageText(view, R.id.answer_title2)), page == 0);
			// answers B (4 points) and A (1) on the first page's questions and D (10) on the others:
			// 4+1+8*10 = 85, an average of 8.5
			int one = page == 0 ? 1 : 3;
			// Positions are zero-based. On page 0, lv1 gets position 1 (B) and lv2 gets position 0
			// (A); on every other page both get position 3 (D).
			int two = page == 0 ? 0 : 3;
			((ListView) view.findViewById(R.id.answer_lv1)).performItemClick(null, one, one);
			((ListView) view.findViewById(R.id.answer_lv2)).performItemClick(null, two, two);
			if (page == 1) {
				// back a page, the same answer again, and on: every question still counts once
				view.findViewById(R.id.answer_pre_step).performClick();
				View first = adapter.viewItems.get(0);
				((ListView) first.findViewById(R.id.answer_lv1)).performItemClick(null, 1, 1);
				// Going forward from page 0 puts the pager back on page 1, so the next-step click
				// at the end of the loop still moves on to page 2.
				first.findViewById(R.id.answer_next_step).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
			// On the last page this click ends the questionnaire and starts the result activity
			// instead of paging.
			view.findViewById(R.id.answer_next_step).performClick();
		}
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(AnswerResultActivity.class.getName(), intent.getComponent().getClassName());
		// A missing extra would read as the default 0, so 8.5 proves the score was sent.
		assertEquals(8.5f, intent.getFloatExtra("score", 0), 0f);
		AnswerResultActivity result = Robolectric.buildActivity(AnswerResultActivity.class, intent).setup().get();
		assertEquals("8.5", text(result, R.id.answer_result_score));
		// For a score of 8.5 the title names this type, and the detail button passes the same type
		// on as its "type" extra.
		assertTrue(text(result, R.id.answer_result_title).contains("属于积极型投资人"));
		result.findViewById(R.id.answer_result_detail).performClick();
		assertEquals("积极型投资人", shadowOf(result).getNextStartedActivity().getStringExtra("type"));

		// Taking the test again starts a new questionnaire and finishes the result screen, so the
		// old result is not left behind it.
		result.findViewById(R.id.answer_result_again).performClick();
		assertEquals(VoteSubmitActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		assertTrue(result.isFinishing());
	}

	/**
	 * Reads the text of a view inside one pager item. The cast fails if the id is not a TextView.
	 */
	private static String pageText(View v, int id) {
		return ((android.widget.TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void theAllocationPieListsTheTappedKindsProducts() throws Exception {
		// The "type" extra selects the allocation shown. For this type the pie has eight slices,
		// and the second slice is 23.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiCaiGuiHuaResultActivity.class)
				.putExtra("type", "稳健偏积极型投资人");
		final LiCaiGuiHuaResultActivity a = Robolectric.buildActivity(LiCaiGuiHuaResultActivity.class, intent).setup().get();
		PieChart chart = (PieChart) a.findViewById(R.id.spread_pie_chart);
		assertEquals(8, chart.getData().getDataSet().getYVals().size());
		assertEquals(23f, chart.getData().getDataSet().getYVals().get(1).getVal(), 0f);
		final ListView lv = (ListView) a.findViewById(R.id.result_detail_lv);
		// The product list under the pie loads on its own; the wait ends once four rows are in.
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 4);
		assertEquals("稳盈30天", rowText(lv, 0, R.id.my_financial_product_item_name));

		// slices start at 90 degrees: 12 % 银行理财, 23 % 债券型资管, 15 % 货币基金, then 15 % 股票型资管 (gp) from 270 degrees
		chart.layout(0, 0, 400, 400);
		// Laid out at 400 by 400, the centre is (200, 200). By the slice order above, 股票型资管 runs
		// from 270 to 270 + 0.15 × 360 = 324 degrees, so a point 100 px out at 297 degrees hits
		// its middle. A lone ACTION_UP is enough to count as a tap there.
		double angle = Math.toRadians(297);
		float x = (float) (200 + 100 * Math.cos(angle));
		float y = (float) (200 + 100 * Math.sin(angle));
		long t = SystemClock.uptimeMillis();
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		// The tap reloads the list with the tapped kind's products. The wait ends when the first
		// row changes to that kind's first product.
		Net.await(() -> "月月盈60天".equals(rowText(lv, 0, R.id.my_financial_product_item_name)));
		assertEquals(3, lv.getAdapter().getCount());
		lv.performItemClick(null, 0, 0);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(FinancialProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Opening a row passes its product id on to the detail screen.
		assertEquals("104", detail.getStringExtra("productId"));
	}

	@Test
	public void theQuestionLoaderReportsWhenThereAreNone() throws Exception {
		AnswerSubmitActivity a = Robolectric.setupActivity(AnswerSubmitActivity.class);
		// Lets every pending request finish, so no toast from this first, full load can be
		// mistaken for the one awaited below.
		Net.settle();
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		JSONArray quiz = Net.backend.products("quiz");
		// The quiz rows are kept in saved and handed back through Net.restore at the end. Without
		// that, later tests in the class would load no questions.
		JSONArray saved = Net.emptied(quiz);
		Robolectric.setupActivity(AnswerSubmitActivity.class);
		awaitToast("没有数据");
		Net.restore(quiz, saved);
	}
}
