/*
 * Shows the details of one loan product, fetched by the product id passed in the launching Intent.
 * onCreate reads the id, initView binds the views and shows a loading dialog, and initData starts
 * a GET request whose reply reaches getDetailHandler. That handler dismisses the dialog and either
 * fills the screen through setUI or shows the no-data layout. Tapping that layout shows the dialog
 * again and repeats the same request, and the back layout closes the screen.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.InfoAdapter;
import www.moneymap.qiantuapp.adapter.LoanProductSpecialAdapter;
import www.moneymap.qiantuapp.entity.LoanProductDetailEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.widget.MyGridView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;
import www.moneymap.qiantuapp.widget.ScrollListView;

public class LoanProductDetailActivity extends Activity implements View.OnClickListener {

    private LinearLayout back,noDataLayout;
    private ScrollView loanProductDetailSv;
    private TextView productName,productServiceAdd,productFangKuanEDu,productFangKuanShiJian,
            productYueGong,productZongLiXi,productDaiKuanQiXian,productYueGuanLiFei,productYiCiXingShouFei;
    private MyGridView productSpecailMgv;
    private ScrollListView productDetailInfoLv;
    private RefreshLoadingDialog loadingDialog;

    private LoanProductDetailEntity loanProductDetail;
    private LoanProductSpecialAdapter specialAdapter;
    private Map map;
    /**
     * Rows for the info list: each UtilEntity holds a label in its id and the text to show in its
     * name; it is created in initData and filled in setUI.
     */
    private ArrayList<UtilEntity> infoUtilList;
    private InfoAdapter infoAdapter;

    /**
     * Null when the launching Intent has no "productId" extra, because getStringExtra returns null
     * rather than throwing; the request is then sent with that null.
     */
    private String productIdString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loan_product_detail);
        DisplayUtil.initSystemBar(this);
        try {
            // Both catch blocks only toast and log, so onCreate always goes on to build the screen
            // and send the request.
            productIdString = getIntent().getStringExtra("productId");
        }catch (NullPointerException e){
            Toast.makeText(this,"数据有误",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        // initView must run first: initData attaches listeners to back and noDataLayout, and the
        // request it starts ends in a handler that dismisses the dialog created here.
        initView();
        initData();
    }

    private void initData() {
        infoUtilList = new ArrayList<>();
        getLoanProductDetailInfo();
        back.setOnClickListener(this);
        noDataLayout.setOnClickListener(this);
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.loan_product_detail_back);
        loanProductDetailSv = (ScrollView) findViewById(R.id.loan_product_detail_sv);
        productName = (TextView) findViewById(R.id.loan_product_detail_name);
        productServiceAdd = (TextView) findViewById(R.id.loan_product_detail_service_address);
        productFangKuanEDu = (TextView) findViewById(R.id.loan_product_detail_fangkuanedu);
        productFangKuanShiJian = (TextView) findViewById(R.id.loan_product_detail_fangkuanshijian);
        productYueGong = (TextView) findViewById(R.id.loan_product_detail_yuegong);
        productZongLiXi = (TextView) findViewById(R.id.loan_product_detail_zonglixi);
        productSpecailMgv = (MyGridView) findViewById(R.id.loan_product_detail_special_gv);
        productDaiKuanQiXian = (TextView) findViewById(R.id.loan_product_detail_daikuanqixian);
        productYueGuanLiFei = (TextView) findViewById(R.id.loan_product_detail_yueguanlifei);
        productYiCiXingShouFei = (TextView) findViewById(R.id.loan_product_detail_yicixingshoufei);
        productDetailInfoLv = (ScrollListView) findViewById(R.id.loan_product_detail_info_lv);
        noDataLayout = (LinearLayout) findViewById(R.id.no_loan_product_detail_layout);
        loadingDialog = new RefreshLoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Built while the activity is constructed, so it is bound to the main looper and may touch
     * views; GetNetDataByGet hands the response to it as msg.obj.
     */
    private Handler getDetailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // String.valueOf turns a null obj into the text "null", which JSONObject cannot parse,
            // so that case ends in the catch and shows the no-data layout.
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getString throws JSONException when "state" is absent, which lands in the same
                // no-data branch as any non-"success" value.
                String flag = jsonObject.getString("state");
                if ("success".equals(flag)){
                    noDataLayout.setVisibility(View.GONE);
                    // The whole response string is parsed again into the entity; the JSONObject
                    // above is used only to check the state.
                    loanProductDetail = DataInfoParse.parseLoanProductDetailInfo(result);
                    setUI(loanProductDetail);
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
     * Fills every view from the entity and then builds the nine-row info list in a fixed order.
     */
    private void setUI(LoanProductDetailEntity loanProductDetail) {
        // Scrolls back to the top so a reloaded product starts at its name.
        loanProductDetailSv.smoothScrollTo(0,0);
        productName.setText(loanProductDetail.getProductDetailName());
        productServiceAdd.setText(loanProductDetail.getProductDetailWorkArea());
        // Amounts are shown in units of 万, e.g. a low of 1 and a high of 5 give "1万-5万".
        productFangKuanEDu.setText(loanProductDetail.getProductDetailMoneyLow()+"万-"
                + loanProductDetail.getProductDetailMoneyHeight()+"万");
        // A fastest time of 3 gives "最快3天".
        productFangKuanShiJian.setText("最快"+ loanProductDetail.getProductDetailFastTime()+"天");
        // This field, the total interest below and the monthly fee at productYueGuanLiFei always
        // show fixed text, not values read from the entity.
        productYueGong.setText("1992元");
        productZongLiXi.setText("1万5千元");
        specialAdapter = new LoanProductSpecialAdapter(getApplicationContext(),
                loanProductDetail.getProductDetailSpecialName());
        productSpecailMgv.setAdapter(specialAdapter);
        // The month range is joined with a dash, e.g. 6 and 36 give "6-36"; the same string is
        // built again for the second info row.
        productDaiKuanQiXian.setText(loanProductDetail.getProductDetailMonthLow_s()+"-"
                +loanProductDetail.getProductDetailMonthHeight_s());
        productYueGuanLiFei.setText("1.77%");
        productYiCiXingShouFei.setText(loanProductDetail.getProductDetailOneFee());
        // Each row's id is the label shown and its name is the value; rows are appended to
        // infoUtilList in display order.
        UtilEntity util = new UtilEntity();
        util.setId("借贷类型");
        util.setName(loanProductDetail.getProductDetailType_s());
        infoUtilList.add(util);
        UtilEntity util1 = new UtilEntity();
        util1.setId("放贷期限");
        util1.setName(loanProductDetail.getProductDetailMonthLow_s()+"-"
                +loanProductDetail.getProductDetailMonthHeight_s());
        infoUtilList.add(util1);
        UtilEntity util2 = new UtilEntity();
        util2.setId("业务操作区域");
        util2.setName(loanProductDetail.getProductDetailWorkArea());
        infoUtilList.add(util2);
        UtilEntity util3 = new UtilEntity();
        util3.setId("支持还款方式");
        util3.setName(loanProductDetail.getProductDetailPayWay_s());
        infoUtilList.add(util3);
        UtilEntity util4 = new UtilEntity();
        util4.setId("支持担保方式");
        util4.setName(loanProductDetail.getProductDetailWarranty_s());
        infoUtilList.add(util4);
        UtilEntity util5 = new UtilEntity();
        util5.setId("所需要的材料");
        // The last four rows read from the nested object returned by getProductDetailOther().
        util5.setName(loanProductDetail.getProductDetailOther().getOtherDocument());
        infoUtilList.add(util5);
        UtilEntity util6 = new UtilEntity();
        util6.setId("利率及费用说明");
        util6.setName(loanProductDetail.getProductDetailOther().getOtherFeeDesc());
        infoUtilList.add(util6);
        UtilEntity util7 = new UtilEntity();
        util7.setId("提前还款说明");
        util7.setName(loanProductDetail.getProductDetailOther().getOtherBeforePay());
        infoUtilList.add(util7);
        UtilEntity util8 = new UtilEntity();
        util8.setId("其他说明");
        util8.setName(loanProductDetail.getProductDetailOther().getOtherDescription());
        infoUtilList.add(util8);
        // A new adapter is attached on every call, wrapping the whole list built so far.
        infoAdapter = new InfoAdapter(getApplicationContext(),infoUtilList);
        productDetailInfoLv.setAdapter(infoAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.loan_product_detail_back:
                finish();
                break;
            case R.id.no_loan_product_detail_layout:
                // The dialog is shown again because getDetailHandler dismisses it on every reply.
                loadingDialog.show();
                getLoanProductDetailInfo();
                break;
        }
    }

    private void getLoanProductDetailInfo() {
        // A new map holds only the "id" parameter for each request.
        map = new HashMap();
        map.put("id",productIdString);
        GetNetDataByGet.getData("http://www.loanapp.example/api/give/detail.html",map,getDetailHandler);
    }
}
