/*
 * Shows the result screen of an investment-planning questionnaire: a pie chart of a suggested
 * split over eight product categories, chosen by the "type" string in the launching Intent, plus a
 * list of products loaded from the network. onCreate binds the views, then initData draws the
 * chart and requests the first category's products. Every request goes through getProductInfo to
 * GetNetDataByGet with productHandler, whose handleMessage parses the reply and either fills the
 * list or shows the empty-state text. Tapping a slice requests that slice's category, and tapping
 * a row opens the detail screen for that row's product, with productList shared between the
 * handler and the row click.
 */
package www.moneymap.qiantuapp.licaiguihua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.PercentFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.activity.FinancialProductDetailActivity;
import www.moneymap.qiantuapp.adapter.MyFinancialProductAdapter;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class LiCaiGuiHuaResultActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,OnChartValueSelectedListener{

	private PieChart mChart;
	private LinearLayout back;
	/**
	 * Compared literally against four fixed strings in initData; any other value, including null,
	 * draws no chart.
	 */
	private String type;//理财规划得到的类型
	/**
	 * Request parameters for the product query, rebuilt on every getProductInfo call.
	 */
	private Map map;
	/**
	 * Replaced by each successful reply and indexed by onItemClick, so it must stay the same list
	 * the adapter shows.
	 */
	private ArrayList<FinancialProductEntity> productList;
	private ListView resultLv;
	private MyFinancialProductAdapter adapter;
	private TextView resultTv;
	/**
	 * Created in initData and shown before every request; productHandler dismisses it when a reply
	 * arrives.
	 */
	private RefreshLoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.licaiguihua_result_layout);
		DisplayUtil.initSystemBar(this);

		// getStringExtra returns null rather than throwing when the extra is absent, so a missing
		// type leaves type null and the chart empty while products still load.
		try {
			type = this.getIntent().getStringExtra("type");
		} catch (NullPointerException e) {
			Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// initView must run first because initData uses mChart, back and resultLv straight away.
		initView();
		initData();
	}

	//初始化数据
	private void initData() {
		//显示饼状图
		if ("稳健偏保守型投资人".equals(type)) {
			PieData mPieData = getPieDataType1(8,100);
			showChart(mChart, mPieData);
		} else if("稳健型投资人".equals(type)){
			PieData mPieData = getPieDataType2(8,100);
			showChart(mChart, mPieData);
		} else if ("稳健偏积极型投资人".equals(type)){
			PieData mPieData = getPieDataType3(8,100);
			showChart(mChart, mPieData);
		} else if ("积极型投资人".equals(type)) {
			PieData mPieData = getPieDataType4(8,100);
			showChart(mChart, mPieData);
		}
		
		// 展示理财产品
		loadingDialog = new RefreshLoadingDialog(this);
		// The dialog exists before the chart can report a tap, so onValueSelected can show it.
		loadingDialog.show();
		// "yh" is the code onValueSelected uses for slice index 0, so the first list matches the
		// first slice.
		getProductInfo("yh");
		
		
		// 设置点击事件
		back.setOnClickListener(this);
		resultLv.setOnItemClickListener(this);
	}
	
	//得到网络数据
	private void getProductInfo(String type) {
		System.out.println("---------type------------"+type);
		map = new HashMap<String, String>();
		map.put("type", type);
		// productHandler is passed along; its handleMessage reads the reply from msg.obj.
		GetNetDataByGet.getData("http://www.app.example/api/fina/testotherfina.html", map, productHandler);
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.result_detail_back);
		mChart = (PieChart) findViewById(R.id.spread_pie_chart);
		resultLv = (ListView) findViewById(R.id.result_detail_lv);
		resultTv = (TextView) findViewById(R.id.result_detail_tv);
	}

	private void showChart(PieChart pieChart, PieData pieData) {
		pieChart.setHoleColorTransparent(true);

		// Hole and transparent ring are 40 and 44, which leaves a 4-unit translucent band around
		// the hole.
		pieChart.setHoleRadius(40f); // 半径
		pieChart.setTransparentCircleRadius(44f); // 透明圆

		pieChart.setDescription("");

		pieChart.setDrawCenterText(true); // 饼状图中间可以添加文字

		pieChart.setDrawHoleEnabled(true);

		pieChart.setRotationAngle(90); // 初始旋转角度

		pieChart.setRotationEnabled(false); // 不可手动旋转

		// Together with the PercentFormatter, each slice shows its share of the total; every
		// allocation here sums to 100, so shares equal the raw numbers, e.g. 18 of 100 shows as
		// 18%.
		pieChart.setUsePercentValues(true); // 显示成百分比

		pieChart.setCenterText("测试");

		
		pieChart.setData(pieData);

		Legend mLegend = pieChart.getLegend(); // 设置比例图
		mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART); // 最右边显示
		mLegend.setXEntrySpace(7f);
		mLegend.setYEntrySpace(5f);
		// The legend is configured and then hidden, so its position and spacing have no visible
		// effect.
		mLegend.setEnabled(false);

		pieChart.animateXY(1000, 1000); // 设置动画
		pieChart.setClipToPadding(true);
		// Registers this activity so slice taps reach onValueSelected, which turns the tapped
		// index into a product query.
		pieChart.setOnChartValueSelectedListener(LiCaiGuiHuaResultActivity.this);

	}
	
	/**
	 * 稳健偏保守型
	 */
	private PieData getPieDataType1(int count, float range) {

		// Label order fixes each category's xIndex; onValueSelected relies on this order (0 gives
		// "yh" through 7 gives "xt") for all four allocation builders.
		ArrayList<String> xValues = new ArrayList<String>();

		xValues.add("银行理财");
		xValues.add("债券型资管");
		xValues.add("货币基金");
		xValues.add("股票型资管");
		xValues.add("理财险");
		xValues.add("P2P网贷");
		xValues.add("互联网理财");
		xValues.add("活期存款");

		ArrayList<Entry> yValues = new ArrayList<Entry>();

		// IMPORTANT: In a PieChart, no values (Entry) should have the same
		// xIndex (even if from different DataSets), since no values can be
		// drawn above each other.

		float quarterly1 = 18,
		quarterly2 = 20,
		quarterly3 = 12,
		quarterly4 = 15,
		quarterly5 = 10,
		quarterly6 = 5,
		quarterly7 = 10,
		quarterly8= 10;

		// Each entry's xIndex is its label's position, so the numbers must stay in the same order
		// as xValues.
		yValues.add(new Entry(quarterly1, 0));
		yValues.add(new Entry(quarterly2, 1));
		yValues.add(new Entry(quarterly3, 2));
		yValues.add(new Entry(quarterly4, 3));
		yValues.add(new Entry(quarterly5, 4));
		yValues.add(new Entry(quarterly6, 5));
		yValues.add(new Entry(quarterly7, 6));
		yValues.add(new Entry(quarterly8, 7));

		// create pie data set
		PieDataSet pieDataSet = new PieDataSet(yValues, "Quarterly Revenue 2014");
		// Superseded later by setSliceSpace(5f); the last call is the one in effect.
		pieDataSet.setSliceSpace(0f);

		// add many colors
		ArrayList<Integer> colors = new ArrayList<Integer>();

		// Colours apply to entries by position, so the first colour belongs to index 0.
		colors.add(Color.parseColor("#a769cc"));
		colors.add(Color.parseColor("#dd5b89"));
		colors.add(Color.parseColor("#4eacdb"));
		colors.add(Color.parseColor("#ffbd36"));
		colors.add(Color.parseColor("#7ec730"));
		colors.add(Color.parseColor("#f96125"));
		colors.add(Color.parseColor("#d1e71b"));
		colors.add(Color.parseColor("#5f68e6"));
		
		pieDataSet.setColors(colors);

		pieDataSet.setValueTextSize(10f);

		// instantiate pie data object now
		pieDataSet.setSelectionShift(5f); // 点击扇形区域相应区域变大
		pieDataSet.setSliceSpace(5f);
		
		// Pairs the eight labels with the one data set; both lists have eight items.
		PieData pieData = new PieData(xValues, pieDataSet);
		pieData.setValueFormatter(new PercentFormatter());
		
		return pieData;
	}
	
	/**
	 * 稳健型
	 */
	private PieData getPieDataType2(int count, float range) {

		ArrayList<String> xValues = new ArrayList<String>();

		xValues.add("银行理财");
		xValues.add("债券型资管");
		xValues.add("货币基金");
		xValues.add("股票型资管");
		xValues.add("理财险");
		xValues.add("P2P网贷");
		xValues.add("互联网理财");
		xValues.add("活期存款");

		ArrayList<Entry> yValues = new ArrayList<Entry>();

		// IMPORTANT: In a PieChart, no values (Entry) should have the same
		// xIndex (even if from different DataSets), since no values can be
		// drawn above each other.

		float quarterly1 = 15,
				 quarterly2 = 20,
				 quarterly3 = 15,
				 quarterly4 = 15,
				 quarterly5 = 10,
				 quarterly6 = 5,
				 quarterly7 = 10,
				 quarterly8= 10;

		yValues.add(new Entry(quarterly1, 0));
		yValues.add(new Entry(quarterly2, 1));
		yValues.add(new Entry(quarterly3, 2));
		yValues.add(new Entry(quarterly4, 3));
		yValues.add(new Entry(quarterly5, 4));
		yValues.add(new Entry(quarterly6, 5));
		yValues.add(new Entry(quarterly7, 6));
		yValues.add(new Entry(quarterly8, 7));

		// create pie data set
		PieDataSet pieDataSet = new PieDataSet(yValues, "Quarterly Revenue 2014");
		pieDataSet.setSliceSpace(0f);

		// add many colors
		ArrayList<Integer> colors = new ArrayList<Integer>();

		colors.add(Color.parseColor("#a769cc"));
		colors.add(Color.parseColor("#dd5b89"));
		colors.add(Color.parseColor("#4eacdb"));
		colors.add(Color.parseColor("#ffbd36"));
		colors.add(Color.parseColor("#7ec730"));
		colors.add(Color.parseColor("#f96125"));
		colors.add(Color.parseColor("#d1e71b"));
		colors.add(Color.parseColor("#5f68e6"));
		
		pieDataSet.setColors(colors);

		pieDataSet.setValueTextSize(10f);

		// instantiate pie data object now
		pieDataSet.setSliceSpace(5f);
		pieDataSet.setSelectionShift(4f); // 点击扇形区域相应区域变大
		PieData pieData = new PieData(xValues, pieDataSet);
		pieData.setValueFormatter(new PercentFormatter());
		
		return pieData;
	}
	
	/**
	 * 稳健偏积极型
	 */
	private PieData getPieDataType3(int count, float range) {

		ArrayList<String> xValues = new ArrayList<String>();

		xValues.add("银行理财");
		xValues.add("债券型资管");
		xValues.add("货币基金");
		xValues.add("股票型资管");
		xValues.add("理财险");
		xValues.add("P2P网贷");
		xValues.add("互联网理财");
		xValues.add("活期存款");

		ArrayList<Entry> yValues = new ArrayList<Entry>();

		// IMPORTANT: In a PieChart, no values (Entry) should have the same
		// xIndex (even if from different DataSets), since no values can be
		// drawn above each other.

		float quarterly1 = 12,
				 quarterly2 = 23,
				 quarterly3 = 15,
				 quarterly4 = 15,
				 quarterly5 = 10,
				 quarterly6 = 5,
				 quarterly7 = 10,
				 quarterly8= 10;

		yValues.add(new Entry(quarterly1, 0));
		yValues.add(new Entry(quarterly2, 1));
		yValues.add(new Entry(quarterly3, 2));
		yValues.add(new Entry(quarterly4, 3));
		yValues.add(new Entry(quarterly5, 4));
		yValues.add(new Entry(quarterly6, 5));
		yValues.add(new Entry(quarterly7, 6));
		yValues.add(new Entry(quarterly8, 7));

		// create pie data set
		PieDataSet pieDataSet = new PieDataSet(yValues, "Quarterly Revenue 2014");
		pieDataSet.setSliceSpace(0f);

		// add many colors
		ArrayList<Integer> colors = new ArrayList<Integer>();

		colors.add(Color.parseColor("#a769cc"));
		colors.add(Color.parseColor("#dd5b89"));
		colors.add(Color.parseColor("#4eacdb"));
		colors.add(Color.parseColor("#ffbd36"));
		colors.add(Color.parseColor("#7ec730"));
		colors.add(Color.parseColor("#f96125"));
		colors.add(Color.parseColor("#d1e71b"));
		colors.add(Color.parseColor("#5f68e6"));

		
		pieDataSet.setColors(colors);

		pieDataSet.setValueTextSize(10f);
		// instantiate pie data object now
		pieDataSet.setSliceSpace(5f);
		pieDataSet.setSelectionShift(4f); // 点击扇形区域相应区域变大
		
		PieData pieData = new PieData(xValues, pieDataSet);
		pieData.setValueFormatter(new PercentFormatter());
		
		return pieData;
	}
	
	/**
	 * 积极型 10	20	20	15	10	5	10	10
	 */
	private PieData getPieDataType4(int count, float range) {

		ArrayList<String> xValues = new ArrayList<String>();

		xValues.add("银行理财");
		xValues.add("债券型资管");
		xValues.add("货币基金");
		xValues.add("股票型资管");
		xValues.add("理财险");
		xValues.add("P2P网贷");
		xValues.add("互联网理财");
		xValues.add("活期存款");

		ArrayList<Entry> yValues = new ArrayList<Entry>();

		// IMPORTANT: In a PieChart, no values (Entry) should have the same
		// xIndex (even if from different DataSets), since no values can be
		// drawn above each other.

		float quarterly1 = 10,
				quarterly2 = 20,
				quarterly3 = 20,
				quarterly4 = 15,
				quarterly5 = 10,
				quarterly6 = 5,
				quarterly7 = 10,
				quarterly8= 10;

		yValues.add(new Entry(quarterly1, 0));
		yValues.add(new Entry(quarterly2, 1));
		yValues.add(new Entry(quarterly3, 2));
		yValues.add(new Entry(quarterly4, 3));
		yValues.add(new Entry(quarterly5, 4));
		yValues.add(new Entry(quarterly6, 5));
		yValues.add(new Entry(quarterly7, 6));
		yValues.add(new Entry(quarterly8, 7));

		// create pie data set
		PieDataSet pieDataSet = new PieDataSet(yValues, "Quarterly Revenue 2014");
		pieDataSet.setSliceSpace(0f);

		// add many colors
		ArrayList<Integer> colors = new ArrayList<Integer>();

		colors.add(Color.parseColor("#a769cc"));
		colors.add(Color.parseColor("#dd5b89"));
		colors.add(Color.parseColor("#4eacdb"));
		colors.add(Color.parseColor("#ffbd36"));
		colors.add(Color.parseColor("#7ec730"));
		colors.add(Color.parseColor("#f96125"));
		colors.add(Color.parseColor("#d1e71b"));
		colors.add(Color.parseColor("#5f68e6"));
		
		pieDataSet.setColors(colors);

		pieDataSet.setValueTextSize(10f);
		// instantiate pie data object now
		pieDataSet.setSliceSpace(5f);
		pieDataSet.setSelectionShift(4f); // 点击扇形区域相应区域变大
		PieData pieData = new PieData(xValues, pieDataSet);
		pieData.setValueFormatter(new PercentFormatter());
		
		return pieData;
	}
	
	
	@Override
	public void onClick(View v) {
		// Only the back view is registered with this listener, and it closes the screen.
		switch (v.getId()) {
		case R.id.result_detail_back:
			this.finish();
			break;
		}
	}
	
	// 加载理财产品列表
	private Handler productHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// A null obj becomes the string "null", which fails to parse and lands in the
			// JSONException branch.
			String result = String.valueOf(msg.obj);
			// Dismissed before parsing, so the dialog closes even when the reply is malformed.
			loadingDialog.dismiss();
			try {
				JSONObject object = new JSONObject(result);
				// A missing "state" key throws JSONException; in that case productList and the
				// visible list stay as the previous reply left them.
				String flag = object.getString("state");
				
				// Emptied before the state check, so a non-success reply leaves no stale products
				// behind the hidden list.
				productList = new ArrayList<FinancialProductEntity>();
				if ("success".equals(flag)) {
					resultTv.setVisibility(View.GONE);
					resultLv.setVisibility(View.VISIBLE);
					// The parsed list becomes both productList and the adapter's data, which keeps
					// row positions and onItemClick indexes aligned.
					productList = DataInfoParse.parseFinancialProductInfo(result);
					adapter = new MyFinancialProductAdapter(getApplicationContext(), productList);
					resultLv.setAdapter(adapter);
					// 数据刷新
					adapter.notifyDataSetChanged();
				}else {
					// Non-success state swaps the list for the empty-state text, so no row can be
					// tapped.
					resultTv.setVisibility(View.VISIBLE);
					resultLv.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				Toast.makeText(getApplicationContext(), "服务器谅解失败", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			
		};
	};

	// 点理财产品列表跳转到详情页面
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this,FinancialProductDetailActivity.class);
		// position indexes productList directly and relies on it being the list the adapter was
		// built with.
		intent.putExtra("productId", productList.get(position).getProductId());
		startActivity(intent);
	}

	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight highlight) {
		
		// dataSetIndex is only logged; the category is taken from the entry's xIndex.
		System.out.println("---arg1---"+dataSetIndex);
		// Each case shows the dialog and re-queries, so tapping the same slice twice fetches
		// again; an index outside 0 to 7 does nothing.
		switch (e.getXIndex()) {
		case 0:
			loadingDialog.show();
			getProductInfo("yh");
			break;
		case 1:
			loadingDialog.show();
			getProductInfo("qs");
			break;
		case 2:
			loadingDialog.show();
			getProductInfo("hb");
			break;
		case 3:
			loadingDialog.show();
			getProductInfo("gp");
			break;
		case 4:
			loadingDialog.show();
			getProductInfo("lcx");
			break;
		case 5:
			loadingDialog.show();
			getProductInfo("zc");
			break;
		case 6:
			loadingDialog.show();
			getProductInfo("hlw");
			break;
		case 7:
			loadingDialog.show();
			getProductInfo("xt");
			break;
		}
	}

	/**
	 * Deselecting a slice keeps the current product list.
	 */
	@Override
	public void onNothingSelected() {
	}
}
