/*
 * Collects search filters for financial products and returns them as extras on the result Intent
 * to the screen that started it. onCreate builds the views, wires the listeners and registers
 * mIntent as the result. The two inner listener classes keep the chosen product type and currency
 * in fields. The issuer row opens BankSelectedActivity, and its reply fills faXingJiGouTv.
 * Pressing submit makes save() copy every filled-in filter onto mIntent before finish(). A GET
 * request started on create fills the static tradeList through tradeHandler.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;

public class FirstSearchActivity extends Activity implements View.OnClickListener{

	private EditText chanPingQiXianLowEt,chanPingQiXianHeightEt;
	private EditText yuQiShouYiLowEt,yuQiShouYiHeightEt;
	private TextView buXianTv,yinHangLiCaiTv,huLianWangLiCaiTv;
	private LinearLayout yinHangLiCaiLayout;
	
	private ToggleButton baoBenTb;
	
	private TextView renMingBiTv,meiYuanTv;
	
	private RelativeLayout faXingJiGouRl;
	private TextView faXingJiGouTv;
	
	private EditText chanPingMingChenEt;
	
	private Intent mIntent;
	
	private String activityType = "FirstSearchActivity";
	
	/**
	 * Holds the chosen product type. The empty string stands for the no-limit option and makes
	 * save() skip the product-type extras.
	 */
	private String liCaiChanPinString = "";
	
	/**
	 * Holds the chosen currency. It stays empty until one of the two currency buttons is tapped,
	 * and no option clears it again.
	 */
	private String tuoZiBiZhongString = "";
	
	private int currentType;
	private Button submit;
	
	/**
	 * Static, so the parsed issuer list can be read without a reference to this activity.
	 * tradeHandler replaces it on each reply.
	 */
	public static ArrayList<UtilEntity> tradeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_search);
		DisplayUtil.initSystemBar(this);
		// initView must run first, because initData styles the views it looks up and attaches
		// listeners to them.
		initView();
		initData();
		// mIntent is created in initData, so this call needs initData to have run first. Result
		// code 0 is set from the start, and save() later adds extras to this same object.
		setResult(0, mIntent);
	}

	private void initData() {
		getTradeNameListInfo();
		
		mIntent = new Intent();
		
		// The no-limit option starts highlighted and the bank sub-layout starts hidden, which
		// matches the empty liCaiChanPinString.
		buXianTv.setTextColor(Color.parseColor("#FFFFFF"));
		buXianTv.setBackgroundResource(R.drawable.left_comment_layout_selected);
		yinHangLiCaiLayout.setVisibility(View.GONE);
		
		// Each view gets its own listener instance. The instances keep no state of their own and
		// write to this activity's fields.
		buXianTv.setOnClickListener(new LiCaiChanPinListenerClick());
		yinHangLiCaiTv.setOnClickListener(new LiCaiChanPinListenerClick());
		huLianWangLiCaiTv.setOnClickListener(new LiCaiChanPinListenerClick());
		
		renMingBiTv.setOnClickListener(new TouZiBiZhongListenerClick());
		meiYuanTv.setOnClickListener(new TouZiBiZhongListenerClick());
		
		faXingJiGouRl.setOnClickListener(this);
		
		submit.setOnClickListener(this);
	}

	private void initView() {
		chanPingQiXianLowEt = (EditText) findViewById(R.id.first_search_chanpinqixian_low_et);
		chanPingQiXianHeightEt = (EditText) findViewById(R.id.first_search_chanpinqixian_height_et);
		
		yuQiShouYiLowEt = (EditText) findViewById(R.id.first_search_yuqishouyi_low_et);
		yuQiShouYiHeightEt = (EditText) findViewById(R.id.first_search_yuqishouyi_height_et);
		
		buXianTv = (TextView) findViewById(R.id.first_search_buxian_tv);
		yinHangLiCaiTv= (TextView) findViewById(R.id.first_search_yinghang_tv);
		huLianWangLiCaiTv = (TextView) findViewById(R.id.first_search_hulianwang_tv);
		
		yinHangLiCaiLayout = (LinearLayout) findViewById(R.id.first_search_yinghanglicai_layout);
		
		baoBenTb = (ToggleButton) findViewById(R.id.first_search_baoben_tb);
		
		renMingBiTv = (TextView) findViewById(R.id.first_search_remingbi_tv);
		meiYuanTv = (TextView) findViewById(R.id.first_search_meiyuan_tv);
		
		faXingJiGouRl = (RelativeLayout) findViewById(R.id.first_search_trade_rl);
		faXingJiGouTv = (TextView) findViewById(R.id.first_search_trade_tv);
		
		chanPingMingChenEt = (EditText) findViewById(R.id.first_search_product_name_tv);
		
		submit = (Button) findViewById(R.id.first_search_submit_btn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_search_trade_rl:
			// The picker is started with request code 0 and two extras naming the caller and a
			// type value. Its choice comes back through onActivityResult.
			Intent intent = new Intent(FirstSearchActivity.this,BankSelectedActivity.class);
			currentType = 7;
			intent.putExtra("currentType", currentType);
			intent.putExtra("activityType", activityType);
			startActivityForResult(intent, 0);
			break;
		case R.id.first_search_submit_btn:
			// save() must finish filling mIntent before finish() delivers it as the result.
			save();
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Each filter adds a labelled display string and a raw value, and only when it has input. The
	 * caller can therefore treat a missing extra as an unset filter.
	 */
	private void save() {
		// Runs when both bounds are filled. The label joins both bounds as low-high, so 3
		// and 12 give a suffix of "3-12".
		if(!"".equals(chanPingQiXianLowEt.getText().toString().trim()) && !"".equals(chanPingQiXianHeightEt.getText().toString().trim())) {
			String cpqxLow = chanPingQiXianLowEt.getText().toString().trim();
			String cpqxHeight = chanPingQiXianHeightEt.getText().toString().trim();
			mIntent.putExtra("ChanPingQiXian", "产品期限："+cpqxLow+"-"+cpqxHeight);
			// Both term bounds go through Integer.parseInt, so they must be whole-number text.
			mIntent.putExtra("ChanPingQiXianLow", Integer.parseInt(cpqxLow));
			mIntent.putExtra("ChanPingQiXianHeight", Integer.parseInt(cpqxHeight));
		}
		
		if(!"".equals(yuQiShouYiLowEt.getText().toString().trim()) && !"".equals(yuQiShouYiHeightEt.getText().toString().trim())) {
			String yqsyLow = yuQiShouYiLowEt.getText().toString().trim();
			String yqsyHeight = yuQiShouYiHeightEt.getText().toString().trim();
			mIntent.putExtra("YuQiShouYi", "预期收益："+yqsyLow+"-"+yqsyHeight);
			// 收益可以有小数（如 4.5），照输入的文字传
			mIntent.putExtra("YuQiShouYiLow", yqsyLow);
			mIntent.putExtra("YuQiShouYiHeight", yqsyHeight);
		}
		
		if(!"".equals(liCaiChanPinString)) {
			mIntent.putExtra("LiCaiChanPinString", "理财产品类型："+liCaiChanPinString);
			mIntent.putExtra("LiCaiChanPinType", liCaiChanPinString);
		}
		
		// Only a checked toggle adds extras. An unchecked toggle adds nothing, rather than a "no"
		// value.
		if(baoBenTb.isChecked()) {
			mIntent.putExtra("ShiFouBaoBen", "是否保本：是");
			mIntent.putExtra("BaoBen", "是");
		}
		
		if(!"".equals(tuoZiBiZhongString)) {
			mIntent.putExtra("TuoZiBiZhongString", "投资币种："+tuoZiBiZhongString);
			mIntent.putExtra("TuoZiBiZhongType", tuoZiBiZhongString);
		}
		
		// The issuer filter is read from the label that onActivityResult fills, so it is empty
		// until a choice comes back.
		if(!"".equals(faXingJiGouTv.getText().toString().trim())) {
			mIntent.putExtra("FaXingJiGouString", "发行结构："+faXingJiGouTv.getText().toString().trim());
			mIntent.putExtra("FaXingJiGouType", faXingJiGouTv.getText().toString().trim());
		}
		
		if(!"".equals(chanPingMingChenEt.getText().toString().trim())) {
			mIntent.putExtra("ChanPinMingChengString", "产品名称："+chanPingMingChenEt.getText().toString().trim());
			mIntent.putExtra("ChanPinMingChengType", chanPingMingChenEt.getText().toString().trim());
		}
		
	}
	
	/**
	 * Asks for the issuer list with the single parameter trade=1. The reply is delivered to
	 * tradeHandler.
	 */
	private void getTradeNameListInfo() {
		Map mapTrade = new HashMap();
		mapTrade.put("trade", "1");
		String tradeUrl = "http://www.fundsearch.example/Api/bank/all.html";
		GetNetDataByGet.getData(tradeUrl, mapTrade, tradeHandler);
	}
	
	private Handler tradeHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			try {
				JSONObject jobj = new JSONObject(result);
				String flag = jobj.getString("state");
				// The list is emptied only after state has been read. A non-success reply
				// therefore leaves it empty, while a reply that fails to parse keeps the previous
				// value, which is null before any reply.
				tradeList = new ArrayList<UtilEntity>();
				
				if("success".equals(flag)) {
					tradeList = DataInfoParse.parseTradeInfo(result);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the chosen label is used. It is shown in faXingJiGouTv, where save() reads it back.
		String currentString = data.getStringExtra("CurrentString");
		data.getStringExtra("CurrentId");
		
		faXingJiGouTv.setText(currentString);
		
	}
	
	class LiCaiChanPinListenerClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// All three options are reset to the normal look first, so after the switch exactly
			// one is highlighted.
			buXianTv.setTextColor(Color.parseColor("#00b1d1"));
			buXianTv.setBackgroundResource(R.drawable.left_comment_layout_normal);
			yinHangLiCaiTv.setTextColor(Color.parseColor("#00b1d1"));
			yinHangLiCaiTv.setBackgroundResource(R.drawable.mid_comment_layout_normal);
			huLianWangLiCaiTv.setTextColor(Color.parseColor("#00b1d1"));
			huLianWangLiCaiTv.setBackgroundResource(R.drawable.right_comment_layout_normal);
			
			switch (v.getId()) {
			case R.id.first_search_buxian_tv:
				liCaiChanPinString = "";
				buXianTv.setTextColor(Color.parseColor("#FFFFFF"));
				buXianTv.setBackgroundResource(R.drawable.left_comment_layout_selected);
				yinHangLiCaiLayout.setVisibility(View.GONE);
				break;
			case R.id.first_search_yinghang_tv:
				liCaiChanPinString = "银行理财";
				yinHangLiCaiTv.setTextColor(Color.parseColor("#FFFFFF"));
				yinHangLiCaiTv.setBackgroundResource(R.drawable.mid_comment_layout_selected);
				// Only the bank option shows the bank sub-layout; the other two options hide it.
				yinHangLiCaiLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.first_search_hulianwang_tv:
				liCaiChanPinString = "互联网理财";
				huLianWangLiCaiTv.setTextColor(Color.parseColor("#FFFFFF"));
				huLianWangLiCaiTv.setBackgroundResource(R.drawable.right_comment_layout_selected);
				yinHangLiCaiLayout.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
		
	}
	
	class TouZiBiZhongListenerClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Uses the same reset-then-highlight pattern as the product-type listener, over the
			// two currency options.
			renMingBiTv.setTextColor(Color.parseColor("#00b1d1"));
			renMingBiTv.setBackgroundResource(R.drawable.left_comment_layout_normal);
			meiYuanTv.setTextColor(Color.parseColor("#00b1d1"));
			meiYuanTv.setBackgroundResource(R.drawable.right_comment_layout_normal);
			
			switch (v.getId()) {
			case R.id.first_search_remingbi_tv:
				tuoZiBiZhongString = "人民币";
				renMingBiTv.setTextColor(Color.parseColor("#FFFFFF"));
				renMingBiTv.setBackgroundResource(R.drawable.left_comment_layout_selected);
				break;
			case R.id.first_search_meiyuan_tv:
				tuoZiBiZhongString = "美元";
				meiYuanTv.setTextColor(Color.parseColor("#FFFFFF"));
				meiYuanTv.setBackgroundResource(R.drawable.right_comment_layout_selected);
				break;
			default:
				break;
			}
		}
		
	}
	
}
