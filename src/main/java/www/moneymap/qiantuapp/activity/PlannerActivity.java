/*
 * Shows a paged list of financial planners fetched from the server for the logged-in user.
 * getPlannerListInfo loads the first page through plannerHandler, which rebuilds plannerList and a
 * new adapter. getNextPlannerListInfo loads later pages through plannerNextHandler, which appends
 * to that same list. A header pull reloads the first page, a footer pull asks for the next page,
 * and tapping a row opens PlannerDetailActivity with that row's entity. Both handlers are built on
 * the main thread, so their results arrive there and can touch the views.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.PlannerAdapter;
import www.moneymap.qiantuapp.entity.FinaPlannerEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 理财规划师列表
 *
 */
public class PlannerActivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener,AdapterView.OnItemClickListener,View.OnClickListener {
    /**
     * Number of the last page requested. A full reload resets it to 1, and each footer pull raises
     * it before asking. After a reload and two footer pulls it is 3, and the request sends p=3.
     */
    private int page = 1;
    private int pageSize = 10;
    private LinearLayout back;
    private ListView plannerListView;
    private List<FinaPlannerEntity> plannerList;
    private List<FinaPlannerEntity> plannerNextList;
    private PlannerAdapter adapter;
    private PullToRefreshView mPullToRefreshView;//下拉加载更多类
    private RefreshLoadingDialog loadingDialog;
    private String idString;
    private Map map;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planner);
        DisplayUtil.initSystemBar(this);//系统状态栏的处理方式
        // User id saved under "loginInfo" at login, or "" if none is stored; every request sends
        // it as idString.
        idString = SharedPrefsUtil.getValue("loginInfo","userIdString","");
        initView();
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData(){
        loadingDialog = new RefreshLoadingDialog(this);
        loadingDialog.show();
        getPlannerListInfo();
        // Row clicks index straight into plannerList, so a position always refers to the list the
        // adapter is currently showing.
        plannerListView.setOnItemClickListener(this);
    }

    /**
     * 获取规划师列表信息
     */
    private void getPlannerListInfo(){
        map = new HashMap();
        map.put("idString",idString);
        // The first-page request sends only idString, with no p or limit, but page is still reset
        // so the next footer pull asks for p=2.
        page = 1;//第一页重新载入，页码从头算起
        GetNetDataByGet.getData("https://www.finance-host.example/api/user/planner.html",map,plannerHandler);
    }

    /**
     * 获取规划师下一页列表信息
     * @param page 第几页用户列表信息
     */
    private void getNextPlannerListInfo(int page){
        map = new HashMap();
        map.put("p",page);
        map.put("limit",pageSize);
        map.put("idString",idString);
        GetNetDataByGet.getData("https://www.finance-host.example/api/user/planner.html",map,plannerNextHandler);
    }

    private void initView(){
        back = (LinearLayout)findViewById(R.id.planner_back);
        back.setOnClickListener(this);
        plannerListView = (ListView)findViewById(R.id.planner_listview);
        mPullToRefreshView = (PullToRefreshView)findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    private Handler plannerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // String.valueOf turns a null obj into "null", which fails JSON parsing and ends in
            // the catch.
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject jobj = new JSONObject(result);
                String flag = jobj.getString("state");
                // The list and the adapter are cleared before the state is checked, so a failed
                // reload leaves an empty screen, not stale rows. The null adapter is also what
                // plannerNextHandler tests before it appends.
                plannerList = new ArrayList<FinaPlannerEntity>();
                plannerListView.setAdapter(null);//旧的行随旧的列表一起去掉
                if ("success".equals(flag)){
                    plannerList = DataInfoParse.parsePlannerListInfo(result);
                    adapter = new PlannerAdapter(getApplicationContext(),plannerList);
                    plannerListView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private Handler plannerNextHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            try {
                JSONObject jobj = new JSONObject(result);
                String flag = jobj.getString("state");
                // On a non-success state, or before any first page is shown, nothing is appended
                // and a "no more" toast appears.
                if ("success".equals(flag) && plannerListView.getAdapter() != null){//第一页列出来之后才接下一页
                    plannerNextList = DataInfoParse.parsePlannerListInfo(result);
                    // Adds to plannerList, the list handed to the current adapter, so
                    // notifyDataSetChanged can show the new rows without building a new adapter.
                    plannerList.addAll(plannerNextList);
                    adapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getApplicationContext(),"没有更多",Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Waits 3000 ms before sending. The footer spinner is closed as soon as the request is
        // sent, not when data comes back.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
            		page++;
            		plannerNextList = new ArrayList<FinaPlannerEntity>();
            		getNextPlannerListInfo(page);
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
		            getPlannerListInfo();
		
		            mPullToRefreshView.onHeaderRefreshComplete();
            }
        }, 3000);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    		Intent intent = new Intent(PlannerActivity.this,PlannerDetailActivity.class);
    		// The entity is passed as the "planner" parcelable extra. A flag of 0 makes the detail
    		// screen show the add button as clickable.
    		intent.putExtra("planner", plannerList.get(position));
				intent.putExtra("flag", 0);
    		startActivity(intent);
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.planner_back:
			finish();
			break;
		}
	}
}
