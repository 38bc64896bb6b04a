/*
 * Lists credit card products under two tabs, "hot" and "more", loading pages of 10 over HTTP GET
 * and appending further pages on pull-up. productType decides which list and page counter every
 * request, reply handler and item click uses. productHandler replaces both lists and attaches a
 * new adapter for the first page, and nextProductHandler appends to the list that adapter wraps.
 * Pull-down and tab switches reload from page 1, and both pull gestures wait 3 seconds before
 * requesting.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import www.moneymap.qiantuapp.adapter.MyCreditProductAdapter;
import www.moneymap.qiantuapp.entity.CreditProductEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class XinYongKaActivity extends Activity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, AdapterView.OnItemClickListener
{
	private TextView title_remen;
	private TextView title_chanpin;
	private PullToRefreshView mPullToRefreshView;
	private ListView product_lv;
	private RefreshLoadingDialog loadingDialog;
	private Map map;
	/**
	 * The adapter wraps this list instance itself, so addAll followed by notifyDataSetChanged
	 * shows appended rows.
	 */
	private ArrayList<CreditProductEntity> hotProductList;
	private ArrayList<CreditProductEntity> moreProductList;
	private ArrayList<CreditProductEntity> refreshNextProductList;
	/**
	 * First page number. It is only read, never reassigned.
	 */
	private int pageStart = 1;
	/**
	 * Last page requested for each tab. The footer refresh increments it before requesting, so
	 * after the first page the next pull asks for p=2.
	 */
	private int pageHot = 1;
	private int pageMore = 1;
	private int pageSize = 10;
	/**
	 * Either "hot" or "more". Any other value would make the handlers and item clicks skip every
	 * branch.
	 */
	private String productType = "hot";
	
	private MyCreditProductAdapter productAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinyongka);
		DisplayUtil.initSystemBar(this);
		initView();
		initData();
	}

	private void initData()
	{
		// The dialog is shown only for this first load, and productHandler dismisses it.
		loadingDialog = new RefreshLoadingDialog(this);
		loadingDialog.show();
		// The "hot" tab starts styled as selected, matching the default productType.
		title_remen.setTextColor(Color.parseColor("#657ab1"));
		title_remen.setBackgroundResource(R.drawable.left_title_layout_selected);
		title_remen.setOnClickListener(new NavOnClickListener());
		title_chanpin.setOnClickListener(new NavOnClickListener());
		getProductInfo(pageStart);
	
		product_lv.setOnItemClickListener(this);
	}

	private void initView()
	{
		title_remen = (TextView) findViewById(R.id.xinyongka_remen);
		title_chanpin = (TextView) findViewById(R.id.xinyongka_chanpin);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.product_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		product_lv = (ListView) findViewById(R.id.credit_product_lv);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();

		if (id == R.id.action_settings)
		{
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			default:
				break;
		}

	}

	/**
	 * The parameter shadows the pageStart field and is always called with that field's value.
	 */
	private void getProductInfo(int pageStart)
	{
		// 重新请求第一页时，下一页从第二页算起
		pageHot = pageStart;
		// Both counters are reset, so reloading one tab also restarts paging for the other. For
		// example, after hot has reached page 3, switching to "more" sets pageHot back to 1.
		pageMore = pageStart;
		map = new HashMap();
		map.put("type", productType);
		map.put("p", pageStart);
		map.put("limit", pageSize);
		GetNetDataByGet.getData("http://www.finance-portal.example/api/card/data.html", map, productHandler);
	}

	private Handler productHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try
			{
				JSONObject temp = new JSONObject(result);
				String flag = temp.getString("state");
				// Both lists are replaced on every reply, so the tab not shown is emptied too. If
				// state is not "success", the list view is left with no adapter.
				hotProductList = new ArrayList<CreditProductEntity>();
				moreProductList = new ArrayList<CreditProductEntity>();
				product_lv.setAdapter(null);// 旧的行随旧的列表一起去掉
				if ("success".equals(flag))
				{
					// The parsed list becomes the adapter's backing list, and the footer refresh
					// later appends to that same list.
					if (productType.equals("hot"))
					{
						hotProductList = DataInfoParse.parseCreditProductInfo(result);
						productAdapter = new MyCreditProductAdapter(getApplicationContext(), hotProductList);
						product_lv.setAdapter(productAdapter);
					}
					else if (productType.equals("more"))
					{
						moreProductList = DataInfoParse.parseCreditProductInfo(result);
						productAdapter = new MyCreditProductAdapter(getApplicationContext(), moreProductList);
						product_lv.setAdapter(productAdapter);
					}
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "服务器处理请求异常！", Toast.LENGTH_SHORT).show();
			}
		}
	};

	private Handler nextProductHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			String result = String.valueOf(msg.obj);
			try
			{
				JSONObject jo = new JSONObject(result);
				String flag = jo.getString("state");
				// 第一页列出来之后才接下一页
				if ("success".equals(flag) && product_lv.getAdapter() != null)
				{
					// The type is checked when the reply arrives, not when the request was made.
					if (productType.equals("hot"))
					{
						refreshNextProductList = DataInfoParse.parseCreditProductInfo(result);
						hotProductList.addAll(refreshNextProductList);
						productAdapter.notifyDataSetChanged();
					}
					else if (productType.equals("more"))
					{
						refreshNextProductList = DataInfoParse.parseCreditProductInfo(result);
						moreProductList.addAll(refreshNextProductList);
						productAdapter.notifyDataSetChanged();
					}
				}
				else
				{
					// This toast also appears when state is not "success" or when no first page is
					// attached yet.
					Toast.makeText(getApplicationContext(), "温馨提示：没有更多了哟！", Toast.LENGTH_SHORT).show();
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent();
		// position indexes the current tab's list, which is the same list the adapter shows, so
		// each row maps to its entity.
		if (productType.equals("hot"))
		{
			intent = new Intent(this, CreditProductDetailActivity.class);
			intent.putExtra("productId", hotProductList.get(position).getProductId());
		}
		else if (productType.equals("more"))
		{
			intent = new Intent(this, CreditProductDetailActivity.class);
			intent.putExtra("productId", moreProductList.get(position).getProductId());
		}		
		startActivity(intent);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view)
	{
		// Waits 3000 ms, then bumps the current tab's page and sends the request.
		// onFooterRefreshComplete runs right after sending, before any reply.
		mPullToRefreshView.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (productType.equals("hot"))
				{
					pageHot++;
					refreshNextProductList = new ArrayList<CreditProductEntity>();
					getNextProductInfo(pageHot);
				}
				else if (productType.equals("more"))
				{
					pageMore++;
					refreshNextProductList = new ArrayList<CreditProductEntity>();
					getNextProductInfo(pageMore);
				}
				mPullToRefreshView.onFooterRefreshComplete();
			}

		}, 3000);
	}

	private void getNextProductInfo(int page)
	{
		map = new HashMap();
		map.put("type", productType);
		map.put("p", page);
		map.put("limit", pageSize);
		GetNetDataByGet.getData("http://www.finance-portal.example/api/card/data.html", map, nextProductHandler);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view)
	{
		// After 3000 ms, reloads from the first page, which resets both page counters, and stamps
		// the header with the device's current local time.
		mPullToRefreshView.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				getProductInfo(pageStart);
				mPullToRefreshView.onHeaderRefreshComplete("更新时间:" + new Date().toLocaleString());
			}
		}, 3000);
	}

	/**
	 * Both tabs share this listener. It first sets both tabs to the unselected style and clears
	 * the list, then highlights the tapped tab, sets productType and reloads page 1.
	 */
	class NavOnClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			title_remen.setTextColor(Color.parseColor("#FFFFFF"));
			title_remen.setBackgroundResource(R.drawable.left_title_layout_normal);
			title_chanpin.setTextColor(Color.parseColor("#FFFFFF"));
			title_chanpin.setBackgroundResource(R.drawable.right_title_layout_normal);
			product_lv.setAdapter(null);// 换页签时不留上一个页签的行
			switch (v.getId())
			{
				case R.id.xinyongka_remen:
					productType = "hot";
					title_remen.setTextColor(Color.parseColor("#657ab1"));
					title_remen.setBackgroundResource(R.drawable.left_title_layout_selected);
					// No loading dialog is shown here, and productHandler calls dismiss on the
					// dialog created in initData.
					getProductInfo(pageStart);
					break;
				case R.id.xinyongka_chanpin:
					productType = "more";				
					title_chanpin.setTextColor(Color.parseColor("#657ab1"));
					title_chanpin.setBackgroundResource(R.drawable.right_title_layout_selected);
					getProductInfo(pageStart);
					break;
				default:
					break;
			}
		}

	}
}
