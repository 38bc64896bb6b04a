/*
 * Lists the questions the logged-in user posted ("my") or took part in ("join"), one tab at a
 * time, with paging fetched from a GET endpoint. productType holds the current tab, and the tab
 * listener, both handlers, the footer refresh and the item click all branch on it. First-page
 * loads (on start, on resume, on tab switch, on pull-down) go through getMyAnswerInfo and
 * myAnswerHandler, which rebuild both lists and reset both page counters to 1. Pull-up loads go
 * through getMyNextAnswerInfo and myNextAnswerHandler, which append to the current tab's list. The
 * user id comes from shared preferences and is sent with every request.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.MyAswerAdapter;
import www.moneymap.qiantuapp.entity.MyAnswerEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class MyAnswerActivity extends Activity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener,
PullToRefreshView.OnFooterRefreshListener {

	private LinearLayout back;
	private TextView title_release;
	private TextView title_join;
	private ListView question_lv;
	private LinearLayout release_question;
	private LinearLayout noDataLayout;

	private PullToRefreshView mPullToRefreshView;

	private static int currentId = 0;
	/**
	 * Either "my" or "join"; it is sent as the type parameter and read again when a reply arrives
	 * to decide which list the reply fills.
	 */
	private String productType = "my";//根据不同的页签获取不同的数据的唯一标识

	private int pageStart = 1;//第一页的值

	/**
	 * Last page loaded per tab; onFooterRefresh increments the current tab's counter before
	 * requesting, so after the first page the next request asks for p=2.
	 */
	private int pageMy = 1;//发表问题的数据
	private int pageJoin = 1;//参与问题的数据

	private int pageSize = 10;

	private String idString;
	private Map map;
	private RefreshLoadingDialog loadingDialog;

	private ArrayList<MyAnswerEntity> myReleaseAnswerList;
	private ArrayList<MyAnswerEntity> myNextReleaseAnswerList;
	private ArrayList<MyAnswerEntity> myJoinAnswerList;
	private ArrayList<MyAnswerEntity> myNextJoinAnswerList;
	private MyAswerAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manager_my_answer);
		//设置手机顶部栏的颜色
		DisplayUtil.initSystemBar(MyAnswerActivity.this);
		// Empty string when no user id has been stored; it is still sent as idString.
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		initView();
		initData();
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.manager_my_answer_back);
		title_release = (TextView) findViewById(R.id.my_answer_release_tv);
		title_join = (TextView) findViewById(R.id.my_answer_join_tv);
		question_lv = (ListView) findViewById(R.id.my_question_lv);
		release_question = (LinearLayout) findViewById(R.id.my_answer_add);
		noDataLayout = (LinearLayout)findViewById(R.id.my_question_no_product_layout);

		mPullToRefreshView = (PullToRefreshView)findViewById(R.id.my_answer_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	private void initData() {

		loadingDialog = new RefreshLoadingDialog(MyAnswerActivity.this);
		// Dismissed only in myAnswerHandler, so each place that shows it is followed by a
		// first-page load.
		loadingDialog.show();

		back.setOnClickListener(this);//返回
		// The "my" tab starts highlighted to match the initial productType.
		title_release.setTextColor(Color.parseColor("#00b1d1"));
		title_release.setBackgroundResource(R.drawable.left_title_layout_selected);
		getMyAnswerInfo(pageStart);//获取网络数据
		title_release.setOnClickListener(new TitleListenerClick());//当前发表标签点击事件
		title_join.setOnClickListener(new TitleListenerClick());
		release_question.setOnClickListener(this);

		//为listview设置监听事件
		question_lv.setOnItemClickListener(new ListItemListenerClick());
	}

	@Override
	protected void onResume() {
		super.onResume();

		//返回当前页面的时候，刷新数据
		getMyAnswerInfo(pageStart);
	}

	//页签点击的监听事件
	class TitleListenerClick implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			//先将标签设置为默认颜色值
			title_release.setTextColor(Color.parseColor("#FFFFFF"));
			title_release.setBackgroundResource(R.drawable.left_title_layout_normal);

			title_join.setTextColor(Color.parseColor("#FFFFFF"));
			title_join.setBackgroundResource(R.drawable.right_title_layout_normal);

			//设置被点击的标签的颜色
			switch (v.getId()) {
			case R.id.my_answer_release_tv:
				// productType must change before the request so the type parameter and the reply
				// handling both use the new tab.
				productType = "my";
				title_release.setTextColor(Color.parseColor("#00b1d1"));
				title_release.setBackgroundResource(R.drawable.left_title_layout_selected);
				loadingDialog.show();
				getMyAnswerInfo(pageStart);
				break;

			case R.id.my_answer_join_tv:
				productType = "join";
				title_join.setTextColor(Color.parseColor("#00b1d1"));
				title_join.setBackgroundResource(R.drawable.right_title_layout_selected);
				loadingDialog.show();
				getMyAnswerInfo(pageStart);
				break;

			default:
				break;
			}
		}
	}

	//获得问题的第一页数据
	private void getMyAnswerInfo(int pageStart){

		map = new HashMap<String, Object>();
		map.put("type", productType);
		map.put("p", pageStart);
		map.put("limit", pageSize);
		map.put("idString", idString);
		// Both counters are reset because a first-page reload discards both lists in
		// myAnswerHandler; every caller passes the field pageStart, which stays 1.
		pageMy = pageStart;//第一页重新载入，两个页签的页码从头算起
		pageJoin = pageStart;

		//网络获取数据
		GetNetDataByGet.getData("https://www.app-service.example/api/user/ask.html", map, myAnswerHandler);
	}

	//获取更多问题数据
	private void getMyNextAnswerInfo(int pageStart){

		map = new HashMap<String, Object>();
		map.put("type", productType);
		map.put("p", pageStart);
		map.put("limit", pageSize);
		map.put("idString", idString);

		//网络获取数据
		GetNetDataByGet.getData("https://www.app-service.example/api/user/ask.html", map, myNextAnswerHandler);
	}

	//加载第一页问题的handler
	private Handler myAnswerHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			// String.valueOf turns a null obj into the text "null", which the JSONObject
			// constructor rejects, so that case lands in the catch and shows the no-data layout.
			String result = String.valueOf(msg.obj);

			loadingDialog.dismiss();

			try {
				JSONObject json = new JSONObject(result);
				String flag = json.getString("state");

				//声名两个List对象，存储获取到的数据，之前的数据清除掉
				myReleaseAnswerList = new ArrayList<MyAnswerEntity>();
				myJoinAnswerList = new ArrayList<MyAnswerEntity>();

				// Any state other than "success" is treated as no data for the current tab.
				if("success".equals(flag)){//加载到数据了，没有数据时显示另外的布局
					//分两块填充listview
					if(productType.equals("my")){
						noDataLayout.setVisibility(View.GONE);
						myReleaseAnswerList = DataInfoParse.parseReleaseAnswerInfo(result);
						adapter = new MyAswerAdapter(getApplicationContext(), myReleaseAnswerList);
						question_lv.setAdapter(adapter);
					}else if(productType.equals("join")){
						noDataLayout.setVisibility(View.GONE);
						myJoinAnswerList = DataInfoParse.parseReleaseAnswerInfo(result);
						adapter = new MyAswerAdapter(getApplicationContext(), myJoinAnswerList);
						question_lv.setAdapter(adapter);
					}
				} else {//没有加载到数据
					//显示没有数据界面
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				noDataLayout.setVisibility(View.VISIBLE);
			}
		};
	};

	//加载更多问题的handler
	private Handler myNextAnswerHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {

			String result = String.valueOf(msg.obj);

			try {
				JSONObject json = new JSONObject(result);
				String flag = json.getString("state");

				// A non-success state after a pull-up is read as having no further page and is
				// shown as a toast; the list is left as it was.
				if("success".equals(flag)){//加载到数据了
					//分两块填充listview
					if(productType.equals("my")){
						myNextReleaseAnswerList = DataInfoParse.parseReleaseAnswerInfo(result);
						// Appends the new page, e.g. 10 rows already shown plus 10 parsed gives
						// 20, then builds a new adapter over the whole list.
						myReleaseAnswerList.addAll(myNextReleaseAnswerList);
						adapter = new MyAswerAdapter(getApplicationContext(), myReleaseAnswerList);
						question_lv.setAdapter(adapter);
					}else if(productType.equals("join")){
						myNextJoinAnswerList = DataInfoParse.parseReleaseAnswerInfo(result);
						myJoinAnswerList.addAll(myNextJoinAnswerList);
						adapter = new MyAswerAdapter(getApplicationContext(), myJoinAnswerList);
						question_lv.setAdapter(adapter);
					}
				}else{
					//没有加载到更多的数据
					Toast.makeText(getApplicationContext(), "没有更多", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		};
	};

	//listview点击事件（问题列表数据）
	class ListItemListenerClick implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			Intent intent = new Intent(MyAnswerActivity.this, QuestionDetailActivity.class);
			// position indexes the list of the tab shown, which is the same list the current
			// adapter was built from.
			if(productType.equals("my")){
				intent.putExtra("questionId", myReleaseAnswerList.get(position).getAnswerId());//问题ID
				intent.putExtra("questionTitle", myReleaseAnswerList.get(position).getAnswerTitle());//问题标题
				intent.putExtra("questionLocation", myReleaseAnswerList.get(position).getAnswerCountyName());//问题地点
				intent.putExtra("questionTime", myReleaseAnswerList.get(position).getAnswerInsertTime());//问题时间
				intent.putExtra("replyNum", myReleaseAnswerList.get(position).getAnswerResume());//主要显示回复数量
			}else if(productType.equals("join")){
				intent.putExtra("questionId", myJoinAnswerList.get(position).getAnswerId());//问题ID
				intent.putExtra("questionTitle", myJoinAnswerList.get(position).getAnswerTitle());//问题标题
				intent.putExtra("questionLocation", myJoinAnswerList.get(position).getAnswerCountyName());//问题地点
				intent.putExtra("questionTime", myJoinAnswerList.get(position).getAnswerInsertTime());//问题时间
				intent.putExtra("replyNum", myJoinAnswerList.get(position).getAnswerResume());//主要显示回复数量
			}
			MyAnswerActivity.this.startActivity(intent);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manager_my_answer_back:
			finish();
			break;
		case R.id.my_answer_add:
			// Opens the question form; on return onResume reloads page 1.
			Intent intent = new Intent(MyAnswerActivity.this, ReleaseQuestionActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {

		//停顿3s
		mPullToRefreshView.postDelayed(new Runnable() {

			//让页码值自动增加
			@Override
			public void run() {

				//获取下一页数据，分两块判断
				if(productType.equals("my")){//当前是发表的问题
					pageMy = pageMy+1;
					myNextReleaseAnswerList = new ArrayList<MyAnswerEntity>();
					getMyNextAnswerInfo(pageMy);
				}else if(productType.equals("join")){//当前是参与的问题
					pageJoin = pageJoin+1;
					myNextJoinAnswerList = new ArrayList<MyAnswerEntity>();
					getMyNextAnswerInfo(pageJoin);
				}
				// Called right after the request is sent, not when its reply arrives.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Pull-down always reloads page 1 of the current tab, resetting both page counters
				// through getMyAnswerInfo.
				getMyAnswerInfo(pageStart);
				// 设置最后更新时间为当前系统时间
				mPullToRefreshView.onHeaderRefreshComplete("更新时间:"
						+ new Date().toLocaleString());
			}
		}, 3000);
	}
}
