/*
 * Drives the question-and-answer screens under Robolectric against the Net backend: asking a
 * question, replying to one, liking and disliking a reply, paging the my-questions list and
 * switching its tabs. The backend is started once for the class and stopped after it, so every
 * test in the class talks to the same backend. Each test starts logged in as the first test
 * account. Screens are never launched by the framework: each test takes the intent an activity
 * started, builds the next activity from it, and hands any result back with receiveResult.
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
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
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
import www.moneymap.qiantuapp.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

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

	/**
	 * finds the my-question list and waits until its adapter exists and holds exactly count rows,
	 * so a count that is passed too soon or too late never matches; the list is returned so
	 * callers can read its rows
	 */
	private static ListView questions(final Activity a, final int count) throws Exception {
		final ListView lv = (ListView) a.findViewById(R.id.my_question_lv);
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == count);
		return lv;
	}

	@Test
	public void askAQuestionThatMyQuestionsThenLists() throws Exception {
		MyAnswerActivity mine = Robolectric.setupActivity(MyAnswerActivity.class);
		mine.findViewById(R.id.my_answer_add).performClick();
		Intent intent = shadowOf(mine).getNextStartedActivity();
		// a started activity is only recorded, not run, so the release screen is built here from
		// the captured intent
		final ReleaseQuestionActivity a = Robolectric.buildActivity(ReleaseQuestionActivity.class, intent).setup().get();
		// the type picker reads the static utilList, so its three entries must have arrived before
		// the type row is tapped
		Net.await(() -> ReleaseQuestionActivity.utilList.size() == 3);
		a.findViewById(R.id.release_question_type_rl).performClick();
		SafeCenterTest.pick(a, "借贷");
		a.findViewById(R.id.release_question_content_rl).performClick();
		Intent describeIntent = shadowOf(a).getNextStartedActivity();
		Activity describe = Robolectric.buildActivity(QuestionDescribeActivity.class, describeIntent).setup().get();
		type(describe, R.id.activity_question_detail_content, "车贷利率一般多少？");
		describe.findViewById(R.id.activity_question_detail_ok).performClick();
		// the description screen's result has to be delivered by hand; without it the content
		// field on the release screen stays empty and the assertion below fails
		shadowOf(a).receiveResult(describeIntent, shadowOf(describe).getResultCode(), shadowOf(describe).getResultIntent());
		assertEquals("车贷利率一般多少？", text(a, R.id.release_question_content));
		a.findViewById(R.id.release_question_submit).performClick();
		awaitToast("温馨提示：提交成功");
		// a successful submit closes the release screen
		assertTrue(a.isFinishing());

		// a fresh list now holds three rows, and the new question is the last one, at index 2
		ListView lv = questions(Robolectric.setupActivity(MyAnswerActivity.class), 3);
		assertEquals("车贷利率一般多少？", rowText(lv, 2, R.id.my_answer_item_name));
	}

	@Test
	public void aQuestionOpensWithItsRepliesAndTakesANewOne() throws Exception {
		MyAnswerActivity mine = Robolectric.setupActivity(MyAnswerActivity.class);
		ListView lv = questions(mine, 2);
		assertEquals("如何选择理财产品？", rowText(lv, 0, R.id.my_answer_item_name));
		// the row view is passed as null; only the position, 0, decides which question opens
		lv.performItemClick(null, 0, 0);
		Intent intent = shadowOf(mine).getNextStartedActivity();
		final Activity q = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
		assertEquals("如何选择理财产品？", text(q, R.id.question_name));
		final ListView replies = (ListView) q.findViewById(R.id.question_reply_lv);
		Net.await(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);
		assertEquals("李四", rowText(replies, 0, R.id.reply_item_username));
		assertEquals("先做风险测评", rowText(replies, 0, R.id.reply_item_content));

		q.findViewById(R.id.question_reply_submit).performClick();
		// the empty-reply check is read straight after the click with no wait, so it must happen
		// before any backend call
		assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
		// the reply is sent as a second account while the same detail screen stays open
		AccountsTest.login("13800000014", "123456");
		type(q, R.id.question_reply_content, "也可以问理财师");
		q.findViewById(R.id.question_reply_submit).performClick();
		awaitToast("回复成功");
		// the open screen is not re-read; a new detail screen built from the same intent reloads
		// the replies, and the new one comes second, after the existing reply
		final Activity again = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
		final ListView now = (ListView) again.findViewById(R.id.question_reply_lv);
		Net.await(() -> now.getAdapter() != null && now.getAdapter().getCount() == 2);
		assertEquals("赵六", rowText(now, 1, R.id.reply_item_username));
		assertEquals("也可以问理财师", rowText(now, 1, R.id.reply_item_content));

		MyAnswerActivity replier = Robolectric.setupActivity(MyAnswerActivity.class);
		// the first tab's loads finish before the switch, so the single row waited for below
		// belongs to the joined tab
		Net.settle();
		replier.findViewById(R.id.my_answer_join_tv).performClick();
		// for the second account the joined tab lists only the question it just replied to
		assertEquals("如何选择理财产品？", rowText(questions(replier, 1), 0, R.id.my_answer_item_name));
	}

	@Test
	public void likingAndDislikingAReplyIsCounted() throws Exception {
		// the detail screen is opened straight from an intent carrying the question id and title,
		// without going through the list
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
				.putExtra("questionId", "42").putExtra("questionTitle", "房贷提前还款划算吗？");
		Activity q = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
		final ListView replies = (ListView) q.findViewById(R.id.question_reply_lv);
		Net.await(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1);
		// getView with no recycled view builds a new row whose buttons carry the adapter's click
		// handlers
		View row = replies.getAdapter().getView(0, null, replies);
		row.findViewById(R.id.reply_item_good).performClick();
		awaitToast("温馨提示：已赞");
		row.findViewById(R.id.reply_item_bad).performClick();
		awaitToast("温馨提示：已踩");
		// the backend stores both counts as strings, and one like plus one dislike on the same
		// reply gives "1" for each
		assertEquals("1", Net.backend.replies("42").getJSONObject(0).getString("love"));
		assertEquals("1", Net.backend.replies("42").getJSONObject(0).getString("hate"));
	}

	@Test
	public void myQuestionsPageAgainFromTheFirstAfterAPullDownAndShowNoDataWithoutAnAnswer() throws Exception {
		// products returns the backend's own array, so rows put into it are served to the app and
		// must be removed in the finally block
		JSONArray asks = Net.backend.products("asks");
		for (int i = 0; i < 10; i++) {
			// each copy is parsed from row 0's text, so putting a new id changes only the copy and
			// row 0 keeps its id; the ids run from 900 to 909
			asks.put(new JSONObject(asks.getJSONObject(0).toString()).put("id", String.valueOf(900 + i)));
		}
		int all = 0;
		for (int i = 0; i < asks.length(); i++) {
			// counts every row owned by uid "13", which is what the list shows once all pages are
			// in; the copies count only when row 0 has that uid, so with two own rows before and
			// row 0 among them, all is 12
			all += "13".equals(asks.getJSONObject(i).getString("uid")) ? 1 : 0;
		}
		try {
			MyAnswerActivity mine = Robolectric.setupActivity(MyAnswerActivity.class);
			// the first load stops at 10 rows even though more belong to the account
			ListView lv = questions(mine, 10);
			Net.settle();
			PullToRefreshView ptrv = (PullToRefreshView) mine.findViewById(R.id.my_answer_pull_refresh_view);
			// a footer refresh appends the next page, bringing the list up to all
			mine.onFooterRefresh(ptrv);
			questions(mine, all);
			// a header refresh starts again from the first page, so the list drops back to 10
			// rows, and a further footer refresh brings it up to all again
			mine.onHeaderRefresh(ptrv);
			questions(mine, 10);
			mine.onFooterRefresh(ptrv);
			questions(mine, all);

			Net.offline(true);
			// with the backend offline a header refresh finds no rows, so the no-data layout is
			// shown
			mine.onHeaderRefresh(ptrv);
			final View noData = mine.findViewById(R.id.my_question_no_product_layout);
			Net.await(() -> noData.getVisibility() == View.VISIBLE);
		} finally {
			// runs even when an assertion fails, so the backend comes back online and the ten
			// copied rows are dropped
			Net.offline(false);
			Net.removeRows(asks, "id", id -> id.startsWith("90"));
		}
	}

	@Test
	public void theTabsSwitchBetweenMyAndJoinedQuestions() throws Exception {
		MyAnswerActivity mine = Robolectric.setupActivity(MyAnswerActivity.class);
		ListView lv = questions(mine, 2);
		Net.settle(); // onCreate and onResume both load the first tab
		// the joined tab holds a single question
		mine.findViewById(R.id.my_answer_join_tv).performClick();
		lv = questions(mine, 1);
		assertEquals("房贷提前还款划算吗？", rowText(lv, 0, R.id.my_answer_item_name));
		// going back to the release tab reloads the account's two questions
		mine.findViewById(R.id.my_answer_release_tv).performClick();
		questions(mine, 2);
	}
}
