/*
 * Checks a real name and an ID card number on the device, then posts both with the stored user id
 * and reports the server's state. The loading dialog is created only when a request is actually
 * sent. submitHandler, created on the UI thread, dismisses the dialog and finishes the screen on
 * success.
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
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 身份认证：提交真实姓名和身份证号
 */
public class ShenFenRenZhengActivity extends Activity implements View.OnClickListener
{
	private LinearLayout back;
	private EditText name, idCard;
	private TextView submit;
	private Map map;
	private RefreshLoadingDialog loadingDialog;
	private String idString;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_center_shengfen);
		DisplayUtil.initSystemBar(this);
		// Falls back to "" when no login is stored, and that value is sent as idString.
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		back = (LinearLayout) findViewById(R.id.shenfenrenzheng_back);
		name = (EditText) findViewById(R.id.shenfenrenzheng_name);
		idCard = (EditText) findViewById(R.id.shenfenrenzheng_idcard);
		submit = (TextView) findViewById(R.id.shenfenrenzheng_submit);
		back.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.shenfenrenzheng_back:
				finish();
				break;
			case R.id.shenfenrenzheng_submit:
				if (name.getText().toString().trim().equals(""))
				{
					Toast.makeText(ShenFenRenZhengActivity.this, "温馨提示：真实姓名不能为空", Toast.LENGTH_LONG).show();
				}
				else if (!idCard.getText().toString().trim().matches("\\d{17}[\\dXx]|\\d{15}"))
				{
					Toast.makeText(ShenFenRenZhengActivity.this, "温馨提示：您输入的身份证号不正确", Toast.LENGTH_LONG).show();
				}
				else
				{
					// The dialog exists only once validation has passed, which is the only path
					// that reaches submitHandler.
					loadingDialog = new RefreshLoadingDialog(this);
					loadingDialog.show();
					submitInfo();
				}
				break;
			default:
				break;
		}
	}

	private void submitInfo()
	{
		map = new HashMap();
		map.put("name", name.getText().toString().trim());
		map.put("idcard", idCard.getText().toString().trim());
		map.put("idString", idString);
		GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/user/idauth.html", map, submitHandler);
	}

	private Handler submitHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			String result = String.valueOf(msg.obj);
			// Dismissed before parsing, so the dialog closes whatever the reply holds.
			loadingDialog.dismiss();
			try
			{
				JSONObject item = new JSONObject(result);
				// Only "success" finishes the screen. A missing state key or a reply that is not
				// JSON ends in the server-error toast.
				if ("success".equals(item.getString("state")))
				{
					Toast.makeText(ShenFenRenZhengActivity.this, "温馨提示：提交成功，等待认证", Toast.LENGTH_LONG).show();
					finish();
				}
				else
				{
					Toast.makeText(ShenFenRenZhengActivity.this, "温馨提示：提交失败", Toast.LENGTH_LONG).show();
				}
			}
			catch (JSONException e)
			{
				Toast.makeText(ShenFenRenZhengActivity.this, "服务器处理请求异常！提交失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};
}
