/*
 * Shows the detail page for one credit card product: onCreate reads the "productId" extra, binds
 * the views and shows a loading dialog, then sends a GET request carrying that id. The response
 * comes back to getDetailHandler, which dismisses the dialog and checks the JSON "state" field. On
 * "success" it parses the body and calls setUI to fill the header texts and the two info lists;
 * otherwise it shows the no-data layout, and tapping that layout sends the same request again. The
 * two UtilEntity lists are created once in initData, and setUI appends to them.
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
import www.moneymap.qiantuapp.entity.CreditProductDetailEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;
import www.moneymap.qiantuapp.widget.ScrollListView;

public class CreditProductDetailActivity extends Activity implements View.OnClickListener{
	
	private LinearLayout back;
	private ScrollView creditProductDetailSv;
	/**
	 * Header text views that setUI fills directly from the parsed entity.
	 */
	private TextView productName,productBankName,productXianQuEDu,productKaPianEDu,productShiYongRenQun,productSpecail;
	/**
	 * Two lists: the first holds six basic rows and the second holds the supplementary fee,
	 * interest and overseas rows, each backed by its own InfoAdapter.
	 */
	private ScrollListView productDetailJiBenXinXi,productDetailBuChongXinXi;
	private CreditProductDetailEntity creditProductDetail;
	/**
	 * Row data for the two lists. initData allocates them and setUI appends to them.
	 */
	private ArrayList<UtilEntity> jiBenXinXiUtilList,buChongXinXiUtilList;
	/**
	 * Product id taken from the launching intent and sent as the "id" query parameter on every
	 * request, including retries.
	 */
	private String productIdString;
	private InfoAdapter jiBenXinXiAdapter;
	private InfoAdapter buChongXinXiAdapter;
	private LinearLayout noDataLayout;
	private RefreshLoadingDialog loadingDialog;
	/**
	 * Query parameters for the request, rebuilt on each call of getCreditProductDetailInfo.
	 */
	private Map map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_product_detail);
		DisplayUtil.initSystemBar(this);
		try {
			// When the extra is absent, getStringExtra returns null, so productIdString stays null
			// and is still sent as the id.
			productIdString = getIntent().getStringExtra("productId");
		} catch (NullPointerException e) {
			Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initView must run first, because initData registers listeners on back and noDataLayout
		// and starts the request while the dialog that initView shows is visible.
		initView();
		initData();
	}

	private void initData() {
		// The lists must exist before the response arrives, because setUI adds rows to them
		// without creating them.
		jiBenXinXiUtilList = new ArrayList<UtilEntity>();
		buChongXinXiUtilList = new ArrayList<UtilEntity>();
		getCreditProductDetailInfo();
		back.setOnClickListener(this);
		noDataLayout.setOnClickListener(this);
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.credit_product_detail_back);
		creditProductDetailSv = (ScrollView) findViewById(R.id.credit_product_detail_sv);
		productName = (TextView) findViewById(R.id.credit_product_detail_name);
		productBankName = (TextView) findViewById(R.id.credit_product_detail_bankname);
		productXianQuEDu = (TextView) findViewById(R.id.credit_product_detail_xianquedu);
		productKaPianEDu = (TextView) findViewById(R.id.credit_product_detail_kapianedu);
		productShiYongRenQun = (TextView) findViewById(R.id.credit_product_detail_shiyongrenqun);
		productSpecail = (TextView) findViewById(R.id.credit_product_detail_special);
		productDetailJiBenXinXi = (ScrollListView) findViewById(R.id.credit_product_detail_jibenxinxi);
		productDetailBuChongXinXi = (ScrollListView) findViewById(R.id.credit_product_detail_buchongxinxi);
		noDataLayout = (LinearLayout)findViewById(R.id.no_credit_product_detail_layout);
		loadingDialog = new RefreshLoadingDialog(this);
		loadingDialog.show();
	}
	
	private void setUI(CreditProductDetailEntity creditProductDetail){
		// Returns the scroll view to the top so a freshly filled page starts at the product name.
		creditProductDetailSv.smoothScrollTo(0, 0);
		productName.setText(creditProductDetail.getProductDetailName());//产品名称
		productBankName.setText(creditProductDetail.getProductDetailbankName());//银行名称
		// S9 is shown with a percent sign, for example "50" becomes "50%". The same value appears
		// again as the 提现额度 row in the supplementary list.
		productXianQuEDu.setText(creditProductDetail.getProductDetailS9()+"%");
		// The card limit is shown as "low~high", for example low 1000 and high 50000 give
		// "1000~50000".
		productKaPianEDu.setText(creditProductDetail.getProductDetailCreditLow()+"~"+creditProductDetail.getProductDetailCreditHeight());//卡片额度
		productShiYongRenQun.setText(creditProductDetail.getProductDetailPerson());//适用人群
		// A literal "null" string and an empty string both count as missing, so the placeholder
		// text is shown instead.
		if("null".equals(creditProductDetail.getProductDetailSpecial())||"".equals(creditProductDetail.getProductDetailSpecial())){
			productSpecail.setText("暂无评论");//产品评论
		}else{
			productSpecail.setText(creditProductDetail.getProductDetailSpecial());//产品评论
		}
		
		// Each row keeps its label in id and its value in name. InfoAdapter receives the rows in
		// the order they are added.
		UtilEntity util = new UtilEntity();
		util.setId("发行银行");
		util.setName(creditProductDetail.getProductDetailbankName());
		jiBenXinXiUtilList.add(util);
		
		UtilEntity util1 = new UtilEntity();
		util1.setId("适用人群");
		util1.setName(creditProductDetail.getProductDetailPerson());
		jiBenXinXiUtilList.add(util1);
		
		UtilEntity util2 = new UtilEntity();
		util2.setId("卡类型");
		util2.setName(creditProductDetail.getProductDetailType());
		jiBenXinXiUtilList.add(util2);
		
		UtilEntity util3 = new UtilEntity();
		util3.setId("优惠");
		util3.setName(creditProductDetail.getProductDetailFavour());
		jiBenXinXiUtilList.add(util3);
		
		UtilEntity util4 = new UtilEntity();
		util4.setId("发行组织");
		util4.setName(creditProductDetail.getProductDetailCardSystem());
		jiBenXinXiUtilList.add(util4);
		
		UtilEntity util5 = new UtilEntity();
		util5.setId("卡片等级");
		util5.setName(creditProductDetail.getProductDetailCardLevel());
		jiBenXinXiUtilList.add(util5);
		
		// The adapter gets the application context rather than the activity.
		jiBenXinXiAdapter = new InfoAdapter(CreditProductDetailActivity.this.getApplicationContext(), jiBenXinXiUtilList);
		productDetailJiBenXinXi.setAdapter(jiBenXinXiAdapter);
	
		
		// Supplementary rows add a unit to the raw value, "元" for amounts and "%" for ratios. For
		// example, a yearly cost of 200 shows as "200元".
		UtilEntity util6 = new UtilEntity();
		util6.setId("年费");
		util6.setName(creditProductDetail.getProductDetailYearCost()+"元");
		buChongXinXiUtilList.add(util6);
		
		UtilEntity util7 = new UtilEntity();
		util7.setId("免年费政策");
		util7.setName(creditProductDetail.getProductDetailFreeYearCost());
		buChongXinXiUtilList.add(util7);
		
		UtilEntity util8 = new UtilEntity();
		util8.setId("副卡年费");
		util8.setName(creditProductDetail.getProductDetailYearCost1());
		buChongXinXiUtilList.add(util8);
		
		UtilEntity util9 = new UtilEntity();
		util9.setId("币种");
		util9.setName(creditProductDetail.getProductDetailCurrency());
		buChongXinXiUtilList.add(util9);
		
		UtilEntity util10 = new UtilEntity();
		util10.setId("免息期");
		// The interest-free period uses the same "short~long" form as the card limit.
		util10.setName(creditProductDetail.getProductDetailFreeShort()+"~"+creditProductDetail.getProductDetailFreeLong());
		buChongXinXiUtilList.add(util10);
		
		UtilEntity util11 = new UtilEntity();
		util11.setId("交易方式");
		util11.setName(creditProductDetail.getProductDetailTradeWay());
		buChongXinXiUtilList.add(util11);
		
		UtilEntity util12 = new UtilEntity();
		util12.setId("积分政策");
		util12.setName(creditProductDetail.getProductDetailIntegral());
		buChongXinXiUtilList.add(util12);
		
		UtilEntity util13 = new UtilEntity();
		util13.setId("积分有效期");
		// This row's value is always an empty string; no entity field feeds it.
		util13.setName("");
		buChongXinXiUtilList.add(util13);
		
		UtilEntity util14 = new UtilEntity();
		util14.setId("最低还款比例");
		util14.setName(creditProductDetail.getProductDetailC1()+"%");
		buChongXinXiUtilList.add(util14);
		
		
		UtilEntity util15 = new UtilEntity();
		util15.setId("日息");
		util15.setName(creditProductDetail.getProductDetailC2()+"%");
		buChongXinXiUtilList.add(util15);
		
		UtilEntity util16 = new UtilEntity();
		util16.setId("滞纳金比例");
		util16.setName(creditProductDetail.getProductDetailC3()+"%");
		buChongXinXiUtilList.add(util16);
		
		UtilEntity util17 = new UtilEntity();
		util17.setId("提现手续费比例");
		util17.setName(creditProductDetail.getProductDetailC4()+"%");
		buChongXinXiUtilList.add(util17);
		
		UtilEntity util18 = new UtilEntity();
		util18.setId("超额费比例");
		util18.setName(creditProductDetail.getProductDetailC5()+"%");
		buChongXinXiUtilList.add(util18);
		
		UtilEntity util19 = new UtilEntity();
		util19.setId("溢缴款取回手续费");
		util19.setName(creditProductDetail.getProductDetailC6()+"%");
		buChongXinXiUtilList.add(util19);
		
		UtilEntity util20 = new UtilEntity();
		util20.setId("最低还款额");
		util20.setName(creditProductDetail.getProductDetailS1()+"元");
		buChongXinXiUtilList.add(util20);

		
		UtilEntity util21 = new UtilEntity();
		util21.setId("最低滞纳金");
		util21.setName(creditProductDetail.getProductDetailS2()+"元");
		buChongXinXiUtilList.add(util21);
		
		UtilEntity util22 = new UtilEntity();
		util22.setId("最低提现手续费");
		util22.setName(creditProductDetail.getProductDetailS3()+"元");
		buChongXinXiUtilList.add(util22);
		
		UtilEntity util23 = new UtilEntity();
		util23.setId("最低超限费");
		util23.setName(creditProductDetail.getProductDetailS4()+"元");
		buChongXinXiUtilList.add(util23);
		
		UtilEntity util24 = new UtilEntity();
		util24.setId("最低溢缴款取回手续费");
		util24.setName(creditProductDetail.getProductDetailS5()+"元");
		buChongXinXiUtilList.add(util24);
		
		UtilEntity util25 = new UtilEntity();
		util25.setId("挂失费");
		util25.setName(creditProductDetail.getProductDetailS6()+"元");
		buChongXinXiUtilList.add(util25);
		
		UtilEntity util26 = new UtilEntity();
		util26.setId("换卡费");
		util26.setName(creditProductDetail.getProductDetailS7()+"元");
		buChongXinXiUtilList.add(util26);
		
		UtilEntity util27 = new UtilEntity();
		util27.setId("补制密码函费");
		util27.setName(creditProductDetail.getProductDetailS8()+"元");
		buChongXinXiUtilList.add(util27);
		
		UtilEntity util28 = new UtilEntity();
		util28.setId("提现额度");
		util28.setName(creditProductDetail.getProductDetailS9()+"%");
		buChongXinXiUtilList.add(util28);
		
		//境外
		UtilEntity util29 = new UtilEntity();
		util29.setId("外币单位");
		util29.setName(creditProductDetail.getProductDetailT1());
		buChongXinXiUtilList.add(util29);
		
		UtilEntity util30 = new UtilEntity();
		util30.setId("外汇兑换手续费");
		util30.setName(creditProductDetail.getProductDetailT2()+"%");
		buChongXinXiUtilList.add(util30);
		
		UtilEntity util31 = new UtilEntity();
		util31.setId("境外取现手续费比例");
		util31.setName(creditProductDetail.getProductDetailT3()+"%");
		buChongXinXiUtilList.add(util31);
		
		UtilEntity util32 = new UtilEntity();
		util32.setId("境外取现最低手续费");
		util32.setName(creditProductDetail.getProductDetailT4()+"元");
		buChongXinXiUtilList.add(util32);
		
		UtilEntity util33 = new UtilEntity();
		util33.setId("境外紧急挂失费");
		util33.setName(creditProductDetail.getProductDetailT5()+"元");
		buChongXinXiUtilList.add(util33);
		
		UtilEntity util34 = new UtilEntity();
		util34.setId("境外紧急补卡费");
		util34.setName(creditProductDetail.getProductDetailT6()+"元");
		buChongXinXiUtilList.add(util34);
		
		// The supplementary adapter is set only after all its rows are added, so the list renders
		// the full set at once.
		buChongXinXiAdapter = new InfoAdapter(CreditProductDetailActivity.this.getApplicationContext(), buChongXinXiUtilList);
		productDetailBuChongXinXi.setAdapter(buChongXinXiAdapter);
		
	}

	@Override
	public void onClick(View v) {
		// Two views are registered for clicks: back closes the page, and the no-data layout
		// retries.
		switch (v.getId()) {
		case R.id.credit_product_detail_back:
			finish();
			break;
			
		case R.id.no_credit_product_detail_layout:
			// The retry shows the dialog again before requesting, because the handler dismisses it
			// on every response, whether or not it succeeded.
			loadingDialog.show();
			getCreditProductDetailInfo();
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Created with the no-argument constructor on the main thread, so handleMessage runs on the UI
	 * thread and may touch the views directly. It is passed to GetNetDataByGet, which delivers the
	 * result to it.
	 */
	private Handler getDetailHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// String.valueOf turns a null obj into the text "null". That text is not a JSON
			// object, so it fails to parse and takes the catch branch.
			String result = String.valueOf(msg.obj);
			// Dismissed before parsing, so the dialog closes even when the body is not JSON or
			// lacks "state". In that case the no-data layout shows too, as the retry button.
			loadingDialog.dismiss();
			try {
				JSONObject jsonObject =new JSONObject(result);
				String flag = jsonObject.getString("state");
				// Any state other than "success", including a different case or spelling, shows
				// the no-data layout.
				if("success".equals(flag)){
					noDataLayout.setVisibility(View.GONE);
					// The full response string is parsed a second time by DataInfoParse to build
					// the entity. The entity is kept in the field and passed straight to setUI.
					creditProductDetail = DataInfoParse.parseCreditProductDetailInfo(result);
					setUI(creditProductDetail);
				}else{
					noDataLayout.setVisibility(View.VISIBLE);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
				noDataLayout.setVisibility(View.VISIBLE);
			}
			
			
		};
	};
	
	private void getCreditProductDetailInfo(){
		// A fresh map holds only the "id" key, so repeated calls never carry stale parameters.
		map = new HashMap();
		map.put("id", productIdString);
		// The handler is passed along, so the response reaches getDetailHandler.
		GetNetDataByGet.getData("http://www.creditcards.example/api/card/detail.html", map, getDetailHandler);
	}
	
}
