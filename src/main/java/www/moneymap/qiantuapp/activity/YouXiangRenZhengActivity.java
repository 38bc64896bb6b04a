/*
 * Lets the user enter an email address, request a verification code for it, and then submit the
 * address and code with the stored user id. Both requests go through GetNetDataByPost, and each
 * reply arrives as msg.obj in checkHandler or submitHandler. Each handler dismisses the shared
 * loading dialog and parses a JSON body whose state field decides which toast is shown. Asking for
 * a code also starts TimeThread, a background countdown that locks the code button through
 * mHandler posts; onDestroy ends the countdown by zeroing the shared counter.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.utils.CommonUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class YouXiangRenZhengActivity extends Activity implements
		View.OnClickListener {

	private LinearLayout back;
	private EditText email, checkNum;
	private TextView getCheckNum, submit;
	/**
	 * Request parameters; each send builds a new map, so the code request and the submit request
	 * never share entries.
	 */
	private Map map;
	/**
	 * Read once in onCreate from the loginInfo preferences, so a later change there is not seen by
	 * this screen; only the submit request sends it.
	 */
	private String idString;

	/**
	 * One reference serves both requests. Each click that sends creates and shows a new dialog,
	 * and the handler that replies dismisses whichever dialog is held at that time.
	 */
	private RefreshLoadingDialog loadingDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_center_youxiang);
		DisplayUtil.initSystemBar(this);

		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		initView();
		initData();
	}

	// 找到控件
	private void initView() {
		back = (LinearLayout) findViewById(R.id.youxiangrenzheng_back);
		email = (EditText) findViewById(R.id.youxiangrenzheng_email);
		checkNum = (EditText) findViewById(R.id.youxiangrenzheng_check_num);
		getCheckNum = (TextView) findViewById(R.id.youxiangrenzheng_get_checknum);
		submit = (TextView) findViewById(R.id.youxiangrenzheng_submit);
	}

	// 操作初始化数据
	private void initData() {

		back.setOnClickListener(this);
		getCheckNum.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.youxiangrenzheng_back:
			finish();
			break;
		case R.id.youxiangrenzheng_get_checknum:
			// An address made only of spaces trims to the empty string and takes the empty-address
			// toast.
			if (email.getText().toString().trim() != null
					&& !email.getText().toString().trim().equals("")) {

				if (CommonUtil.isEmailNo(email.getText().toString().trim())) {
					this.loadingDialog = new RefreshLoadingDialog(this);
					this.loadingDialog.show();

					// The countdown starts before the request is sent and runs its full length
					// whether or not the code request succeeds.
					new Thread(new TimeThread()).start();
					getCheckNum();

				} else {
					Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：您输入的邮箱不正确",
							Toast.LENGTH_LONG).show();
				}

			} else {
				Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：邮箱不能为空",
						Toast.LENGTH_LONG).show();
			}

			break;
		case R.id.youxiangrenzheng_submit:
			// Checks run in order (empty email, empty code, then email format), so only the first
			// failing check shows a toast and nothing is sent.
			if (email.getText().toString().trim() != null
					&& !email.getText().toString().trim().equals("")) {
				if (checkNum.getText().toString().trim() != null
						&& !checkNum.getText().toString().trim().equals("")) {

					if (CommonUtil.isEmailNo(email.getText().toString().trim())) {
						this.loadingDialog = new RefreshLoadingDialog(this);
						this.loadingDialog.show();

						submitInfo();
					} else {
						Toast.makeText(YouXiangRenZhengActivity.this,
								"温馨提示：您输入的邮箱不正确", Toast.LENGTH_LONG).show();
					}

				} else {
					Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：验证码不能为空",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：邮箱不能为空",
						Toast.LENGTH_LONG).show();
			}
			break;
		}
	}

	// 邮箱认证提交结果
	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// String.valueOf turns a null reply into the text null, which JSONObject rejects, so
			// that case ends in the server error toast.
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try {
				JSONObject object = new JSONObject(result);
				// Both state and message must be present. A missing key throws JSONException and
				// shows the error toast, even though the message value is never used.
				String flag = object.getString("state");
				object.getString("message");

				if ("success".equals(flag)) {
					Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：提交成功，等待认证",
							Toast.LENGTH_LONG).show();
					// Only a success state closes the screen; any other state leaves the entries
					// in place for another try.
					finish();
				} else {
					Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：提交失败",
							Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				Toast.makeText(YouXiangRenZhengActivity.this, "服务器处理请求异常！",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	// 提交邮箱认证信息
	private void submitInfo() {
		map = new HashMap();
		// Email and code are trimmed the same way as in the checks in onClick, so the server gets
		// the values that passed those checks.
		map.put("email", email.getText().toString().trim());
		map.put("code", checkNum.getText().toString().trim());
		map.put("idString", idString);
		GetNetDataByPost.getDataInfo(
				"https://www.app-host.example/api/user/emailauth.html", map,
				submitHandler);
	}

	// 获取验证码接口
	private Handler checkHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try {
				JSONObject object = new JSONObject(result);
				String flag = object.getString("state");
				object.getString("message");

				if ("success".equals(flag)) {
					Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：获取验证码成功",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(YouXiangRenZhengActivity.this, "温馨提示：获取验证码失败",
							Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				Toast.makeText(YouXiangRenZhengActivity.this,
						"服务器处理请求异常！登录失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	// 获取验证码
	private void getCheckNum() {
		map = new HashMap();
		map.put("email", email.getText().toString().trim());
		// These two values are fixed and sent with every code request, along with the trimmed
		// email.
		map.put("action", "auth");
		map.put("is_email", "1");
		GetNetDataByPost.getDataInfo(
				"https://www.app-host.example/api/user/sendverify.html", map,
				checkHandler);
	}

	/**
	 * Seconds left on the code button. TimeThread counts it down and puts it back to 120, and
	 * onDestroy sets it to 0.
	 */
	private int nTimes = 120;
	/**
	 * Created on the main thread, so runnables that TimeThread posts here change the button on
	 * that thread.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected void onDestroy() {
		// With the counter at 0, TimeThread leaves its loop after its current sleep of at most one
		// second, then resets the counter and posts a last button update.
		super.onDestroy();
		nTimes = 0;// 倒计时随界面结束
	}

	// 验证码按钮倒计时
	class TimeThread implements Runnable {
		@Override
		public void run() {
			do {
				try {
					if (nTimes > 0) {
						// The posted runnable reads nTimes when it runs, not now. From 120 the
						// first tick shows 119, and if the thread has already moved on, a tick can
						// show a lower number.
						--nTimes;
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								getCheckNum.setText("剩余" + nTimes + "秒");
								getCheckNum.setClickable(false);
								getCheckNum
										.setBackgroundResource(R.drawable.button_gray);
							}
						});
						Thread.sleep(1000); // sleep 1000ms
					} else {
						break;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} while (true);
			// Restored so that the next code request starts a full countdown again.
			nTimes = 120;
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					getCheckNum.setText("重新获取验证码");
					getCheckNum.setClickable(true);
					getCheckNum
							.setBackgroundResource(R.drawable.button_normal);
				}
			});
		}
	}
}
