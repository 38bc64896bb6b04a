/*
 * Shows the signed-in user's own products in one swipeable list, with three title tabs that pick
 * the category by the productType string sent to the server. Each load builds a query map (type,
 * page, limit, user id) and issues a GET whose reply reaches a Handler. A first-page reply
 * rebuilds all three lists and the adapter, while a next-page reply appends to the current tab's
 * list. forTab wraps every list handler so that a reply is dropped if the tab changed before it
 * arrived. The swipe menu deletes an item by posting its mid and reloads page one on success.
 */
package www.moneymap.qiantuapp.managercenter;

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
import www.moneymap.qiantuapp.activity.CreditProductDetailActivity;
import www.moneymap.qiantuapp.activity.FinancialProductDetailActivity;
import www.moneymap.qiantuapp.activity.LoanProductDetailActivity;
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
 * Registers itself as the listener for the back and add buttons, list item taps, and both pull
 * gestures.
 */
public class MyProductActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private MyFinancialProductAdapter financial_adapter;
	private MyLoanProductAdapter loan_adapter;
	private MyCreditProductAdapter credit_adapter;
	private LinearLayout back, addProduct;
	private TextView title_financial, title_loan, title_credit;
	private SwipeMenuListView product_lv;
	/**
	 * This is the only tab state; the swipe menu, both handlers, the item click and paging all
	 * branch on these three literals, and any other value makes every branch do nothing.
	 */
	private String productType = "fina";// "fina":理财；"give":贷款；"card"：信用卡
	private RefreshLoadingDialog loadingDialog;
	private LinearLayout noDataLayout;
	private static int currentId = 0;

	/**
	 * The three full lists back the adapters, and list positions from taps and swipes index the
	 * list of the current tab.
	 */
	private ArrayList<FinancialProductEntity> financialProductList;
	/**
	 * The Next lists hold only the most recently fetched page before it is appended.
	 */
	private ArrayList<FinancialProductEntity> financialNextProductList;
	private ArrayList<LoanProductEntity> loanProductList;
	private ArrayList<LoanProductEntity> loanNextProductList;
	private ArrayList<CreditProductEntity> creditProductList;
	private ArrayList<CreditProductEntity> creditNextProductList;
	/**
	 * Rebuilt from scratch for every request, so parameters never leak between requests.
	 */
	private Map map;
	// 页码相关
	private int pageStart = 1, pageFina = 1, pageLoan = 1, pageCredit = 1,
			pageSize = 10;
	// 用户id
	private String idString;
	// 下拉刷新，上拉加载
	private PullToRefreshView mPullToRefreshView;

	/**
	 * The user id is read before initView and initData because initData sends the first request,
	 * which carries idString.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.manager_my_product);

		// 设置状态栏
		DisplayUtil.initSystemBar(this);

		// 获取用户id
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString",
				"");

		// initView must run first, since initData sets colours and listeners on the views it
		// finds.
		initView();
		initData();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		back = (LinearLayout) findViewById(R.id.manager_my_product_back);
		addProduct = (LinearLayout) findViewById(R.id.manager_my_product_add);

		title_financial = (TextView) findViewById(R.id.my_product_financial_tv);
		title_loan = (TextView) findViewById(R.id.my_product_loan_tv);
		title_credit = (TextView) findViewById(R.id.my_product_credit_tv);

		noDataLayout = (LinearLayout) findViewById(R.id.my_product_no_data);
		product_lv = (SwipeMenuListView) findViewById(R.id.my_product_lv);

		// 下拉刷新，上拉加载
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.my_product_pull_refresh_view);
		// Both pull callbacks only schedule requests; the replies still arrive through the
		// handlers.
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

	}

	// 初始化数据
	private void initData() {
		// Created before the first request because every first-page and delete reply calls dismiss
		// on it.
		loadingDialog = new RefreshLoadingDialog(MyProductActivity.this);
		loadingDialog.show();
		title_financial.setTextColor(Color.parseColor("#00b1d1"));
		title_financial.setBackgroundResource(R.drawable.left_title_layout_selected);
		// onResume sends the same request again right after this; each reply rebuilds the list
		// from nothing, so the later reply replaces the earlier one.
		getMyProductInfo(pageStart);

		title_financial.setOnClickListener(new TitleListenerClick());
		title_loan.setOnClickListener(new TitleListenerClick());
		title_credit.setOnClickListener(new TitleListenerClick());
		product_lv.setOnItemClickListener(this);

		back.setOnClickListener(this);
		addProduct.setOnClickListener(this);
	}

	// 初始化滑动删除菜单
	private void initSwipeListView(SwipeMenuListView mlistView) {
		// create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			// Builds a single item, so index 0 in onMenuItemClick is always the delete action.
			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
						37)));
				// set item width
				deleteItem.setWidth(dp2px(60));
				deleteItem.setTitle("移除");
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		mlistView.setMenuCreator(creator);
		mlistView
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

					@Override
					public boolean onMenuItemClick(int position,
							SwipeMenu menu, int index) {

						// position is the swiped row and indexes the current tab's list.
						switch (index) {
						case 0:
							// delete
							// 根据类别获取相应的数据
							if (productType.equals("fina")) {
								// The list is not changed here, so notifyDataSetChanged only
								// redraws the same rows; the row disappears when deleteHandler
								// reloads page one.
								deleteMyProductInfo(financialProductList.get(
										position).getProductMid());
								financial_adapter.notifyDataSetChanged();
							} else if (productType.equals("give")) {
								deleteMyProductInfo(loanProductList.get(
										position).getProductMid());
								loan_adapter.notifyDataSetChanged();
							} else if (productType.equals("card")) {
								deleteMyProductInfo(creditProductList.get(
										position).getProductMid());
								credit_adapter.notifyDataSetChanged();
							}
							break;
						}
						return false;
					}
				});

		// 设置滑动事件
		mlistView
				.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

					@Override
					public void onSwipeStart(int position) {
						// swipe start
					}

					@Override
					public void onSwipeEnd(int position) {
						// swipe end
					}
				});

		// 打开或关闭事件

		mlistView
				.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {

					@Override
					public void onMenuOpen(int position) {
					}

					@Override
					public void onMenuClose(int position) {
					}
				});
	}

	/**
	 * Converts using the screen density, for example 60 dp at density 2.0 gives 120 px, with the
	 * int cast dropping any fraction.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	// 用handler处理数据
	private Handler myProductHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A null obj becomes the text "null", which is not a JSON object, so it ends in the
			// JSONException branch.
			String result = String.valueOf(msg.obj);
			// Dismissed before parsing so the dialog closes on success, on a non-success state and
			// on a parse failure alike.
			loadingDialog.dismiss();
			JSONObject item;
			try {
				item = new JSONObject(result);
				String flag = item.getString("state");
				// All three lists are emptied, not only the current tab's, so a tab always starts
				// from a fresh page one.
				financialProductList = new ArrayList<FinancialProductEntity>();
				loanProductList = new ArrayList<LoanProductEntity>();
				creditProductList = new ArrayList<CreditProductEntity>();
				// With the adapter null, myNextProductHandler refuses to append until a successful
				// first page sets a new adapter.
				product_lv.setAdapter(null);// 旧的行随旧的列表一起去掉

				// Any state other than "success" counts as no data.
				if ("success".equals(flag)) {
					noDataLayout.setVisibility(View.GONE);
					// 根据类别获取相应的数据
					if (productType.equals("fina")) {
						financialProductList = DataInfoParse
								.parseFinancialProductInfo(result);
						financial_adapter = new MyFinancialProductAdapter(
								getApplicationContext(), financialProductList);
						product_lv.setAdapter(financial_adapter);
						// Set up after setAdapter on every load, so the swipe menu follows the new
						// adapter.
						initSwipeListView(product_lv);
					} else if (productType.equals("give")) {
						loanProductList = DataInfoParse
								.parseLoanProductInfo(result);
						loan_adapter = new MyLoanProductAdapter(
								getApplicationContext(), loanProductList);
						product_lv.setAdapter(loan_adapter);
						initSwipeListView(product_lv);
					} else if (productType.equals("card")) {
						creditProductList = DataInfoParse
								.parseCreditProductInfo(result);
						credit_adapter = new MyCreditProductAdapter(
								getApplicationContext(), creditProductList);
						product_lv.setAdapter(credit_adapter);
						initSwipeListView(product_lv);
					}
				} else {
					// The lists stay empty and the adapter stays null, so footer loads only show
					// the no-more toast.
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A reply that cannot be parsed is shown the same way as a non-success state.
				product_lv.setAdapter(null);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}
	};

	// 处理下一组数据
	private Handler myNextProductHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			JSONObject item;
			try {
				item = new JSONObject(result);
				String flag = item.getString("state");
				// 第一页列出来之后才有可接的列表
				if ("success".equals(flag) && product_lv.getAdapter() != null) {
					// 根据类别获取相应的数据
					if (productType.equals("fina")) {
						// Appends to the list the adapter already holds, then notifies it, so page
						// 2 shows below page 1 without rebuilding the adapter.
						financialNextProductList = DataInfoParse
								.parseFinancialProductInfo(result);
						financialProductList.addAll(financialNextProductList);
						financial_adapter.notifyDataSetChanged();
						initSwipeListView(product_lv);
					} else if (productType.equals("give")) {
						loanNextProductList = DataInfoParse
								.parseLoanProductInfo(result);
						loanProductList.addAll(loanNextProductList);
						loan_adapter.notifyDataSetChanged();
						initSwipeListView(product_lv);
					} else if (productType.equals("card")) {
						creditNextProductList = DataInfoParse
								.parseCreditProductInfo(result);
						creditProductList.addAll(creditNextProductList);
						credit_adapter.notifyDataSetChanged();
						initSwipeListView(product_lv);
					}

				} else {
					// Also shown when the state is success but no first page is listed yet; the
					// page counter stays incremented.
					Toast.makeText(getApplicationContext(), "没有更多", Toast.LENGTH_SHORT).show();
				}

			} catch (JSONException e) {
				// A reply that cannot be parsed is ignored and the page counter stays advanced.
				e.printStackTrace();

			}
		}
	};

	/**
	 * 获取我的产品信息
	 */
	private void getMyProductInfo(int pageStart) {
		// 加载数据
		map = new HashMap<String, Object>();
		map.put("type", productType);
		map.put("p", pageStart);
		map.put("limit", pageSize);
		map.put("idString", idString);
		// For example, after two footer loads pageFina is 3; a header refresh sets it back to 1,
		// so the next footer load asks for page 2. All three counters reset because all three
		// lists are rebuilt.
		pageFina = pageLoan = pageCredit = pageStart;// 第一页重新载入，页码从头算起
		// The handler is wrapped while productType is still the tab that made the request.
		GetNetDataByGet.getData(
				"https://www.sample-host.example/api/user/myproduce.html", map,
				forTab(myProductHandler));
	}

	/**
	 * 获取我的下一页产品信息
	 */
	private void getMyNextProductInfo(int page) {
		// 加载数据
		map = new HashMap<String, Object>();
		map.put("type", productType);
		// The caller has already advanced the page counter; this method does not change it.
		map.put("p", page);
		map.put("limit", pageSize);
		map.put("idString", idString);
		GetNetDataByGet.getData(
				"https://www.sample-host.example/api/user/myproduce.html", map,
				forTab(myNextProductHandler));
	}

	/** 只有发出请求的页签仍是当前页签时才交给 handler */
	private Handler forTab(final Handler handler) {
		// The tab is captured at request time. For example, a "fina" request is sent, the user
		// then taps the loan tab, productType becomes "give", and the fina reply is dropped
		// instead of being parsed into the loan list.
		final String type = productType;
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (type.equals(productType)) {
					// Calls the inner handler's handleMessage directly on the wrapper's thread, so
					// no second message is queued.
					handler.handleMessage(msg);
				}
			}
		};
	}

	/**
	 * 处理删除产品的返回结果
	 */
	private Handler deleteHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Not wrapped by forTab, so a delete reply is handled whatever tab is shown.
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			JSONObject item;
			try {
				item = new JSONObject(result);
				// 获取请求返回的状态
				String flag = item.getString("state");
				// 获取响应的message内容
				item.getString("message");
				if ("success".equals(flag)) {
					Toast.makeText(MyProductActivity.this, "温馨提示：移除成功",
							Toast.LENGTH_LONG).show();
					// Reloads page one of the current tab, which also resets the page counters.
					getMyProductInfo(pageStart);
				} else {
					Toast.makeText(MyProductActivity.this, "温馨提示：移除失败",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				// Any JSON failure, including a missing state or message, ends up here.
				Toast.makeText(MyProductActivity.this, "服务器处理请求异常！登录失败",
						Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	/**
	 * 删除我的产品信息
	 * 
	 * @param mid
	 */
	private void deleteMyProductInfo(String mid) {
		// mid, not productId, identifies the product to the delete request, and the request is a
		// POST.
		map = new HashMap<String, Object>();
		map.put("idString", idString);
		map.put("mid", mid);
		GetNetDataByPost.getDataInfo(
				"https://www.sample-host.example/api/user/deleteproduce.html", map,
				deleteHandler);
	}

	// 为视图切换设置的点击监听事件
	class TitleListenerClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			// All three tabs are reset to normal first, so only the clicked tab is highlighted
			// afterwards.
			title_financial.setTextColor(Color.parseColor("#FFFFFF"));
			title_financial
					.setBackgroundResource(R.drawable.left_title_layout_normal);
			title_loan.setTextColor(Color.parseColor("#FFFFFF"));
			title_loan
					.setBackgroundResource(R.drawable.mid_title_layout_normal);
			title_credit.setTextColor(Color.parseColor("#FFFFFF"));
			title_credit
					.setBackgroundResource(R.drawable.right_title_layout_normal);

			switch (v.getId()) {
			// productType is set before getMyProductInfo because both the query map and forTab
			// read it at call time.
			case R.id.my_product_financial_tv:
				productType = "fina";
				title_financial.setTextColor(Color.parseColor("#00b1d1"));
				title_financial
						.setBackgroundResource(R.drawable.left_title_layout_selected);
				// A reply for the previous tab that forTab drops does not dismiss the dialog; the
				// new tab's reply does.
				loadingDialog.show();
				getMyProductInfo(pageStart);
				break;
			case R.id.my_product_loan_tv:
				productType = "give";
				title_loan.setTextColor(Color.parseColor("#00b1d1"));
				title_loan
						.setBackgroundResource(R.drawable.mid_title_layout_selected);
				loadingDialog.show();
				getMyProductInfo(pageStart);
				break;
			case R.id.my_product_credit_tv:
				productType = "card";
				title_credit.setTextColor(Color.parseColor("#00b1d1"));
				title_credit
						.setBackgroundResource(R.drawable.right_title_layout_selected);
				loadingDialog.show();
				getMyProductInfo(pageStart);
				break;

			}
		}
	}

	// 页面交互相应
	@Override
	public void onClick(View v) {
		// Only the back and add buttons register this listener.
		switch (v.getId()) {
		case R.id.manager_my_product_back:
			finish();
			break;
		case R.id.manager_my_product_add:
			// 跳转到添加我的产品页面
			Intent intent = new Intent(MyProductActivity.this,
					MyProductAddActivity.class);
			// Passes the current tab so the add screen receives the category in its currentType
			// extra.
			intent.putExtra("currentType", productType);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {

		// Reloads page one each time the screen returns, for example after the add screen closes,
		// so the list reflects changes made there.
		super.onResume();
		// 重新加载数据
		getMyProductInfo(pageStart);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 判断类型，跳转到对应产品详情页
		Intent intent = new Intent();
		if (productType.equals("fina")) {
			intent = new Intent(MyProductActivity.this,
					FinancialProductDetailActivity.class);
			// productId opens the detail screen, while deletion uses productMid.
			intent.putExtra("productId",
					financialProductList.get(position).getProductId());
		} else if (productType.equals("give")) {
			intent = new Intent(MyProductActivity.this,
					LoanProductDetailActivity.class);
			intent.putExtra("productId", loanProductList.get(position)
					.getProductId());
		} else if (productType.equals("card")) {
			intent = new Intent(MyProductActivity.this,
					CreditProductDetailActivity.class);
			intent.putExtra("productId", creditProductList.get(position)
					.getProductId());
		}
		startActivity(intent);
	}

	// 底端刷新
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The request starts after 3000 ms, and the footer is marked complete once it is sent, not
		// when the reply arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {

				if (productType.equals("fina")) {
					// The counter is advanced before the request, for example from 1 to 2 for the
					// second page.
					pageFina = pageFina + 1;
					// Replaced again by the parsed page in myNextProductHandler.
					financialNextProductList = new ArrayList<FinancialProductEntity>();
					getMyNextProductInfo(pageFina);
				} else if (productType.equals("give")) {
					pageLoan = pageLoan + 1;
					loanNextProductList = new ArrayList<LoanProductEntity>();
					getMyNextProductInfo(pageLoan);
				} else if (productType.equals("card")) {
					pageCredit = pageCredit + 1;
					creditNextProductList = new ArrayList<CreditProductEntity>();
					getMyNextProductInfo(pageCredit);
				}

				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 3000);
	}

	// 顶部刷新
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The refresh waits 3000 ms and then reloads page one, which resets every page counter.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				getMyProductInfo(pageStart);
				// The header shows the time the reload was sent, not the time the reply arrived.
				mPullToRefreshView.onHeaderRefreshComplete("更新时间:"
						+ new Date().toLocaleString());
			}
		}, 3000);
	}

}
