package www.moneymap.qiantuapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadSMSTest {

	static MatrixCursor last;

	/** the phone's messages: one text message, or one conversation */
	public static class Messages extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			last = new MatrixCursor(projection);
			if (projection.length == 3) {
				last.addRow(new Object[] {"7", "2", "他说\"好\"\n明天见"});
			} else {
				last.addRow(new Object[] {"1", "7", "10086", null, "1450000000000", "请输入\"验证码", 1, "1", "+8613800100500"});
			}
			return last;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void messagesComeBackAsJsonAndEveryCursorIsClosed() throws Exception {
		Robolectric.setupContentProvider(Messages.class, "sms");
		ReadSMS sms = new ReadSMS(RuntimeEnvironment.getApplication());
		JSONObject message = new JSONArray(sms.getInbox(1)).getJSONObject(0);
		assertEquals("请输入\"验证码", message.getString("body"));
		assertEquals("+8613800100500", message.getString("service_center"));
		assertTrue(last.isClosed());
		assertEquals("他说\"好\"\n明天见", new JSONArray(sms.getThreads(0)).getJSONObject(0).getString("snippet"));
		assertTrue(last.isClosed());
		// the keyword ends the newest message: no code in it
		assertNull(sms.getNewCheckNumber());
		assertTrue(last.isClosed());
	}
}
