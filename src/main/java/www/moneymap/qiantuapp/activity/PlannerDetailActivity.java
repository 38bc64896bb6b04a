/*
 * Shows one planner taken from the launching intent: name, bank and photo, a paged list of the
 * planner's "fina" products, a button to make them the user's adviser, and a call row.
 * getPlannerProductInfo loads a first page through plannerProductHandler, which rebuilds the list
 * and adapter. Footer pulls raise pageFina and append results through plannerNextProductHandler,
 * while header pulls and onResume reload page 1. addPlanner posts both ids, and addHandler greys
 * the button out on success. initData reads the planner's fields directly, so the "planner" extra
 * must be present.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.MyFinancialProductAdapter;
import www.moneymap.qiantuapp.entity.FinaPlannerEntity;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.CircleImageView;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;
import www.moneymap.qiantuapp.widget.ScrollListView;

/**
 * 规划师详情页
 *
 */
public class PlannerDetailActivity extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,
PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener{
    private LinearLayout back;
    private TextView addMyPlanner;
    private FinaPlannerEntity planner;
    private CircleImageView plannerPhoto;
    private RelativeLayout plannerCall;
    private TextView plannerName;
    private TextView plannerBank;
    /**
     * Only "fina" is ever assigned. Loading, appending and item clicks each check it and do
     * nothing for any other value.
     */
    private String productType = "fina";
    /**
     * A value of 1 means the planner is already the user's adviser, so the button is grey and not
     * clickable. Any other value, 0 by default, leaves it orange and clickable.
     */
    private int flag = 0;
    private ArrayList<FinancialProductEntity> financialProductList;
    private ArrayList<FinancialProductEntity> financialNextProductList;
    private MyFinancialProductAdapter financial_adapter;
    private ScrollListView product_lv;
    private RefreshLoadingDialog loadingDialog;
    private String idString;
    /**
     * The planner's own id, used both to fetch their products and as the target when adding them.
     */
    private String uidString;
    private Map map;
    /**
     * pageStart is always 1 and names the first page. pageFina is the last product page requested.
     */
    private int pageStart = 1;
    private int pageFina = 1;
    private int pageSize = 10;
    private PullToRefreshView mPullToRefreshView;
    private ScrollView plannerDetailSv;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.planner_detail);
        DisplayUtil.initSystemBar(this);
        idString = SharedPrefsUtil.getValue("loginInfo","userIdString","");
        try{
            planner = (FinaPlannerEntity)getIntent().getParcelableExtra("planner");
            // Defaults to 0 when the extra is absent. PlannerActivity passes 0 explicitly.
            flag = getIntent().getIntExtra("flag", 0);
        }catch(NullPointerException e){
            Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }
        initView();
        initData();
    }
    private void initView(){
        back = (LinearLayout)findViewById(R.id.planner_detail_back);
        addMyPlanner = (TextView)findViewById(R.id.planner_detail_add);
        plannerCall = (RelativeLayout)findViewById(R.id.planner_detail_bottom_layout);
        product_lv = (ScrollListView)findViewById(R.id.planner_detail_lv);
        plannerName = (TextView)findViewById(R.id.planner_detail_name);
        plannerBank = (TextView)findViewById(R.id.planner_detail_bank);
        plannerPhoto = (CircleImageView)findViewById(R.id.planner_detail_photo);
        plannerDetailSv = (ScrollView)findViewById(R.id.planner_detail_sv);
        mPullToRefreshView = (PullToRefreshView)findViewById(R.id.planner_detail_pull_refresh_view);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }
    private void initData(){
        loadingDialog = new RefreshLoadingDialog(this);
        loadingDialog.show();
        // Keeps the outer scroll view at the top when the screen opens.
        plannerDetailSv.smoothScrollTo(0,0);
        plannerName.setText(planner.getPlannerReName());
        plannerBank.setText(planner.getPlannerBank());
        // default_image is shown while the photo loads and again if loading fails.
        Picasso.with(getApplicationContext()).load(ImageUtil.getImageUrl(planner.getPlannerMypic())).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(plannerPhoto);
        uidString = planner.getPlannerUidString();
        if(flag == 1){
            addMyPlanner.setBackgroundColor(Color.parseColor("#657ab1"));
            addMyPlanner.setText("我的理财顾问");
            addMyPlanner.setClickable(false);
        }else{
            addMyPlanner.setBackgroundColor(Color.parseColor("#f95101"));
            addMyPlanner.setText("我的理财顾问");
            addMyPlanner.setClickable(true);
            addMyPlanner.setOnClickListener(this);
        }
        // onResume runs right after onCreate and calls this again, so on first start page 1 is
        // requested twice. The later response replaces the earlier list.
        getPlannerProductInfo(pageStart);
        product_lv.setOnItemClickListener(this);
        back.setOnClickListener(this);
        // The call row is hidden when the phone is exactly the empty string. Its click listener is
        // still set, but a GONE view gets no clicks.
        if("".equals(planner.getPlannerPhone())){
            plannerCall.setVisibility(View.GONE);
        }else{
            plannerCall.setVisibility(View.VISIBLE);
        }
        plannerCall.setOnClickListener(this);
    }
    private Handler plannerProductHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            // Closes the dialog shown either by initData or by a tap on the add button.
            loadingDialog.dismiss();
            try {
                JSONObject item = new JSONObject(result);
                String flag = item.getString("state");
                // The list and adapter are cleared before the state check, so a failed reload
                // shows no rows. The null adapter also stops plannerNextProductHandler from
                // appending.
                financialProductList = new ArrayList<FinancialProductEntity>();
                product_lv.setAdapter(null);//旧的行随旧的列表一起去掉
                if ("success".equals(flag)){
                    if(productType.equals("fina")){
                        financialProductList = DataInfoParse.parseFinancialProductInfo(result);
                        financial_adapter = new MyFinancialProductAdapter(getApplicationContext(),financialProductList);
                        product_lv.setAdapter(financial_adapter);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    private Handler plannerNextProductHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            try {
                JSONObject item = new JSONObject(result);
                String flag = item.getString("state");
                // Appends only once a first page is listed. Otherwise, or on a non-success state,
                // it shows a "no more" toast.
                if ("success".equals(flag) && product_lv.getAdapter() != null){//第一页列出来之后才接下一页
                    if(productType.equals("fina")){
                        financialNextProductList = DataInfoParse.parseFinancialProductInfo(result);
                        // Adds to financialProductList, the list given to financial_adapter, so
                        // notifyDataSetChanged can show the new rows.
                        financialProductList.addAll(financialNextProductList);
                        financial_adapter.notifyDataSetChanged();
                    }
                }else {
                    Toast.makeText(getApplicationContext(),"没有更多",Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The parameter hides the field of the same name. Setting pageFina to it restarts paging:
     * after a reload with 1, the next footer pull asks for p=2.
     */
    private void getPlannerProductInfo(int pageStart){
        map = new HashMap();
        map.put("type",productType);
        map.put("p",pageStart);
        map.put("limit", pageSize);
        map.put("idString",uidString);
        pageFina = pageStart;//第一页重新载入，页码从头算起
        GetNetDataByGet.getData("https://www.finance-host.example/api/user/myproduce.html", map, plannerProductHandler);
    }
    /**
     * Same query as the first-page request, but the result goes to the appending handler.
     */
    private void getPlannerNextProductInfo(int page){
        map = new HashMap();
        map.put("type",productType);
        map.put("p", page);
        map.put("limit", pageSize);
        map.put("idString",uidString);
        GetNetDataByGet.getData("https://www.finance-host.example/api/user/myproduce.html", map,plannerNextProductHandler);
    }

    private Handler addHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject item = new JSONObject(result);
                String flag = item.getString("state");
                // The value is not used, but getString throws when "message" is missing. Such a
                // response therefore ends in the catch with the server-error toast, even when
                // state is success.
                item.getString("message");
                // On success the button gets the same look as when flag is 1, so it cannot be
                // tapped again.
                if ("success".equals(flag)){
                    Toast.makeText(PlannerDetailActivity.this, "温馨提示：加入成功", Toast.LENGTH_LONG).show();
                    addMyPlanner.setBackgroundColor(Color.parseColor("#657ab1"));
                    addMyPlanner.setText("我的理财顾问");
                    addMyPlanner.setClickable(false);
                }else{
                    Toast.makeText(PlannerDetailActivity.this, "温馨提示：加入失败", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(PlannerDetailActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    };
    /**
     * Posts the logged-in user's idString and the planner's uidString. The loading dialog is shown
     * by onClick and closed in addHandler.
     */
    private void addPlanner(){
        map = new HashMap();
        map.put("idString",idString);
        map.put("uidString",uidString);
        GetNetDataByPost.getDataInfo("https://www.finance-host.example/api/user/addmyplanner.html", map, addHandler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPlannerProductInfo(pageStart);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.planner_detail_back:
                finish();
                break;
            case R.id.planner_detail_bottom_layout:
                // Commas are stripped before the tel: URI is built, so "1,2,3" is dialed as "123".
                callPhone(planner.getPlannerPhone().replace(",", ""));
                break;
            case R.id.planner_detail_add:
                loadingDialog.show();
                addPlanner();
                break;
        }
    }
    private void callPhone(String number){
        // ACTION_CALL dials at once instead of opening the dialer, and needs the CALL_PHONE
        // permission.
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        //启动
        startActivity(phoneIntent);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent =new Intent();
        if(productType.equals("fina")){
            intent = new Intent(PlannerDetailActivity.this, FinancialProductDetailActivity.class);
            // The row's product id is passed as "productId". The position indexes
            // financialProductList, the list behind the adapter.
            intent.putExtra("productId", financialProductList.get(position).getProductId());
        }
        startActivity(intent);
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After 3000 ms it requests page pageFina+1 and closes the footer spinner without waiting
        // for the reply.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(productType.equals("fina")){
                    pageFina++;
                    financialNextProductList = new ArrayList<FinancialProductEntity>();
                    getPlannerNextProductInfo(pageFina);
                }
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                getPlannerProductInfo(pageStart);
                // Reloads page 1 and closes the header spinner with the current local time as its
                // label.
                mPullToRefreshView.onHeaderRefreshComplete("更新时间:" + new Date().toLocaleString());
            }
        }, 3000);

    }
}
