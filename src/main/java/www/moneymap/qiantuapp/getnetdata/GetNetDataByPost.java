/*
 * Sends the same url-encoded parameters as the GET helper, but in a POST body on its own thread.
 * It reports through the same Handler message, with what equal to GetNetDataByGet.WHAT.
 */
package www.moneymap.qiantuapp.getnetdata;

import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * POST 请求：参数以表单（UTF-8）提交，其余同 GetNetDataByGet。
 */
public class GetNetDataByPost {

	public static void getDataInfo(final String url, final Map params, final Handler handler) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = null;
				try {
					// The body is encoded before the connection opens, so a null map posts an
					// empty body.
					byte[] body = GetNetDataByGet.encode(params).getBytes("UTF-8");
					HttpURLConnection conn = GetNetDataByGet.open(url);
					conn.setRequestMethod("POST");
					// setDoOutput has to come before getOutputStream. The body is written and
					// closed before read() asks for the response code, which is when the request
					// completes.
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();
					result = GetNetDataByGet.read(conn);
				} catch (IOException e) {
					e.printStackTrace();
				}
				GetNetDataByGet.send(handler, result);
			}
		}).start();
	}
}
