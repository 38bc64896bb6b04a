/*
 * Lets the user pick products of one kind (financial, credit card or loan, chosen by the
 * "currentType" extra) from a paged server list and submit the ids of the picked ones. The first
 * page comes from addProductInfo, whose handler replaces the product list and builds a parallel
 * list of "flag" maps, one per row, each starting at "false". Footer pulls call
 * addNextProductInfo, whose handler appends a page to both lists. Row taps flip a row's checkbox
 * and its flag, and the OK button walks the flags by index to collect ids from the matching
 * product list, so the two lists must keep the same length and order. Both pull gestures wait
 * three seconds before sending their request.
 */
package www.moneymap.qiantuapp.managercenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import www.moneymap.qiantuapp.adapter.AddCreditProductAdapter;
import www.moneymap.qiantuapp.adapter.AddCreditProductAdapter.CreditViewHolder;
import www.moneymap.qiantuapp.adapter.AddFinancialProductAdapter;
import www.moneymap.qiantuapp.adapter.AddFinancialProductAdapter.FinancialViewHolder;
import www.moneymap.qiantuapp.adapter.AddLoanProductAdapter;
import www.moneymap.qiantuapp.adapter.AddLoanProductAdapter.LoanViewHolder;
import www.moneymap.qiantuapp.entity.CreditProductEntity;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;
import www.moneymap.qiantuapp.entity.LoanProductEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.PullToRefreshView.OnFooterRefreshListener;
import www.moneymap.qiantuapp.widget.PullToRefreshView.OnHeaderRefreshListener;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 说明：调取理财产品、信用卡产品、借贷产品
 */
public class MyProductAddActivity extends Activity implements OnClickListener, OnHeaderRefreshListener,
		OnFooterRefreshListener{

	private LinearLayout back;
	private LinearLayout OK;
	
	private String idString;
	
	/**
	 * onCreate overwrites this default with the "currentType" extra, and getStringExtra yields
	 * null when the extra is absent. The branches below test for "fina", "card" and "give".
	 */
	private String productType = "give";
	
	private TextView title;
	
	private ListView productListView;
	private LinearLayout noDataLayout;
	private RefreshLoadingDialog loadingDialog;
	//借贷
	private ArrayList<LoanProductEntity> loanProductList = new ArrayList<LoanProductEntity>();
	//理财
	private ArrayList<FinancialProductEntity> financialProductList = new ArrayList<FinancialProductEntity>();
	//信用卡
	private ArrayList<CreditProductEntity> creditProductList = new ArrayList<CreditProductEntity>();
	
	/**
	 * pageStart is only used for the first page and header reloads, which also set the load-more
	 * counters below back to it. pageSize is sent as "limit".
	 */
	private int pageStart = 1;
	/**
	 * There is one load-more counter per product type. Only the counter for the current
	 * productType is advanced, and addProductInfo resets all three to pageStart.
	 */
	private int pageFina = 1;
	private int pageLoan = 1;
	private int pageCredit = 1;
	private int pageSize = 10;
	
	/**
	 * Query parameters for the product GET. They are rebuilt on every request, so this field keeps
	 * the values of the last request sent.
	 */
	private Map map;
	private Map addMap;
	
	//添加List
	private ArrayList<HashMap<String, String>> list;
	
	//更新添加产品适配器
	private AddFinancialProductAdapter financialAdapter;
	/**
	 * Holds only the most recently loaded page, whose rows are also appended to
	 * financialProductList. The loan and credit pairs below work the same way.
	 */
	private ArrayList<FinancialProductEntity> financialNextProductList;
	private AddLoanProductAdapter loanAdapter;
	private ArrayList<LoanProductEntity> loanNextProductList;
	private AddCreditProductAdapter creditAdapter;
	private ArrayList<CreditProductEntity> creditNextProductList;
	
	private PullToRefreshView mPullToRefreshView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_product_add);
		
		//初始化系统栏
		DisplayUtil.initSystemBar(MyProductAddActivity.this);
		
		//登录标识ID
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		
		// The extra replaces the "give" default. An absent extra leaves productType null.
		try {
			productType = getIntent().getStringExtra("currentType");
		} catch (NullPointerException e) {
			Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// initView must run first, because initData uses the views it finds.
		initView();
		initData();
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(){
		back = (LinearLayout) findViewById(R.id.my_product_add_back);
		OK = (LinearLayout) findViewById(R.id.my_product_add_ok);
		
		title = (TextView) findViewById(R.id.product_add_title);
		
		productListView = (ListView) findViewById(R.id.my_product_add_lv);
		
		noDataLayout = (LinearLayout) findViewById(R.id.no_product_add_layout);
		
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.add_product_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	/**
	 * 初始化数据
	 */
	@SuppressWarnings("rawtypes")
	private void initData(){
		// Any type other than "fina" or "card" gets the loan title.
		if ("fina".equals(productType)) {
			title.setText("调取理财产品");
		}else if ("card".equals(productType)) {
			title.setText("调取信用卡产品");
		}else {
			title.setText("调取借贷产品");
		}
		
		list = new ArrayList<HashMap<String,String>>();
		
		loadingDialog = new RefreshLoadingDialog(this);
		// Shown once here and dismissed by the response handlers.
		loadingDialog.show();
		
		addProductInfo(pageStart);
		
		back.setOnClickListener(this);
		OK.setOnClickListener(this);
		
		productListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap toggles the row's checkbox through its view holder and copies the new
				// state into the flag map at the same position, which submitListSelected reads
				// later. The holder class is chosen by productType and must match the adapter that
				// built the row.
				if (productType.equals("fina")) {
					FinancialViewHolder holder = (FinancialViewHolder) view.getTag();
					holder.productSelected.toggle();
					if (holder.productSelected.isChecked()) {
						list.get(position).put("flag", "true");
					}else {
						list.get(position).put("flag", "false");
					}
				}else if (productType.equals("give")) {
					LoanViewHolder holder = (LoanViewHolder) view.getTag();
					holder.productSelected.toggle();
					if (holder.productSelected.isChecked()) {
						list.get(position).put("flag", "true");
					}else {
						list.get(position).put("flag", "false");
					}
				}else if (productType.equals("card")) {
					CreditViewHolder holder = (CreditViewHolder) view.getTag();
					holder.productSelected.toggle();
					if (holder.productSelected.isChecked()) {
						list.get(position).put("flag", "true");
					}else {
						list.get(position).put("flag", "false");
					}
				}
			}
		});
	}

	/**
	 * 网络加载产品
	 * @param page
	 */
	@SuppressWarnings("rawtypes")
	private void addProductInfo(int page) {
		// p carries the page number and limit the page size, e.g. p=1, limit=10 for the first
		// load.
		map = new HashMap();
		map.put("type", productType);
		map.put("p", page);
		map.put("limit", pageSize);
		map.put("idString", idString);
		// Resets every load-more counter, so the next footer pull asks for page 2 whatever pages
		// were loaded before.
		pageFina = pageLoan = pageCredit = pageStart;
		GetNetDataByGet.getData("https://api.example/api/user/readproduce.html", map, addProductHandler);
	}
	
	private Handler addProductHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			
			loadingDialog.dismiss();
			try {
				JSONObject jsonObject;
				jsonObject = new JSONObject(result);
				// getString throws JSONException when "state" is missing. That lands in the catch,
				// which shows the no-data layout.
				String flag = jsonObject.getString("state");
				
				// All three product lists are replaced even though only one type is in use, so a
				// reload always starts from empty.
				financialProductList = new ArrayList<FinancialProductEntity>();
				loanProductList = new ArrayList<LoanProductEntity>();
				creditProductList = new ArrayList<CreditProductEntity>();
				// 选择状态和旧的行随旧的列表一起去掉
				list.clear();
				// The adapter is removed before the success check, so on failure the list is blank
				// and only the no-data layout shows.
				productListView.setAdapter(null);
				
				if ("success".equals(flag)) {
					noDataLayout.setVisibility(View.GONE);
					if (productType.equals("fina")) {
						financialProductList = DataInfoParse.parseFinancialProductAddInfo(result);
						
						// One "false" flag per parsed product keeps list and the product list the
						// same size with matching indices, which submitListSelected relies on.
						for (int i = 0; i < financialProductList.size(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("flag", "false");
							list.add(map);
						}
						
						// The adapter gets the same list instance that row taps update.
						financialAdapter = new AddFinancialProductAdapter(getApplicationContext(), financialProductList, list);
						productListView.setAdapter(financialAdapter);
					}else if (productType.equals("give")) {
						loanProductList = DataInfoParse.parseLoanProductAddInfo(result);
						
						for (int i = 0; i < loanProductList.size(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("flag", "false");
							list.add(map);
						}
						
						loanAdapter = new AddLoanProductAdapter(getApplicationContext(), loanProductList,list);
						productListView.setAdapter(loanAdapter);
					}else if (productType.equals("card")) {
						creditProductList = DataInfoParse.parseCreditProductAddInfo(result);
						
						for (int i = 0; i < creditProductList.size(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("flag", "false");
							list.add(map);
						}
						
						creditAdapter = new AddCreditProductAdapter(getApplicationContext(), creditProductList, list);
						productListView.setAdapter(creditAdapter);
					}
				}else {
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				noDataLayout.setVisibility(View.VISIBLE);
			}
			
		}
	};
	
	/**
	 * 网络加载更多
	 * @param page
	 */
	@SuppressWarnings("rawtypes")
	private void addNextProductInfo(int page) {
		// Unlike addProductInfo, this leaves the page counters alone, so successive pulls keep
		// advancing.
		map = new HashMap();
		map.put("type", productType);
		map.put("p", page);
		map.put("limit", pageSize);
		map.put("idString", idString);
		GetNetDataByGet.getData("https://api.example/api/user/readproduce.html", map, addNextProductHandler);
	}
	
	private Handler addNextProductHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			
			loadingDialog.dismiss();
			try {
				JSONObject jsonObject;
				jsonObject = new JSONObject(result);
				String flag = jsonObject.getString("state");
				
				// A non-success state is treated as the end of data, and the rows and flags
				// already loaded are kept.
				if ("success".equals(flag)) {
					noDataLayout.setVisibility(View.GONE);
					if (productType.equals("fina")) {
						financialNextProductList = DataInfoParse.parseFinancialProductAddInfo(result);
						// The new page is appended to the accumulated list, e.g. 10 loaded rows
						// plus a page of 10 make 20.
						financialProductList.addAll(financialNextProductList);
						
						// Flags are added only for the new rows, so earlier selections survive the
						// load. Indices stay aligned because both lists grow by the same count.
						for (int i = 0; i < financialNextProductList.size(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("flag", "false");
							list.add(map);
						}
						
						// A fresh adapter is built over the whole accumulated list instead of
						// notifying the old one.
						financialAdapter = new AddFinancialProductAdapter(getApplicationContext(), financialProductList, list);
						productListView.setAdapter(financialAdapter);
					}else if (productType.equals("give")) {
						loanNextProductList = DataInfoParse.parseLoanProductAddInfo(result);
						loanProductList.addAll(loanNextProductList);
						
						for (int i = 0; i < loanNextProductList.size(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("flag", "false");
							list.add(map);
						}
						
						loanAdapter = new AddLoanProductAdapter(getApplicationContext(), loanProductList, list);
						productListView.setAdapter(loanAdapter);
					}else if (productType.equals("card")) {
						creditNextProductList = DataInfoParse.parseCreditProductAddInfo(result);
						creditProductList.addAll(creditNextProductList);
						
						for (int i = 0; i < creditNextProductList.size(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("flag", "false");
							list.add(map);
						}
						
						creditAdapter = new AddCreditProductAdapter(getApplicationContext(), creditProductList, list);
						productListView.setAdapter(creditAdapter);
					}
				}else {
					Toast.makeText(getApplicationContext(), "没有更多", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// A malformed response is only logged, and nothing on screen changes.
				e.printStackTrace();
			}
			
		}
	};

	private String productId;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_product_add_back:
			finish();
			break;
		case R.id.my_product_add_ok:
			submitListSelected();
			break;

		default:
			break;
		}
	}
	
	/**
	 * 提交选择产品
	 */
	@SuppressWarnings("rawtypes")
	private void submitListSelected(){
		// type and idString go with every save. id is added only when at least one row is
		// selected.
		addMap = new HashMap();
		addMap.put("type", productType);
		addMap.put("idString", idString);
		
		if (productType.equals("fina")) {
			StringBuffer sb = new StringBuffer();
			// Walks the flags by index and takes the product at the same index, joining ids with
			// commas and leaving a trailing comma. For example, rows 0 and 2 selected with ids 7
			// and 9 give "7,9,".
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).get("flag").equals("true")) {
					sb.append(financialProductList.get(i).getProductId() + ",");
				}
			}
			String id = sb.toString();
			// An empty string means no flag was "true", so no request is sent.
			if (id==null || id.equals("")) {
				Toast.makeText(this, "温馨提示：您还没有选择调用的产品，请先选择，谢谢！", Toast.LENGTH_LONG).show();
				return;
			}
			addMap.put("id", id);
			GetNetDataByPost.getDataInfo("https://api.example/api/user/saveproduce.html", addMap, submitHandler);
		}else if (productType.equals("give")) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).get("flag").equals("true")) {
					sb.append(loanProductList.get(i).getProductId() + ",");
				}
			}
			String id = sb.toString();
			if (id==null || id.equals("")) {
				Toast.makeText(this, "温馨提示：您还没有选择调用的产品，请先选择，谢谢！", Toast.LENGTH_LONG).show();
				return;
			}
			addMap.put("id", id);
			GetNetDataByPost.getDataInfo("https://api.example/api/user/saveproduce.html", addMap, submitHandler);
		}else if (productType.equals("card")) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).get("flag").equals("true")) {
					sb.append(creditProductList.get(i).getProductId() + ",");
				}
			}
			String id = sb.toString();
			if (id==null || id.equals("")) {
				Toast.makeText(this, "温馨提示：您还没有选择调用的产品，请先选择，谢谢！", Toast.LENGTH_LONG).show();
				return;
			}
			addMap.put("id", id);
			GetNetDataByPost.getDataInfo("https://api.example/api/user/saveproduce.html", addMap, submitHandler);
		}
	}
	
	private Handler submitHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String resultString = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try {
				JSONObject jsonObject = new JSONObject(resultString);
				String state = jsonObject.getString("state");
				// Both "state" and "message" must be present. A missing key throws, and the catch
				// shows the server-error toast even if state was success.
				String message = jsonObject.getString("message");
				if ("success".equals(state)) {
					Toast.makeText(MyProductAddActivity.this, "温馨提示：调用成功", Toast.LENGTH_LONG).show();
					// Only a success closes the screen. On failure the user stays here with the
					// selections intact and can submit again.
					finish();
				}else {
					Toast.makeText(MyProductAddActivity.this, "温馨提示：调用失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Toast.makeText(MyProductAddActivity.this, "服务器处理请求异常！" + "登录失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * 延时实现顶部加载
	 */
	@Override
	public void onHeaderRefresh(final PullToRefreshView view) {
		// Waits 3000 ms, then reloads page 1, which also clears the selections and resets the page
		// counters.
		mPullToRefreshView.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				addProductInfo(pageStart);
				// Completion is reported as soon as the request call returns, not from the
				// response handler.
				mPullToRefreshView.onHeaderRefreshComplete("更新时间:" + new Date().toLocaleString());
			}
		}, 3000);
	}

	/**
	 * 延时实现底部加载
	 */
	@Override
	public void onFooterRefresh(final PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				 // Only the counter for the current type advances, e.g. from 1 to 2 on the first
				 // pull after a load.
				 if (productType.equals("fina")) {
					 pageFina ++;
					 // Emptied before the request, and the handler then replaces it with the
					 // parsed page.
					 financialNextProductList = new ArrayList<FinancialProductEntity>();
					 addNextProductInfo(pageFina);
				}else if (productType.equals("give")) {
					pageLoan ++;
					loanNextProductList = new ArrayList<LoanProductEntity>();
					addNextProductInfo(pageLoan);
				}else if (productType.equals("card")) {
					pageCredit ++;
					creditNextProductList = new ArrayList<CreditProductEntity>();
					addNextProductInfo(pageCredit);
				}
				// As with the header, the footer is released without waiting for the response.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

}
