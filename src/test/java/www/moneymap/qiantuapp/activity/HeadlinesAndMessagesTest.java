/*
 * Covers the headline list with its paging and the article page it opens, and the logged-in
 * message list with its plain and grouped rows. Both tests change the backend's shared JSON arrays
 * in place to produce empty or extra answers. They then put the saved contents back with
 * Net.restore so that later tests see the original data. The text, row and toast helpers come from
 * the other test classes.
 */
package www.moneymap.qiantuapp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static www.moneymap.qiantuapp.activity.AccountsTest.awaitToast;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.rowText;
import static www.moneymap.qiantuapp.activity.CardAndLoanTest.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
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
import www.moneymap.qiantuapp.widget.PullToRefreshView;

@RunWith(RobolectricTestRunner.class)
public class HeadlinesAndMessagesTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Net.start();
	}

	@AfterClass
	public static void stopBackend() {
		Net.stop();
	}

	@Test
	public void headlinesListPageOnAndOpenTheArticle() throws Exception {
		HeaderActivity a = Robolectric.setupActivity(HeaderActivity.class);
		final ListView lv = (ListView) a.findViewById(R.id.header_listview);
		// Headlines come 10 to a page. The pull-up brings the list to 14, so the second page has 4
		// and the next pull-up finds none. After a pull-down the same two steps repeat, which
		// shows that paging restarted from the first page.
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 10);
		assertEquals("央行降息", rowText(lv, 0, R.id.header_item_title));
		assertEquals("央行降息的详细解读", rowText(lv, 0, R.id.header_item_dec));
		PullToRefreshView ptrv = (PullToRefreshView) a.findViewById(R.id.main_pull_refresh_view);
		a.onFooterRefresh(ptrv);
		Net.await(() -> lv.getAdapter().getCount() == 14);
		a.onFooterRefresh(ptrv);
		awaitToast("没有更多");
		// pull-down starts the pages again: the next pull-up reaches all 14
		a.onHeaderRefresh(ptrv);
		Net.await(() -> lv.getAdapter().getCount() == 10);
		a.onFooterRefresh(ptrv);
		Net.await(() -> lv.getAdapter().getCount() == 14);

		lv.performItemClick(null, 1, 1);
		// This intent is kept and used again further down, both for its url and to build the
		// article screen.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals("理财收益走低", intent.getStringExtra("title"));

		// a refresh that finds none leaves no rows; with no first page listed a pull-up adds nothing
		JSONArray articles = Net.backend.products("articles");
		// emptied returns the old contents so that restore can put them back. The refresh then
		// shows the data-error toast and drops the adapter.
		JSONArray kept = Net.emptied(articles);
		a.onHeaderRefresh(ptrv);
		awaitToast("服务器数据错误");
		assertEquals(null, lv.getAdapter());
		Net.restore(articles, kept);
		HeaderActivity off = Net.startedOffline(HeaderActivity.class);
		off.onFooterRefresh((PullToRefreshView) off.findViewById(R.id.main_pull_refresh_view));
		awaitToast("没有更多");
		assertEquals("http://www.fundsearch.example/api/article/12.html", intent.getStringExtra("url"));
		Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		assertEquals("理财收益走低", text(web, R.id.article_title));
		// the page the URL names, loaded from the backend
		String loaded = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
		// The extra names another host, yet the page that is loaded is the same path on the
		// backend. That page is then fetched directly to check that it is the article.
		assertEquals(Net.backend.url() + "/api/article/12.html", loaded);
		InputStream in = new URL(loaded).openStream();
		// The \A delimiter makes the Scanner return the whole stream as a single token.
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		assertEquals(true, page.contains("<h1>理财收益走低</h1>"));
	}

	@Test
	public void messagesListPlainAndGroupedOnesAndOpenTheirPage() throws Exception {
		AccountsTest.login("13800000013", "123456");
		MessageActivity a = Robolectric.setupActivity(MessageActivity.class);
		final ListView lv = (ListView) a.findViewById(R.id.message_listview);
		Net.await(() -> lv.getAdapter() != null);
		// There are two rows: row 0 uses the plain layout, and row 1 uses the grouped one with its
		// own nested list of 2 children.
		assertEquals(2, lv.getAdapter().getCount());
		View plain = lv.getAdapter().getView(0, null, lv);
		assertEquals(View.VISIBLE, plain.findViewById(R.id.message_item_layout1).getVisibility());
		assertEquals("欢迎使用", rowText(lv, 0, R.id.message_item_title1));
		assertEquals("欢迎注册钱途", rowText(lv, 0, R.id.message_item_des1));
		// Only the minutes are fixed. Day and hour are matched loosely, so the check holds under a
		// time-zone shift.
		assertEquals(true, rowText(lv, 0, R.id.message_item_time1).matches("2015-06-0\\d \\d\\d:06"));
		View grouped = lv.getAdapter().getView(1, null, lv);
		assertEquals(View.VISIBLE, grouped.findViewById(R.id.message_item_layout2).getVisibility());
		assertEquals("本周精选", rowText(lv, 1, R.id.message_item_title2));
		ListView children = (ListView) grouped.findViewById(R.id.message_item_slv2);
		assertEquals(2, children.getAdapter().getCount());
		assertEquals("精选二", rowText(children, 1, R.id.message_item_item_title));

		lv.performItemClick(null, 0, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Net.backend.url() + "/api/article/11.html", intent.getStringExtra("url"));
		assertEquals("欢迎使用", intent.getStringExtra("title"));

		// a message of another kind shows no body, also in a row that showed one before
		JSONArray messages = Net.backend.products("messages");
		// The copy is made through the JSON text, because the array itself is changed below.
		JSONArray kept = new JSONArray(messages.toString());
		// Appends a copy of message 0 with a new Id and Type 1, which gives 3 rows after the
		// refresh.
		messages.put(new JSONObject(messages.getJSONObject(0).toString()).put("Id", "99").put("Type", "1"));
		a.onHeaderRefresh((PullToRefreshView) a.findViewById(R.id.main_pull_refresh_view));
		Net.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
		// Row 0's view, which shows the plain layout, is passed as the recycled view for row 2.
		// This proves that binding a Type 1 message hides both layouts rather than leaving row 0's
		// layout visible.
		View recycled = lv.getAdapter().getView(2, lv.getAdapter().getView(0, null, lv), lv);
		assertEquals(View.GONE, recycled.findViewById(R.id.message_item_layout1).getVisibility());
		assertEquals(View.GONE, recycled.findViewById(R.id.message_item_layout2).getVisibility());

		// a refresh with no messages leaves no rows behind
		Net.emptied(messages);
		a.onHeaderRefresh((PullToRefreshView) a.findViewById(R.id.main_pull_refresh_view));
		awaitToast("没有数据");
		assertEquals(null, lv.getAdapter());
		// Restoring from kept also removes the appended message.
		Net.restore(messages, kept);
	}
}
