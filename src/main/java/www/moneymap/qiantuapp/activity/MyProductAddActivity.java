/*
 * Lets the user pick products of one type from a paged server listing and submit the chosen ones.
 * The type comes from the "currentType" extra: "fina" for financial, "card" for credit card and
 * "give" for loan. initData shows the loading dialog and asks for the first page;
 * addProductHandler rebuilds the product list and a parallel list of "flag" maps that the adapter
 * and item clicks share, and pull-up fetches later pages through addNextProductHandler, which
 * appends to both. Row i of the product list must match row i of the flag list, because
 * submitListSelected walks the flags by index to collect product ids, posts them as one
 * comma-joined string and lets submitHandler close the screen on "success".
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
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
import www.moneymap.qiantuapp.adapter.AddCreditProductAdapter;
import www.moneymap.qiantuapp.adapter.AddFinancialProductAdapter;
import www.moneymap.qiantuapp.adapter.AddLoanProductAdapter;
import www.moneymap.qiantuapp.entity.CreditProductEntity;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;
import www.moneymap.qiantuapp.entity.LoanProductEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class MyProductAddActivity extends Activity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    /**
     * OK sends the selection; noDataLayout is shown when a first-page reply is not "success" or is
     * not parseable JSON.
     */
    private LinearLayout back, OK, noDataLayout;
    private ListView productListView;
    /**
     * The *NextProductList fields hold only the page most recently fetched by pull-up, before it
     * is appended to the full list.
     */
    private ArrayList<FinancialProductEntity> financialProductList = new ArrayList<FinancialProductEntity>(), financialNextProductList;
    private ArrayList<LoanProductEntity> loanProductList = new ArrayList<LoanProductEntity>(), loanNextProductList;
    private ArrayList<CreditProductEntity> creditProductList = new ArrayList<CreditProductEntity>(), creditNextProductList;
    /**
     * productType starts as "give" but is replaced in onCreate by the "currentType" extra;
     * idString identifies the logged-in user in every request.
     */
    private String productType = "give", productId, idString;
    /**
     * map holds the GET parameters, rebuilt for each listing request; addMap holds the POST
     * parameters for the submit.
     */
    private Map addMap, map;
    // 数据请求页码
    private int pageStart = 1, pageFina = 1, pageLoan = 1, pageCredit = 1, pageSize = 10;
    private TextView title;
    private AddFinancialProductAdapter financialAdapter;
    private AddLoanProductAdapter loanAdapter;
    private AddCreditProductAdapter creditAdapter;
    private PullToRefreshView mPullToRefreshView;
    /**
     * One map per displayed row whose "flag" entry is "true" or "false", giving that row's
     * selection; the same list object is handed to each adapter.
     */
    private ArrayList<HashMap<String, String>> list;
    /**
     * Shown once in initData and dismissed by each of the three handlers when their reply arrives.
     */
    private RefreshLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置当前的window无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_product_add);
        // 设置系统状态栏
        DisplayUtil.initSystemBar(MyProductAddActivity.this);
        // 从共享参数中获取存储的idString
        idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
        try {
            productType = getIntent().getStringExtra("currentType");
        } catch (NullPointerException e) {
            Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        // initData must follow initView because it uses title, back, OK and the list view that
        // initView looks up.
        initData();
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.my_product_add_back);
        OK = (LinearLayout) findViewById(R.id.my_product_add_ok);
        title = (TextView) findViewById(R.id.product_add_title);
        productListView = (ListView) findViewById(R.id.my_product_add_lv);
        noDataLayout = (LinearLayout) findViewById(R.id.no_product_add_layout);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.add_product_pull_refresh_view);
        // 下拉刷新与上拉加载监听
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    private void initData() {
        // Only the title falls back to the loan wording for unknown types; the handlers below fill
        // the list only for "fina", "give" and "card".
        if ("fina".equals(productType)) {
            title.setText("调取理财产品");
        } else if ("card".equals(productType)) {
            title.setText("调取信用卡产品");
        } else {
            title.setText("调取借贷产品");
        }
        // Created before the first request so that addProductHandler can clear it when the reply
        // comes.
        list = new ArrayList<HashMap<String, String>>();
        loadingDialog = new RefreshLoadingDialog(MyProductAddActivity.this);
        loadingDialog.show();
        addProductInfo(pageStart);
        back.setOnClickListener(this);
        OK.setOnClickListener(this);
        // A row tap toggles its check box through the view holder stored as the row's tag and
        // mirrors the new state into list at the same position; the holder class cast must match
        // the adapter chosen for productType.
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (productType.equals("fina")) {
                    AddFinancialProductAdapter.FinancialViewHolder holder = null;
                    holder = (AddFinancialProductAdapter.FinancialViewHolder) view.getTag();
                    holder.productSelected.toggle();
                    if (holder.productSelected.isChecked()) {
                        // Flags are stored as strings because submitListSelected compares them
                        // with equals("true").
                        list.get(position).put("flag", "true");
                    } else {
                        list.get(position).put("flag", "false");
                    }
                } else if (productType.equals("give")) {
                    AddLoanProductAdapter.LoanViewHolder holder = null;
                    holder = (AddLoanProductAdapter.LoanViewHolder) view.getTag();
                    holder.productSelected.toggle();
                    if (holder.productSelected.isChecked()) {
                        list.get(position).put("flag", "true");
                    } else {
                        list.get(position).put("flag", "false");
                    }
                } else if (productType.equals("card")) {
                    AddCreditProductAdapter.CreditViewHolder holder = null;
                    holder = (AddCreditProductAdapter.CreditViewHolder) view.getTag();
                    holder.productSelected.toggle();
                    if (holder.productSelected.isChecked()) {
                        list.get(position).put("flag", "true");
                    } else {
                        list.get(position).put("flag", "false");
                    }
                }
            }
        });
    }

    /**
     * Builds the listing request and also resets all three page counters to the requested page, so
     * the next pull-up continues after it: after pages 1 to 3, a header refresh with page 1 makes
     * the next pull-up ask for p=2.
     */
    private void addProductInfo(int pageStart) {
        map = new HashMap();
        map.put("type", productType);
        map.put("p", pageStart);
        map.put("limit", pageSize);
        map.put("idString", idString);
        pageFina = pageLoan = pageCredit = pageStart;
        // The server reply is delivered as msg.obj to addProductHandler.
        GetNetDataByGet.getData("https://www.finance-portal.example/api/user/readproduce.html", map, addProductHandler);
    }

    /**
     * Replaces the whole listing with the reply to addProductInfo, so any selections made before
     * are dropped.
     */
    private Handler addProductHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            // A null msg.obj becomes the text "null", which JSONObject cannot turn into an object,
            // so that case lands in the catch and shows noDataLayout.
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result);
                // getString throws JSONException when "state" is absent, which also leads to the
                // no-data layout.
                String flag = object.getString("state");
                // All three lists are recreated before the state check, so later pages can append
                // to them even when this reply was not "success"; the flags start again with them.
                financialProductList = new ArrayList<FinancialProductEntity>();
                loanProductList = new ArrayList<LoanProductEntity>();
                creditProductList = new ArrayList<CreditProductEntity>();
                list.clear();
                // Detaching the adapter keeps the old rows from being shown against the flag list
                // that was just cleared.
                productListView.setAdapter(null);
                if ("success".equals(flag)) {
                    noDataLayout.setVisibility(View.GONE);
                    if (productType.equals("fina")) {
                        financialProductList = DataInfoParse.parseFinancialProductAddInfo(result);
                        // One "false" flag per parsed product keeps the two lists the same length
                        // with matching indices.
                        for (int i = 0; i < financialProductList.size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("flag", "false");
                            list.add(map);
                        }
                        financialAdapter = new AddFinancialProductAdapter(getApplicationContext(), financialProductList, list);
                        productListView.setAdapter(financialAdapter);
                    } else if (productType.equals("give")) {
                        loanProductList = DataInfoParse.parseLoanProductAddInfo(result);
                        for (int i = 0; i < loanProductList.size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("flag", "false");
                            list.add(map);
                        }
                        loanAdapter = new AddLoanProductAdapter(getApplicationContext(), loanProductList, list);
                        productListView.setAdapter(loanAdapter);
                    } else if (productType.equals("card")) {
                        creditProductList = DataInfoParse.parseCreditProductAddInfo(result);
                        for (int i = 0; i < creditProductList.size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("flag", "false");
                            list.add(map);
                        }
                        creditAdapter = new AddCreditProductAdapter(getApplicationContext(), creditProductList, list);
                        productListView.setAdapter(creditAdapter);
                    }
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * Same parameters as addProductInfo but it leaves the page counters alone and sends the reply
     * to addNextProductHandler, which appends.
     */
    private void addNextProductInfo(int page) {
        map = new HashMap();
        map.put("type", productType);
        map.put("p", page);
        map.put("limit", pageSize);
        map.put("idString", idString);
        GetNetDataByGet.getData("https://www.finance-portal.example/api/user/readproduce.html", map, addNextProductHandler);
    }

    private Handler addNextProductHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result);
                String flag = object.getString("state");
                if ("success".equals(flag)) {
                    noDataLayout.setVisibility(View.GONE);
                    if (productType.equals("fina")) {
                        financialNextProductList = DataInfoParse.parseFinancialProductAddInfo(result);
                        // New items are appended after the old ones and flags likewise: a first
                        // page of 10 fills indices 0–9, and a next page of 4 becomes indices 10–13
                        // in both lists.
                        financialProductList.addAll(financialNextProductList);
                        for (int i = 0; i < financialNextProductList.size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("flag", "false");
                            list.add(map);
                        }
                        // A fresh adapter is built over the combined lists, which keep earlier
                        // flags, so selections on earlier pages survive loading more.
                        financialAdapter = new AddFinancialProductAdapter(getApplicationContext(), financialProductList, list);
                        productListView.setAdapter(financialAdapter);
                    } else if (productType.equals("give")) {
                        loanNextProductList = DataInfoParse.parseLoanProductAddInfo(result);
                        loanProductList.addAll(loanNextProductList);
                        for (int i = 0; i < loanNextProductList.size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put("flag", "false");
                            list.add(map);
                        }
                        loanAdapter = new AddLoanProductAdapter(getApplicationContext(), loanProductList, list);
                        productListView.setAdapter(loanAdapter);
                    } else if (productType.equals("card")) {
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
                } else {
                    // Any reply other than "success" is read as no further data; rows and flags
                    // already loaded stay as they were.
                    Toast.makeText(getApplicationContext(), "没有更多", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // On unparseable JSON the lists and the page counter stay as they are.
                e.printStackTrace();
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_product_add_back:
                finish();
                break;
            case R.id.my_product_add_ok:
                submitListSelected();
                break;
        }
    }

    /**
     * Collects the ids of flagged rows for the current type and posts them; with no row flagged it
     * only shows a toast and sends nothing.
     */
    private void submitListSelected() {
        addMap = new HashMap();
        addMap.put("type", productType);
        addMap.put("idString", idString);
        if (productType.equals("fina")) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("flag").equals("true")) {
                    // Each selected id is followed by a comma, so choosing products A and B gives
                    // "A,B," with a trailing comma.
                    sb.append(financialProductList.get(i).getProductId() + ",");
                }
            }
            String id = sb.toString();
            // sb.toString() is never null; an empty string here means no row was flagged.
            if (id != null && !id.equals("")) {
                addMap.put("id", id);
                // Posts type, idString and id to the save endpoint; the reply goes to
                // submitHandler.
                GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/user/saveproduce.html", addMap, submitHandler);
            } else {
                Toast.makeText(MyProductAddActivity.this, "温馨提示：您还没有选择调用的产品，请先选择，谢谢！", Toast.LENGTH_LONG).show();
            }
        } else if (productType.equals("give")) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("flag").equals("true")) {
                    sb.append(loanProductList.get(i).getProductId() + ",");
                }
            }
            String id = sb.toString();
            if (id != null && !id.equals("")) {
                addMap.put("id", id);
                GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/user/saveproduce.html", addMap, submitHandler);
            } else {
                Toast.makeText(MyProductAddActivity.this, "温馨提示：您还没有选择调用的产品，请先选择，谢谢！", Toast.LENGTH_LONG).show();
            }
        } else if (productType.equals("card")) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).get("flag").equals("true")) {
                    sb.append(creditProductList.get(i).getProductId() + ",");
                }
            }
            String id = sb.toString();
            if (id != null && !id.equals("")) {
                addMap.put("id", id);
                GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/user/saveproduce.html", addMap, submitHandler);
            } else {
                Toast.makeText(MyProductAddActivity.this, "温馨提示：您还没有选择调用的产品，请先选择，谢谢！", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reads the save reply: "success" shows a toast and closes the screen, anything else shows a
     * failure toast and keeps it open.
     */
    private Handler submitHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject object = new JSONObject(result);
                String flag = object.getString("state");
                // Both "state" and "message" must be present; if either is missing, getString
                // throws and the catch toast is shown.
                object.getString("message");
                if ("success".equals(flag)) {
                    Toast.makeText(MyProductAddActivity.this, "温馨提示：调用成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    Toast.makeText(MyProductAddActivity.this, "温馨提示：调用失败", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(MyProductAddActivity.this, "服务器处理请求异常！登录失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

    };

    /**
     * After a 3000 ms delay, raises the page counter for the current type and requests that page.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (productType.equals("fina")) {
                    pageFina++;
                    financialNextProductList = new ArrayList<FinancialProductEntity>();
                    addNextProductInfo(pageFina);
                } else if (productType.equals("give")) {
                    pageLoan++;
                    loanNextProductList = new ArrayList<LoanProductEntity>();
                    addNextProductInfo(pageLoan);
                } else if (productType.equals("card")) {
                    pageCredit++;
                    creditNextProductList = new ArrayList<CreditProductEntity>();
                    addNextProductInfo(pageCredit);
                }
                // The footer is marked complete as soon as the request is sent, not when its reply
                // comes back.
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }

    /**
     * After a 3000 ms delay, reloads from pageStart through addProductInfo, which also resets the
     * page counters, and stamps the header with the local time.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                addProductInfo(pageStart);
                mPullToRefreshView.onHeaderRefreshComplete("更新时间:" + new Date().toLocaleString());
            }
        }, 3000);
    }

}
