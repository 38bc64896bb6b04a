/*
 * Shows a list of hot articles fetched by GET and parsed into HeaderEntity rows. onCreate shows a
 * loading dialog, then initData either fetches the first list, if the network is up, or shows the
 * error layout, which retries on tap. Pulling down reloads the first list through headerHandler.
 * Pulling up asks for the next page, and headerNextHandler appends it to headerList, the list the
 * adapter is built on. Tapping a row opens its article in WebViewActivity.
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

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.HeaderAdapter;
import www.moneymap.qiantuapp.entity.HeaderEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.NetUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class HeaderActivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener,AdapterView.OnItemClickListener,View.OnClickListener{

	private LinearLayout back;
	private TextView title;
	
	private LinearLayout netWorkErrorLayout;
	
	private ListView headerListView;
	
	private PullToRefreshView mPullToRefreshView;
	
	private RefreshLoadingDialog loadingDialog;
	
	/**
	 * Backing list of the adapter. Load-more appends to it, and item clicks index into it by
	 * position.
	 */
	private List<HeaderEntity> headerList;
	private List<HeaderEntity> headerNextList;
	private HeaderAdapter adapter;
	
	/**
	 * Page last requested. The first-list request sends no p or limit, and onFooterRefresh
	 * increments this before asking.
	 */
	private int page = 1;
	private int pageSize = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_header);
		DisplayUtil.initSystemBar(this);
		// The dialog is shown before initData so that both the offline path and headerHandler can
		// dismiss it.
		loadingDialog = new RefreshLoadingDialog(this);
		loadingDialog.show();
		initView();
		initData();
	}

	private void initData() {
		if(NetUtil.isNetOk(this)) {
			netWorkErrorLayout.setVisibility(View.GONE);
			getHeaderListInfo();
		} else {
			loadingDialog.dismiss();
			netWorkErrorLayout.setVisibility(View.VISIBLE);
		}
		
		// Listeners are set whether or not the fetch started, so tapping the error layout retries
		// through onClick.
		netWorkErrorLayout.setOnClickListener(this);
		headerListView.setOnItemClickListener(this);
	}

	private void getHeaderListInfo() {
		HashMap map = new HashMap();
		String headerUrl = "http://www.fundsearch.example/api/article/hot.html";
		GetNetDataByGet.getData(headerUrl, map, headerHandler);
	}
	
	private void getNextHeaderListInfo(int page) {
		HashMap nextMap = new HashMap();
		nextMap.put("p", page);
		nextMap.put("limit", pageSize);
		String headerUrl = "http://www.fundsearch.example/api/article/hot.html";
		GetNetDataByGet.getData(headerUrl,nextMap, headerNextHandler);
	}
	
	private Handler headerHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			// Dismissed before parsing, so the dialog closes whatever the reply holds.
			loadingDialog.dismiss();
			try {
				JSONObject jobj = new JSONObject(result);
				String flag = jobj.getString("state");
				
				// The adapter is rebuilt only when the parsed list is non-empty. Otherwise the
				// view is left with no rows, as the old ones went with the old list.
				headerList = new ArrayList<HeaderEntity>();
				headerListView.setAdapter(null);
				if("success".equals(flag)) {
					headerList = DataInfoParse.parseHeaderInfo(result);
					if(headerList.size()>0) {
						adapter = new HeaderAdapter(getApplicationContext(), headerList);
						headerListView.setAdapter(adapter);
					}
				} else {
					Toast.makeText(getApplicationContext(), "服务器数据错误", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// A reply that is not JSON, or that has no state field, is treated like a network
				// failure.
				e.printStackTrace();
				loadingDialog.dismiss();
				netWorkErrorLayout.setVisibility(View.VISIBLE);
			}
		}
		
	};
	
	private Handler headerNextHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			try {
				JSONObject jobj = new JSONObject(result);
				String flag = jobj.getString("state");
				
				// Pages are appended only after a first list has set an adapter. Otherwise this
				// falls through to the no-more toast.
				if("success".equals(flag) && headerListView.getAdapter() != null) {
					headerNextList = DataInfoParse.parseHeaderInfo(result);
					// This appends to the list the adapter was built over, so notifyDataSetChanged
					// is enough to show new rows. Without a listed first page there is none.
					headerList.addAll(headerNextList);
					adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(getApplicationContext(), "没有更多", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	};

	private void initView() {
		back = (LinearLayout) findViewById(R.id.header_back);
		back.setOnClickListener(this);
		
		netWorkErrorLayout = (LinearLayout) findViewById(R.id.net_error_info);
		
		headerListView = (ListView) findViewById(R.id.header_listview);
		
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The request waits three seconds. The footer is closed right after the request is made,
		// while rows are appended when headerNextHandler gets the reply.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				page++;
				headerNextList = new ArrayList<HeaderEntity>();
				getNextHeaderListInfo(page);
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// This reloads the first list and resets page, so the next load-more asks p=2.
				page = 1;
				getHeaderListInfo();
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(HeaderActivity.this,WebViewActivity.class);
		// The article page address is built from the row's aid, and the row title is passed on for
		// the web screen.
		intent.putExtra("url", "http://www.fundsearch.example/api/article/"+headerList.get(position).getHeaderAid()+".html");
		intent.putExtra("title", headerList.get(position).getHeaderTitle());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			finish();
			break;
		case R.id.net_error_info:
			// Retry shows the dialog again, because initData and headerHandler only dismiss it.
			loadingDialog.show();
			initData();
			break;
		default:
			break;
		}
		
	}
}
