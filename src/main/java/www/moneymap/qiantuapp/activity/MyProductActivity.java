/*
 * Shows the signed-in user's saved products in three tabs, selected by productType as "fina",
 * "give" or "card", in one swipeable list that pages through a JSON web API. Tab clicks, resumes,
 * successful deletes and header pulls ask for page 1 through getMyProductInfo; myProductHandler
 * then rebuilds the lists and installs a new adapter. Footer pulls ask for a later page through
 * getMyNextProductInfo, and myNextProductHandler appends that page. Both list requests go through
 * forTab, so a reply is dropped if the tab has changed since it was sent. The page counters, lists
 * and productType are shared fields read and written by the UI callbacks and these main-thread
 * handlers.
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
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.MyCreditProductAdapter;
import www.moneymap.qiantuapp.adapter.MyFinancialProductAdapter;
import www.moneymap.qiantuapp.adapter.MyLoanProductAdapter;
import www.moneymap.qiantuapp.entity.CreditProductEntity;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;
import www.moneymap.qiantuapp.entity.LoanProductEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.swipelistview.SwipeMenu;
import www.moneymap.qiantuapp.swipelistview.SwipeMenuCreator;
import www.moneymap.qiantuapp.swipelistview.SwipeMenuItem;
import www.moneymap.qiantuapp.swipelistview.SwipeMenuListView;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 我的产品：理财、贷款、信用卡
 */
public class MyProductActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {
	private LinearLayout back,addProduct,noDataLayout;
	private SwipeMenuListView product_lv;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * For each tab, the first list holds the rows in list order, so a clicked or swiped position
	 * indexes it directly; the second holds only the rows of the latest later page until they are
	 * appended.
	 */
	private ArrayList<FinancialProductEntity> financialProductList,financialNextProductList;
	private MyFinancialProductAdapter financial_adapter;
	private ArrayList<LoanProductEntity> loanProductList,loanNextProductList;
	private MyLoanProductAdapter loan_adapter;
	private ArrayList<CreditProductEntity> creditProductList,creditNextProductList;
	private MyCreditProductAdapter credit_adapter;
	/**
	 * A new map is built for every request, so a later call never alters the map of an earlier
	 * request.
	 */
	private Map map;
	private RefreshLoadingDialog loadingDialog;
	/**
	 * User id read once in onCreate and sent with every list and delete request.
	 */
	private String idString;
	private static int currentId=0;
	private TextView title_financial,title_loan,title_credit;
	
	
	/**
	 * Holds the selected tab and is sent as "type". It only ever holds "fina", "give" or "card",
	 * and every per-tab branch below tests for one of these three.
	 */
	private String productType="fina";
	/**
	 * pageStart stays 1 and is used for every first-page load, which also sets the per-tab counters
	 * back to it.
	 */
	private int pageStart = 1,pageFina=1,pageLoan=1,pageCredit=1;
	/**
	 * Rows asked for per page, sent as "limit".
	 */
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.manager_my_product); 
		DisplayUtil.initSystemBar(this);
		// Read before initData, because the first request sent there already needs it.
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		//初始化视图
		initView();
		//初始化数据
		initData();
	}
	
	private void initView() {
		back = (LinearLayout) findViewById(R.id.manager_my_product_back);
		addProduct= (LinearLayout) findViewById(R.id.manager_my_product_add);
		title_financial = (TextView)findViewById(R.id.my_product_financial_tv);
		title_loan = (TextView)findViewById(R.id.my_product_loan_tv);
		title_credit = (TextView)findViewById(R.id.my_product_credit_tv);
		noDataLayout=(LinearLayout) findViewById(R.id.my_product_no_data);
		product_lv=(SwipeMenuListView) findViewById(R.id.my_product_lv);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.my_product_pull_refresh_view);
		// The activity handles both pulls itself, in onHeaderRefresh and onFooterRefresh.
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	private void initData() {
		// Shown before the first request and dismissed by myProductHandler when the page-1 reply
		// arrives. The financial tab is styled as selected because productType starts as "fina".
		loadingDialog=new RefreshLoadingDialog(this);
		loadingDialog.show();
		title_financial.setTextColor(Color.parseColor("#657ab1"));
		title_financial.setBackgroundResource(R.drawable.left_title_layout_selected);
		getMyProductInfo(pageStart);
		
		title_financial.setOnClickListener(new TitleListenerClick());
		title_loan.setOnClickListener(new TitleListenerClick());
		title_credit.setOnClickListener(new TitleListenerClick());

		product_lv.setOnItemClickListener(this);
		back.setOnClickListener(this);
		addProduct.setOnClickListener(this);

	}
	
	
	 /**
	  * Installs the one-item remove menu and its click handler on the list. It runs after every
	  * successful page load, so the creator and listeners are set again each time. Index 0 is the
	  * only item, and position indexes the current tab's list.
	  */
	 private void initSwipeListView(SwipeMenuListView mlistView) {
			SwipeMenuCreator creator = new SwipeMenuCreator() {

				@Override
				public void create(SwipeMenu menu) {
					SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
					deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F, 0x25)));
					deleteItem.setWidth(dp2px(60));
					deleteItem.setTitle("移除");
					deleteItem.setTitleSize(18);
					deleteItem.setTitleColor(Color.WHITE);
					menu.addMenuItem(deleteItem);
				}}; 
				
				
				mlistView.setMenuCreator(creator);

				mlistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
						switch (index) {
						case 0:
							// The row is not removed here, so notifyDataSetChanged runs on an
							// unchanged list. The row goes away when the success path of
							// deleteHandler reloads page 1.
							if(productType.equals("fina")){
								deleteMyProductInfo(financialProductList.get(position).getProductMid());
								financial_adapter.notifyDataSetChanged();
							}else if(productType.equals("give")){
								deleteMyProductInfo(loanProductList.get(position).getProductMid());
								loan_adapter.notifyDataSetChanged();
							}else if(productType.equals("card")){
								deleteMyProductInfo(creditProductList.get(position).getProductMid());
								credit_adapter.notifyDataSetChanged();
							}
							break;
						default:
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
		
		/**
		 * Scales dp by the display density and truncates. At density 1.5, 60 dp gives 90 px; at
		 * 2.0 it gives 120 px.
		 */
		private int dp2px(int dp) {
			return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
					getResources().getDisplayMetrics());
		}
	 

	/**
	 * The parameter shadows the pageStart field, and every caller passes that field, so p is
	 * always 1 here.
	 */
	private void getMyProductInfo(int pageStart) {
		map = new HashMap();
		map.put("type",productType);
		map.put("p",pageStart);
		map.put("limit", pageSize);
		map.put("idString",idString);
		// All three counters are reset, not only this tab's, so a tab switch always restarts
		// paging. For example, after fina reaches p=3, switching to give and pulling up asks give
		// for p=2.
		pageFina = pageLoan = pageCredit = pageStart;
		
		GetNetDataByGet.getData("https://api.example/api/user/myproduce.html", map, forTab(myProductHandler));
	}
	
	/**
	 * Asks for one later page of the current tab. The caller has already advanced that tab's
	 * counter, and unlike getMyProductInfo this leaves the counters alone.
	 */
	private void getMyNextProductInfo(int page) {
		map = new HashMap();
		map.put("type",productType);
		map.put("p",page);
		map.put("limit", pageSize);
		map.put("idString", idString);
		GetNetDataByGet.getData("https://api.example/api/user/myproduce.html", map, forTab(myNextProductHandler));
	}

	/** hands a reply on only while the tab that asked for it is still the current one */
	private Handler forTab(final Handler handler) {
		// Captured when the request is sent and compared with productType when the reply arrives.
		// For example, a request is sent on "fina" and the user then taps loan; the fina reply is
		// dropped and only the loan reply is listed. The inner handler is called directly, not
		// through its own queue.
		final String type = productType;
		return new Handler() {
			public void handleMessage(Message msg) {
				if (type.equals(productType)) {
					handler.handleMessage(msg);
				}
			}
		};
	}
	
	/**
	 * Deletes one saved product by its mid. The reply reaches deleteHandler without the forTab
	 * check, so a success reloads page 1 of whichever tab is selected when the reply arrives.
	 */
	private void deleteMyProductInfo(String mid) {
		map = new HashMap();
		map.put("idString",idString);
		map.put("mid", mid);
		
		GetNetDataByPost.getDataInfo("https://api.example/api/user/deleteproduce.html",map,deleteHandler);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again on every return to this screen, for example after
		// MyProductAddActivity or a detail screen closes.
		getMyProductInfo(pageStart);//重新载入第一页
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manager_my_product_back:
			finish();
			break;
		case R.id.manager_my_product_add:
			//跳转到添加产品
			Intent addIntent = new Intent(this,MyProductAddActivity.class);
			// When that screen closes, onResume reloads page 1 of this same tab.
			addIntent.putExtra("currentType", productType);
			startActivity(addIntent);
			break;
		}
	}

	
	/**
	 * Handles the page-1 reply for the selected tab. All three lists are replaced with empty ones
	 * before the state check, and the list view lets go of the old adapter with them. On success,
	 * a new adapter and swipe menu are installed for the current productType only.
	 */
	private Handler myProductHandler = new Handler(){
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try {
				// If the reply is not JSON or has no "state", the exception is thrown before the
				// lists are replaced. They keep their old rows while the list view shows none.
				JSONObject json = new JSONObject(result);
				String flag = json.getString("state");
				financialProductList=new ArrayList<FinancialProductEntity>();
				loanProductList=new ArrayList<LoanProductEntity>();
				creditProductList=new ArrayList<CreditProductEntity>();
				product_lv.setAdapter(null);
				
				if("success".equals(flag)){
					noDataLayout.setVisibility(View.GONE);
					if(productType.equals("fina")){
						financialProductList=DataInfoParse.parseFinancialProductInfo(result);
						financial_adapter=new MyFinancialProductAdapter(getApplicationContext(), financialProductList);
						product_lv.setAdapter(financial_adapter);
						initSwipeListView(product_lv);
					}else if(productType.equals("give")){
						loanProductList=DataInfoParse.parseLoanProductInfo(result);
						loan_adapter=new MyLoanProductAdapter(getApplicationContext(), loanProductList);
						product_lv.setAdapter(loan_adapter);
						initSwipeListView(product_lv);
					}else if(productType.equals("card")){
						creditProductList=DataInfoParse.parseCreditProductInfo(result);
						credit_adapter=new MyCreditProductAdapter(getApplicationContext(), creditProductList);
						product_lv.setAdapter(credit_adapter);
						initSwipeListView(product_lv);
					}
				}else{
					// Any state other than "success" shows the no-data layout over the list that
					// was just cleared.
					noDataLayout.setVisibility(View.VISIBLE);
				}
				
			} catch (JSONException e1) {
				e1.printStackTrace();
				product_lv.setAdapter(null);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		};
	};
	
	/**
	 * Appends a later page to the current tab's list in place, once a page-1 load of the same
	 * productType has listed that list with its adapter (the list view has none after a failed
	 * one). The adapter wraps the same list object, so notifyDataSetChanged is enough to show the
	 * new rows.
	 */
	private Handler myNextProductHandler = new Handler(){
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			try {
				JSONObject json = new JSONObject(result);
				String flag = json.getString("state");
				if("success".equals(flag) && product_lv.getAdapter() != null){
					if(productType.equals("fina")){
						financialNextProductList=DataInfoParse.parseFinancialProductInfo(result);
						// Appends to the list the tab's adapter holds. The counter already points
						// at this page, so the next pull asks for the page after it.
						financialProductList.addAll(financialNextProductList);
						financial_adapter.notifyDataSetChanged();
						initSwipeListView(product_lv);
					}else if(productType.equals("give")){
						loanNextProductList=DataInfoParse.parseLoanProductInfo(result);
						loanProductList.addAll(loanNextProductList);
						loan_adapter.notifyDataSetChanged();
						initSwipeListView(product_lv);
					}else if(productType.equals("card")){
						creditNextProductList=DataInfoParse.parseCreditProductInfo(result);
						creditProductList.addAll(creditNextProductList);
						credit_adapter.notifyDataSetChanged();
						initSwipeListView(product_lv);
					}
				}else{
					// Any state other than "success", or no first page listed, is shown as "no more data". The page counter
					// was already advanced in onFooterRefresh.
					Toast.makeText(getApplicationContext(), "没有更多", Toast.LENGTH_SHORT).show();
				}
				
			} catch (JSONException e1) {
				// A malformed reply is only logged. No toast is shown, and the advanced counter is
				// not wound back.
				e1.printStackTrace();
			}
		};
	};
	
	private Handler deleteHandler=new Handler(){
		public void handleMessage(Message msg) {
			String result=String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try {
				JSONObject json=new JSONObject(result);
				String flag=json.getString("state");
				// a reply without "message" counts as a failed request
				json.getString("message");
				if("success".equals(flag)){
					Toast.makeText(MyProductActivity.this, "温馨提示：移除成功",Toast.LENGTH_LONG).show();
					// Fetches the whole first page again, which also resets every page counter to
					// 1 and drops any appended later pages.
					getMyProductInfo(pageStart);
				}else{
					Toast.makeText(MyProductActivity.this, "温馨提示：移除失败",Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				// Shown for any reply that is not JSON or lacks "state" or "message"; nothing is
				// reloaded then.
				Toast.makeText(MyProductActivity.this, "服务器处理请求异常！登录失败",Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};


	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the row position and indexes the current tab's list. This blank Intent is
		// replaced in every branch, because productType is always one of the three tested values.
		Intent intent=new Intent();
		if(productType.equals("fina")){
			intent=new Intent(this, FinancialProductDetailActivity.class);
			intent.putExtra("productId",financialProductList.get(arg2).getProductId());
		}else if(productType.equals("give")){
			intent=new Intent(this, LoanProductDetailActivity.class);
			intent.putExtra("productId",loanProductList.get(arg2).getProductId());
		}else if(productType.equals("card")){
			intent=new Intent(this, CreditProductDetailActivity.class);
			intent.putExtra("productId",creditProductList.get(arg2).getProductId());
		}
		startActivity(intent);
		
	}
	
	
	/**
	 * One instance is attached to each tab title. A click restyles all three titles as unselected,
	 * then selects the clicked one, sets productType and reloads page 1, even when the selected
	 * tab is clicked again.
	 */
	class TitleListenerClick implements View.OnClickListener {
		public void onClick(View v) {
			title_financial.setTextColor(Color.parseColor("#FFFFFF"));
			title_financial.setBackgroundResource(R.drawable.left_title_layout_normal);
			title_loan.setTextColor(Color.parseColor("#FFFFFF"));
			title_loan.setBackgroundResource(R.drawable.mid_title_layout_normal);
			title_credit.setTextColor(Color.parseColor("#FFFFFF"));
			title_credit.setBackgroundResource(R.drawable.right_title_layout_normal);
			switch (v.getId()) {
			case R.id.my_product_financial_tv:
				// Set before getMyProductInfo, so both the "type" parameter and the forTab check
				// use the new tab.
				productType="fina";
				title_financial.setTextColor(Color.parseColor("#657ab1"));
				title_financial.setBackgroundResource(R.drawable.left_title_layout_selected);
				loadingDialog.show();
				getMyProductInfo(pageStart);
				break;
			case R.id.my_product_loan_tv:
				productType="give";
				title_loan.setTextColor(Color.parseColor("#657ab1"));
				title_loan.setBackgroundResource(R.drawable.mid_title_layout_selected);
				loadingDialog.show();
				getMyProductInfo(pageStart);
				break;
			case R.id.my_product_credit_tv:
				productType="card";
				title_credit.setTextColor(Color.parseColor("#657ab1"));
				title_credit.setBackgroundResource(R.drawable.right_title_layout_selected);
				loadingDialog.show();
				getMyProductInfo(pageStart);
				break;

			}
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// After a fixed 3000 ms delay, advances only the selected tab's counter and asks for that
		// page. After a page-1 load, the first pull asks for p=2 and the next for p=3.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(productType.equals("fina")){
					pageFina++;
					financialNextProductList=new ArrayList<FinancialProductEntity>();
					getMyNextProductInfo(pageFina);
				}else if(productType.equals("give")){
					pageLoan++;
					loanNextProductList=new ArrayList<LoanProductEntity>();
					getMyNextProductInfo(pageLoan);
				}else if(productType.equals("card")){
					pageCredit++;
					creditNextProductList=new ArrayList<CreditProductEntity>();
					getMyNextProductInfo(pageCredit);
				}
				// Ends the footer state as soon as the request is sent; the rows arrive later in
				// myNextProductHandler.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Waits the same fixed delay, then reloads page 1, which resets all page counters. The
		// header is completed right after the request is sent and shows the local time of the
		// pull.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				getMyProductInfo(pageStart);
				mPullToRefreshView.onHeaderRefreshComplete("更新时间:"+ new Date().toLocaleString());
			}
		}, 3000);
	}
	

}
