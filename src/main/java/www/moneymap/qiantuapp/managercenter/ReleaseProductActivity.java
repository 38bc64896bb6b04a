/*
 * Builds a form through which a logged-in user fills in a new loan product and posts it to the
 * server. On start it fetches the option lists, and productHandler stores them in productInfo and
 * shows each picker's first entry as a default label. Until that succeeds, the list-picker rows
 * fetch again instead of opening. Each picker row records its field number in currentType, points
 * the static tradeList at that field's list and starts a selection activity. onActivityResult
 * reads the returned result code as that field number, updates the label and stores the chosen id
 * or text in map. Submitting adds the typed fields to the same map and posts it, and productType,
 * set by the product-type picker, decides which collateral section is visible and which rate
 * fields are sent.
 */
package www.moneymap.qiantuapp.managercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.activity.BankSelectedActivity;
import www.moneymap.qiantuapp.activity.MutilSelectedListViewActivity;
import www.moneymap.qiantuapp.activity.OtherTypeActivity;
import www.moneymap.qiantuapp.activity.ReleaseProductUtilActivity;
import www.moneymap.qiantuapp.entity.ProductInfoEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 发布新产品页面
 * */
public class ReleaseProductActivity extends Activity implements View.OnClickListener {

	private LinearLayout back;
	/**
	 * Submit goes ahead only when the trimmed product name is non-empty, and like back it works
	 * even before the option lists have loaded.
	 */
	private TextView submit;

	// 产品基本信息
	/* 1、交易方式 */
	private RelativeLayout releaseTradeTypeLayout;
	/**
	 * Shows the first trade option after loading and the picked name later; the text itself is not
	 * sent, only the id stored in map under trade.
	 */
	private TextView releaseTradeType;

	/* 2、发放银行 */
	private RelativeLayout releaseBankLayout;
	/**
	 * Label for the bank returned by BankSelectedActivity; the matching id goes into map under
	 * Bid.
	 */
	private TextView releaseBank;

	/* 3、产品种类 */
	private RelativeLayout releaseProductTypeLayout;
	/**
	 * The name shown here also becomes productType, so this pick decides the visible condition
	 * section and which rate pair is submitted.
	 */
	private TextView releaseProductType;

	/* 4、还款方式 */
	private RelativeLayout releasePayWayLayout;
	/**
	 * Filled from MutilSelectedListViewActivity; whatever single CurrentId string it returns is
	 * stored under PayWay[].
	 */
	private TextView releasePayWay;

	/* 5、担保方式 */
	private RelativeLayout releaseWarrantyLayout;
	private TextView releaseWarranty;

	/* 6、产品特色 */
	private RelativeLayout releaseSpecialLayout;
	private TextView releaseSpecial;

	/* 7、产品名称 */
	private EditText productName;

	/* 8、放款额度 */
	private EditText fangKuanEDuLow;
	/**
	 * Sent as MoneyHeight, paired with fangKuanEDuLow as MoneyLow; both go as trimmed text, with
	 * no numeric or ordering check here.
	 */
	private EditText fangKuanEDuHeight;

	/* 9、期限范围 */
	private EditText qiXianFanWeiLow;
	/**
	 * Sent as MonthHeight, with qiXianFanWeiLow as MonthLow, trimmed but otherwise passed through
	 * as typed.
	 */
	private EditText qiXianFanWeiHeight;

	/* 10、放款天数 */
	private EditText fangKuanTianShu;

	/* 11、费用 */
	private EditText feiYong;

	/* 入选条件 */
	/* 1、车辆抵押 */
	private LinearLayout cheLianDiYa;
	/* 车辆抵押物高低 */
	private RelativeLayout cheLiangDiYaHeightDiyaLayout;
	/**
	 * Shares the HeightDiya key with fangChanDiYaHeightDiya, so whichever of the two rows was
	 * picked last is the value submitted.
	 */
	private TextView cheLiangDiYaHeightDiya;
	/* 车辆抵押物月利率 */
	private EditText cheLianYueLiLvLow;
	/**
	 * Sent as FeeHeight only while productType is 车辆抵押; other types submit their own rate pair or
	 * empty strings.
	 */
	private EditText cheLianYueLiLvHeight;

	/* 2、典当抵押 */
	private LinearLayout dianDangDiYa;
	/* 典当抵押物限制 */
	private EditText dianDangWuPing;

	/* 3、电子过桥 */
	private LinearLayout dianZiGuoQiao;
	/* 电子过桥资金规模 */
	private RelativeLayout ziJinGuiMoLayout;
	/**
	 * Unlike the other picker labels, its displayed text, not an id, is what goes into map under
	 * MoreMoney.
	 */
	private TextView ziJinGuiMo;
	/* 电子过桥利率 */
	private EditText dianZiLiLvLow;
	/**
	 * Used for FeeLow and FeeHeight only while productType is 垫资过桥.
	 */
	private EditText dianZiLiLvHeight;

	/* 4、房产抵押 */
	private LinearLayout fangChanDiYa;
	/* 房产抵押物最高抵押 */
	private RelativeLayout fangChanDiYaHeightDiyaLayout;
	/**
	 * A pick here overwrites the same HeightDiya entry that the car section writes.
	 */
	private TextView fangChanDiYaHeightDiya;
	/* 房产抵押物利率 */
	private EditText fangChanLiLvLow;
	/**
	 * Used for FeeLow and FeeHeight only while productType is 房产抵押.
	 */
	private EditText fangChanLiLvHeight;

	/* 5、其他 */
	private LinearLayout otherType;
	/* 年龄限制 */
	private EditText ageEt;
	/* 抵押物的限制 */
	private EditText diYaWuEt;

	// 申请条件
	/* 1、所需材料 */
	private RelativeLayout otherSuoXuCaiLiaoLayout;
	/**
	 * Filled with free text typed in OtherTypeActivity and sent as Document; this row opens even
	 * before the option lists arrive.
	 */
	private TextView otherSuoXuCaiLiao;

	/* 2、费用说明 */
	private RelativeLayout otherFeiYongShuoMingLayout;
	private TextView otherFeiYongShuoMing;

	/* 3、提前还款 */
	private RelativeLayout otherTiQianHuanKuanLayout;
	private TextView otherTiQianHuanKuan;

	/* 4、其他说明 */
	private RelativeLayout otherQiTaShuoMingLayout;
	private TextView otherQiTaShuoMing;

	/* 5、行业要求 */
	private RelativeLayout otherHangYeYaoQiuLayout;
	private TextView otherHangYeYaoQiu;

	/* 6、职业身份 */
	private RelativeLayout otherZhiYeShenFenLayout;
	private TextView otherZhiYeShenFen;

	/* 7、经营月收入 */
	private RelativeLayout otherJingYingYueShouRuLayout;
	private TextView otherJingYingYueShouRu;

	/* 8、名下房产(填写未还银行贷款) */
	private RelativeLayout otherMingXiaFangChanLayout;
	private TextView otherMingXiaFangChan;

	/* 9、名下有车 */
	private RelativeLayout otherMingXiaYouCheLayout;
	private TextView otherMingXiaYouChe;

	/* 10、是否负债 */
	private RelativeLayout otherShiFouFuZhaiLayout;
	private TextView otherShiFouFuZhai;

	/* 11、工作年限 */
	private RelativeLayout otherGongZuoNianXianLayout;
	private TextView otherGongZuoNianXian;

	/* 12、经营年限 */
	private RelativeLayout otherJingYingNianXianLayout;
	private TextView otherJingYingNianXian;

	/* 13、总经营流水 */
	private RelativeLayout otherZongJingYingLiuShuiLayout;
	private TextView otherZongJingYingLiuShui;

	/* 14、银行月流水 */
	private RelativeLayout otherYinHangYueLiuShuiLayout;
	private TextView otherYinHangYueLiuShui;

	/* 15、信用情况 */
	private RelativeLayout otherXinYongQingKuangLayout;
	private TextView otherXinYongQingKuang;

	/* 16、缴纳公积金 */
	private RelativeLayout otherJiaoNaGongJiJinLayout;
	private TextView otherJiaoNaGongJiJin;

	/* 17、办理营业执照 */
	private RelativeLayout otherBanLiYingYeZhiZhaoLayout;
	private TextView otherBanLiYingYeZhiZhao;

	/* 18、申请过此产品 */
	private RelativeLayout otherShenQingGuoChanPinLayout;
	private TextView otherShenQingGuoChanPin;

	/* 19、每月收入 */
	private RelativeLayout otherMeiYueShouRuLayout;
	private TextView otherMeiYueShouRu;

	/* 20、经营注册地 */
	private RelativeLayout otherJingYingZhuCeDiLayout;
	private TextView otherJingYingZhuCeDi;

	/* 21、其他要求 */
	private RelativeLayout otherQiTaYaoQiuLayout;
	private TextView otherQiTaYaoQiu;

	/**
	 * Option lists for every picker. It is null until the first response, replaced by a fresh
	 * entity on each response, and filled with parsed lists only when the state is success.
	 */
	private ProductInfoEntity productInfo;
	/**
	 * Shown before each fetch or submit and dismissed first thing in both handlers, whatever the
	 * response holds.
	 */
	private RefreshLoadingDialog loadingDialog;
	/**
	 * Request parameters built up over the whole screen. Each pick adds or overwrites its own key,
	 * and each submit adds the typed fields and posts the whole map, so earlier picks are still
	 * present in later submits.
	 */
	private Map map;

	// 当前选中的产品种类
	private String productType;

	// 用户id
	private String idString;

	/**
	 * Passed as the activityType extra to the three list-picker activities, never to
	 * OtherTypeActivity.
	 */
	private String activityType = "ReleaseProductActivity";

	// 额外数据
	// 当前的多选或者单选选择的类型
	private int currentType;
	// 当前的标题名称
	private String currentTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because the platform rejects
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.manager_release_product);

		DisplayUtil.initSystemBar(this);

		// An empty string is the default when nothing is stored under loginInfo, and that value is
		// sent unchanged as idString at submit time.
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");

		// initView must run first, because initData sets listeners on the views it looks up, and
		// those fields would otherwise still be null.
		initView();
		initData();
	}

	/**
	 * Binds every form view by id from manager_release_product; it only looks views up and sets no
	 * text or listeners.
	 */
	private void initView() {
		this.back = (LinearLayout) findViewById(R.id.manager_release_product_back);
		this.submit = (TextView) findViewById(R.id.release_product_submit);

		// 产品基本信息
		/* 1、交易方式 */
		this.releaseTradeTypeLayout = (RelativeLayout) findViewById(R.id.manager_release_product_trade_rl);
		this.releaseTradeType = (TextView) findViewById(R.id.manager_release_product_trade);

		/* 2、发放银行 */
		this.releaseBankLayout = (RelativeLayout) findViewById(R.id.manager_release_product_bank_rl);
		this.releaseBank = (TextView) findViewById(R.id.manager_release_product_bank);

		/* 3、产品种类 */
		this.releaseProductTypeLayout = (RelativeLayout) findViewById(R.id.manager_release_product_type_rl);
		this.releaseProductType = (TextView) findViewById(R.id.manager_release_product_type);

		/* 4、还款方式 */
		this.releasePayWayLayout = (RelativeLayout) findViewById(R.id.manager_release_product_payway_rl);
		this.releasePayWay = (TextView) findViewById(R.id.manager_release_product_payway);

		/* 5、担保方式 */
		this.releaseWarrantyLayout = (RelativeLayout) findViewById(R.id.manager_release_product_warranty_rl);
		this.releaseWarranty = (TextView) findViewById(R.id.manager_release_product_warranty);

		/* 6、产品特色 */
		this.releaseSpecialLayout = (RelativeLayout) findViewById(R.id.manager_release_product_special_rl);
		this.releaseSpecial = (TextView) findViewById(R.id.manager_release_product_special);

		// 各产品种类的入选条件区域
		this.cheLianDiYa = (LinearLayout) findViewById(R.id.manager_release_product_cheliangdiya_ll);
		this.dianDangDiYa = (LinearLayout) findViewById(R.id.manager_release_product_diandangdiya_ll);
		this.dianZiGuoQiao = (LinearLayout) findViewById(R.id.manager_release_product_dianziguoqiao_ll);
		this.fangChanDiYa = (LinearLayout) findViewById(R.id.manager_release_product_fangchandiya_ll);
		this.otherType = (LinearLayout) findViewById(R.id.manager_release_product_other_ll);

		this.productName = (EditText) findViewById(R.id.release_product_name);
		this.fangKuanEDuLow = (EditText) findViewById(R.id.release_product_fangkuanedu_low);
		this.fangKuanEDuHeight = (EditText) findViewById(R.id.release_product_fangkuanedu_height);
		this.qiXianFanWeiLow = (EditText) findViewById(R.id.release_product_qianxianfanwei_low);
		this.qiXianFanWeiHeight = (EditText) findViewById(R.id.release_product_qianxianfanwei_height);
		this.fangKuanTianShu = (EditText) findViewById(R.id.release_product_fangkuantianshu);
		this.feiYong = (EditText) findViewById(R.id.release_product_feiyong);

		// 车辆抵押
		this.cheLiangDiYaHeightDiyaLayout = (RelativeLayout) findViewById(R.id.manager_release_product_cheliangdiya_heightdiya_rl);
		this.cheLiangDiYaHeightDiya = (TextView) findViewById(R.id.manager_release_product_cheliangdiya_heightdiya);
		this.cheLianYueLiLvLow = (EditText) findViewById(R.id.release_product_cheliandiyayuelilv_low);
		this.cheLianYueLiLvHeight = (EditText) findViewById(R.id.release_product_cheliandiyayuelilv_height);

		// 典当抵押
		this.dianDangWuPing = (EditText) findViewById(R.id.release_product_diandangdiya);

		// 电子过桥
		this.ziJinGuiMoLayout = (RelativeLayout) findViewById(R.id.manager_release_product_dianziguoqiao_rl);
		this.ziJinGuiMo = (TextView) findViewById(R.id.manager_release_product_dianziguoqiao_tv);
		this.dianZiLiLvLow = (EditText) findViewById(R.id.release_product_dianziguoqiaolilv_low);
		this.dianZiLiLvHeight = (EditText) findViewById(R.id.release_product_dianziguoqiaolilv_height);

		// 房产抵押
		this.fangChanDiYaHeightDiyaLayout = (RelativeLayout) findViewById(R.id.manager_release_product_fangchandiya_rl);
		this.fangChanDiYaHeightDiya = (TextView) findViewById(R.id.manager_release_product_fangchandiya_tv);
		this.fangChanLiLvLow = (EditText) findViewById(R.id.release_product_fangchandiyalilv_low);
		this.fangChanLiLvHeight = (EditText) findViewById(R.id.release_product_fangchandiyalilv_height);

		// 其他
		this.ageEt = (EditText) findViewById(R.id.release_product_other_age);
		this.diYaWuEt = (EditText) findViewById(R.id.release_product_other_diyawu);

		// 申请条件
		/* 1、所需材料 */
		this.otherSuoXuCaiLiaoLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_suoxucailiao_rl);
		this.otherSuoXuCaiLiao = (TextView) findViewById(R.id.manager_release_product_other_suoxucailiao);

		/* 2、费用说明 */
		this.otherFeiYongShuoMingLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_feiyongshuoming_rl);
		this.otherFeiYongShuoMing = (TextView) findViewById(R.id.manager_release_product_other_feiyongshuoming);

		/* 3、提前还款 */
		this.otherTiQianHuanKuanLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_tiqianhuankuan_rl);
		this.otherTiQianHuanKuan = (TextView) findViewById(R.id.manager_release_product_other_tiqianhuankuan);

		/* 4、其他说明 */
		this.otherQiTaShuoMingLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_qitashuoming_rl);
		this.otherQiTaShuoMing = (TextView) findViewById(R.id.manager_release_product_other_qitashuoming);

		/* 5、行业要求 */
		this.otherHangYeYaoQiuLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_hangyeyaoqiu_rl);
		this.otherHangYeYaoQiu = (TextView) findViewById(R.id.manager_release_product_other_hangyeyaoqiu);

		/* 6、职业身份 */
		this.otherZhiYeShenFenLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_zhiyeshenfen_rl);
		this.otherZhiYeShenFen = (TextView) findViewById(R.id.manager_release_product_other_zhiyeshenfen);

		/* 7、经营月收入 */
		this.otherJingYingYueShouRuLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_jingyingyueshouru_rl);
		this.otherJingYingYueShouRu = (TextView) findViewById(R.id.manager_release_product_other_jingyingyueshouru);

		/* 8、名下房产(填写未还银行贷款) */
		this.otherMingXiaFangChanLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_mingxiafangchan_rl);
		this.otherMingXiaFangChan = (TextView) findViewById(R.id.manager_release_product_other_mingxiafangchan);

		/* 9、名下有车 */
		this.otherMingXiaYouCheLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_mingxiayouche_rl);
		this.otherMingXiaYouChe = (TextView) findViewById(R.id.manager_release_product_other_mingxiayouche);

		/* 10、是否负债 */
		this.otherShiFouFuZhaiLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_shifoufuzhai_rl);
		this.otherShiFouFuZhai = (TextView) findViewById(R.id.manager_release_product_other_shifoufuzhai);

		/* 11、工作年限 */
		this.otherGongZuoNianXianLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_gongzuonianxian_rl);
		this.otherGongZuoNianXian = (TextView) findViewById(R.id.manager_release_product_other_gongzuonianxian);

		/* 12、经营年限 */
		this.otherJingYingNianXianLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_jingyingnianxian_rl);
		this.otherJingYingNianXian = (TextView) findViewById(R.id.manager_release_product_other_jingyingnianxian);

		/* 13、总经营流水 */
		this.otherZongJingYingLiuShuiLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_zongjingyingliushui_rl);
		this.otherZongJingYingLiuShui = (TextView) findViewById(R.id.manager_release_product_other_zongjingyingliushui);

		/* 14、银行月流水 */
		this.otherYinHangYueLiuShuiLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_yinhangyueliushui_rl);
		this.otherYinHangYueLiuShui = (TextView) findViewById(R.id.manager_release_product_other_yinhangyueliushui);

		/* 15、信用情况 */
		this.otherXinYongQingKuangLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_xinyongqingkuang_rl);
		this.otherXinYongQingKuang = (TextView) findViewById(R.id.manager_release_product_other_xinyongqingkuang);

		/* 16、缴纳公积金 */
		this.otherJiaoNaGongJiJinLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_jiaonagongjijin_rl);
		this.otherJiaoNaGongJiJin = (TextView) findViewById(R.id.manager_release_product_other_jiaonagongjijin);

		/* 17、办理营业执照 */
		this.otherBanLiYingYeZhiZhaoLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_banliyingyezhizhao_rl);
		this.otherBanLiYingYeZhiZhao = (TextView) findViewById(R.id.manager_release_product_other_banliyingyezhizhao);

		/* 18、申请过此产品 */
		this.otherShenQingGuoChanPinLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_shenqingguochanpin_rl);
		this.otherShenQingGuoChanPin = (TextView) findViewById(R.id.manager_release_product_other_shenqingguochanpin);

		/* 19、每月收入 */
		this.otherMeiYueShouRuLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_meiyueshouru_rl);
		this.otherMeiYueShouRu = (TextView) findViewById(R.id.manager_release_product_other_meiyueshouru);

		/* 20、经营注册地 */
		this.otherJingYingZhuCeDiLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_jingyingzhucedi_rl);
		this.otherJingYingZhuCeDi = (TextView) findViewById(R.id.manager_release_product_other_jingyingzhucedi);

		/* 21、其他要求 */
		this.otherQiTaYaoQiuLayout = (RelativeLayout) findViewById(R.id.manager_release_product_other_qitayaoqiu_rl);
		this.otherQiTaYaoQiu = (TextView) findViewById(R.id.manager_release_product_other_qitayaoqiu);
	}

	/**
	 * Creates map and the dialog, starts the first fetch and wires every row. The handler belongs
	 * to the main thread's looper, so the fetch result cannot be handled until this method,
	 * running on that thread, has finished all the setup below.
	 */
	private void initData() {
		// Created once here, so its entries last for the life of this activity instance across
		// every pick and submit.
		this.map = new HashMap();

		this.back.setOnClickListener(this);
		this.submit.setOnClickListener(this);

		this.loadingDialog = new RefreshLoadingDialog(this);
		this.loadingDialog.show();
		getproductInfo();

		// 产品基本信息
		/* 1、交易方式 */
		this.releaseTradeTypeLayout.setOnClickListener(this);

		/* 2、发放银行 */
		this.releaseBankLayout.setOnClickListener(this);

		/* 3、产品种类 */
		this.releaseProductTypeLayout.setOnClickListener(this);

		/* 4、还款方式 */
		this.releasePayWayLayout.setOnClickListener(this);

		/* 5、担保方式 */
		this.releaseWarrantyLayout.setOnClickListener(this);

		/* 6、产品特色 */
		this.releaseSpecialLayout.setOnClickListener(this);

		// 默认产品种类
		this.productType = "车辆抵押";
		// Must follow the default productType so that the car section is the one visible before
		// any type is picked.
		initType();

		// 抵押物及资金规模的选择监听
		this.cheLiangDiYaHeightDiyaLayout.setOnClickListener(this);
		this.ziJinGuiMoLayout.setOnClickListener(this);
		this.fangChanDiYaHeightDiyaLayout.setOnClickListener(this);

		// 申请条件
		/* 1、所需材料 */
		this.otherSuoXuCaiLiaoLayout.setOnClickListener(this);

		/* 2、费用说明 */
		this.otherFeiYongShuoMingLayout.setOnClickListener(this);

		/* 3、提前还款 */
		this.otherTiQianHuanKuanLayout.setOnClickListener(this);

		/* 4、其他说明 */
		this.otherQiTaShuoMingLayout.setOnClickListener(this);

		/* 5、行业要求 */
		this.otherHangYeYaoQiuLayout.setOnClickListener(this);

		/* 6、职业身份 */
		this.otherZhiYeShenFenLayout.setOnClickListener(this);

		/* 7、经营月收入 */
		this.otherJingYingYueShouRuLayout.setOnClickListener(this);

		/* 8、名下房产(填写未还银行贷款) */
		this.otherMingXiaFangChanLayout.setOnClickListener(this);

		/* 9、名下有车 */
		this.otherMingXiaYouCheLayout.setOnClickListener(this);

		/* 10、是否负债 */
		this.otherShiFouFuZhaiLayout.setOnClickListener(this);

		/* 11、工作年限 */
		this.otherGongZuoNianXianLayout.setOnClickListener(this);

		/* 12、经营年限 */
		this.otherJingYingNianXianLayout.setOnClickListener(this);

		/* 13、总经营流水 */
		this.otherZongJingYingLiuShuiLayout.setOnClickListener(this);

		/* 14、银行月流水 */
		this.otherYinHangYueLiuShuiLayout.setOnClickListener(this);

		/* 15、信用情况 */
		this.otherXinYongQingKuangLayout.setOnClickListener(this);

		/* 16、缴纳公积金 */
		this.otherJiaoNaGongJiJinLayout.setOnClickListener(this);

		/* 17、办理营业执照 */
		this.otherBanLiYingYeZhiZhaoLayout.setOnClickListener(this);

		/* 18、申请过此产品 */
		this.otherShenQingGuoChanPinLayout.setOnClickListener(this);

		/* 19、每月收入 */
		this.otherMeiYueShouRuLayout.setOnClickListener(this);

		/* 20、经营注册地 */
		this.otherJingYingZhuCeDiLayout.setOnClickListener(this);

		/* 21、其他要求 */
		this.otherQiTaYaoQiuLayout.setOnClickListener(this);
	}

	/**
	 * Shows exactly one of the five condition sections by matching productType against four names;
	 * any other name shows otherType. For example, 典当抵押 leaves only dianDangDiYa visible.
	 */
	public void initType() {
		if ("车辆抵押".equals(this.productType)) {
			this.cheLianDiYa.setVisibility(View.VISIBLE);
			this.dianDangDiYa.setVisibility(View.GONE);
			this.dianZiGuoQiao.setVisibility(View.GONE);
			this.fangChanDiYa.setVisibility(View.GONE);
			this.otherType.setVisibility(View.GONE);
		} else if ("典当抵押".equals(productType)) {
			this.cheLianDiYa.setVisibility(View.GONE);
			this.dianDangDiYa.setVisibility(View.VISIBLE);
			this.dianZiGuoQiao.setVisibility(View.GONE);
			this.fangChanDiYa.setVisibility(View.GONE);
			this.otherType.setVisibility(View.GONE);
		} else if ("垫资过桥".equals(productType)) {
			this.cheLianDiYa.setVisibility(View.GONE);
			this.dianDangDiYa.setVisibility(View.GONE);
			this.dianZiGuoQiao.setVisibility(View.VISIBLE);
			this.fangChanDiYa.setVisibility(View.GONE);
			this.otherType.setVisibility(View.GONE);
		} else if ("房产抵押".equals(productType)) {
			this.cheLianDiYa.setVisibility(View.GONE);
			this.dianDangDiYa.setVisibility(View.GONE);
			this.dianZiGuoQiao.setVisibility(View.GONE);
			this.fangChanDiYa.setVisibility(View.VISIBLE);
			this.otherType.setVisibility(View.GONE);
		} else {
			this.cheLianDiYa.setVisibility(View.GONE);
			this.dianDangDiYa.setVisibility(View.GONE);
			this.dianZiGuoQiao.setVisibility(View.GONE);
			this.fangChanDiYa.setVisibility(View.GONE);
			this.otherType.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Handles every row in one method. A guard first holds back list pickers until option lists
	 * exist. Each case then sets currentType to a field number from 1 to 30, which
	 * onActivityResult later expects back as the result code. Picker cases point tradeList at the
	 * field's list before starting, while text cases set currentTitle instead.
	 */
	@Override
	public void onClick(View v) {
		// The six free-text rows, back and submit need no option list, so they pass. Every other
		// row shows the dialog, fetches again and returns, and the user has to tap again once the
		// lists arrive.
		if (productInfo == null || productInfo.getProductTrade() == null) {
			switch (v.getId()) {
			case R.id.manager_release_product_back:
			case R.id.release_product_submit:
			case R.id.manager_release_product_other_suoxucailiao_rl:
			case R.id.manager_release_product_other_feiyongshuoming_rl:
			case R.id.manager_release_product_other_tiqianhuankuan_rl:
			case R.id.manager_release_product_other_qitashuoming_rl:
			case R.id.manager_release_product_other_hangyeyaoqiu_rl:
			case R.id.manager_release_product_other_qitayaoqiu_rl:
				break;
			default:
				// 选项数据还没有取到：先重新获取，取到后再选
				this.loadingDialog.show();
				getproductInfo();
				return;
			}
		}
		switch (v.getId()) {
		case R.id.manager_release_product_back:
			finish();
			break;

		case R.id.release_product_submit:
			// Only the name is required; every other typed field may be blank and is then sent as
			// an empty string.
			if ("".equals(this.productName.getText().toString().trim())) {
				Toast.makeText(getApplicationContext(), "请输入产品名！", Toast.LENGTH_SHORT).show();
			} else {
				this.loadingDialog.show();
				submitProductInfo();
			}
			break;

		case R.id.manager_release_product_trade_rl:
			Intent tradeIntent = new Intent(this, ReleaseProductUtilActivity.class);
			this.currentType = 1;
			// tradeList is static, so the list set here also serves as the fallback in
			// onActivityResult, and it stays set through later text-field launches, which never
			// change it.
			tradeList = productInfo.getProductTrade();
			tradeIntent.putExtra("currentType", currentType);
			// positions[1] starts at 0, so the first launch passes the first entry as the current
			// position.
			tradeIntent.putExtra("currentPosition", positions[currentType]);
			tradeIntent.putExtra("activityType", activityType);
			startActivityForResult(tradeIntent, 0);
			break;

		case R.id.manager_release_product_bank_rl:
			Intent bankIntent = new Intent(this, BankSelectedActivity.class);
			this.currentType = 2;
			// No currentPosition is sent to the bank screen, so positions[2] changes only if that
			// screen returns currentPos.
			tradeList = productInfo.getProductBank();
			bankIntent.putExtra("currentType", currentType);
			bankIntent.putExtra("activityType", activityType);
			startActivityForResult(bankIntent, 0);
			break;

		case R.id.manager_release_product_type_rl:
			Intent typeIntent = new Intent(this, ReleaseProductUtilActivity.class);
			this.currentType = 3;
			tradeList = productInfo.getProductType();
			typeIntent.putExtra("currentType", currentType);
			typeIntent.putExtra("currentPosition", positions[currentType]);
			typeIntent.putExtra("activityType", activityType);
			startActivityForResult(typeIntent, 0);
			break;

		case R.id.manager_release_product_payway_rl:
			Intent paywayIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 4;
			tradeList = productInfo.getProductPayWay();
			paywayIntent.putExtra("currentType", currentType);
			paywayIntent.putExtra("activityType", activityType);
			startActivityForResult(paywayIntent, 0);
			break;

		case R.id.manager_release_product_warranty_rl:
			Intent warrantyIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 5;
			tradeList = productInfo.getProductWarranty();
			warrantyIntent.putExtra("currentType", currentType);
			warrantyIntent.putExtra("activityType", activityType);
			startActivityForResult(warrantyIntent, 0);
			break;

		case R.id.manager_release_product_special_rl:
			Intent specialIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 6;
			tradeList = productInfo.getProductSpecial();
			specialIntent.putExtra("currentType", currentType);
			specialIntent.putExtra("activityType", activityType);
			startActivityForResult(specialIntent, 0);
			break;

		case R.id.manager_release_product_cheliangdiya_heightdiya_rl:
			Intent cheLianDiYaIntent = new Intent(this, ReleaseProductUtilActivity.class);
			this.currentType = 7;
			// The car and house mortgage rows both use getProductHeightDiya but keep separate
			// positions, at indices 7 and 9.
			tradeList = productInfo.getProductHeightDiya();
			cheLianDiYaIntent.putExtra("currentType", currentType);
			cheLianDiYaIntent.putExtra("currentPosition", positions[currentType]);
			cheLianDiYaIntent.putExtra("activityType", activityType);
			startActivityForResult(cheLianDiYaIntent, 0);
			break;

		case R.id.manager_release_product_dianziguoqiao_rl:
			Intent ziJinIntent = new Intent(this, ReleaseProductUtilActivity.class);
			this.currentType = 8;
			// The fund-scale row uses the getProductPersonPrice list, the same list the
			// monthly-income row (28) uses.
			tradeList = productInfo.getProductPersonPrice();
			ziJinIntent.putExtra("currentType", currentType);
			ziJinIntent.putExtra("currentPosition", positions[currentType]);
			ziJinIntent.putExtra("activityType", activityType);
			startActivityForResult(ziJinIntent, 0);
			break;

		case R.id.manager_release_product_fangchandiya_rl:
			Intent fangChanDiYaIntent = new Intent(this, ReleaseProductUtilActivity.class);
			this.currentType = 9;
			tradeList = productInfo.getProductHeightDiya();
			fangChanDiYaIntent.putExtra("currentType", currentType);
			fangChanDiYaIntent.putExtra("currentPosition", positions[currentType]);
			fangChanDiYaIntent.putExtra("activityType", activityType);
			startActivityForResult(fangChanDiYaIntent, 0);
			break;

		/* 1、所需材料 */
		case R.id.manager_release_product_other_suoxucailiao_rl:
			// Text fields receive a title instead of a list, and tradeList keeps whatever the
			// previous picker left there.
			Intent otherSuoXuCaiLiaoIntent = new Intent(this, OtherTypeActivity.class);
			this.currentType = 10;
			this.currentTitle = "所需材料";
			otherSuoXuCaiLiaoIntent.putExtra("currentType", currentType);
			otherSuoXuCaiLiaoIntent.putExtra("currentTitle", currentTitle);
			startActivityForResult(otherSuoXuCaiLiaoIntent, 0);
			break;

		/* 2、费用说明 */
		case R.id.manager_release_product_other_feiyongshuoming_rl:
			Intent feiYongIntent = new Intent(this, OtherTypeActivity.class);
			this.currentType = 11;
			this.currentTitle = "费用说明";
			feiYongIntent.putExtra("currentType", currentType);
			feiYongIntent.putExtra("currentTitle", currentTitle);
			startActivityForResult(feiYongIntent, 0);
			break;

		/* 3、提前还款 */
		case R.id.manager_release_product_other_tiqianhuankuan_rl:
			Intent tiQianIntent = new Intent(this, OtherTypeActivity.class);
			this.currentType = 12;
			this.currentTitle = "提前还款";
			tiQianIntent.putExtra("currentType", currentType);
			tiQianIntent.putExtra("currentTitle", currentTitle);
			startActivityForResult(tiQianIntent, 0);
			break;

		/* 4、其他说明 */
		case R.id.manager_release_product_other_qitashuoming_rl:
			Intent qiTaIntent = new Intent(this, OtherTypeActivity.class);
			this.currentType = 13;
			this.currentTitle = "其他说明";
			qiTaIntent.putExtra("currentType", currentType);
			qiTaIntent.putExtra("currentTitle", currentTitle);
			startActivityForResult(qiTaIntent, 0);
			break;

		/* 5、行业要求 */
		case R.id.manager_release_product_other_hangyeyaoqiu_rl:
			Intent hangYeIntent = new Intent(this, OtherTypeActivity.class);
			this.currentType = 14;
			this.currentTitle = "行业要求";
			hangYeIntent.putExtra("currentType", currentType);
			hangYeIntent.putExtra("currentTitle", currentTitle);
			startActivityForResult(hangYeIntent, 0);
			break;

		/* 6、职业身份 */
		case R.id.manager_release_product_other_zhiyeshenfen_rl:
			Intent zhiyeShenFenIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 15;
			tradeList = productInfo.getProductProfession();
			zhiyeShenFenIntent.putExtra("currentType", currentType);
			zhiyeShenFenIntent.putExtra("activityType", activityType);
			startActivityForResult(zhiyeShenFenIntent, 0);
			break;

		/* 7、经营月收入 */
		case R.id.manager_release_product_other_jingyingyueshouru_rl:
			Intent jingYingYueIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 16;
			tradeList = productInfo.getProductXianJinYue();
			jingYingYueIntent.putExtra("currentType", currentType);
			jingYingYueIntent.putExtra("activityType", activityType);
			startActivityForResult(jingYingYueIntent, 0);
			break;

		/* 8、名下房产（填写未还银行贷款） */
		case R.id.manager_release_product_other_mingxiafangchan_rl:
			Intent mingXiaFangChanIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 17;
			tradeList = productInfo.getProductNameHouse();
			mingXiaFangChanIntent.putExtra("currentType", currentType);
			mingXiaFangChanIntent.putExtra("activityType", activityType);
			startActivityForResult(mingXiaFangChanIntent, 0);
			break;

		/* 9、名下有车 */
		case R.id.manager_release_product_other_mingxiayouche_rl:
			Intent mingXiaYouCheIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 18;
			tradeList = productInfo.getProductHaveCar();
			mingXiaYouCheIntent.putExtra("currentType", currentType);
			mingXiaYouCheIntent.putExtra("activityType", activityType);
			startActivityForResult(mingXiaYouCheIntent, 0);
			break;

		/* 10、是否负债 */
		case R.id.manager_release_product_other_shifoufuzhai_rl:
			Intent shiFouFuZhaiIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 19;
			// This row reads getProductGongji1 and its result is stored under Gongji1[], while the
			// 缴纳公积金 row (25) uses getProductGongji.
			tradeList = productInfo.getProductGongji1();
			shiFouFuZhaiIntent.putExtra("currentType", currentType);
			shiFouFuZhaiIntent.putExtra("activityType", activityType);
			startActivityForResult(shiFouFuZhaiIntent, 0);
			break;

		/* 11、工作年限 */
		case R.id.manager_release_product_other_gongzuonianxian_rl:
			Intent gongZuoNianXianIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 20;
			tradeList = productInfo.getProductWorkYear();
			gongZuoNianXianIntent.putExtra("currentType", currentType);
			gongZuoNianXianIntent.putExtra("activityType", activityType);
			startActivityForResult(gongZuoNianXianIntent, 0);
			break;

		/* 12、经营年限 */
		case R.id.manager_release_product_other_jingyingnianxian_rl:
			Intent jingYingNianXianIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 21;
			tradeList = productInfo.getProductJingYing();
			jingYingNianXianIntent.putExtra("currentType", currentType);
			jingYingNianXianIntent.putExtra("activityType", activityType);
			startActivityForResult(jingYingNianXianIntent, 0);
			break;

		/* 13、总经营流水 */
		case R.id.manager_release_product_other_zongjingyingliushui_rl:
			Intent zongJingYingLiuShuiIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 22;
			tradeList = productInfo.getProductZongYing();
			zongJingYingLiuShuiIntent.putExtra("currentType", currentType);
			zongJingYingLiuShuiIntent.putExtra("activityType", activityType);
			startActivityForResult(zongJingYingLiuShuiIntent, 0);
			break;

		/* 14、银行月流水 */
		case R.id.manager_release_product_other_yinhangyueliushui_rl:
			Intent yinHangYueLiuShuiIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 23;
			tradeList = productInfo.getProductDuiGong();
			yinHangYueLiuShuiIntent.putExtra("currentType", currentType);
			yinHangYueLiuShuiIntent.putExtra("activityType", activityType);
			startActivityForResult(yinHangYueLiuShuiIntent, 0);
			break;

		/* 15、信用情况 */
		case R.id.manager_release_product_other_xinyongqingkuang_rl:
			Intent xinYongQingKuangIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 24;
			tradeList = productInfo.getProductCredit();
			xinYongQingKuangIntent.putExtra("currentType", currentType);
			xinYongQingKuangIntent.putExtra("activityType", activityType);
			startActivityForResult(xinYongQingKuangIntent, 0);
			break;

		/* 16、缴纳公积金 */
		case R.id.manager_release_product_other_jiaonagongjijin_rl:
			Intent jiaoNaGongJiJinIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 25;
			tradeList = productInfo.getProductGongji();
			jiaoNaGongJiJinIntent.putExtra("currentType", currentType);
			jiaoNaGongJiJinIntent.putExtra("activityType", activityType);
			startActivityForResult(jiaoNaGongJiJinIntent, 0);
			break;

		/* 17、办理营业执照 */
		case R.id.manager_release_product_other_banliyingyezhizhao_rl:
			Intent banLiZhiZhaoIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 26;
			tradeList = productInfo.getProductWorkNumber();
			banLiZhiZhaoIntent.putExtra("currentType", currentType);
			banLiZhiZhaoIntent.putExtra("activityType", activityType);
			startActivityForResult(banLiZhiZhaoIntent, 0);
			break;

		/* 18、申请过此产品 */
		case R.id.manager_release_product_other_shenqingguochanpin_rl:
			Intent shenQingGuoChanPinIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 27;
			tradeList = productInfo.getProductApplyOther();
			shenQingGuoChanPinIntent.putExtra("currentType", currentType);
			shenQingGuoChanPinIntent.putExtra("activityType", activityType);
			startActivityForResult(shenQingGuoChanPinIntent, 0);
			break;

		/* 19、每月收入 */
		case R.id.manager_release_product_other_meiyueshouru_rl:
			Intent meiYueShouRuIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 28;
			tradeList = productInfo.getProductPersonPrice();
			meiYueShouRuIntent.putExtra("currentType", currentType);
			meiYueShouRuIntent.putExtra("activityType", activityType);
			startActivityForResult(meiYueShouRuIntent, 0);
			break;

		/* 20、经营注册地 */
		case R.id.manager_release_product_other_jingyingzhucedi_rl:
			Intent jingYingZhuCeDiIntent = new Intent(this, MutilSelectedListViewActivity.class);
			this.currentType = 29;
			// This row reads the getProductCarNumber list, and its result goes into map as
			// JingYingAdd[].
			tradeList = productInfo.getProductCarNumber();
			jingYingZhuCeDiIntent.putExtra("currentType", currentType);
			jingYingZhuCeDiIntent.putExtra("activityType", activityType);
			startActivityForResult(jingYingZhuCeDiIntent, 0);
			break;

		/* 21、其他要求 */
		case R.id.manager_release_product_other_qitayaoqiu_rl:
			Intent qiTaYaoQiuIntent = new Intent(this, OtherTypeActivity.class);
			this.currentType = 30;
			this.currentTitle = "其他要求";
			qiTaYaoQiuIntent.putExtra("currentType", currentType);
			qiTaYaoQiuIntent.putExtra("currentTitle", currentTitle);
			startActivityForResult(qiTaYaoQiuIntent, 0);
			break;
		}
	}

	/**
	 * Requests the option lists with no parameters and passes productHandler to receive the
	 * response. Callers show loadingDialog first, because productHandler dismisses it.
	 */
	private void getproductInfo() {
		GetNetDataByGet.getDataInfoNoMap("http://www.loan-portal.example/api/user/addgive.html", this.productHandler);
	}

	/**
	 * Adds the typed fields to map, which already holds whatever picks were made, and posts the
	 * whole map so that submitHandler gets the result. Calling it again re-puts the same keys, so
	 * only current text is sent.
	 */
	private void submitProductInfo() {
		map.put("idString", this.idString);
		map.put("Name", this.productName.getText().toString().trim());
		map.put("MoneyLow", this.fangKuanEDuLow.getText().toString().trim());
		map.put("MoneyHeight", this.fangKuanEDuHeight.getText().toString().trim());
		map.put("MonthLow", this.qiXianFanWeiLow.getText().toString().trim());
		map.put("MonthHeight", this.qiXianFanWeiHeight.getText().toString().trim());
		map.put("FastTime", this.fangKuanTianShu.getText().toString().trim());
		map.put("OneFee", this.feiYong.getText().toString().trim());

		// FeeLow and FeeHeight come from the rate pair of the section productType selects. For
		// example, 房产抵押 sends fangChanLiLvLow and fangChanLiLvHeight, while 典当抵押 and unmatched
		// types send empty strings, so rates typed in a hidden section are not sent.
		if ("车辆抵押".equals(productType)) {
			map.put("FeeLow", this.cheLianYueLiLvLow.getText().toString().trim());
			map.put("FeeHeight", this.cheLianYueLiLvHeight.getText().toString().trim());
		} else if ("典当抵押".equals(productType)) {
			map.put("FeeLow", "");
			map.put("FeeHeight", "");
		} else if ("垫资过桥".equals(productType)) {
			map.put("FeeLow", this.dianZiLiLvLow.getText().toString().trim());
			map.put("FeeHeight", this.dianZiLiLvHeight.getText().toString().trim());
		} else if ("房产抵押".equals(productType)) {
			map.put("FeeLow", this.fangChanLiLvLow.getText().toString().trim());
			map.put("FeeHeight", this.fangChanLiLvHeight.getText().toString().trim());
		} else {
			map.put("FeeLow", "");
			map.put("FeeHeight", "");
		}

		// These three are sent for every product type, including text typed into sections that are
		// currently hidden.
		map.put("Accept", this.dianDangWuPing.getText().toString().trim());
		map.put("GtOld", this.ageEt.getText().toString().trim());
		map.put("GuessPrice", this.diYaWuEt.getText().toString().trim());

		// map still holds picks from earlier in the session, so a field cleared only on screen
		// would keep its old id here.
		GetNetDataByPost.getDataInfo("https://www.loan-portal.example/api/user/savegive.html", map, this.submitHandler);
	}

	/**
	 * Name and id of the latest result. They come from the CurrentString and CurrentId extras or,
	 * when CurrentString is absent, from the first tradeList entry.
	 */
	private String currentName;
	private String currentNameId;

	/**
	 * Identifies the field by resultCode rather than requestCode, which is always 0, so each
	 * launched screen must return its currentType as the result code. A code outside 1 to 30
	 * matches no case and changes no label.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 选择页未返回数据（如直接返回）时不做处理
		if (data == null) {
			return;
		}
		// CurrentString is the picked name for list fields and the typed text for fields 10 to 14
		// and 30.
		String currentString = data.getStringExtra("CurrentString");
		String currentId = data.getStringExtra("CurrentId");
		int currentPos = data.getIntExtra("currentPos", -1);
		// 文字填写页（10 到 14、30）直接返回时，已填的内容不变
		if (currentString == null && (resultCode >= 10 && resultCode <= 14 || resultCode == 30)) {
			return;
		}

		// When no CurrentString extra comes back from a list picker, the first entry of tradeList
		// stands in as the selection. tradeList is the list that picker's click assigned.
		if (currentString != null) {
			this.currentName = currentString;
			this.currentNameId = currentId;
		} else {
			this.currentName = tradeList.get(0).getName();
			this.currentNameId = tradeList.get(0).getId();
		}

		// -1 is the "not returned" default, so a result without currentPos keeps the previous
		// position. Each field keeps its own position in positions, which only
		// ReleaseProductUtilActivity launches receive.
		if (currentPos >= 0) {
			// resultCode indexes positions here, so whenever currentPos is returned the code must
			// lie between 0 and 30.
			positions[resultCode] = currentPos;
		}

		switch (resultCode) {

		// 交易方式
		case 1:
			releaseTradeType.setText(this.currentName);
			this.map.put("trade", this.currentNameId);
			break;

		// 发放银行
		case 2:
			releaseBank.setText(this.currentName);
			this.map.put("Bid", this.currentNameId);
			break;

		// 产品类型
		case 3:
			releaseProductType.setText(this.currentName);
			// Stores the displayed name rather than the id, because initType and submitProductInfo
			// compare against names; the id goes separately under Type.
			this.productType = this.currentName;
			initType();
			this.map.put("Type", this.currentNameId);
			break;

		// 还款方式
		case 4:
			releasePayWay.setText(this.currentName);
			// Each key holds a single value, so a new pick replaces the earlier PayWay[] id string
			// instead of adding to it.
			this.map.put("PayWay[]", this.currentNameId);
			break;

		// 担保方式
		case 5:
			releaseWarranty.setText(this.currentName);
			this.map.put("Warranty[]", this.currentNameId);
			break;

		// 产品特色
		case 6:
			releaseSpecial.setText(this.currentName);
			this.map.put("Special[]", this.currentNameId);
			break;

		// 车辆抵押车辆最高抵押
		case 7:
			cheLiangDiYaHeightDiya.setText(this.currentName);
			this.map.put("HeightDiya", this.currentNameId);
			break;

		// 电子过桥资金规模
		case 8:
			ziJinGuiMo.setText(this.currentName);
			// Reads the label back after setting it, so MoreMoney receives the chosen name rather
			// than currentNameId.
			this.map.put("MoreMoney", this.ziJinGuiMo.getText().toString().trim());
			break;

		// 房产抵押最高抵押
		case 9:
			fangChanDiYaHeightDiya.setText(this.currentName);
			// Same HeightDiya key as case 7, so the later of the two picks overwrites the earlier
			// one.
			this.map.put("HeightDiya", this.currentNameId);
			break;

		/* 1、所需材料 */
		case 10:
			// A missing "CurrentString" extra leaves the label empty, and that empty string is what goes
			// into map.
			otherSuoXuCaiLiao.setText(data.getStringExtra("CurrentString"));
			this.map.put("Document", otherSuoXuCaiLiao.getText().toString().trim());
			break;

		/* 2、费用说明 */
		case 11:
			otherFeiYongShuoMing.setText(data.getStringExtra("CurrentString"));
			// Free-text results store the trimmed label text, not an id, so what the user sees is
			// exactly what is submitted.
			this.map.put("FeeDesc", otherFeiYongShuoMing.getText().toString().trim());
			break;

		/* 3、提前还款 */
		case 12:
			otherTiQianHuanKuan.setText(data.getStringExtra("CurrentString"));
			this.map.put("BeforePay", otherTiQianHuanKuan.getText().toString().trim());
			break;

		/* 4、其他说明 */
		case 13:
			otherQiTaShuoMing.setText(data.getStringExtra("CurrentString"));
			this.map.put("OtherDesc", otherQiTaShuoMing.getText().toString().trim());
			break;

		/* 5、行业要求 */
		case 14:
			otherHangYeYaoQiu.setText(data.getStringExtra("CurrentString"));
			this.map.put("NoAccept", otherHangYeYaoQiu.getText().toString().trim());
			break;

		/* 6、职业身份 */
		case 15:
			otherZhiYeShenFen.setText(this.currentName);
			// From here to case 29, each list result stores currentNameId under a key ending in
			// [], in the same way as cases 4 to 6.
			this.map.put("Profession[]", this.currentNameId);
			break;

		/* 7、经营月收入 */
		case 16:
			otherJingYingYueShouRu.setText(this.currentName);
			this.map.put("XianJinYue[]", this.currentNameId);
			break;

		/* 8、名下房产（填写未还银行贷款） */
		case 17:
			otherMingXiaFangChan.setText(this.currentName);
			this.map.put("NameHouse[]", this.currentNameId);
			break;

		/* 9、名下有车 */
		case 18:
			otherMingXiaYouChe.setText(this.currentName);
			this.map.put("HaveCar[]", this.currentNameId);
			break;

		/* 10、是否负债 */
		case 19:
			otherShiFouFuZhai.setText(this.currentName);
			this.map.put("Gongji1[]", this.currentNameId);
			break;

		/* 11、工作年限 */
		case 20:
			otherGongZuoNianXian.setText(this.currentName);
			this.map.put("WorkYear[]", this.currentNameId);
			break;

		/* 12、经营年限 */
		case 21:
			otherJingYingNianXian.setText(this.currentName);
			this.map.put("JingYing[]", this.currentNameId);
			break;

		/* 13、总经营流水 */
		case 22:
			otherZongJingYingLiuShui.setText(this.currentName);
			this.map.put("ZongYing[]", this.currentNameId);
			break;

		/* 14、银行月流水 */
		case 23:
			otherYinHangYueLiuShui.setText(this.currentName);
			this.map.put("DuiGong[]", this.currentNameId);
			break;

		/* 15、信用情况 */
		case 24:
			otherXinYongQingKuang.setText(this.currentName);
			this.map.put("Credit[]", this.currentNameId);
			break;

		/* 16、缴纳公积金 */
		case 25:
			otherJiaoNaGongJiJin.setText(this.currentName);
			this.map.put("Gongji[]", this.currentNameId);
			break;

		/* 17、办理营业执照 */
		case 26:
			otherBanLiYingYeZhiZhao.setText(this.currentName);
			this.map.put("WorkNumber[]", this.currentNameId);
			break;

		/* 18、申请过此产品 */
		case 27:
			otherShenQingGuoChanPin.setText(this.currentName);
			this.map.put("ApplyOther[]", this.currentNameId);
			break;

		/* 19、每月收入 */
		case 28:
			otherMeiYueShouRu.setText(this.currentName);
			this.map.put("PersonPrice[]", this.currentNameId);
			break;

		/* 20、经营注册地 */
		case 29:
			otherJingYingZhuCeDi.setText(this.currentName);
			this.map.put("JingYingAdd[]", this.currentNameId);
			break;

		/* 21、其他要求 */
		case 30:
			otherQiTaYaoQiu.setText(data.getStringExtra("CurrentString"));
			// Stored as Description; like cases 10 to 14, this is the trimmed text rather than an
			// id.
			this.map.put("Description", otherQiTaYaoQiu.getText().toString().trim());
			break;

		}
	}

	/**
	 * Being static, it is shared by every instance of this activity and by any class that reads
	 * it, and each picker click replaces it.
	 */
	public static ArrayList<UtilEntity> tradeList;
	/** 每个选项栏各自选中的位置，按 currentType 存放；从 0（第一项）起，结果带回 currentPos 时更新 */
	private int[] positions = new int[31];

	/**
	 * Runs on the main looper, where it was created, so it can touch views directly. It dismisses
	 * the dialog before parsing, so the dialog closes whether or not the response is usable.
	 */
	private Handler productHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A null msg.obj becomes the text "null", which new JSONObject rejects with a
			// JSONException, so a failed request ends in the error toast.
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();

			try {
				JSONObject item = new JSONObject(result);
				// productInfo is replaced with an empty entity before the state check, and only a
				// "success" response fills it with parsed lists. Until then the list-picker rows of
				// onClick ask for it again instead of opening.
				productInfo = new ProductInfoEntity();
				// getString throws JSONException when state is missing, and productInfo is already
				// the empty entity at that point.
				String flag = item.getString("state");

				if ("success".equals(flag)) {
					productInfo = DataInfoParse.parseProductInfo(result);

					// 交易方式
					releaseTradeType.setText(productInfo.getProductTrade().get(0).getName());

					// 发放银行
					releaseBank.setText(productInfo.getProductBank().get(0).getName());

					// 产品种类
					releaseProductType.setText(productInfo.getProductType().get(0).getName());

					// 抵押物最高抵押
					cheLiangDiYaHeightDiya.setText(productInfo.getProductHeightDiya().get(0).getName());

					// The house mortgage label gets the same first entry as the car label, since
					// both read getProductHeightDiya.
					fangChanDiYaHeightDiya.setText(productInfo.getProductHeightDiya().get(0).getName());

					// 电子过桥资金规模
					ziJinGuiMo.setText(productInfo.getProductPersonPrice().get(0).getName());

				}

			} catch (JSONException e) {
				Toast.makeText(ReleaseProductActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	/**
	 * Reports the submit outcome by toast only. The form stays open and map keeps its entries, so
	 * a second submit posts the same picks again.
	 */
	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();

			try {
				JSONObject item = new JSONObject(result);
				String flag = item.getString("state");

				if ("success".equals(flag)) {
					Toast.makeText(ReleaseProductActivity.this, "产品发布成功！", Toast.LENGTH_LONG).show();
				} else {
					try {
						// Re-decodes the message: getBytes with iso-8859-1 turns each char up to
						// U+00FF back into one byte, and those bytes are then read as UTF-8. A
						// Chinese character that came through as three Latin-1 chars therefore
						// becomes one character again.
						String message = new String(item.getString("message").getBytes("iso-8859-1"), "utf-8");
						Toast.makeText(ReleaseProductActivity.this, message, Toast.LENGTH_LONG).show();
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}
			} catch (JSONException e) {
				// A missing message field also lands here, because the inner getString throws
				// JSONException, and the generic error toast is shown.
				Toast.makeText(ReleaseProductActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

}
