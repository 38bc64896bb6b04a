/*
 * Runs a paged questionnaire: five page views are inflated up front, the question list is fetched
 * over HTTP, and the response is parsed and split into pairs, one pair per page. A loading dialog
 * covers the wait between the request and the response, which arrives on questionHandler. Only a
 * "success" state leads to building the VoteSubmitAdapter and attaching it to the pager. The
 * adapter calls back into this activity twice: stepBtn repaints the five-step indicator for a page
 * index, and setCurrentView moves the pager. The back button finishes the activity.
 */
package www.moneymap.qiantuapp.licaiguihua;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.LiCaiGuiHuaQuestionEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.implement.LiCaiGuiHuaClickHelp;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class VoteSubmitActivity extends Activity implements View.OnClickListener,
		LiCaiGuiHuaClickHelp {

	private LinearLayout back;// 返回
	/**
	 * Page views handed to the adapter, which also takes its page count from the size of this
	 * list.
	 */
	List<View> viewItems = new ArrayList<View>();
	/**
	 * Query parameters for the question request, rebuilt on each getQuestionInfo call.
	 */
	private Map map;
	private RefreshLoadingDialog loadingDialog;
	VoteSubmitViewPager viewPager;
	/**
	 * Questions in server order; reset to an empty list on every well-formed JSON response before
	 * parsing.
	 */
	ArrayList<LiCaiGuiHuaQuestionEntity> questionList;
	/**
	 * One entry per page, filled from consecutive question pairs; shared with the adapter, which
	 * indexes it by page position.
	 */
	ArrayList<VoteSubmitItem> dataItems = new ArrayList<VoteSubmitItem>();
	private TextView stepOne;// 第一步
	private TextView stepTwo;// 第二步
	private TextView stepThree;// 第三步
	private TextView stepFour;// 第四步
	private TextView stepFive;// 第五步
	private ImageView stepTwoLine;// 第一步到第二步的横线
	private ImageView stepThreeLine;// 第二步到第三步的横线
	private ImageView stepFourLine;// 第三步到第四步的横线
	private ImageView stepFiveLine;// 第四步到第五部的横线
	VoteSubmitAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_licaiguihua);
		DisplayUtil.initSystemBar(this);
		// initView must run first: initData attaches the back listener, and the response handler
		// later uses viewPager, both of which are looked up there.
		initView();// 初始化视图
		initData();// 初始化数据

	}

	private void initData() {
		// Five pages are inflated before any question arrives, so the pager always has five pages
		// and needs at least ten questions to fill them.
		for (int i = 0; i < 5; i++) {
			viewItems.add(getLayoutInflater()
					.inflate(R.layout.licaiguihua_layout, null));
		}

		loadingDialog = new RefreshLoadingDialog(VoteSubmitActivity.this);
		// The dialog stays up until questionHandler receives a response, and is dismissed there
		// whether or not parsing succeeds.
		loadingDialog.show();
		getQuestionInfo();
		back.setOnClickListener(this);// 返回按钮

	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.licaiguihua_back);
		viewPager = (VoteSubmitViewPager) findViewById(R.id.answer_viewpager);
		stepOne = (TextView) findViewById(R.id.step_one);
		stepTwo = (TextView) findViewById(R.id.step_two);
		stepThree = (TextView) findViewById(R.id.step_three);
		stepFour = (TextView) findViewById(R.id.step_four);
		stepFive = (TextView) findViewById(R.id.step_five);
		stepTwoLine = (ImageView) findViewById(R.id.step_two_line);
		stepThreeLine = (ImageView) findViewById(R.id.step_three_line);
		stepFourLine = (ImageView) findViewById(R.id.step_four_line);
		stepFiveLine = (ImageView) findViewById(R.id.step_five_line);
	}

	/**
	 * 装载数据的方法
	 * 
	 * @param questionList
	 */
	private void initItemData(ArrayList<LiCaiGuiHuaQuestionEntity> questionList) {
		// 将问题分组
		for (int i = 0; i < questionList.size(); i += 2) {
			System.out.println("-------------i---------" + i);
			// Consecutive questions share a page: indices 0 and 1 fill the first item and 2 and 3
			// the second, so ten questions give five items; get(i + 1) requires a list of even
			// length.
			VoteSubmitItem item = new VoteSubmitItem();
			item.setQuestionOne(questionList.get(i));
			item.setQuestionTwo(questionList.get(i + 1));
			dataItems.add(item);
		}
		// The activity itself is passed as the click helper, so the adapter's stepBtn calls land
		// in stepBtn below.
		pagerAdapter = new VoteSubmitAdapter(VoteSubmitActivity.this,
				viewItems, dataItems, this);
		viewPager.setAdapter(pagerAdapter);
		// Passing false lets the pager's parent intercept touch events again.
		viewPager.getParent().requestDisallowInterceptTouchEvent(false);
	}

	/**
	 * 改变界面的方法
	 * 
	 * @param mPosition
	 *            位置
	 */
	public void setCurrentView(int mPosition) {
		// Called by the adapter's previous and next buttons with the target page index.
		viewPager.setCurrentItem(mPosition);
	}

	/**
	 * 获取问题
	 */
	private void getQuestionInfo() {
		String url_questions = "http://www.finplan.example/api/test/data.html";
		map = new HashMap();
		map.put("type", "");
		// The result comes back as a Message to questionHandler rather than as a return value.
		GetNetDataByGet.getData(url_questions, map, questionHandler);
	}

	/**
	 * Created as a field, so it is bound to the looper of the thread that constructs the activity,
	 * and handleMessage runs there.
	 */
	private Handler questionHandler = new Handler() {
		public void handleMessage(Message msg) {
			// String.valueOf turns a null obj into the text "null", which JSONObject rejects, so
			// that case lands in the catch block.
			String result = String.valueOf(msg.obj);
			loadingDialog.dismiss();
			try {
				JSONObject json = new JSONObject(result);
				// getString throws JSONException when "state" is absent, which also leads to the
				// error toast.
				String flag = json.getString("state");
				questionList = new ArrayList<LiCaiGuiHuaQuestionEntity>();
				if ("success".equals(flag)) {
					questionList = DataInfoParse
							.parseLiCaiGuiHuaQuestionInfo(result);
					// Pages are built only on success; for any other state the pager is left
					// without an adapter.
					initItemData(questionList);
				} else {
					Toast.makeText(getApplicationContext(), "没有数据",
							Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				Toast.makeText(getApplicationContext(), "服务器谅解失败",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.licaiguihua_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Paints the indicator for a zero-based page index. Circles up to and including that index get
	 * circle_selected and the lines leading to them #657ab1; the rest get circle_normal and
	 * #d3d3d3. For step 2, circles one to three are selected, lines two and three are highlighted,
	 * and lines four and five are not. Any value outside 0 to 4 leaves the indicator as it is.
	 */
	@Override
	public void stepBtn(int step) {
		switch (step) {
		case 0:
			/**
			 * 第一步
			 */
			stepOne.setBackgroundResource(R.drawable.circle_selected);
			stepTwo.setBackgroundResource(R.drawable.circle_normal);
			stepThree.setBackgroundResource(R.drawable.circle_normal);
			stepFour.setBackgroundResource(R.drawable.circle_normal);
			stepFive.setBackgroundResource(R.drawable.circle_normal);

			// Step one has no line before it, so all four lines stay in the unreached colour.
			stepTwoLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			stepThreeLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			stepFourLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			stepFiveLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			break;

		case 1:
			// 第二步
			stepOne.setBackgroundResource(R.drawable.circle_selected);
			stepTwo.setBackgroundResource(R.drawable.circle_selected);
			stepThree.setBackgroundResource(R.drawable.circle_normal);
			stepFour.setBackgroundResource(R.drawable.circle_normal);
			stepFive.setBackgroundResource(R.drawable.circle_normal);

			stepTwoLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepThreeLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			stepFourLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			stepFiveLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			break;

		case 2:

			// 第三步
			stepOne.setBackgroundResource(R.drawable.circle_selected);
			stepTwo.setBackgroundResource(R.drawable.circle_selected);
			stepThree.setBackgroundResource(R.drawable.circle_selected);
			stepFour.setBackgroundResource(R.drawable.circle_normal);
			stepFive.setBackgroundResource(R.drawable.circle_normal);
			stepTwoLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepThreeLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepFourLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			stepFiveLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			break;

		case 3:

			// 第四步
			stepOne.setBackgroundResource(R.drawable.circle_selected);
			stepTwo.setBackgroundResource(R.drawable.circle_selected);
			stepThree.setBackgroundResource(R.drawable.circle_selected);
			stepFour.setBackgroundResource(R.drawable.circle_selected);
			stepFive.setBackgroundResource(R.drawable.circle_normal);
			stepTwoLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepThreeLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepFourLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepFiveLine.setBackgroundColor(Color.parseColor("#d3d3d3"));
			break;

		case 4:

			// 第五步
			stepOne.setBackgroundResource(R.drawable.circle_selected);
			stepTwo.setBackgroundResource(R.drawable.circle_selected);
			stepThree.setBackgroundResource(R.drawable.circle_selected);
			stepFour.setBackgroundResource(R.drawable.circle_selected);
			stepFive.setBackgroundResource(R.drawable.circle_selected);
			stepTwoLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepThreeLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepFourLine.setBackgroundColor(Color.parseColor("#657ab1"));
			stepFiveLine.setBackgroundColor(Color.parseColor("#657ab1"));
			break;

		default:
			break;
		}
	}
}
