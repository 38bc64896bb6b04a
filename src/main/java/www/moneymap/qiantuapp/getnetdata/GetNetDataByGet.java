/*
 * Runs an HTTP GET on a new thread and passes the outcome to the caller's Handler as a Message
 * with what set to WHAT, which the caller reads as msg.obj on the Handler's thread. The helpers
 * encode, open, read and send are package-level so the POST class can reuse them. open applies the
 * optional server override and fixed timeouts, read returns the body only on status 200, and send
 * runs once per request even after an I/O failure.
 */
package www.moneymap.qiantuapp.getnetdata;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * GET 请求：在后台线程中访问接口，结果（响应正文字符串，失败时为 null）以一条 what 为 3 的消息交给 handler。
 * 设置了系统属性 api.server（如 http://127.0.0.1:8900）时，地址的协议和主机换成它。
 */
public class GetNetDataByGet {

	public static final int WHAT = 3;

	/**
	 * Each call starts its own thread with no pool or cancellation, so results can reach the
	 * Handler in a different order than the calls were made.
	 */
	public static void getData(final String url, final Map params, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					String query = encode(params);
					String path = url;
					if (query.length() > 0) {
						// Example: "a/list?page=1" with {size=10} becomes "a/list?page=1&size=10";
						// a url without "?" gets the query after "?". An empty or null map leaves
						// the url unchanged.
						path = url + (url.contains("?") ? "&" : "?") + query;
					}
					HttpURLConnection conn = open(path);
					conn.setRequestMethod("GET");
					result = read(conn);
				} catch (IOException e) {
					e.printStackTrace();
				}
				send(handler, result);
			}
		}).start();
	}

	public static void getDataInfoNoMap(String url, Handler handler) {
		getData(url, null, handler);
	}

	/** 地址换到 api.server 所指的服务器 */
	public static String server(String url) {
		String server = System.getProperty("api.server");
		if (server != null && server.length() > 0) {
			url = url.replaceFirst("^https?://[^/]+", server);
		}
		return url;
	}

	static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(server(url)).openConnection();
		// Times are in milliseconds: 10 s to connect and 15 s to read. Running out raises an
		// IOException, which the caller turns into a null result.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(15000);
		return conn;
	}

	/** 参数编码为 a=1&b=2，值可以是任意类型，按 UTF-8 编码 */
	static String encode(Map params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		// A null map yields an empty string. The order of pairs follows the map's own iteration
		// order.
		if (params == null) {
			return "";
		}
		Iterator it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			if (sb.length() > 0) {
				sb.append('&');
			}
			// A null value becomes empty, so {a=null} encodes as "a=". URLEncoder also turns a
			// space into "+".
			sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
		}
		return sb.toString();
	}

	static String read(HttpURLConnection conn) throws IOException {
		// Any status other than 200, including 204, gives null, the same result as a network
		// failure, so callers cannot tell the two apart.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			return null;
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		conn.disconnect();
		// The whole body is buffered in memory and decoded as UTF-8, whatever charset the response
		// declares.
		return out.toString("UTF-8");
	}

	static void send(Handler handler, String result) {
		// obtainMessage binds the Message to this handler, and sendMessage queues it so it is
		// handled on the Handler's own Looper thread.
		Message msg = handler.obtainMessage();
		msg.what = WHAT;
		msg.obj = result;
		handler.sendMessage(msg);
	}
}
