/*
 * Runs a product application form: the user gives an address, an optional planner, a name, an
 * amount, a phone number and an SMS code, and the form is posted to the apply endpoint. On
 * creation it reads the product and user ids from the launching Intent and starts a Baidu location
 * client whose listener fills the address with the located province and city. Picking a city
 * through CitySelectorActivity refetches the planner list, and the manager row is shown only when
 * that list is non-empty. Requesting a code starts a 120-second countdown thread that shares
 * nTimes with onDestroy. Network replies come back on Handlers that parse the JSON "state" and
 * "message" fields.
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.dialog.SweetAlertDialog;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.CommonUtil;
import www.moneymap.qiantuapp.utils.ReadSMS;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class ApplyProductActivity extends Activity implements View.OnClickListener {

	private LinearLayout back;
	private String activityType = "ApplyProductActivity";
	private RelativeLayout addressLayout;
	private RelativeLayout managerLayout;
	private TextView addressTv;
	private TextView managerTv;
	/**
	 * Read from the "productId" extra; it is sent as "id" both on submit and in the planner
	 * lookup.
	 */
	private String productId;
	private EditText name;
	private EditText money;
	private EditText telephoneNum;
	private EditText checkNum;
	private TextView submit;
	private TextView getCheckNum;
	private String uid;
	private ReadSMS rdSMS;
	/**
	 * currentName and currentNameId hold the last picker result and persist across results, so a
	 * result without a name keeps the earlier id.
	 */
	private String currentName;
	private String currentPlannerId;
	private String currentNameId;
	/**
	 * Selection index that round-trips through the planner picker; it starts at 0 and changes only
	 * when a result carries a currentPos of 0 or more.
	 */
	private int currentPosition = 0;
	/**
	 * Set to 1 for the city picker and 7 for the planner picker; CitySelectorActivity returns it
	 * as its result code, which onActivityResult switches on.
	 */
	private int currentType;
	private SweetAlertDialog pDialog;
	/**
	 * One map is reused by every submit; each submit overwrites every key, so the latest form
	 * values are sent.
	 */
	private Map map;
	/**
	 * Loaded from the "loginInfo" preferences under "userIdString", or an empty string when
	 * absent; sent with the submit and with the planner lookup.
	 */
	private String idString;
	private RefreshLoadingDialog loadingDialog;
	/**
	 * Last located "province,city" text, reused as the address when the city picker returns code 1
	 * without a name.
	 */
	private String directString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_apply_layout);
		DisplayUtil.initSystemBar(this);
		try {
			productId = getIntent().getStringExtra("productId");
			uid = getIntent().getStringExtra("muid");
		} catch (NullPointerException e) {
			Toast.makeText(ApplyProductActivity.this, "数据有误", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initView must run first because initData attaches listeners to the views it looks up.
		initView();
		initData();
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.apply_back);
		addressLayout = (RelativeLayout) findViewById(R.id.apply_address_rl);
		addressTv = (TextView) findViewById(R.id.apply_address_tv);
		managerLayout = (RelativeLayout) findViewById(R.id.apply_manager_rl);
		managerTv = (TextView) findViewById(R.id.apply_manager_tv);
		name = (EditText) findViewById(R.id.apply_name_et);
		money = (EditText) findViewById(R.id.apply_money_et);
		telephoneNum = (EditText) findViewById(R.id.apply_telephone_num);
		checkNum = (EditText) findViewById(R.id.apply_check_num);
		getCheckNum = (TextView) findViewById(R.id.apply_get_checknum);
		submit = (TextView) findViewById(R.id.apply_submit);
	}

	private void initData() {
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		map = new HashMap();
		rdSMS = new ReadSMS(this);
		back.setOnClickListener(this);
		getCheckNum.setOnClickListener(this);
		submit.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		managerLayout.setOnClickListener(this);
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(myListener);
		// Options are applied before start so the client runs with GPS and address lookup from its
		// first request.
		setLocationOption();
		mLocationClient.start();
	}

	private void initDialog() {
		pDialog = new SweetAlertDialog(ApplyProductActivity.this,
				SweetAlertDialog.PROGRESS_TYPE).setTitleText("正在申请...");
		pDialog.setCancelable(false);
	}

	private void setPlannerUI() {
		// The manager row is shown only when at least one planner was returned, so no planner can
		// be chosen for an area without one.
		if(plannerList!=null &&plannerList.size() !=0){
			managerLayout.setVisibility(View.VISIBLE);
		}else{
			managerLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.apply_back:
			this.finish();
			break;
		case R.id.apply_address_rl:
			Intent cityIntent = new Intent(ApplyProductActivity.this,
					CitySelectorActivity.class);
			// Both pickers are started with request code 0; the result code is what tells them
			// apart.
			currentType = 1;
			cityIntent.putExtra("currentType", currentType);
			startActivityForResult(cityIntent, 0);
			break;
		case R.id.apply_manager_rl:
			Intent managerIntent = new Intent(ApplyProductActivity.this,
					ReleaseProductUtilActivity.class);
			currentType = 7;
			managerIntent.putExtra("currentType", currentType);
			managerIntent.putExtra("currentPosition", currentPosition);
			managerIntent.putExtra("activityType", activityType);
			startActivityForResult(managerIntent, 0);
			break;
		case R.id.apply_get_checknum:
			// Getting a code needs a non-empty phone that passes CommonUtil.isMobileNO; the
			// countdown starts together with the request, so the button is locked whatever the
			// reply.
			if (telephoneNum.getText().toString().trim() == null
					|| telephoneNum.getText().toString().trim().equals("")) {
				Toast.makeText(ApplyProductActivity.this, "温馨提示：手机号不能为空",
						Toast.LENGTH_LONG).show();
			} else {
				if (CommonUtil.isMobileNO(telephoneNum.getText().toString()
						.trim())) {
					loadingDialog = new RefreshLoadingDialog(
							ApplyProductActivity.this);
					loadingDialog.show();
					new Thread(new TimeThread()).start();
					getCheckNum();
				} else {
					Toast.makeText(ApplyProductActivity.this,
							"温馨提示：您输入的电话号码不正确", Toast.LENGTH_LONG).show();
				}
			}
			break;
		case R.id.apply_submit:
			// Submit checks run in this order: phone empty, code empty, name empty, amount empty,
			// phone format; the first failing check shows its toast and nothing is sent.
			if (telephoneNum.getText().toString().trim() == null
					|| telephoneNum.getText().toString().trim().equals("")) {
				Toast.makeText(ApplyProductActivity.this, "温馨提示：手机号不能为空",
						Toast.LENGTH_LONG).show();
			} else {
				if (checkNum.getText().toString().trim() == null
						|| checkNum.getText().toString().trim().equals("")) {
					Toast.makeText(ApplyProductActivity.this, "温馨提示：验证码不能为空",
							Toast.LENGTH_LONG).show();
				} else {
					if (name.getText().toString().trim() == null
							|| name.getText().toString().trim().equals("")) {
						Toast.makeText(ApplyProductActivity.this,
								"温馨提示：请输入您的称呼", Toast.LENGTH_LONG).show();
					} else {
						if (money.getText().toString().trim() == null
								|| money.getText().toString().trim()
										.equals("")) {
							Toast.makeText(ApplyProductActivity.this,
									"温馨提示：轻输入您的预购金额", Toast.LENGTH_LONG)
									.show();
						} else {
							if (CommonUtil.isMobileNO(telephoneNum.getText()
									.toString().trim())) {
								// A new progress dialog is built for each submit, and
								// submitHandler later turns that same instance into the success or
								// error alert.
								initDialog();
								pDialog.show();
								submitInfo();
							} else {
								Toast.makeText(ApplyProductActivity.this,
										"温馨提示：您输入的电话号码不正确", Toast.LENGTH_LONG)
										.show();
							}
						}
					}
				}
			}
			break;
		}
	}

	public MyLocationListenner myListener = new MyLocationListenner();
	public LocationClient mLocationClient = null;

	/**
	 * Each location callback overwrites the address text, even one the user picked by hand, and it
	 * does not fetch planners.
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Receive Location
			
			directString = location.getProvince() + "," + location.getCity();
			addressTv.setText(directString);
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	private void setLocationOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// Requests address details so the listener can read the province and city.
		option.setAddrType("all");
		mLocationClient.setLocOption(option);
	}

	private void submitInfo() {
		// 请求网络
		map.put("address", addressTv.getText().toString());
		// Stays null until a planner is picked through the manager row with result code 7.
		map.put("person", currentPlannerId);
		map.put("name", name.getText().toString().trim());
		map.put("id", productId);
		map.put("money", money.getText().toString().trim());
		map.put("tel", telephoneNum.getText().toString().trim());
		map.put("code", checkNum.getText().toString().trim());
		map.put("idString", idString);
		GetNetDataByPost.getDataInfo("https://www.app-api.example/api/fina/apply.html", map,
				submitHandler);
	}

	private void getCheckNum() {
		// 请求网络
		Map map = new HashMap();
		Map mapCheck = new HashMap();
		mapCheck.put("phone", telephoneNum.getText().toString().trim());
		// The "fapply" action goes with the phone number to the verification-code endpoint.
		mapCheck.put("action", "fapply");
		GetNetDataByPost.getDataInfo("https://www.app-api.example/api/user/sendverify.html", mapCheck,
				checkHandler);
	}

	// 手机验证码获取
	private Handler checkHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A null obj becomes the text "null", which fails JSON parsing and ends in the catch.
			String result = String.valueOf(msg.obj);
			// loadingDialog is always created before getCheckNum runs, so it is dismissed here
			// without a null check.
			loadingDialog.dismiss();
			try {
				JSONObject o = new JSONObject(result);
				String dataStr = o.getString("state");
				// the response must carry a message field, otherwise it counts as malformed
				o.getString("message");
				if ("success".equals(dataStr)) {
					Toast.makeText(ApplyProductActivity.this, "温馨提示：获取验证码成功",
							Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(ApplyProductActivity.this, "温馨提示：获取验证码失败",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Toast.makeText(ApplyProductActivity.this, "服务器处理请求异常！登录失败",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	// 申请处理
	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			// loadingDialog exists only if a code was requested earlier in this activity, hence
			// the null check.
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			try {
				JSONObject o = new JSONObject(result);
				String dataStr = o.getString("state");
				String message = o.getString("message");
				if ("success".equals(dataStr)) {
					// On success the open progress dialog becomes a success alert whose confirm
					// button closes it.
					pDialog.setTitleText("申请成功，等待处理").setConfirmText("确定")
							.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
					pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sweetAlertDialog) {
							pDialog.dismiss();
						}
					});
				} else {
					try {
						// Re-decodes the message: its ISO-8859-1 bytes are read again as UTF-8,
						// which turns UTF-8 text that arrived as Latin-1 characters back into the
						// right characters.
						String message1 = new String(message
								.getBytes("iso-8859-1"), "utf-8");
						Toast.makeText(ApplyProductActivity.this, message1,
								Toast.LENGTH_LONG).show();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					pDialog.setTitleText("申请失败").setConfirmText("确定")
							.changeAlertType(SweetAlertDialog.ERROR_TYPE);
				}
			} catch (JSONException e) {
				// A reply with no "state" or "message" field is treated as a failed application.
				pDialog.setTitleText("申请失败").setConfirmText("确定")
						.changeAlertType(SweetAlertDialog.ERROR_TYPE);
				e.printStackTrace();
			}
		}
	};
	/**
	 * Countdown seconds shared by TimeThread and onDestroy; it starts at 120 and is put back to
	 * 120 when each countdown ends.
	 */
	private int nTimes = 120;
	/**
	 * Created on the main thread, so the runnables TimeThread posts through it can update the
	 * button.
	 */
	private Handler mHandler = new Handler();

	private Handler plannerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			System.out.println("------result---" + result);
			try {
				JSONObject o = new JSONObject(result);
				String state = o.getString("state");
				// The list is emptied before the state check, so a failed lookup leaves it empty,
				// but the row's visibility only changes on success.
				plannerList = new ArrayList<UtilEntity>();
				if ("success".equals(state)) {
					plannerList = DataInfoParse.parsePlannerInfo(result);
					setPlannerUI();
				} else {
					try {
						String message = new String(o.getString("message")
								.getBytes("iso-8859-1"), "utf-8");
						Toast.makeText(ApplyProductActivity.this, message,
								Toast.LENGTH_LONG).show();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				Toast.makeText(ApplyProductActivity.this, "服务器处理请求异常！登录失败",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};
	/**
	 * Static, so one list is shared by every instance and can be read from other classes without a
	 * reference to this activity.
	 */
	public static ArrayList<UtilEntity> plannerList;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both pickers use request code 0, so every result is handled here.
		if (requestCode == 0) {
			String currentString = data.getStringExtra("CurrentString");
			String currentId = data.getStringExtra("CurrentId");
			int currentPos = data.getIntExtra("currentPos", -1);
			// For example, pressing back in the city picker returns code 1 with no name, so the
			// located directString becomes the address again and planners are refetched for it.
			if (currentString != null) {
				currentName = currentString;
				currentNameId = currentId;
			}else if(resultCode==1){
				currentName = directString;
			}
			// A negative currentPos means the picker sent none, so the earlier position is kept.
			if (currentPos >= 0) {
				currentPosition = currentPos;
			}
			switch (resultCode) {
			case 1:
				addressTv.setText(currentName);
				// Planners are fetched only after the city picker returns, never straight from a
				// location callback.
				getPlannerByAdd();
				break;
			case 7:
				managerTv.setText(currentName);
				// The planner id is set only here; submitInfo sends it as "person".
				currentPlannerId = currentNameId;
				break;
			}
		}
	}

	/**
	 * GET lookup of planners for the chosen address and product, answered on plannerHandler.
	 */
	private void getPlannerByAdd() {
		// 请求网络
		Map map = new HashMap();
		map.put("address", addressTv.getText().toString());
		map.put("id", productId);
		map.put("uid", uid);
		map.put("idString", idString);
		GetNetDataByGet.getData("https://www.app-api.example/api/fina/applyplanner.html", map,
				plannerHandler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mLocationClient.stop();
		nTimes = 0;// 倒计时随界面结束
	}

	/**
	 * Runs off the main thread and changes the button only through mHandler posts.
	 */
	class TimeThread implements Runnable {

		@Override
		public void run() {
			// Starting at 120, the first pass shows 119 and the loop exits after 120 passes of
			// about one second each; the posted runnable reads nTimes when it runs, so the label
			// can lag by a second.
			while (nTimes > 0) {
				nTimes--;
				mHandler.post(new Runnable() {
					public void run() {
						getCheckNum.setText("剩余" + nTimes + "秒");
						getCheckNum.setClickable(false);
						getCheckNum
								.setBackgroundResource(R.drawable.button_gray);
					}
				});
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Once the loop ends, the button gets its normal look back and accepts clicks again.
			mHandler.post(new Runnable() {
				public void run() {
					getCheckNum.setText("重新获取验证码");
					getCheckNum.setClickable(true);
					getCheckNum.setBackgroundResource(R.drawable.button_normal);
				}
			});
			// Put back so the next code request counts down the full 120 seconds.
			nTimes = 120;
		}

	}
}
