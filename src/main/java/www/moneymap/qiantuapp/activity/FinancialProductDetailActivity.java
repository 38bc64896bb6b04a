/*
 * Shows the detail screen for one financial product: onCreate reads the product id from the
 * launching Intent, builds the views and starts a GET request whose reply arrives later on
 * getDetailHandler. A reply whose state is success is parsed into financialProductDetail and
 * handed to setUI. setUI fills the header text views and rebuilds the info list rows according to
 * the product's type code. The loading dialog is shown before each request and dismissed when the
 * handler runs, and the no-data layout doubles as a retry button. The apply button forwards the
 * product id and the parsed uid to ApplyProductActivity, but only after a detail has been parsed.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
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
import www.moneymap.qiantuapp.entity.FinancialProductDetailEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.CommonUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;
import www.moneymap.qiantuapp.widget.ScrollListView;

public class FinancialProductDetailActivity extends Activity implements View.OnClickListener {

	private LinearLayout back;
	private ScrollView financialProductDetailSv;
	private TextView productName;
	private TextView productBankName;
	private TextView productQiGouEDu;
	private TextView productChanPinQiXian;
	private TextView productYuQiShouYi;
	private TextView productSpecail;
	private ScrollListView productDetailInfoLv;
	/**
	 * Replaced with a new instance on every setUI call; it always wraps the same infoUtilList
	 * object.
	 */
	private InfoAdapter infoAdapter;
	/**
	 * Hidden on a successful reply and shown on a failed one; it is also the retry target in
	 * onClick.
	 */
	private LinearLayout noDataLayout;
	private RefreshLoadingDialog loadingDialog;
	/**
	 * Taken from the "productId" extra. It is sent as the request's id parameter and forwarded
	 * unchanged to ApplyProductActivity, so it is null whenever the extra was absent.
	 */
	private String productIdString;
	/**
	 * Raw Map holding the query parameters; getFinaProductDetailInfo replaces it on every request.
	 */
	private Map map;
	/**
	 * Stays null until the first successful reply. onClick relies on that to block the apply
	 * action.
	 */
	private FinancialProductDetailEntity financialProductDetail;
	/**
	 * Created once in initData and reused by every setUI call. Each type case clears it before
	 * refilling, so rows from an earlier load never pile up.
	 */
	private ArrayList<UtilEntity> infoUtilList;
	private TextView applyProductSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.financial_product_detail);
		DisplayUtil.initSystemBar(this);
		// getStringExtra gives null for a missing extra rather than throwing, so the toast appears
		// only if reading the Intent itself throws. Either way, the screen goes on loading with
		// whatever id was obtained.
		try {
			productIdString = getIntent().getStringExtra("productId");
		} catch (NullPointerException e) {
			Toast.makeText(FinancialProductDetailActivity.this, "数据有误", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initView must run first: initData registers listeners on these views, and the reply
		// handler uses loadingDialog and noDataLayout.
		initView();
		initData();
	}

	private void initData() {
		// The list must exist before any reply reaches setUI, so it is created ahead of the
		// request.
		infoUtilList = new ArrayList<UtilEntity>();
		// The request is asynchronous; the result comes back through getDetailHandler, not as a
		// return value.
		getFinaProductDetailInfo();
		
		back.setOnClickListener(this);
		// Tapping the no-data layout reissues the same request, which gives the user a retry after
		// a failed or empty reply.
		noDataLayout.setOnClickListener(this);
		applyProductSubmit.setOnClickListener(this);
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.financial_product_detail_back);
		
		financialProductDetailSv = (ScrollView) findViewById(R.id.financial_product_detail_sv);
		
		productName = (TextView) findViewById(R.id.financial_product_detail_name);
		productBankName = (TextView) findViewById(R.id.financial_product_detail_bank_name);
		productQiGouEDu = (TextView) findViewById(R.id.financial_product_detail_qigouedu);
		productChanPinQiXian = (TextView) findViewById(R.id.financial_product_detail_chanpinqixian);
		productYuQiShouYi = (TextView) findViewById(R.id.financial_product_detail_yuqishouyi); 
		productSpecail = (TextView) findViewById(R.id.financial_product_detail_special); 
		productDetailInfoLv = (ScrollListView) findViewById(R.id.financial_product_detail_info_lv);
		noDataLayout = (LinearLayout) findViewById(R.id.no_financial_product_detail_layout);
		// The dialog is shown here so that it already covers the first request started in
		// initData. handleMessage is the only place that dismisses it.
		loadingDialog = new RefreshLoadingDialog(this);
		loadingDialog.show();
		applyProductSubmit = (TextView) findViewById(R.id.financial_product_detail_submit);
	}
	
	/**
	 * The parameter shadows the field of the same name; the only caller passes that field, so both
	 * refer to the same object.
	 */
	private void setUI(FinancialProductDetailEntity financialProductDetail) {
		// Scrolls back to the top so that a reload after a retry starts at the header rather than
		// at the old scroll position.
		financialProductDetailSv.smoothScrollTo(0, 0);
		productName.setText(financialProductDetail.getProductDetailName());
		productBankName.setText(financialProductDetail.getProductDetailBankName());
		// The start amount is passed through CommonUtil.convertNumber before display rather than
		// shown raw.
		productQiGouEDu.setText(CommonUtil.convertNumber(financialProductDetail.getProductDetailStartMoney()));
		// The term value is shown with the 天 suffix appended, e.g. 90 becomes "90天".
		productChanPinQiXian.setText(financialProductDetail.getProductDetailMonth() + "天");
		// Joins the two income figures into a range; e.g. 4.5 and 5.2 give "4.5%-5.2%".
		productYuQiShouYi.setText(financialProductDetail.getProductDetailInCome() +
				"%-" + financialProductDetail.getProductDetailInCome2() + "%");
		productSpecail.setText(financialProductDetail.getProductDetailSpecial());
		// An empty type string keeps type at 0, which matches no case below. A numeric string such
		// as "3" is parsed and selects the 19-row case.
		int type = 0;
		if(!"".equals(financialProductDetail.getProductDetailType())) {
			type = Integer.parseInt(financialProductDetail.getProductDetailType());
		}
		// Detail rows depend on the product type
		switch(type) {
		// Type 1 builds 16 label/value rows, all read from the getProductDetailOther object. The
		// order of the add calls is the order shown in the list.
		case 1:
			// Every case starts with clear, so a second load of this screen replaces the rows
			// instead of appending to them.
			infoUtilList.clear();
			UtilEntity utilType1 = new UtilEntity();
			utilType1.setId("风险评价：");
			utilType1.setName(financialProductDetail.getProductDetailOther().getOtherYlevel());
			infoUtilList.add(utilType1);
			UtilEntity utilType11 = new UtilEntity();
			utilType11.setId("委托币种：");
			utilType11.setName(financialProductDetail.getProductDetailOther().getOtherYcoin());
			infoUtilList.add(utilType11);
			UtilEntity utilType12 = new UtilEntity();
			utilType12.setId("追加金额：");
			utilType12.setName(financialProductDetail.getProductDetailOther().getOtherYaddmoney());
			infoUtilList.add(utilType12);
			UtilEntity utilType13 = new UtilEntity();
			utilType13.setId("银行是否有权终止：");
			utilType13.setName(financialProductDetail.getProductDetailOther().getOtherYfinish());
			infoUtilList.add(utilType13);
			UtilEntity utilType14 = new UtilEntity();
			utilType14.setId("收益类型：");
			utilType14.setName(financialProductDetail.getProductDetailOther().getOtherYtype());
			infoUtilList.add(utilType14);
			UtilEntity utilType15 = new UtilEntity();
			utilType15.setId("管理费率：");
			utilType15.setName(financialProductDetail.getProductDetailOther().getOtherYglfl());
			infoUtilList.add(utilType15);
			UtilEntity utilType16 = new UtilEntity();
			utilType16.setId("托管费率/年：");
			utilType16.setName(financialProductDetail.getProductDetailOther().getOtherYtgfl());
			infoUtilList.add(utilType16);
			UtilEntity utilType17 = new UtilEntity();
			utilType17.setId("认购费率%：");
			utilType17.setName(financialProductDetail.getProductDetailOther().getOtherYrgfl());
			infoUtilList.add(utilType17);
			UtilEntity utilType18 = new UtilEntity();
			utilType18.setId("申购费率%：");
			utilType18.setName(financialProductDetail.getProductDetailOther().getOtherYsgfl());
			infoUtilList.add(utilType18);
			UtilEntity utilType19 = new UtilEntity();
			utilType19.setId("赎回费率：");
			utilType19.setName(financialProductDetail.getProductDetailOther().getOtherYshfl());
			infoUtilList.add(utilType19);
			UtilEntity utilType110 = new UtilEntity();
			utilType110.setId("销售手续费：");
			utilType110.setName(financialProductDetail.getProductDetailOther().getOtherYsxf());
			infoUtilList.add(utilType110);
			UtilEntity utilType111 = new UtilEntity();
			utilType111.setId("其他费率说明：");
			utilType111.setName(financialProductDetail.getProductDetailOther().getOtherYotherfl());
			infoUtilList.add(utilType111);
			UtilEntity utilType112 = new UtilEntity();
			utilType112.setId("投资方向：");
			utilType112.setName(financialProductDetail.getProductDetailOther().getOtherYinvest());
			infoUtilList.add(utilType112);
			UtilEntity utilType113 = new UtilEntity();
			utilType113.setId("投资风险说明：");
			utilType113.setName(financialProductDetail.getProductDetailOther().getOtherYinvest2());
			infoUtilList.add(utilType113);
			UtilEntity utilType114 = new UtilEntity();
			utilType114.setId("收益率说明：");
			utilType114.setName(financialProductDetail.getProductDetailOther().getOtherYincome());
			infoUtilList.add(utilType114);
			UtilEntity utilType115 = new UtilEntity();
			utilType115.setId("赎回规定：");
			utilType115.setName(financialProductDetail.getProductDetailOther().getOtherYransom());
			infoUtilList.add(utilType115);
			break;
		// Type 2 builds 11 rows; every row except one reads from the getProductDetailOther object.
		case 2:
			infoUtilList.clear();
			UtilEntity utilType2 = new UtilEntity();
			utilType2.setId("借款总额：");
			utilType2.setName(financialProductDetail.getProductDetailOther().getOtherZmoney());
			infoUtilList.add(utilType2);
			UtilEntity utilType21 = new UtilEntity();
			utilType21.setId("目前余额：");
			utilType21.setName(financialProductDetail.getProductDetailOther().getOtherZleavemoney());
			infoUtilList.add(utilType21);
			UtilEntity utilType22 = new UtilEntity();
			utilType22.setId("投标次数：");
			utilType22.setName(financialProductDetail.getProductDetailOther().getOtherZnum());
			infoUtilList.add(utilType22);
			UtilEntity utilType23 = new UtilEntity();
			utilType23.setId("担保机构：");
			// This row reads the bank name field from the top-level detail rather than from the
			// getProductDetailOther object, so it shows the same text as productBankName in the
			// header.
			utilType23.setName(financialProductDetail.getProductDetailBankName());
			infoUtilList.add(utilType23);
			UtilEntity utilType24 = new UtilEntity();
			utilType24.setId("资金用途：");
			utilType24.setName(financialProductDetail.getProductDetailOther().getOtherZuse());
			infoUtilList.add(utilType24);
			UtilEntity utilType25 = new UtilEntity();
			utilType25.setId("还款来源：");
			utilType25.setName(financialProductDetail.getProductDetailOther().getOtherZpay());
			infoUtilList.add(utilType25);
			UtilEntity utilType26 = new UtilEntity();
			utilType26.setId("还款方式：");
			utilType26.setName(financialProductDetail.getProductDetailOther().getOtherZpayway());
			infoUtilList.add(utilType26);
			UtilEntity utilType27 = new UtilEntity();
			utilType27.setId("投标记录：");
			utilType27.setName(financialProductDetail.getProductDetailOther().getOtherZrecord());
			infoUtilList.add(utilType27);
			UtilEntity utilType28 = new UtilEntity();
			utilType28.setId("项目描述：");
			utilType28.setName(financialProductDetail.getProductDetailOther().getOtherZdesc());
			infoUtilList.add(utilType28);
			UtilEntity utilType29 = new UtilEntity();
			utilType29.setId("相关手续及文件：");
			utilType29.setName(financialProductDetail.getProductDetailOther().getOtherZfile());
			infoUtilList.add(utilType29);
			UtilEntity utilType210 = new UtilEntity();
			utilType210.setId("风险控制：");
			utilType210.setName(financialProductDetail.getProductDetailOther().getOtherZfk());
			infoUtilList.add(utilType210);
			break;
		// Type 3 builds 19 rows, all read from the getProductDetailOther object.
		case 3:
			infoUtilList.clear();
			UtilEntity utilType3 = new UtilEntity();
			utilType3.setId("托管银行：");
			utilType3.setName(financialProductDetail.getProductDetailOther().getOtherXbid());
			infoUtilList.add(utilType3);
			UtilEntity utilType31 = new UtilEntity();
			utilType31.setId("可提前结束时间：");
			utilType31.setName(financialProductDetail.getProductDetailOther().getOtherXbeforefinish());
			infoUtilList.add(utilType31);
			UtilEntity utilType32 = new UtilEntity();
			utilType32.setId("风险级别：");
			utilType32.setName(financialProductDetail.getProductDetailOther().getOtherXlevel());
			infoUtilList.add(utilType32);
			UtilEntity utilType33 = new UtilEntity();
			utilType33.setId("亮点：");
			utilType33.setName(financialProductDetail.getProductDetailOther().getOtherXlight());
			infoUtilList.add(utilType33);
			UtilEntity utilType34 = new UtilEntity();
			utilType34.setId("预计打款日期：");
			utilType34.setName(financialProductDetail.getProductDetailOther().getOtherXdktime());
			infoUtilList.add(utilType34);
			UtilEntity utilType35 = new UtilEntity();
			utilType35.setId("发行规模：");
			utilType35.setName(financialProductDetail.getProductDetailOther().getOtherXfxgm());
			infoUtilList.add(utilType35);
			UtilEntity utilType36 = new UtilEntity();
			utilType36.setId("产品类型：");
			utilType36.setName(financialProductDetail.getProductDetailOther().getOtherXtype());
			infoUtilList.add(utilType36);
			UtilEntity utilType37 = new UtilEntity();
			utilType37.setId("投资领域：");
			utilType37.setName(financialProductDetail.getProductDetailOther().getOtherXarea());
			infoUtilList.add(utilType37);
			UtilEntity utilType38 = new UtilEntity();
			utilType38.setId("付息方式：");
			utilType38.setName(financialProductDetail.getProductDetailOther().getOtherXpay());
			infoUtilList.add(utilType38);
			UtilEntity utilType39 = new UtilEntity();
			utilType39.setId("担保类型：");
			utilType39.setName(financialProductDetail.getProductDetailOther().getOtherXdbtype());
			infoUtilList.add(utilType39);
			UtilEntity utilType310 = new UtilEntity();
			utilType310.setId("项目所在地：");
			utilType310.setName(financialProductDetail.getProductDetailOther().getOtherXaddress());
			infoUtilList.add(utilType310);
			UtilEntity utilType311 = new UtilEntity();
			utilType311.setId("赠送优惠：");
			utilType311.setName(financialProductDetail.getProductDetailOther().getOtherXyouhui());
			infoUtilList.add(utilType311);
			UtilEntity utilType312 = new UtilEntity();
			utilType312.setId("募集进度/账号：");
			utilType312.setName(financialProductDetail.getProductDetailOther().getOtherXschedule());
			infoUtilList.add(utilType312);
			UtilEntity utilType313 = new UtilEntity();
			utilType313.setId("资金用途：");
			utilType313.setName(financialProductDetail.getProductDetailOther().getOtherXuse());
			infoUtilList.add(utilType313);
			UtilEntity utilType314 = new UtilEntity();
			utilType314.setId("收益率说明：");
			utilType314.setName(financialProductDetail.getProductDetailOther().getOtherXincome());
			infoUtilList.add(utilType314);
			UtilEntity utilType315 = new UtilEntity();
			utilType315.setId("风控方式：");
			utilType315.setName(financialProductDetail.getProductDetailOther().getOtherXfkway());
			infoUtilList.add(utilType315);
			UtilEntity utilType316 = new UtilEntity();
			utilType316.setId("投资风险说明：");
			utilType316.setName(financialProductDetail.getProductDetailOther().getOtherXinvest());
			infoUtilList.add(utilType316);
			UtilEntity utilType317 = new UtilEntity();
			utilType317.setId("项目情况：");
			utilType317.setName(financialProductDetail.getProductDetailOther().getOtherXsubject());
			infoUtilList.add(utilType317);
			UtilEntity utilType318 = new UtilEntity();
			utilType318.setId("融资主体介绍：");
			utilType318.setName(financialProductDetail.getProductDetailOther().getOtherXmain());
			infoUtilList.add(utilType318);
			break;
		// Type 4 builds 11 rows, all read from the getProductDetailOther object.
		case 4:
			infoUtilList.clear();
			UtilEntity utilType4 = new UtilEntity();
			utilType4.setId("合作机构：");
			utilType4.setName(financialProductDetail.getProductDetailOther().getOtherIbid());
			infoUtilList.add(utilType4);
			UtilEntity utilType41 = new UtilEntity();
			utilType41.setId("资金规模(亿)：");
			utilType41.setName(financialProductDetail.getProductDetailOther().getOtherImoney());
			infoUtilList.add(utilType41);
			UtilEntity utilType42 = new UtilEntity();
			utilType42.setId("单日提现上限(万)：");
			utilType42.setName(financialProductDetail.getProductDetailOther().getOtherIdrawmoney());
			infoUtilList.add(utilType42);
			UtilEntity utilType43 = new UtilEntity();
			utilType43.setId("提现速度：");
			utilType43.setName(financialProductDetail.getProductDetailOther().getOtherIdrawmoneyspeed());
			infoUtilList.add(utilType43);
			UtilEntity utilType44 = new UtilEntity();
			utilType44.setId("提现速度说明：");
			utilType44.setName(financialProductDetail.getProductDetailOther().getOtherIdrawmoneyspeedinfo());
			infoUtilList.add(utilType44);
			UtilEntity utilType45 = new UtilEntity();
			utilType45.setId("昨日万份收益(元)：");
			utilType45.setName(financialProductDetail.getProductDetailOther().getOtherIsy());
			infoUtilList.add(utilType45);
			UtilEntity utilType46 = new UtilEntity();
			utilType46.setId("同类产品均值收益：");
			utilType46.setName(financialProductDetail.getProductDetailOther().getOtherIothersy());
			infoUtilList.add(utilType46);
			UtilEntity utilType47 = new UtilEntity();
			utilType47.setId("银行1年收益：");
			utilType47.setName(financialProductDetail.getProductDetailOther().getOtherIbanksy());
			infoUtilList.add(utilType47);
			UtilEntity utilType48 = new UtilEntity();
			utilType48.setId("银行活期收益：");
			utilType48.setName(financialProductDetail.getProductDetailOther().getOtherIbanksy2());
			infoUtilList.add(utilType48);
			UtilEntity utilType49 = new UtilEntity();
			utilType49.setId("提现上限说明：");
			utilType49.setName(financialProductDetail.getProductDetailOther().getOtherIremark());
			infoUtilList.add(utilType49);
			UtilEntity utilType410 = new UtilEntity();
			// This label repeats the one used for the getOtherIdrawmoneyspeedinfo row. Both rows
			// are added, each with its own value.
			utilType410.setId("提现速度说明：");
			utilType410.setName(financialProductDetail.getProductDetailOther().getOtherIremark1());
			infoUtilList.add(utilType410);
			break;
		// Type 5 builds the longest list, 24 rows, all read from the getProductDetailOther object.
		case 5:
			infoUtilList.clear();
			UtilEntity utilType5 = new UtilEntity();
			utilType5.setId("最新收益或净值：");
			utilType5.setName(financialProductDetail.getProductDetailOther().getOtherQnewincome());
			infoUtilList.add(utilType5);
			UtilEntity utilType51 = new UtilEntity();
			utilType51.setId("最新收益或净值日期：");
			utilType51.setName(financialProductDetail.getProductDetailOther().getOtherQnewincomedate());
			infoUtilList.add(utilType51);
			UtilEntity utilType52 = new UtilEntity();
			utilType52.setId("累计净值：");
			utilType52.setName(financialProductDetail.getProductDetailOther().getOtherQallincome());
			infoUtilList.add(utilType52);
			UtilEntity utilType53 = new UtilEntity();
			utilType53.setId("万份收益：");
			utilType53.setName(financialProductDetail.getProductDetailOther().getOtherQincome());
			infoUtilList.add(utilType53);
			UtilEntity utilType54 = new UtilEntity();
			utilType54.setId("追加金额：");
			utilType54.setName(financialProductDetail.getProductDetailOther().getOtherQaddmoney());
			infoUtilList.add(utilType54);
			UtilEntity utilType55 = new UtilEntity();
			utilType55.setId("投资类型：");
			utilType55.setName(financialProductDetail.getProductDetailOther().getOtherQtype());
			infoUtilList.add(utilType55);
			UtilEntity utilType56 = new UtilEntity();
			utilType56.setId("适合客户类型：");
			utilType56.setName(financialProductDetail.getProductDetailOther().getOtherQlevel());
			infoUtilList.add(utilType56);
			UtilEntity utilType57 = new UtilEntity();
			utilType57.setId("流动性：");
			utilType57.setName(financialProductDetail.getProductDetailOther().getOtherQflow());
			infoUtilList.add(utilType57);
			UtilEntity utilType58 = new UtilEntity();
			utilType58.setId("申赎状态：");
			utilType58.setName(financialProductDetail.getProductDetailOther().getOtherQransomstate());
			infoUtilList.add(utilType58);
			UtilEntity utilType59 = new UtilEntity();
			utilType59.setId("赎回规定：");
			utilType59.setName(financialProductDetail.getProductDetailOther().getOtherQransom());
			infoUtilList.add(utilType59);
			UtilEntity utilType510 = new UtilEntity();
			utilType510.setId("产品性质：");
			utilType510.setName(financialProductDetail.getProductDetailOther().getOtherQproperty());
			infoUtilList.add(utilType510);
			UtilEntity utilType511 = new UtilEntity();
			utilType511.setId("产品规模：");
			utilType511.setName(financialProductDetail.getProductDetailOther().getOtherQsize());
			infoUtilList.add(utilType511);
			UtilEntity utilType512 = new UtilEntity();
			utilType512.setId("托管人：");
			utilType512.setName(financialProductDetail.getProductDetailOther().getOtherQmanager());
			infoUtilList.add(utilType512);
			UtilEntity utilType513 = new UtilEntity();
			utilType513.setId("销售推广机构：");
			utilType513.setName(financialProductDetail.getProductDetailOther().getOtherQbank());
			infoUtilList.add(utilType513);
			UtilEntity utilType514 = new UtilEntity();
			utilType514.setId("投资范围：");
			utilType514.setName(financialProductDetail.getProductDetailOther().getOtherQarea());
			infoUtilList.add(utilType514);
			UtilEntity utilType515 = new UtilEntity();
			utilType515.setId("投资目标：");
			utilType515.setName(financialProductDetail.getProductDetailOther().getOtherQtarget());
			infoUtilList.add(utilType515);
			UtilEntity utilType516 = new UtilEntity();
			utilType516.setId("投资组合设计：");
			utilType516.setName(financialProductDetail.getProductDetailOther().getOtherQdesign());
			infoUtilList.add(utilType516);
			UtilEntity utilType517 = new UtilEntity();
			utilType517.setId("费率结构：");
			utilType517.setName(financialProductDetail.getProductDetailOther().getOtherQrate());
			infoUtilList.add(utilType517);
			UtilEntity utilType518 = new UtilEntity();
			utilType518.setId("收益分配：");
			utilType518.setName(financialProductDetail.getProductDetailOther().getOtherQincomeAlloc());
			infoUtilList.add(utilType518);
			UtilEntity utilType519 = new UtilEntity();
			utilType519.setId("投资策略：");
			utilType519.setName(financialProductDetail.getProductDetailOther().getOtherQinvest());
			infoUtilList.add(utilType519);
			UtilEntity utilType520 = new UtilEntity();
			// This label repeats the one on the getOtherQsize row. This row shows the
			// getOtherQsize2 value, so the label appears twice in the list.
			utilType520.setId("产品规模：");
			utilType520.setName(financialProductDetail.getProductDetailOther().getOtherQsize2());
			infoUtilList.add(utilType520);
			UtilEntity utilType521 = new UtilEntity();
			utilType521.setId("风险提示：");
			utilType521.setName(financialProductDetail.getProductDetailOther().getOtherQrisk());
			infoUtilList.add(utilType521);
			UtilEntity utilType522 = new UtilEntity();
			utilType522.setId("产品简介：");
			utilType522.setName(financialProductDetail.getProductDetailOther().getOtherQdetail());
			infoUtilList.add(utilType522);
			UtilEntity utilType523 = new UtilEntity();
			utilType523.setId("产品特点：");
			utilType523.setName(financialProductDetail.getProductDetailOther().getOtherQspecial());
			infoUtilList.add(utilType523);
			break;
		// Type 6 builds 7 rows, all read from the getProductDetailOther object.
		case 6:
			infoUtilList.clear();
			UtilEntity utilType6 = new UtilEntity();
			utilType6.setId("保险类型：");
			utilType6.setName(financialProductDetail.getProductDetailOther().getOtherBtype());
			infoUtilList.add(utilType6);
			UtilEntity utilType61 = new UtilEntity();
			utilType61.setId("承保年龄：");
			utilType61.setName(financialProductDetail.getProductDetailOther().getOtherBold());
			infoUtilList.add(utilType61);
			UtilEntity utilType62 = new UtilEntity();
			utilType62.setId("支持支付方式：");
			utilType62.setName(financialProductDetail.getProductDetailOther().getOtherBpay());
			infoUtilList.add(utilType62);
			UtilEntity utilType63 = new UtilEntity();
			utilType63.setId("分期交付：");
			utilType63.setName(financialProductDetail.getProductDetailOther().getOtherBfq());
			infoUtilList.add(utilType63);
			UtilEntity utilType64 = new UtilEntity();
			utilType64.setId("免责条款：");
			utilType64.setName(financialProductDetail.getProductDetailOther().getOtherBitem());
			infoUtilList.add(utilType64);
			UtilEntity utilType65 = new UtilEntity();
			utilType65.setId("保险条款：");
			utilType65.setName(financialProductDetail.getProductDetailOther().getOtherBitem2());
			infoUtilList.add(utilType65);
			UtilEntity utilType66 = new UtilEntity();
			utilType66.setId("产品简介：");
			utilType66.setName(financialProductDetail.getProductDetailOther().getOtherBcontent());
			infoUtilList.add(utilType66);
			break;
		}
		// A type of 0 or any code without a case skips the switch and leaves the list untouched.
		// The adapter then shows an empty list on a first load, or the previous product's rows on
		// a later one.
		infoAdapter = new InfoAdapter(getApplicationContext(),infoUtilList);
		// Setting a fresh adapter makes the list view rebuild from the refilled infoUtilList.
		productDetailInfoLv.setAdapter(infoAdapter);
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view; only the three views registered in initData
		// reach here.
		switch (v.getId()) {
		case R.id.financial_product_detail_back:
			finish();
			break;
		case R.id.no_financial_product_detail_layout:
			// Shows the dialog again, because handleMessage dismissed it after the previous reply.
			// The no-data layout stays visible until the new reply decides its visibility.
			loadingDialog.show();
			getFinaProductDetailInfo();
			break;
		case R.id.financial_product_detail_submit:
			if (financialProductDetail == null) {// 详情还没有取到，无从申请
				break;
			}
			// The apply screen receives the product id from the Intent and the uid from the parsed
			// detail. That is why this branch needs a parsed detail first.
			Intent intent = new Intent(this, ApplyProductActivity.class);
			intent.putExtra("productId", productIdString);
			intent.putExtra("muid", financialProductDetail.getProductDetailUid());
			startActivity(intent);
			break;
		}
	}
	
	/**
	 * Sends one GET request whose single parameter, id, is the product id. The reply is delivered
	 * as a message to getDetailHandler. Both onCreate (through initData) and the retry tap call
	 * this method.
	 */
	private void getFinaProductDetailInfo() {
		// A new map is built per request, so no parameters linger from an earlier call.
		map = new HashMap();
		map.put("id", productIdString);
		GetNetDataByGet.getData("http://www.finance-app.example/api/fina/detail.html", map, getDetailHandler);
	}

	/**
	 * Created during Activity construction with the no-argument constructor, so the handler is
	 * bound to the main thread's looper and handleMessage can touch views directly.
	 */
	private Handler getDetailHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The reply body is carried in msg.obj. A null obj becomes the text "null", which
			// JSONObject rejects with a JSONException, and that leads to the no-data branch.
			String result = String.valueOf(msg.obj);
			// Dismissed before any parsing, so the dialog closes on success, on a non-success
			// state and on malformed JSON alike.
			loadingDialog.dismiss();
			try {
				JSONObject jobj = new JSONObject(result);
				// getString throws JSONException when "state" is missing, which also ends in the
				// no-data branch.
				String flag = jobj.getString("state");
				// Any state other than exactly "success" is treated as a failure and leaves
				// financialProductDetail as it was.
				if ("success".equals(flag)) {
					noDataLayout.setVisibility(View.GONE);
					// The whole raw reply, not the JSONObject, is handed to DataInfoParse. The
					// result is stored in the field before setUI runs, which enables the apply
					// button.
					financialProductDetail = DataInfoParse.parseFinaProductDetailInfo(result);
					setUI(financialProductDetail);
				} else {
					noDataLayout.setVisibility(View.VISIBLE);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}

	};
}
