/*
 * Shows a list of comments fetched by HTTP GET, with pull-down to reload and pull-up to load more.
 * onCreate reads the stored user id, wires the views, shows a loading dialog and asks for the
 * first batch. commentHandler replaces the list and adapter, while nextCommentHandler appends to
 * that same list. The page field is shared by both refresh callbacks: footer pulls raise it and
 * header pulls reset it to 1. The back button closes the screen and the add button opens
 * AddCommentActivity.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.CommentMessageAdapter;
import www.moneymap.qiantuapp.entity.CommentEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 钱途评论页面
 */
public class QianTuCommentActivity extends Activity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
		View.OnClickListener {
	/**
	 * Pull-to-refresh container; a header pull reloads from the start, a footer pull asks for the
	 * next page, and both wait 3000 ms first.
	 */
	private PullToRefreshView mPullToRefreshView;
	//返回按钮
	private LinearLayout back;
	//发布评论按钮
	private LinearLayout add;
	//评论内容展示
	private ListView commentListView;
	//评论内容适配器
	private CommentMessageAdapter adapter;
	//网络请求数据Map
	private Map map;
	//加载中弹出窗口
	private RefreshLoadingDialog loadingDialog;
	//评论列表
	private List<CommentEntity> commentList;
	//存储用户id变量
	private String idString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qiantu_comment);
		//获取用户id
		idString=SharedPrefsUtil.getValue("loginInfo","userIdString", "");
		// Views are looked up before the first request is sent, so the handlers can reach
		// commentListView when the reply arrives.
		initView();
		initData();
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		// Dismissed only by commentHandler; nextCommentHandler never touches the dialog.
		loadingDialog = new RefreshLoadingDialog(this);
		loadingDialog.show();	
		getCommentInfo();
	}
	
	/**
	 * View初始化
	 */
	private void initView() {
		//界面内容
		commentListView=(ListView) findViewById(R.id.comment_listview);
		//上拉加载更多，下拉刷新控件
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		//返回按键
		back=(LinearLayout) findViewById(R.id.qiantu_comment_back);
		back.setOnClickListener(this);
		//发布评论按键
		add=(LinearLayout) findViewById(R.id.qiantu_comment_add);
		add.setOnClickListener(this);
	}

	/**
	 * 通过网络请求，获取钱图评论数据
	 */
	private void getCommentInfo() {
		//请求键值对
		map=new HashMap();
		// The first load sends only the user id, with no page or limit, so it gets whatever the
		// server returns by default.
		map.put("idString",idString);
		//网络请求获取数据信息
		GetNetDataByGet.getData("https://www.service.example/api/comment/data.html"
				, map, commentHandler);
	}
	
	//当前页
	private int page = 1;
	/**
	 * 获取下一页评论
	 */
	private void getNextCommentInfo(int page) {
		// A fresh map replaces the shared field on each call; p is the page already raised by
		// onFooterRefresh and limit is fixed at 10.
		map=new HashMap();
		map.put("idString",idString);
		map.put("p", page);
		map.put("limit", 10);
		GetNetDataByGet.getData("https://www.service.example/api/comment/data.html"
				, map, nextCommentHandler);
	}
	/**
	 * Appends a page to commentList, the same list object the current adapter wraps, so
	 * notifyDataSetChanged shows the new rows without building a new adapter.
	 */
	private Handler nextCommentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			try {
				JSONObject jo = new JSONObject(result);
				// The adapter check skips the append after a failed reload, because commentHandler
				// then leaves the ListView with a null adapter; any non-success state shows the
				// "no more" toast.
				if ("success".equals(jo.getString("state")) && commentListView.getAdapter() != null) {
					commentList.addAll(DataInfoParse.parseCommentInfo(result));
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getApplicationContext(),"温馨提示：没有更多了哟！",Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	};
	/**
	 * Handles both the first load and header refreshes by rebuilding the list and adapter from
	 * scratch.
	 */
	private Handler commentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 解析数据
			String result = String.valueOf(msg.obj);
			// 关闭加载弹出框
			loadingDialog.dismiss();
			//返回数据是否成功标志
			String flag;
			try {
				JSONObject jo = new JSONObject(result);
				flag = jo.getString("state");
				//初始化请求数据
				commentList=new ArrayList<CommentEntity>();
				// Clearing the adapter first means a failed reload leaves an empty list, and
				// footer pulls add nothing until a later load succeeds.
				commentListView.setAdapter(null);//旧的行随旧的列表一起去掉
				if ("success".equals(flag)) {
					// 数据解析
					commentList = DataInfoParse.parseCommentInfo(result);	
					//填充适配器
					adapter=new CommentMessageAdapter(getApplicationContext(), commentList);
					//设置适配器
					commentListView.setAdapter(adapter);
				} else {
					Toast.makeText(getApplicationContext(),"没有数据",Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				Toast.makeText(getApplicationContext(),"服务器处理请求异常！",Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	/**
	 * Example: after the first load page is 1; one footer pull sends p=2, and a second sends p=3.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 加载下一页
				page = page + 1;
				getNextCommentInfo(page);
				// The footer is closed right after the request is sent, not when its reply
				// arrives.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				//重新加载数据
				page = 1;
				getCommentInfo();
				// 设置更新时间
				mPullToRefreshView.onHeaderRefreshComplete("更新时间:"
						+ new Date().toLocaleString());
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//关闭评论界面
		case R.id.qiantu_comment_back:
			finish();
			break;
		//跳转到发表评论界面
		case R.id.qiantu_comment_add:
			// Started without asking for a result, so this list is not reloaded on return until
			// the user pulls down.
			Intent intent=new Intent(QianTuCommentActivity.this,
					AddCommentActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
