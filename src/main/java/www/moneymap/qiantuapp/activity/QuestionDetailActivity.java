/*
 * Shows one question, taken from intent extras, with a page of its replies, and lets the user post
 * a new reply. onCreate reads the extras, then initView shows the loading dialog and initData
 * fills the header and requests replies by GET. replyHandler closes the dialog and either lists
 * the replies or shows a placeholder that retries when tapped. Submitting a non-empty reply shows
 * the dialog and posts it; replySubmitHandler only closes the dialog and shows a toast.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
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
import www.moneymap.qiantuapp.adapter.QuestionReplyAdapter;
import www.moneymap.qiantuapp.entity.QuestionReplyEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;
import www.moneymap.qiantuapp.widget.ScrollListView;

public class QuestionDetailActivity extends Activity implements
		View.OnClickListener {
	// question's initial page number;
	private int pageStart = 1;
	// paging;
	private int page = 1, pageSize = 10;
	private TextView questionTitle, questionLocation, questionTime,
			questionReplyNum, replySubmit;
	// question replay's content info.
	private EditText relpyContent;
	/**
	 * These are the raw strings from the launching intent; a missing extra stays null, and string
	 * joining then shows it in the header as "[null]" or "(null)".
	 */
	private String questionTitleString, questionLocationString, questionTimeString,
	questionReplyNumString, questionIdString;
	private LinearLayout back, noDataLayout;

	private ScrollListView questionReplyListView;
	private List<QuestionReplyEntity> replyList;
	// question reply info parameter
	private Map map;
	// loading dialog;
	private RefreshLoadingDialog loadingDialog;
	private QuestionReplyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_detail);
		//初始化system条
		DisplayUtil.initSystemBar(this);
		try {
			// The keys read here must match the ones the launching screen puts on its intent.
			questionIdString = getIntent().getStringExtra("questionId");
			questionTitleString = getIntent().getStringExtra("questionTitle");
			questionLocationString = getIntent().getStringExtra(
					"questionLocation");
			questionTimeString = getIntent().getStringExtra("questionTime");
			questionReplyNumString = getIntent().getStringExtra("replyNum");
		} catch (NullPointerException e) {
			Toast.makeText(QuestionDetailActivity.this, "数据有误", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// initView must run before initData, which writes to the views and sends the request whose
		// handler closes the dialog made in initView.
		initView();
		
		initData();
	}

	private void initData() {
		
		questionTitle.setText(questionTitleString);
		questionLocation.setText("[" + questionLocationString + "]");
		questionTime.setText(questionTimeString);
		questionReplyNum.setText("(" + questionReplyNumString + ")");
		// The first load always asks for pageStart, which is 1, with pageSize 10.
		getReplyInfo(pageStart);
		back.setOnClickListener(this);
		replySubmit.setOnClickListener(this);
		noDataLayout.setOnClickListener(this);
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.question_back);
		questionTitle = (TextView) findViewById(R.id.question_name);
		questionLocation = (TextView) findViewById(R.id.question_location);
		questionTime = (TextView) findViewById(R.id.question_time);
		questionReplyNum = (TextView) findViewById(R.id.question_reply_num);
		questionReplyListView = (ScrollListView) findViewById(R.id.question_reply_lv);
		relpyContent = (EditText) findViewById(R.id.question_reply_content);
		replySubmit = (TextView) findViewById(R.id.question_reply_submit);
		noDataLayout = (LinearLayout) findViewById(R.id.no_reply_layout);
		loadingDialog = new RefreshLoadingDialog(this);
		 loadingDialog.show();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.question_back:
			finish();
			break;
		// The placeholder doubles as a retry button that reloads page one with the dialog shown.
		case R.id.no_reply_layout:
			loadingDialog.show();
			// load question replay info
			getReplyInfo(pageStart);
			break;
		case R.id.question_reply_submit:
			// The check is on the trimmed text, so a reply of only spaces is refused with a toast.
			if (relpyContent.getText().toString().trim().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
			} else {
				// 开启加载dialog
				loadingDialog.show();
				// 调用提交问答信息内容方法
				submitReplyInfo();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The parameter hides the pageStart field; the request sends p, limit (pageSize, 10) and qid,
	 * the question id from the intent.
	 */
	private void getReplyInfo(int pageStart) {
		map = new HashMap();
		map.put("p", pageStart);
		map.put("limit", pageSize);
		map.put("qid", questionIdString);
		GetNetDataByGet.getData("http://www.service.example/api/ask/reply.html",
				map, replyHandler);

	}

	/**
	 * Posts the trimmed text with the question id as Pid and the user id read from the same stored
	 * login entry the comment screen uses.
	 */
	private void submitReplyInfo() {
		Map mapSubmit = new HashMap();
		mapSubmit.put("Content", relpyContent.getText().toString().trim());
		mapSubmit.put("Pid", questionIdString);
		mapSubmit.put("idString", SharedPrefsUtil.getValue("loginInfo", "userIdString", ""));
		GetNetDataByPost.getDataInfo(
				"https://www.service.example/api/ask/addreply.html", mapSubmit,
				replySubmitHandler);

	}


	/**
	 * Only reports the outcome; the reply list is not reloaded and the input box is not cleared
	 * after a success.
	 */
	private Handler replySubmitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			String flag;
			// Closing the dialog before parsing keeps it from staying open when the response is
			// not valid JSON.
			loadingDialog.dismiss();
			try {
				JSONObject jo = new JSONObject(result);
				flag = jo.getString("state");
				if ("success".equals(flag)) {
					Toast.makeText(getApplicationContext(), "回复成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(getApplicationContext(), "回复失败", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}
	};

	// question reply net data load
	private Handler replyHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			// 关闭加载弹出框
			loadingDialog.dismiss();
			String flag;
			try {
				JSONObject jo = new JSONObject(result);
				flag = jo.getString("state");
				replyList = new ArrayList<QuestionReplyEntity>();
				if ("success".equals(flag)) {
					// Each success hides the placeholder and puts in a new adapter, replacing any
					// rows shown before.
					noDataLayout.setVisibility(View.GONE);
					replyList = DataInfoParse
							.parseQuestionReplyInfo(result);
					adapter = new QuestionReplyAdapter(getApplicationContext(),
							replyList);
					questionReplyListView.setAdapter(adapter);
				} else {
					// The old adapter, if any, stays in place, so earlier rows may still show
					// under the placeholder.
					noDataLayout.setVisibility(View.VISIBLE);

				}
			} catch (JSONException e1) {
				// A reply that is not valid JSON is only logged, and the placeholder keeps its
				// previous visibility.
				e1.printStackTrace();
			}
		}
	};
}
