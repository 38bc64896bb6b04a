/*
 * Lets the user pick a question type and write the question text, then posts both with the stored
 * user id. Types are fetched at startup and converted from QuestionTypeEntity to UtilEntity in the
 * static utilList, which the type picker reads. The text comes back from QuestionDescribeActivity.
 * Both pickers use request code 0, so onActivityResult tells them apart by result code: 1 for a
 * type and 2 for the content.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.QuestionTypeEntity;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 发布问题：选择问题类型（ReleaseProductUtilActivity 读 utilList），在 QuestionDescribeActivity 写问题，提交
 */
public class ReleaseQuestionActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so it keeps its last value across instances of this screen. typeHandler replaces it
	 * with a new list on each reply.
	 */
	public static ArrayList<UtilEntity> utilList = new ArrayList<UtilEntity>();// 问题类型

	private LinearLayout back;
	private RelativeLayout typeLayout, contentLayout;
	private TextView typeTv, contentTv, submit;
	private RefreshLoadingDialog loadingDialog;
	private String idString;
	/**
	 * An empty string means no type has been chosen, and submit checks for this.
	 */
	private String typeId = "";
	/**
	 * Sent to the picker as currentPosition and updated from the result's currentPos; -1 means no
	 * choice yet.
	 */
	private int currentPos = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.manager_release_question);
		DisplayUtil.initSystemBar(this);
		idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
		back = (LinearLayout) findViewById(R.id.manager_release_question_back);
		typeLayout = (RelativeLayout) findViewById(R.id.release_question_type_rl);
		typeTv = (TextView) findViewById(R.id.release_question_type);
		contentLayout = (RelativeLayout) findViewById(R.id.release_question_content_rl);
		contentTv = (TextView) findViewById(R.id.release_question_content);
		submit = (TextView) findViewById(R.id.release_question_submit);
		back.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		contentLayout.setOnClickListener(this);
		submit.setOnClickListener(this);
		// The empty map sends no parameters; the reply goes to typeHandler.
		GetNetDataByGet.getData("http://www.service.example/api/ask/type.html", new HashMap(), typeHandler);
	}

	private Handler typeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			ArrayList<QuestionTypeEntity> typeList = DataInfoParse.parseAnswerTypeInfo(String.valueOf(msg.obj));
			// A fresh list is built even when parsing fails, so utilList ends up empty rather than
			// holding earlier types.
			utilList = new ArrayList<UtilEntity>();
			if (typeList != null) {
				for (QuestionTypeEntity type : typeList) {
					UtilEntity util = new UtilEntity();
					// Only the id and name are carried over, as the picker needs nothing else.
					util.setId(type.getQuestionTypeId());
					util.setName(type.getQuestionTypeName());
					utilList.add(util);
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manager_release_question_back:
			finish();
			break;
		case R.id.release_question_type_rl:
			Intent typeIntent = new Intent(this, ReleaseProductUtilActivity.class);
			typeIntent.putExtra("currentType", 1);
			typeIntent.putExtra("currentPosition", currentPos);
			// The picker receives this activityType value as it stands.
			typeIntent.putExtra("activityType", "ReleaseQuestionUtilActivity");
			startActivityForResult(typeIntent, 0);
			break;
		case R.id.release_question_content_rl:
			startActivityForResult(new Intent(this, QuestionDescribeActivity.class), 0);
			break;
		case R.id.release_question_submit:
			if (typeId.equals("")) {
				Toast.makeText(this, "温馨提示：请选择问题类型", Toast.LENGTH_LONG).show();
			} else if (contentTv.getText().toString().trim().equals("")) {
				Toast.makeText(this, "温馨提示：请填写问题内容", Toast.LENGTH_LONG).show();
			} else {
				loadingDialog = new RefreshLoadingDialog(this);
				loadingDialog.show();
				Map map = new HashMap();
				map.put("tid", typeId);
				// The whole question text is sent as title.
				map.put("title", contentTv.getText().toString().trim());
				map.put("idString", idString);
				GetNetDataByPost.getDataInfo("https://www.service.example/api/ask/add.html", map, submitHandler);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		switch (resultCode) {
		case 1:// 问题类型
			// A null CurrentId means nothing was chosen, and the previous type stays.
			if (data.getStringExtra("CurrentId") != null) {
				typeTv.setText(data.getStringExtra("CurrentString"));
				typeId = data.getStringExtra("CurrentId");
				// A result without currentPos falls back to -1.
				currentPos = data.getIntExtra("currentPos", -1);
			}
			break;
		case 2:// 问题内容
			// A null text leaves the content already shown unchanged.
			if (data.getStringExtra("QuestionContent") != null) {
				contentTv.setText(data.getStringExtra("QuestionContent"));
			}
			break;
		default:
			break;
		}
	}

	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissed first, so the dialog closes whatever the reply holds.
			loadingDialog.dismiss();
			try {
				JSONObject item = new JSONObject(String.valueOf(msg.obj));
				// Only "success" finishes the screen. A missing state key or a reply that is not
				// JSON raises JSONException and shows the server-error toast.
				if ("success".equals(item.getString("state"))) {
					Toast.makeText(ReleaseQuestionActivity.this, "温馨提示：提交成功", Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(ReleaseQuestionActivity.this, "温馨提示：提交失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				Toast.makeText(ReleaseQuestionActivity.this, "服务器处理请求异常！提交失败", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};
}
