/*
 * Collects an organisation type, an organisation of that type, a name, a phone number and an
 * address, then posts them with the stored user id. The type list is fetched at startup into
 * tradeTypeList, and choosing a type fetches that type's organisations into tradeNameList. Before
 * each picker opens, onClick points the static tradeList at the matching list. Three Handlers,
 * created on the UI thread with the activity, receive the network replies there and update state
 * or finish the screen.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.AddCommentDataEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 名片认证：选择机构类型和机构（ReleaseProductUtilActivity 读 tradeList），填写姓名、电话、地址后提交
 */
public class MingPianRenZhengActivity extends Activity implements View.OnClickListener
{
	/**
	 * Static, so another screen can read it without an intent. onClick reassigns it instead of
	 * copying, so it refers to whichever list was chosen last and outlives this activity.
	 */
	public static ArrayList<UtilEntity> tradeList = new ArrayList<UtilEntity>();// 选择的类型信息

	private LinearLayout back;
	private RelativeLayout tradeLayout, bankLayout;
	private TextView tradeTv, bankTv;
	private EditText name, telephone, address;
	private TextView submit;
	private Map map;
	private RefreshLoadingDialog loadingDialog;
	private String idString;
	/**
	 * Passed to the picker as the activityType extra.
	 */
	private String activityType = "MingPianRenZhengActivity";
	/**
	 * Empty until typeHandler stores the parsed types.
	 */
	private ArrayList<UtilEntity> tradeTypeList = new ArrayList<UtilEntity>();// 机构类型
	/**
	 * Empty until bankHandler stores the organisations of the chosen type.
	 */
	private ArrayList<UtilEntity> tradeNameList = new ArrayList<UtilEntity>();// 机构
	/**
	 * An empty string means nothing has been chosen. The submit check and the type change in
	 * onActivityResult both rely on this.
	 */
	private String tradeId = "";
	private String bankId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.safe_center_mingpian);
		DisplayUtil.initSystemBar(this);
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		back = (LinearLayout) findViewById(R.id.mingpianrenzheng_back);
		tradeLayout = (RelativeLayout) findViewById(R.id.mingpianrenzheng_trade_rl);
		tradeTv = (TextView) findViewById(R.id.mingpianrenzheng_trade);
		bankLayout = (RelativeLayout) findViewById(R.id.mingpianrenzheng_bank_rl);
		bankTv = (TextView) findViewById(R.id.mingpianrenzheng_bank);
		name = (EditText) findViewById(R.id.mingpianrenzheng_name);
		telephone = (EditText) findViewById(R.id.mingpianrenzheng_telephone);
		address = (EditText) findViewById(R.id.mingpianrenzheng_address);
		submit = (TextView) findViewById(R.id.mingpianrenzheng_submit);
		back.setOnClickListener(this);
		tradeLayout.setOnClickListener(this);
		bankLayout.setOnClickListener(this);
		submit.setOnClickListener(this);
		// The reply goes to typeHandler.
		GetNetDataByGet.getDataInfoNoMap("http://www.service.example/api/comment/add.html", typeHandler);
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(this, ReleaseProductUtilActivity.class);
		intent.putExtra("activityType", activityType);
		switch (v.getId())
		{
			case R.id.mingpianrenzheng_back:
				finish();
				break;
			case R.id.mingpianrenzheng_trade_rl:
				// tradeList is assigned before startActivityForResult so the picker reads the list
				// that matches. onActivityResult treats result code 1 as a type choice and 2 as an
				// organisation choice.
				tradeList = tradeTypeList;
				intent.putExtra("currentType", 1);
				startActivityForResult(intent, 0);
				break;
			case R.id.mingpianrenzheng_bank_rl:
				tradeList = tradeNameList;
				intent.putExtra("currentType", 2);
				startActivityForResult(intent, 0);
				break;
			case R.id.mingpianrenzheng_submit:
				// Checks run in this order: both selections, then name, then phone. The address
				// may be empty.
				if (tradeId.equals("") || bankId.equals(""))
				{
					Toast.makeText(this, "温馨提示：请选择机构", Toast.LENGTH_LONG).show();
				}
				else if (name.getText().toString().trim().equals(""))
				{
					Toast.makeText(this, "温馨提示：姓名不能为空", Toast.LENGTH_LONG).show();
				}
				else if (telephone.getText().toString().trim().equals(""))
				{
					Toast.makeText(this, "温馨提示：电话不能为空", Toast.LENGTH_LONG).show();
				}
				else
				{
					// The dialog is shown before the request and dismissed only in submitHandler.
					loadingDialog = new RefreshLoadingDialog(this);
					loadingDialog.show();
					submitInfo();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled or empty choice returns here and leaves both previous selections unchanged.
		if (data == null || data.getStringExtra("CurrentId") == null)
		{
			return;
		}
		switch (resultCode)
		{
			case 1:// 机构类型，再取该类型的机构
				tradeTv.setText(data.getStringExtra("CurrentString"));
				tradeId = data.getStringExtra("CurrentId");
				// Changing the type clears the organisation, so submit is blocked until an
				// organisation is picked again for the new type.
				bankTv.setText("");
				bankId = "";
				Map mapTrade = new HashMap();
				mapTrade.put("trade", tradeId);
				// The reply goes to bankHandler, which replaces tradeNameList.
				GetNetDataByGet.getData("http://www.service.example/Api/bank/all.html", mapTrade, bankHandler);
				break;
			case 2:// 机构
				bankTv.setText(data.getStringExtra("CurrentString"));
				bankId = data.getStringExtra("CurrentId");
				break;
			default:
				break;
		}
	}

	private Handler typeHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// tradeTypeList is replaced only when the reply parses into a trade list; otherwise
			// the earlier list stays.
			AddCommentDataEntity addEntity = DataInfoParse.parseAddCommentInfo(String.valueOf(msg.obj));
			if (addEntity != null && addEntity.getCommentTrade() != null)
			{
				tradeTypeList = addEntity.getCommentTrade();
			}
		}
	};

	private Handler bankHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			ArrayList<UtilEntity> list = DataInfoParse.parseTradeInfo(String.valueOf(msg.obj));
			// A failed parse becomes an empty list, so tradeList is never set to null from here.
			tradeNameList = list == null ? new ArrayList<UtilEntity>() : list;
		}
	};

	private void submitInfo()
	{
		map = new HashMap();
		map.put("trade", tradeId);
		map.put("bank", bankId);
		map.put("name", name.getText().toString().trim());
		map.put("tel", telephone.getText().toString().trim());
		map.put("address", address.getText().toString().trim());
		map.put("idString", idString);
		GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/user/cardauth.html", map, submitHandler);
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
				// Only the state "success" finishes the screen. Any other state shows the failure
				// toast. A missing state key or a reply that is not JSON raises JSONException and
				// shows the server-error toast.
				if ("success".equals(item.getString("state")))
				{
					Toast.makeText(MingPianRenZhengActivity.this, "温馨提示：提交成功，等待认证", Toast.LENGTH_LONG).show();
					finish();
				}
				else
				{
					Toast.makeText(MingPianRenZhengActivity.this, "温馨提示：提交失败", Toast.LENGTH_LONG).show();
				}
			}
			catch (JSONException e)
			{
				Toast.makeText(MingPianRenZhengActivity.this, "服务器处理请求异常！提交失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};
}
