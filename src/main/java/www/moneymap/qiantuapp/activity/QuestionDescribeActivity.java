/*
 * Lets the user type a question and hands the text back to the calling screen. The result code
 * SUCCESS is set once in onCreate with mIntent, and the ok button adds the trimmed text to mIntent
 * under "QuestionContent" before finishing.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.manager.DisplayUtil;

/**
 * 问题描述界面
 */
public class QuestionDescribeActivity extends Activity implements View.OnClickListener{
	
	//返回按钮
	private LinearLayout back;
	//确认提交
	private LinearLayout ok;
	//头标题
	private TextView title;
	//提问内容编辑
	private EditText content;
	//成功标志
	private final int SUCCESS=2;
	//传递返回数据Intent
	private Intent mIntent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_detail);
		//设置系统栏
		DisplayUtil.initSystemBar(this);
		//初始化View页面
		initView();
		//初始化数据
		initData();
		//提交提问结果设置
		setResult(SUCCESS, mIntent);
	}

	/**
	 * 数据初始化
	 */
	private void initData() {
		//设置intent
		mIntent=new Intent();
		// Listeners and the title are set here, so initView must run first to assign back, ok and
		// title.
		back.setOnClickListener(this);
		ok.setOnClickListener(this);
		title.setText("问答详情");
		
	}

	/**
	 * View页面初始化
	 */
	private void initView() {
		back=(LinearLayout) findViewById(R.id.activity_question_detail_back);
		ok=(LinearLayout) findViewById(R.id.activity_question_detail_ok);
		title=(TextView) findViewById(R.id.activity_question_detail_title);
		content=(EditText) findViewById(R.id.activity_question_detail_content);
	}

	/*
	 * 数据传递与关闭当前页面
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_question_detail_back:
			// Back does not change the result set in onCreate, so the caller still gets SUCCESS,
			// but with no question text.
			finish();
			break;
		case R.id.activity_question_detail_ok:
			// The text is trimmed, so an entry of only spaces comes back as an empty string.
			mIntent.putExtra("QuestionContent", content.getText().toString().trim());
			finish();
			break;
		default:
			break;
		}
	}
}
