/*
 * Runs the home screen: a list of financial products made of three fixed entries followed by pages
 * fetched from a server, a horizontal ruler that sets an amount, and earnings for each product
 * computed from that amount. Each request carries a page number, the page size and the entries of
 * filters. productHandler replaces everything after the three fixed entries with the first page,
 * while nextProductHandler appends later pages; both turn parsed FinancialProductEntity items into
 * FirstProductEntity rows of firstProductList, the list the adapter shows. Filters come back from
 * the search screen in onActivityResult and are shown as removable tags, with each tag's key group
 * stored in biaoQianKeys at the same index; any change reloads from the first page. initView must
 * run before initData, which uses views that initView assigns, and the ruler is built only at the
 * first window focus change, once its width is known.
 */
package www.moneymap.qiantuapp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.FirstSlvAdapter;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;
import www.moneymap.qiantuapp.entity.FirstProductEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.managercenter.ManagerCenterActivity;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.utils.NetUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.CircleImageView;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 首页类
 */
public class FirstActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    private TextView searchInfoBtn; // 搜索按钮
    private CircleImageView personCenter; // 个人信息 中心
    private CircleImageView messageCenter; // 信息 中心
    /**
     * Indices 0 to 2 always hold the three fixed products added in initView, and server items
     * start at index 3; both handlers and the item click listener rely on this layout.
     */
    private ArrayList<FirstProductEntity> firstProductList; // 数据源
    private FirstSlvAdapter slvAdapter; // 适配器
    private ListView firstSlv; // 显示金融产品
    private RefreshLoadingDialog loadingDialog; // 加载框
    private LinearLayout netWorkErrorLayout; // 网络异常界面
    private LinearLayout biaoQianLayout; // 标签布局
    private ArrayList<String> biaoQianList; // 标签数据源
    /**
     * Kept parallel to biaoQianList: entry i is the group of filter keys that tag i added, so
     * removing a tag can drop exactly its keys from filters.
     */
    private ArrayList<String[]> biaoQianKeys; // 每个标签对应的筛选参数名
    /**
     * Merged into each request map after p and limit, so a filter with either of those names would
     * replace the paging value.
     */
    private HashMap<String, Object> filters = new HashMap<String, Object>(); // 搜索返回的筛选参数
    private LayoutInflater mInflater; // 布局加载
    private PullToRefreshView mPullToRefreshView; // 上拉刷新UI包
    private HorizontalScrollView ruler;  // 标尺自定义UI
    private LinearLayout rulerlayout;  // 标尺自定义UI
    private int screenWidth;  // 屏幕的宽度
    private TextView userMoneyValue; // 用户填写的金额
    /**
     * Nothing in this class changes it, so the shown amount comes from the scroll position alone.
     */
    private int beginYear = 0;   // 标尺开始位置的金额


    /**
     * Set to false after the first window focus change, so constructRuler adds its views only
     * once.
     */
    private boolean isFirst = true; // 是否第一次执行
    private String photoUrl; // 头像url

    private ArrayList<FinancialProductEntity> productList; // 金融产品的数据源
    private ArrayList<FinancialProductEntity> refreshNextProductList;

    /**
     * pageStart is the first page number; page tracks the last page requested by pull-up and is
     * reset to pageStart on every reload.
     */
    private int pageStart = 1;
    private int page = 1;
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        DisplayUtil.initSystemBar(this); // 沉浸式状态栏
        photoUrl = SharedPrefsUtil.getValue("loginInfo", "photoUrl", "");
        mInflater = LayoutInflater.from(this);
        loadingDialog = new RefreshLoadingDialog(this);
        // Dismissed by productHandler when a response arrives, or straight away by initData when
        // there is no network.
        loadingDialog.show();
        // initView comes first because initData uses personCenter and netWorkErrorLayout, which
        // initView assigns; initView also sends the first page request.
        initView();
        initData();
        initRuler();
    }

    // 标尺
    private void initRuler() {
        userMoneyValue = (TextView) findViewById(R.id.user_money_value);
        // Starts at 0 so that setShouYi can parse it before the ruler is ever touched.
        userMoneyValue.setText("0");
        ruler = (HorizontalScrollView) findViewById(R.id.birthruler);
        rulerlayout = (LinearLayout) findViewById(R.id.ruler_layout);
        ruler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int ea = event.getAction();
                // getScrollX() / 20 is integer division, so the amount moves in steps of 100 for
                // every 20 px: a scroll of 57 px gives 57 / 20 = 2, shown as 200. The value is
                // already whole, so Math.ceil leaves it unchanged.
                userMoneyValue.setText(String.valueOf(beginYear + (int) Math.ceil(ruler.getScrollX() / 20 * 100)));
                switch (ea) {
                    case MotionEvent.ACTION_UP:
                        Handler handler = new Handler();
                        // A fling can keep scrolling after the finger lifts, so the amount is read
                        // again a second later to show where the ruler stopped; setShouYi below
                        // runs at once and uses the amount shown at release.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                userMoneyValue.setText(String.valueOf((beginYear + (int) Math.ceil(ruler.getScrollX() / 20 * 100))));
                            }
                        }, 1000);
                        setShouYi();
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the HorizontalScrollView, so it still
                // scrolls.
                return false;
            }
        });
    }

    private void initData() {
        // The default image shows while the avatar loads and stays if the avatar URL fails to
        // load.
        Picasso.with(getApplicationContext())
                .load(ImageUtil.getImageUrl(photoUrl))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(personCenter);
        // Only toggles the error layout; the product request itself is sent by initView at start
        // and by the retry branch of onClick.
        if (NetUtil.isNetOk(FirstActivity.this)) { // 有网络
            netWorkErrorLayout.setVisibility(View.GONE);
        }else {
            loadingDialog.dismiss();
            netWorkErrorLayout.setVisibility(View.VISIBLE);
        }
        // A tap on the error layout is handled as a retry in onClick.
        netWorkErrorLayout.setOnClickListener(this);
    }

    private void initView() {
        personCenter = (CircleImageView) findViewById(R.id.first_person_center);
        personCenter.setOnClickListener(this);
        messageCenter = (CircleImageView) findViewById(R.id.first_message_center);
        messageCenter.setOnClickListener(this);
        searchInfoBtn = (TextView) findViewById(R.id.first_search_info_btn);
        searchInfoBtn.setOnClickListener(this);
        biaoQianLayout = (LinearLayout) findViewById(R.id.id_gallery);
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.first_ptrv);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        netWorkErrorLayout = (LinearLayout) findViewById(R.id.net_error_info);
        // 金融产品
        firstSlv = (ListView) findViewById(R.id.first_slv);
        firstProductList = new ArrayList<FirstProductEntity>();
        // Fixed products shown ahead of server data; rate and days are numeric strings because
        // setShouYi parses them.
        FirstProductEntity first = new FirstProductEntity();
        first.setProductName("活期");
        first.setProductLv("3.5");
        first.setProductDay("62");
        first.setProductSy("0");
        first.setProductImage("error");
        FirstProductEntity second = new FirstProductEntity();
        second.setProductName("6个月定制");
        second.setProductLv("2.8");
        second.setProductDay("62");
        second.setProductSy("0");
        second.setProductImage("error");
        FirstProductEntity third = new FirstProductEntity();
        third.setProductName("余额宝");
        third.setProductLv("2.8");
        third.setProductDay("62");
        third.setProductSy("0");
        third.setProductImage("error");
        firstProductList.add(first);
        firstProductList.add(second);
        firstProductList.add(third);
        // The reply arrives in productHandler, which replaces everything after the fixed items.
        getProductInfo(pageStart);
        firstSlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int id, long arg3) {
                // 前三项为固定产品，不跳转详情
                if (id > 2) {
                    Intent intentChange = new Intent(FirstActivity.this, FinancialProductDetailActivity.class);
                    // The position indexes firstProductList directly because the adapter was built
                    // from that same list.
                    intentChange.putExtra("productId", firstProductList.get(id).getProductId());
                    startActivity(intentChange);
                }
            }
        });
    }

    /**
     * Builds the query as p = page number and limit = pageSize, then adds the current filters; the
     * reply is delivered to productHandler.
     */
    private void getProductInfo(int pageStart) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("p", pageStart);
        map.put("limit", pageSize);
        map.putAll(filters);
        GetNetDataByGet.getData("http://www.finance-portal.example/api/fina/data.html", map, productHandler);
    }

    @SuppressLint("HandlerLeak")
    private Handler productHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // If msg.obj is null it becomes the text null, which is not a JSON object, so parsing
            // throws and the error layout is shown.
            String result = String.valueOf(msg.obj);
            System.out.println("-------fina-------" + result);
            loadingDialog.dismiss();
            try {
                JSONObject obj = new JSONObject(result);
                String flag = obj.getString("state");
                productList = new ArrayList<FinancialProductEntity>();
                // 第一页替换三项固定产品之后的全部数据
                firstProductList.subList(3, firstProductList.size()).clear();
                // The clear above runs before the state is checked, so a reply other than success,
                // or an empty page, leaves only the three fixed items.
                if ("success".equals(flag)) {
                    productList = DataInfoParse.parseFinancialProductInfo(result);
                    // The adapter is created only when a page has items; until then slvAdapter is
                    // null and the list has no adapter, so even the fixed products are not shown.
                    if (productList.size() > 0) {
                        for (int i = 0; i < productList.size(); i++) {
                            FirstProductEntity firstproduct = new FirstProductEntity();
                            firstproduct.setProductId(productList.get(i).getProductId());
                            firstproduct.setProductName(productList.get(i).getProductName());
                            // When the first income field is "0", the rate falls back to the
                            // second income field.
                            if ("0".equals(productList.get(i).getProductInCome())) {
                                firstproduct.setProductLv(productList.get(i).getProductInCome2());
                            } else {
                                firstproduct.setProductLv(productList.get(i).getProductInCome());
                            }
                            firstproduct.setProductDay(productList.get(i).getProductMonth());
                            // Earnings start as "0" and are filled in by setShouYi, which runs on
                            // ruler release and after each appended page.
                            firstproduct.setProductSy("0");
                            firstproduct.setProductImage(productList.get(i).getProductImageUrl());
                            firstProductList.add(firstproduct);
                        }
                        slvAdapter = new FirstSlvAdapter(getApplicationContext(), firstProductList);
                        firstSlv.setAdapter(slvAdapter);
                    }
                }
                // Covers replies that changed the list without rebuilding the adapter, such as an
                // empty reload after an earlier success.
                if (slvAdapter != null) {
                    slvAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                // The loading dialog was already dismissed above, so a bad reply leaves only the
                // error layout for retrying.
                netWorkErrorLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    // 获取下一页的数据信息
    private void getNextProductInfo(int page) {
        // Same query as getProductInfo, but the reply goes to nextProductHandler, which appends
        // rather than replaces.
        HashMap<String, Object> nextMap = new HashMap<>();
        nextMap.put("p", page);
        nextMap.put("limit", pageSize);
        nextMap.putAll(filters);
        GetNetDataByGet.getData("http://www.finance-portal.example/api/fina/data.html", nextMap, nextProductHandler);
    }

    // 获取下一页的handler
    @SuppressLint("HandlerLeak")
    private Handler nextProductHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            try {
                JSONObject obj = new JSONObject(result);
                String flag = obj.getString("state");
                if ("success".equals(flag)) {
                    // Items are appended after whatever the list already holds, with no check for
                    // ones already shown.
                    refreshNextProductList = DataInfoParse.parseFinancialProductInfo(result);
                    for (int i = 0; i < refreshNextProductList.size(); i++) {
                        FirstProductEntity firstproduct = new FirstProductEntity();
                        firstproduct.setProductId(refreshNextProductList.get(i).getProductId());
                        firstproduct.setProductName(refreshNextProductList.get(i).getProductName());
                        if ("0".equals(refreshNextProductList.get(i).getProductInCome())) {
                            firstproduct.setProductLv(refreshNextProductList.get(i).getProductInCome2());
                        } else {
                            firstproduct.setProductLv(refreshNextProductList.get(i).getProductInCome());
                        }
                        firstproduct.setProductDay(refreshNextProductList.get(i).getProductMonth());
                        firstproduct.setProductSy("0");
                        firstproduct.setProductImage(refreshNextProductList.get(i).getProductImageUrl());
                        firstProductList.add(firstproduct);
                    }
                    // Recomputes earnings for every row, new ones included, and notifies the
                    // adapter so the appended rows appear.
                    setShouYi();
                } else {
                    // Any state other than "success" is reported as the end of the list; the next
                    // pull-up asks for the same page again.
                    page = page - 1;
                    Toast.makeText(getApplicationContext(), "温馨提示：没有更多了哟！", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
                page = page - 1;// 这一页没有取到，下次再取
                Toast.makeText(getApplicationContext(), "服务器连接失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {

    }

    // 设置收益
    private void setShouYi() {
        for (int i = 0; i < firstProductList.size(); i++) {
            float money = Float.parseFloat(userMoneyValue.getText().toString());
            // Rate and days must parse as numbers, or Float.parseFloat and Integer.parseInt throw
            // NumberFormatException.
            float allShouYi = Float.parseFloat(firstProductList.get(i).getProductLv()) / 100f;
            int day = Integer.parseInt(firstProductList.get(i).getProductDay());
            // Earnings are amount × rate% ÷ 365 × days. With amount 1000 and the first fixed row
            // (3.5, 62 days): 1000 × 0.035 = 35, ÷ 365 ≈ 0.0959, × 62 ≈ 5.945, formatted as 5.95.
            float shouYi = ((money * allShouYi) / 365) * day;
            // The pattern has no digit before the point, so values under 1 lose the leading zero:
            // an amount of 0 gives ".00".
            DecimalFormat df = new DecimalFormat(".00");
            firstProductList.get(i).setProductSy(df.format(shouYi));
        }
        // 数据尚未加载完成时还没有适配器
        if (slvAdapter != null) {
            slvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_person_center: // 点击个人信息
                Intent intent = new Intent(this, ManagerCenterActivity.class);
                startActivity(intent);
                break;
            case R.id.first_message_center: // 点击消息
                Intent messageIntent = new Intent(this, MessageActivity.class);
                startActivity(messageIntent);
                break;
            case R.id.first_search_info_btn: // 点击搜索控件
                Intent searchInfo = new Intent(this, FirstSearchActivity.class);
                // Request code 0 is the one onActivityResult handles.
                startActivityForResult(searchInfo, 0);
                break;
            case R.id.net_error_info: // 点击重新加载
                // A retry re-runs initData to reload the avatar and check the network again, then
                // asks for the first page.
                loadingDialog.show();
                initData();
                getProductInfo(pageStart);
                break;
        }
    }

    // 跳转到第一个界面回调的函数
    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tags, key groups and filters are rebuilt from scratch for each result, so a new search
        // replaces the previous filters rather than adding to them.
        biaoQianList = new ArrayList<String>();
        biaoQianKeys = new ArrayList<String[]>();
        filters.clear();
        // 未返回数据（如按返回键）时不处理
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0: // 处理第一个界面的回调函数
                // Each label that is present adds one tag plus the extras that carry its filter
                // values; the two range filters take a low and a high key, the others a single
                // key.
                if (data.getStringExtra("ChanPingQiXian") != null) {
                    biaoQianList.add(data.getStringExtra("ChanPingQiXian"));
                    biaoQianKeys.add(takeFilters(data, "ChanPingQiXianLow", "ChanPingQiXianHeight"));
                }
                if (data.getStringExtra("YuQiShouYi") != null) {
                    biaoQianList.add(data.getStringExtra("YuQiShouYi"));
                    biaoQianKeys.add(takeFilters(data, "YuQiShouYiLow", "YuQiShouYiHeight"));
                }
                if (data.getStringExtra("LiCaiChanPinString") != null) {
                    biaoQianList.add(data.getStringExtra("LiCaiChanPinString"));
                    biaoQianKeys.add(takeFilters(data, "LiCaiChanPinType"));
                }
                if (data.getStringExtra("ShiFouBaoBen") != null) {
                    biaoQianList.add(data.getStringExtra("ShiFouBaoBen"));
                    biaoQianKeys.add(takeFilters(data, "BaoBen"));
                }
                if (data.getStringExtra("TuoZiBiZhongString") != null) {
                    biaoQianList.add(data.getStringExtra("TuoZiBiZhongString"));
                    biaoQianKeys.add(takeFilters(data, "TuoZiBiZhongType"));
                }
                if (data.getStringExtra("FaXingJiGouString") != null) {
                    biaoQianList.add(data.getStringExtra("FaXingJiGouString"));
                    biaoQianKeys.add(takeFilters(data, "FaXingJiGouType"));
                }
                if (data.getStringExtra("ChanPinMingChengString") != null) {
                    biaoQianList.add(data.getStringExtra("ChanPinMingChengString"));
                    biaoQianKeys.add(takeFilters(data, "ChanPinMingChengType"));
                }
                // The tag row is redrawn before reloading so that it matches the filters the new
                // request sends.
                initBiaoQianLayout();
                reloadProducts();
                break;
        }
    }

    // 把标签的筛选参数记入 filters
    private String[] takeFilters(Intent data, String... keys) {
        // Each value is stored as the extra's own object, whatever its type; getExtras() has
        // entries here because the caller has just read a string extra from the same intent.
        for (String key : keys) {
            filters.put(key, data.getExtras().get(key));
        }
        // The key names are returned so the caller can record them as this tag's group in
        // biaoQianKeys.
        return keys;
    }

    // 按当前筛选条件从第一页重新加载
    private void reloadProducts() {
        // Resetting page means the next pull-up asks for pageStart + 1, that is page 2.
        page = pageStart;
        getProductInfo(pageStart);
    }


    // 跳转其他界面的时候触发走的生命周期
    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A view's width is 0 until layout has run, and the first focus change comes after layout,
        // so the ruler width is read here as the base for the half-width blanks.
        if (isFirst) {
            screenWidth = ruler.getWidth();
            constructRuler();
            isFirst = false;
        }
    }

    // 从其他界面跳转回来触发的生命周期
    @Override
    protected void onResume() {
        super.onResume();
    }

    // 上拉刷新时候调用
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // After a 3 s delay, page is incremented and the request sent; the footer is marked
        // complete straight away, before the reply arrives.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                page = page + 1;
                refreshNextProductList = new ArrayList<FinancialProductEntity>();
                getNextProductInfo(page);
                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);
    }

    // 下拉刷新时候调用
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadProducts();
                // As with pull-up, the header is marked complete as soon as the request is sent,
                // labelled with the current time.
                mPullToRefreshView.onHeaderRefreshComplete("更新时间:" + new Date().toLocaleString());
            }
        }, 3000);
    }

    // 生成标尺刻度，两端各留半屏空白
    private void constructRuler() {
        // A blank of half the ruler width at each end lets the scale's ends reach the centre; the
        // added views total screenWidth + 1000 px, so scrolling spans 0 to 1000 px, which the
        // touch listener maps to amounts 0 to 5000.
        View leftview = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        leftview.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT));
        rulerlayout.addView(leftview);
        for (int i = 0; i < 5; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.hrulerunit, null);
            // Each unit is 200 px and labelled i × 1000, matching the listener's 100 per 20 px:
            // scrolling 200 × i px shows i × 1000.
            view.setLayoutParams(new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView tv = (TextView) view.findViewById(R.id.hrulerunit);
            tv.setText(String.valueOf(i * 1000));
            rulerlayout.addView(view);
        }
        View rightview = LayoutInflater.from(this).inflate(R.layout.blankhrulerunit, null);
        rightview.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 2, ViewGroup.LayoutParams.MATCH_PARENT));
        rulerlayout.addView(rightview);
    }

    // 初始化标签布局
    private void initBiaoQianLayout() {
        // Called with an empty list, it just clears the tag row.
        biaoQianLayout.removeAllViews();
        if (biaoQianList.size() > 0) {
            for (int i = 0; i < biaoQianList.size(); i++) {
                View view = mInflater.inflate(R.layout.biaoqian_item_layout, biaoQianLayout, false);
                TextView title = (TextView) view.findViewById(R.id.biaoqian_item_title);
                title.setText(biaoQianList.get(i));
                TextView cancle = (TextView) view.findViewById(R.id.biaoqian_item_cancle);
                biaoQianLayout.addView(view);
                // Captured for each rebuild; every removal redraws the row, so no listener keeps
                // an index from an older list.
                final int index = i;
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        // 去掉该标签及其筛选条件，重新加载
                        biaoQianList.remove(index);
                        // Removing the same index from biaoQianKeys keeps the two lists parallel
                        // and drops exactly that tag's keys from filters.
                        for (String key : biaoQianKeys.remove(index)) {
                            filters.remove(key);
                        }
                        initBiaoQianLayout();
                        reloadProducts();
                    }
                });
            }
        }
    }
}
