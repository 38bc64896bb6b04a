/*
 * Shows the logged-in user's planners in a swipeable list and lets the user remove one, open one,
 * or go add one. onCreate shows a loading dialog and reads the user id from preferences. It must
 * call initView before initData, because initData uses the views. initData checks the network and
 * sends a GET whose reply reaches plannerHandler. That handler rebuilds the adapter and the swipe
 * menu. A swipe "移除" sends a POST, and on success deleteHandler fetches the whole list again, so
 * the screen shows what the server now holds.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.PlannerAdapter;
import www.moneymap.qiantuapp.entity.FinaPlannerEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.swipelistview.SwipeMenu;
import www.moneymap.qiantuapp.swipelistview.SwipeMenuCreator;
import www.moneymap.qiantuapp.swipelistview.SwipeMenuItem;
import www.moneymap.qiantuapp.swipelistview.SwipeMenuListView;
import www.moneymap.qiantuapp.utils.NetUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class MyPlannerActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private SwipeMenuListView plannerListView;
	private RefreshLoadingDialog loadingDialog;
	private List<FinaPlannerEntity> plannerList;
	private PlannerAdapter adapter;
	/**
	 * User id stored under "loginInfo"/"userIdString", or "" if absent; sent as "idString" on both
	 * the list and the delete request.
	 */
	private String idString;
	private RelativeLayout addPlannerTv;
	private LinearLayout netWorkErrorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_planner);
		// Shown before any request; both handlers dismiss it, and the offline branch of initData
		// dismisses it itself.
		loadingDialog = new RefreshLoadingDialog(this);
		loadingDialog.show();
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		initView();
		initData();
	}

	private void initData() {
		// When offline, no request is made and the error layout is the only way forward: tapping
		// it runs initData again.
		if (NetUtil.isNetOk(MyPlannerActivity.this)) {
			netWorkErrorLayout.setVisibility(View.GONE);
			getPlannerListInfo();
		} else {
			loadingDialog.dismiss();
			netWorkErrorLayout.setVisibility(View.VISIBLE);
		}
		// Listeners are set on every call, including retries, so each retry replaces them with the
		// same ones.
		netWorkErrorLayout.setOnClickListener(this);
		plannerListView.setOnItemClickListener(this);
		addPlannerTv.setOnClickListener(this);
	}

	private Handler plannerHandler = new Handler() {
		public void handleMessage(Message msg) {
			// String.valueOf turns a null obj into "null", which is not a JSON object, so it lands
			// in the catch and shows the error layout.
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			String flag;
			try {
				JSONObject obj = new JSONObject(result);
				flag = obj.getString("state");
				// Reset for every reply that parses, whatever its state, and the adapter is set
				// from it, so an empty answer empties the list.
				plannerList = new ArrayList<FinaPlannerEntity>();
				if ("success".equals(flag)) {
					plannerList = DataInfoParse.parsePlannerListInfo(result);
				}
				// Adapter and swipe menu are rebuilt on each reply, including the refresh after a
				// removal, so adapter positions always index the current plannerList.
				adapter = new PlannerAdapter(getApplicationContext(), plannerList);
				plannerListView.setAdapter(adapter);
				initSwipeListView(plannerListView);
			} catch (JSONException e) {
				e.printStackTrace();
				netWorkErrorLayout.setVisibility(View.VISIBLE);
			}

		};
	};

	private void getPlannerListInfo() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("idString", idString);
		// Sends idString as a GET parameter; the reply is handled by plannerHandler on this
		// handler's thread.
		GetNetDataByGet.getData("https://www.app-server.example/api/user/myplanner.html", map, plannerHandler);
	}

	/**
	 * uidString names the planner to drop; the user's own idString is sent with it, and
	 * deleteHandler gets the reply.
	 */
	private void deleteMyPlanner(String uidString) {
		Map<String, Object> deleteMap = new HashMap<String, Object>();
		deleteMap.put("idString", idString);
		deleteMap.put("uidString", uidString);
		GetNetDataByPost.getDataInfo("https://www.app-server.example/api/user/delmyplanner.html", deleteMap, deleteHandler);
	}

	private Handler deleteHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try {
				JSONObject obj = new JSONObject(result);
				String flag = obj.getString("state");
				// a response without "message" is treated as malformed
				obj.getString("message");
				if ("success".equals(flag)) {
					Toast.makeText(MyPlannerActivity.this, "温馨提示：移除成功", Toast.LENGTH_LONG).show();
					// Re-fetches instead of removing the row locally; the row disappears only when
					// the new list arrives.
					getPlannerListInfo();
				} else {
					Toast.makeText(MyPlannerActivity.this, "温馨提示：移除失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Toast.makeText(MyPlannerActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	private void initView() {
		plannerListView = (SwipeMenuListView) findViewById(R.id.my_planner_listview);
		addPlannerTv = (RelativeLayout) findViewById(R.id.my_planner_add);
		netWorkErrorLayout = (LinearLayout) findViewById(R.id.net_error_info);
	}

	/**
	 * Gives every row the same single-item menu, so the only index the click listener can see is
	 * 0.
	 */
	private void initSwipeListView(SwipeMenuListView mlistView) {
		SwipeMenuCreator creator = new SwipeMenuCreator() {
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(dp2px(60));
				// set item title
				deleteItem.setTitle("移除");
				// set item title font size
				deleteItem.setTitleSize(18);
				// set item title font color
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		mlistView.setMenuCreator(creator);

		mlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
				switch (index) {
				case 0:
					// delete
					deleteMyPlanner(plannerList.get(position).getPlannerUidString());
					// Runs right after the request is sent, before any reply; plannerList itself
					// changes only in plannerHandler.
					adapter.notifyDataSetChanged(); // 刷新
					break;
				}
				return false;
			}

		});

		// set SwipeListener
		mlistView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

			@Override
			public void onSwipeStart(int position) {
				// swipe start
			}

			@Override
			public void onSwipeEnd(int position) {
				// swipe end
			}
		});

		// set MenuStateChangeListener
		mlistView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
			@Override
			public void onMenuOpen(int position) {
			}

			@Override
			public void onMenuClose(int position) {
			}
		});

	}

	private int dp2px(int dp) {
		// Scales by screen density and truncates: 60dp at density 2.0 gives 120px, and at 1.5
		// gives 90px.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.my_planner_add:// 添加
				Intent intent = new Intent(MyPlannerActivity.this, PlannerActivity.class);
				startActivity(intent);
				break;
			case R.id.net_error_info:
				// Retry: the dialog comes back, and initData checks the network again before
				// sending a request.
				loadingDialog.show();
				initData();
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(MyPlannerActivity.this, PlannerDetailActivity.class);
		// Hands the whole entity to the detail screen along with flag 1.
		intent.putExtra("planner", plannerList.get(position));
		intent.putExtra("flag", 1);
		startActivity(intent);
	}
}
