package www.moneymap.qiantuapp.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import org.json.JSONObject;

public class ReadSMS {
	Context mContext;

	private static final String INTERFACE_NAME = "SMS";

	public static final String CONTENT_URI_SMS = "content://sms";
	public static final String CONTENT_URI_SMS_INBOX = CONTENT_URI_SMS + "/inbox";
	public static final String CONTENT_URI_SMS_SENT = CONTENT_URI_SMS + "/sent";
	public static final String CONTENT_URI_SMS_CONVERSATIONS = CONTENT_URI_SMS + "/conversations";
	
	public static String[] SMS_COLUMNS = new String[] {
			"_id",
			"thread_id",
			"address",
			"person",
			"date",
			"body",
			"read",
			"type",
			"service_center" };

	public static String[] THREAD_COLUMNS = new String[] {
			"thread_id",
			"msg_count",
			"snippet" };
	
	public ReadSMS(Context context) {
		mContext = context;
	}

	public String getContentUris() {
		String rtn = "{";

		rtn += "\"sms\":\"" + CONTENT_URI_SMS + "\"";
		rtn += ",\"inbox\":\"" + CONTENT_URI_SMS_INBOX + "\"";
		rtn += ",\"sent\":\"" + CONTENT_URI_SMS_SENT + "\"";
		rtn += ",\"conversations\":\"" + CONTENT_URI_SMS_CONVERSATIONS + "\"";

		rtn += "}";

		return rtn;
	}

	public String get(int number) {
		return this.getData(null, number);
	}

	public String getUnread(int number) {
		return this.getData("type=1 AND read=0", number);
	}

	public String getRead(int number) {
		return this.getData("type=1 AND read=1", number);
	}

	public String getInbox(int number) {
		return this.getData("type=1", number);
	}

	public String getSent(int number) {
		return this.getData("type=2", number);
	}

	public String getByThread(int thread) {
		return this.getData("thread_id=" + thread, 0);
	}

	// 获得手机上的短信，只获取body的部分数据
	public String getSMSBody(int number) {
		String rtn = "[]";
		
		ContentResolver contentResolver = mContext.getContentResolver();

		try {

			Cursor cursor;

			if (number > 0) {

				cursor = contentResolver.query(
						Uri.parse(CONTENT_URI_SMS),
						SMS_COLUMNS,
						null,
						null,
						"date desc limit " + number);

			} else {

				cursor = contentResolver.query(
						Uri.parse(CONTENT_URI_SMS),
						SMS_COLUMNS,
						null,
						null,
						"date desc");

			}

			if (cursor == null) {
				return "[]";
			}
			
			int count = cursor.getCount();

			if (count == 0) {
				cursor.close();
				return "[]";
			}

			rtn = "";
			
			for (int i=0; i<cursor.getCount(); i++) {

				cursor.moveToPosition(i);

				if (i > 0) {
					rtn += ",";
				}

				rtn += "{ " + cursor.getString(5) + " }";

			}
			cursor.close();

			return "[" + rtn + "]";

		} catch(Exception e) {
			rtn = "[]";
		}
        
		return rtn;
	}
	
	public String getNewCheckNumber( ) {
		String checkNum = null;
		String smsBody = getSMSBody(1);
		if (smsBody.indexOf("验证码") != -1) {
			String afterKeyword = smsBody.split("验证码", -1)[1];
			if (afterKeyword.length() >= 6) {
				checkNum = afterKeyword.substring(0, 6);
			}
			
		}
		return checkNum;
	}
	
	public String getData(String selection, int number) {

		String rtn = "[]";
		
		ContentResolver contentResolver = mContext.getContentResolver();

		try {

			Cursor cursor;

			if (number > 0) {

				cursor = contentResolver.query(
						Uri.parse(CONTENT_URI_SMS),
						SMS_COLUMNS,
						selection,
						null,
						"date desc limit " + number);

			} else {

				cursor = contentResolver.query(
						Uri.parse(CONTENT_URI_SMS),
						SMS_COLUMNS,
						selection,
						null,
						"date desc");

			}

			if (cursor == null) {
				return rtn;
			}
			
			int count = cursor.getCount();

			if (count == 0) {
				cursor.close();
				return rtn;
			}

			rtn = "";
			
			for (int i=0; i<cursor.getCount(); i++) {

				cursor.moveToPosition(i);

				if (i > 0) {
					rtn += ",";
				}

				rtn += "{";
				rtn += "\"_id\":" + cursor.getString(0);
				rtn += ",\"thread_id\":" + cursor.getString(1);
				rtn += ",\"address\":" + JSONObject.quote(cursor.getString(2));
				rtn += ",\"person\":" + JSONObject.quote(cursor.getString(3) == null ? "" : cursor.getString(3));
				rtn += ",\"date\":" + cursor.getString(4);
				rtn += ",\"body\":" + JSONObject.quote(cursor.getString(5));
				rtn += ",\"read\":" + (cursor.getInt(6) == 1 ? "true" : "false");
				rtn += ",\"type\":" + cursor.getString(7);
				rtn += ",\"service_center\":" + (cursor.getString(8) == null ? "null" : JSONObject.quote(cursor.getString(8)));
				rtn += "}";

			}
			cursor.close();
			
			return "[" + rtn + "]";
			
		} catch(Exception e) {
			rtn = "[]";
		}
		

		return rtn;
	}

	public String getThreads(int number) {
		String rtn = "[]";
		
		ContentResolver contentResolver = mContext.getContentResolver();

		try {

			Cursor cursor;

			if (number > 0) {

				cursor = contentResolver.query(
						Uri.parse(CONTENT_URI_SMS_CONVERSATIONS),
						THREAD_COLUMNS,
						null,
						null,
						"thread_id desc limit " + number);

			} else {

				cursor = contentResolver.query(
						Uri.parse(CONTENT_URI_SMS_CONVERSATIONS),
						THREAD_COLUMNS,
						null,
						null,
						"thread_id desc");

			}

			if (cursor == null) {
				return rtn;
			}
			
			int count = cursor.getCount();

			if (count == 0) {
				cursor.close();
				return rtn;
			}

			rtn = "";
			
			for (int i=0; i<cursor.getCount(); i++) {

				cursor.moveToPosition(i);

				if (i > 0) {
					rtn += ",";
				}

				rtn += "{";
				rtn += "\"thread_id\":" + cursor.getString(0);
				rtn += ",\"msg_count\":" + cursor.getString(1);
				rtn += ",\"snippet\":" + JSONObject.quote(cursor.getString(2));
				rtn += "}";

			}
			cursor.close();

			return "[" + rtn + "]";
			
		} catch(Exception e) {
			rtn = "[]";
		}
		
		return rtn;
	}
}
