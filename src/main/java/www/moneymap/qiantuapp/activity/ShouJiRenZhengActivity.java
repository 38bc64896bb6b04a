/*
 * Lets a logged-in user verify a phone number by requesting an SMS code and then submitting the
 * number with that code. The user id is read from shared preferences when the activity is created
 * and sent with the submit request. Tapping the get-code button checks the number, shows a loading
 * dialog, starts a 120-second countdown thread and posts to the send-code URL; checkHandler then
 * dismisses the dialog and shows the result. Submit checks both fields, posts tel, code and
 * idString, and submitHandler closes the screen on "success". The countdown thread and the UI
 * thread share nTimes, and onDestroy setting it to 0 ends the loop.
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
import www.moneymap.qiantuapp.utils.ReadSMS;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class ShouJiRenZhengActivity extends Activity implements View.OnClickListener
{
	private LinearLayout back;
	private EditText telephoneNum, checkNum;
	private TextView getCheckNum;
	private TextView submit;
	/**
	 * Request parameters, rebuilt as a new map for every request.
	 */
	private Map map;
	/**
	 * A new dialog is created for each request, and whichever handler replies dismisses the most
	 * recent one.
	 */
	private RefreshLoadingDialog loadingDialog;
	private String idString;
	private ReadSMS rdSMS;// 声明自定义的短信读取工具
	private int nTimes = 120;// 120秒后重新获取
	private Handler mHandler = new Handler();// 默认当前线程的handler

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_center_shouji);
		DisplayUtil.initSystemBar(this);
		// Falls back to an empty string when the "loginInfo" store has no "userIdString", and that
		// value is still sent on submit.
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		initView();
		initData();
	}

	private void initView()
	{
		back = (LinearLayout) findViewById(R.id.shoujirenzheng_back);
		telephoneNum = (EditText) findViewById(R.id.shoujirenzheng_telephone_num);
		checkNum = (EditText) findViewById(R.id.shoujirenzheng_check_num);
		getCheckNum = (TextView) findViewById(R.id.shoujirenzheng_get_checknum);
		submit = (TextView) findViewById(R.id.shoujirenzheng_submit);
	}

	private void initData()
	{
		rdSMS = new ReadSMS(this);
		back.setOnClickListener(this);
		getCheckNum.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.shoujirenzheng_back:
				finish();
				break;
			case R.id.shoujirenzheng_get_checknum:
				// Checks run in order: empty number, then format via CommonUtil.isMobileNO. Each
				// failure shows its own toast and sends no request.
				if (telephoneNum.getText().toString().trim() != null && !telephoneNum.getText().toString().trim().equals(""))
				{
					if (CommonUtil.isMobileNO(telephoneNum.getText().toString().trim()))
					{
						loadingDialog = new RefreshLoadingDialog(this);
						loadingDialog.show();
						// The countdown starts as soon as the request is sent, whatever the server
						// replies. Its first tick makes the button unclickable, so repeated taps
						// are blocked until the count ends.
						new Thread(new TimeThread()).start();
						getCheckNum();
					}
					else
					{
						Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：您输入的电话号码不正确", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：手机号不能为空", Toast.LENGTH_LONG).show();
				}

				break;
			case R.id.shoujirenzheng_submit:
				// Checks run in order: phone empty, code empty, phone format. Only when all three
				// pass is the dialog shown and the request sent.
				if (telephoneNum.getText().toString().trim() != null && !telephoneNum.getText().toString().trim().equals(""))
				{
					if (checkNum.getText().toString().trim() != null && !checkNum.getText().toString().trim().equals(""))
					{
						if (CommonUtil.isMobileNO(telephoneNum.getText().toString().trim()))
						{
							loadingDialog = new RefreshLoadingDialog(this);
							loadingDialog.show();
							submitInfo();
						}
						else
						{
							Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：您输入的电话号码不正确", Toast.LENGTH_LONG).show();
						}
					}
					else
					{
						Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：验证码不能为空", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：手机号不能为空", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}

	private void submitInfo()
	{
		map = new HashMap();
		map.put("tel", telephoneNum.getText().toString().trim());
		map.put("code", checkNum.getText().toString().trim());
		map.put("idString", idString);
		GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/user/telauth.html", map, submitHandler);
	}

	/**
	 * Created during field initialisation, so the no-argument Handler binds to the main thread's
	 * looper and handleMessage may touch views.
	 */
	private Handler submitHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// String.valueOf turns a null obj into "null". That fails JSON parsing and lands in
			// the catch block.
			String result = String.valueOf(msg.obj);
			// Dismissed before parsing, so the dialog closes whatever the reply is.
			loadingDialog.dismiss();
			try
			{
				JSONObject item = new JSONObject(result);
				// getString throws JSONException when a key is missing, so a reply without "state"
				// or "message" also goes to the catch.
				String flag = item.getString("state");
				String mess = item.getString("message");
				// Only an exact "success" closes the screen. Any other state leaves it open so the
				// user can retry.
				if ("success".equals(flag))
				{
					Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：提交成功，等待认证", Toast.LENGTH_LONG).show();
					finish();
				}
				else
				{
					Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：提交失败", Toast.LENGTH_LONG).show();
				}
			}
			catch (JSONException e)
			{
				Toast.makeText(ShouJiRenZhengActivity.this, "服务器处理请求异常！登录失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	private void getCheckNum()
	{
		map = new HashMap();
		map.put("phone", telephoneNum.getText().toString().trim());
		map.put("action", "auth");
		GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/user/sendverify.html", map, checkHandler);
	}

	private Handler checkHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			String result = String.valueOf(msg.obj);
			// The countdown thread started in onClick keeps running whether or not the code was
			// sent.
			loadingDialog.dismiss();
			try
			{
				JSONObject item = new JSONObject(result);
				String flag = item.getString("state");
				String mess = item.getString("message");
				if ("success".equals(flag))
				{
					Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：获取验证码成功", Toast.LENGTH_LONG).show();
				}
				else
				{
					Toast.makeText(ShouJiRenZhengActivity.this, "温馨提示：获取验证码失败", Toast.LENGTH_LONG).show();
				}
			}
			catch (JSONException e)
			{
				Toast.makeText(ShouJiRenZhengActivity.this, "服务器处理请求异常！登录失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		nTimes = 0;// 倒计时随界面结束
	}

	/**
	 * Counts nTimes down once a second and posts a label update for each tick. When the count runs
	 * out it restores the button and resets the counter for the next request.
	 */
	class TimeThread implements Runnable
	{
		@Override
		public void run()
		{
			while (nTimes > 0)
			{
				try
				{
					// Decremented before posting, so the first label reads 119. The posted
					// runnable reads nTimes when it runs on the UI thread, not when it was posted.
					--nTimes;
					// 刷新Button上剩余的秒数
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							getCheckNum.setText("剩余" + nTimes + "秒");
							getCheckNum.setClickable(false);
							getCheckNum.setBackgroundResource(R.drawable.button_gray);
						}
					});
					// This sleep paces the ticks at one second. An interrupt is only logged and
					// the loop keeps counting.
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}

			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					getCheckNum.setText("重新获取验证码");
					getCheckNum.setClickable(true);
					getCheckNum.setBackgroundResource(R.drawable.button_normal);
				}
			});
			// Resetting to 120 gives the next tap a full countdown. After onDestroy set the count
			// to 0, the loop exits and this reset still runs.
			nTimes = 120;
		}
	}

}
