/*
 * Shows the gifts the user has redeemed and their points balance, and opens a redeem screen for a
 * chosen gift. The balance comes from the launching intent's "integral" extra, and the list comes
 * from one GET request for page 1 of 10. presentHandler either fills the list or shows the no-data
 * layout, which retries when tapped. The redeem screen is started for a result, and a returned
 * "leaveIntegral" replaces the balance shown here and the one passed to later redeems.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.MyPresentAdapter;
import www.moneymap.qiantuapp.entity.PresentEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class MyPresentActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView present_lv;// 我的礼品列表
	private LinearLayout back;// 返回上一层
	private TextView present_record;// 礼品赠送记录
	private TextView myIntegral;// 我的钱图点余额显示
	private List<PresentEntity> presentList;
	private MyPresentAdapter adapter;
	/**
	 * Rebuilt on each request, so values from one request never carry into the next.
	 */
	private Map map;
	/**
	 * Every call to getPresentInfo in this class passes pageStart, which stays 1, so only the
	 * first page is requested.
	 */
	private int pageStart = 1;// 开始页
	private int page = 1;
	private int pageSize = 10;
	private LinearLayout noDataLayout;// 没有数据的提示布局
	private RefreshLoadingDialog loadingDialog;
	/**
	 * Balance text: shown in myIntegral, forwarded to the redeem screen, and replaced on a result
	 * with "leaveIntegral".
	 */
	private String integral;
	private String idString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manager_my_present);
		DisplayUtil.initSystemBar(this);
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		try {
			// getStringExtra returns null when the extra is missing, so integral may be null from
			// here on.
			integral = getIntent().getStringExtra("integral");
		} catch (NullPointerException e) {
			Toast.makeText(MyPresentActivity.this, "数据有误", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		initView();
		initData();
	}

	private void initData() {
		myIntegral.setText(integral);
		// The dialog must exist before getPresentInfo runs, since presentHandler dismisses it.
		loadingDialog = new RefreshLoadingDialog(this);
		loadingDialog.show();
		// Empty until the first reply; presentHandler replaces it.
		presentList = new ArrayList<PresentEntity>();
		getPresentInfo(pageStart);
		present_lv.setOnItemClickListener(this);
		present_record.setOnClickListener(this);
		noDataLayout.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.my_present_back);
		present_lv = (ListView) findViewById(R.id.my_present_lv);
		present_record = (TextView) findViewById(R.id.my_present_record_tv);
		noDataLayout = (LinearLayout) findViewById(R.id.no_present_layout);
		myIntegral = (TextView) findViewById(R.id.my_present_price_tv);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes presentList, the list the current adapter was built from on the last
		// successful reply.
		String presentId = presentList.get(position).getPresentId();
		String presentName = presentList.get(position).getPresentName();
		String presentPrice = presentList.get(position).getPresentPrice();
		String presentTotal = presentList.get(position).getPresentTotal();
		String presentIntegral = presentList.get(position).getPresentPrice();
		Intent intent = new Intent(MyPresentActivity.this, ManagerMyPresentGetActivity.class);
		intent.putExtra("presentId", presentId);
		intent.putExtra("presentName", presentName);
		intent.putExtra("presentPrice", presentPrice);
		intent.putExtra("presentTotal", presentTotal);
		intent.putExtra("presentIntegral", presentIntegral);
		intent.putExtra("integral", integral);
		// Request code 0; onActivityResult does not check it and acts only on the result code and
		// the extra.
		startActivityForResult(intent, 0);
	}

	private Handler presentHandler = new Handler() {
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			String flag;
			try {
				JSONObject obj = new JSONObject(result);
				flag = obj.getString("state");
				// Reset on every reply that parses; the adapter is swapped only on success, so a
				// failed reply leaves the old rows on screen.
				presentList = new ArrayList<PresentEntity>();
				if ("success".equals(flag)) {
					noDataLayout.setVisibility(View.GONE);
					presentList = DataInfoParse.parsePresentInfo(result);
					adapter = new MyPresentAdapter(getApplicationContext(), presentList);
					present_lv.setAdapter(adapter);
				} else {
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				// If parsing fails, the no-data layout shows too, and tapping it tries again.
				e.printStackTrace();
				noDataLayout.setVisibility(View.VISIBLE);
			}
		};
	};

	// 请求前面已经兑换的礼品信息
	private void getPresentInfo(int pageStart) {
		map = new HashMap<String, Object>();
		// Sent as p=1 and limit=10 with the user id; the reply arrives in presentHandler.
		map.put("p", pageStart);
		map.put("limit", pageSize);
		map.put("idString", idString);
		GetNetDataByGet.getData("https://www.app-server.example/api/user/gift.html", map, presentHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.my_present_back:// 返回上一层
				finish();
				break;
			case R.id.my_present_record_tv:// 显示赠送记录
				Intent intent = new Intent(MyPresentActivity.this, PresentRecordActivity.class);
				startActivity(intent);
				break;
			case R.id.no_present_layout:// 显示没有数据
				// Retry: hide the hint, show the dialog, and ask for the first page again.
				noDataLayout.setVisibility(View.GONE);
				loadingDialog.show();
				getPresentInfo(pageStart);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 0 is Activity.RESULT_CANCELED. The child must finish with code 0 and a
		// data intent carrying "leaveIntegral". A back press before a redeem gives data without it
		// and leaves the balance as it was.
		if (resultCode == 0 && data != null && data.getStringExtra("leaveIntegral") != null) {
			integral = data.getStringExtra("leaveIntegral");
			myIntegral.setText(integral);
		}
	}

}
