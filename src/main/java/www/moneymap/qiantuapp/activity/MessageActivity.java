/*
 * Shows the signed-in user's message list. On create it reads the stored user id, shows a loading
 * dialog and, if the network is available, sends a GET request whose reply arrives at
 * messageHandler. The handler closes the dialog, parses the JSON reply and binds a MessageAdapter
 * over messageList. onItemClick reads the same list to open WebViewActivity with the tapped item's
 * url and title. Pulling down repeats the request after three seconds, and tapping the error
 * layout retries the network check, so initView must run before initData, which uses the views it
 * finds.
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
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.MessageAdapter;
import www.moneymap.qiantuapp.entity.MessageEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.NetUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 消息界面
 * 
 */
public class MessageActivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener,
    PullToRefreshView.OnFooterRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {

    private PullToRefreshView mPullToRefreshView;// 下拉刷新
    private ListView messageListView;// 消息listview
    private RefreshLoadingDialog loadingDialog;// 加载框
    /**
     * Rebuilt on every request and holds only the idString parameter.
     */
    private Map map;
    private LinearLayout netWorkErrorLayout;// 记载失败
    private String idString; // 用户id
    private List<MessageEntity> messageList;// 消息实体
    private MessageAdapter adapter;// 消息适配器
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		DisplayUtil.initSystemBar(this);
		// Read once here; every later request reuses this value, so a change of login is only seen
		// when the activity is created again.
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");// 用户id
        loadingDialog = new RefreshLoadingDialog(this);
        // Shown before initData; the offline branch and messageHandler both dismiss it, so every
        // path that shows it also closes it.
        loadingDialog.show();
		initView();// 初始化控件
		initData();// 初始化数据
	}
	// 初始化数据
	 private void initData() {
        if(NetUtil.isNetOk(this)){
        	netWorkErrorLayout.setVisibility(View.GONE);
            getMessageInfo();
        }else{
        	loadingDialog.dismiss();
        	netWorkErrorLayout.setVisibility(View.VISIBLE);
        }
        // Set on every call, including retries from onClick, each time replacing the listener with
        // the same activity.
        netWorkErrorLayout.setOnClickListener(this);
        messageListView.setOnItemClickListener(this);
    }
	 // 初始化控件
	 private void initView() {
	     messageListView = (ListView) findViewById(R.id.message_listview);
	     netWorkErrorLayout = (LinearLayout) findViewById(R.id.net_error_info);
	     mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
	     mPullToRefreshView.setOnHeaderRefreshListener(this);
	     mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	 // 获取数据
	 private void getMessageInfo() {
	     map = new HashMap<String, String>();
	     map.put("idString", idString);// 传入用户idString
	     // The reply reaches messageHandler, which turns msg.obj into text with String.valueOf, so
	     // a null obj becomes "null" and fails JSON parsing into the catch branch.
	     GetNetDataByGet.getData("https://www.service.example/api/user/mymessage.html", map, messageHandler);
	 }
	 // 消息handler
	 private Handler messageHandler = new Handler() {
	     @Override
	     public void handleMessage(Message msg) {
	         String result = String.valueOf(msg.obj);
	         loadingDialog.dismiss();
	         try {
	             JSONObject object = new JSONObject(result);
	             String flag = object.getString("state");
	             // The list is replaced and the old adapter removed first, so onItemClick never
	             // indexes a list the visible rows no longer match; a non-success state or an
	             // empty parse leaves the view blank.
	             messageList = new ArrayList<MessageEntity>();
	             messageListView.setAdapter(null);// 旧的行随旧的列表一起去掉
	             if (("success").equals(flag)) {
	                 messageList = DataInfoParse.parseMessageInfo(result);
	                 // An adapter is bound only when at least one entry was parsed; zero entries
	                 // keep the list view empty with no message.
	                 if(messageList.size()>0){
	                	 adapter = new MessageAdapter(getApplicationContext(), messageList);	
	     	             messageListView.setAdapter(adapter);
	                 }
	             }else{
	            	 Toast.makeText(getApplicationContext(), "没有数据", Toast.LENGTH_SHORT).show();
	             }
	         } catch (JSONException e1) {
	             e1.printStackTrace();
	             loadingDialog.dismiss();
	             netWorkErrorLayout.setVisibility(View.VISIBLE);
	         }
	     }
	 };
	// item点击跳转html页面
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent(this, WebViewActivity.class);
		// arg2 is the row position, which indexes messageList because the adapter was built from
		// that same list.
		intent.putExtra("url", messageList.get(arg2).getMessageUrl());
		intent.putExtra("title", messageList.get(arg2).getMessageTitle());
		startActivity(intent);
	}
	/**
     * 上拉刷新
     */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
	     // Loads no further data; it only ends the footer indicator after 3000 ms.
	     mPullToRefreshView.postDelayed(new Runnable() {
	         @Override
	         public void run() {
	        	 mPullToRefreshView.onFooterRefreshComplete();
	         }
	     }, 3000);
	}
	/**
     * 下拉刷新|加载数据
     */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
	    mPullToRefreshView.postDelayed(new Runnable() {
	        @Override
	        public void run() {
	        	// The request is only sent here, and the header is marked complete right away with
	        	// the current time, not when the reply arrives.
	        	getMessageInfo();
	        	mPullToRefreshView
                        .onHeaderRefreshComplete("更新时间:" + new Date().toLocaleString());
	        	mPullToRefreshView.onHeaderRefreshComplete();
	        }
	    }, 3000);
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.net_error_info:
            	// Shown again because initData's offline branch and messageHandler dismiss it.
            	loadingDialog.show();
                initData();
                break;
        }
	}
}
