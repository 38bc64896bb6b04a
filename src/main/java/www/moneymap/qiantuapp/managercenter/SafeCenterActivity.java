/*
 * Shows the identity-verification menu. onCreate lays out the screen, initView finds the back
 * button and four verification rows, and initData registers this activity as their shared click
 * listener. onClick dispatches by view id: back closes the screen, and each row starts its own
 * verification activity.
 */
package www.moneymap.qiantuapp.managercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.activity.MingPianRenZhengActivity;
import www.moneymap.qiantuapp.activity.ShenFenRenZhengActivity;
import www.moneymap.qiantuapp.activity.ShouJiRenZhengActivity;
import www.moneymap.qiantuapp.activity.YouXiangRenZhengActivity;
import www.moneymap.qiantuapp.manager.DisplayUtil;

/**
 * 说明：个人信息认证
 */
public class SafeCenterActivity extends Activity implements OnClickListener{
	
	private LinearLayout back;
	private RelativeLayout shenFenRenZheng;
	private RelativeLayout mingPianRenZheng;
	private RelativeLayout shouJiRenZheng;
	private RelativeLayout youXiangRenZheng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.manager_safe_center);
		
		//初始化系统栏
		DisplayUtil.initSystemBar(SafeCenterActivity.this);
		
		// initView must run before initData, which attaches listeners to the views initView finds.
		initView();
		initData();
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(){
		back = (LinearLayout) findViewById(R.id.manager_safe_center_back);
		shenFenRenZheng = (RelativeLayout) findViewById(R.id.safe_center_shenfenrenzheng_rl);
		mingPianRenZheng = (RelativeLayout) findViewById(R.id.safe_center_mingpianrenzheng_rl);
		shouJiRenZheng = (RelativeLayout) findViewById(R.id.safe_center_shoujirenzheng_rl);
		youXiangRenZheng = (RelativeLayout) findViewById(R.id.safe_center_youxiangrenzheng_rl);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData(){
		back.setOnClickListener(this);
		shenFenRenZheng.setOnClickListener(this);
		mingPianRenZheng.setOnClickListener(this);
		shouJiRenZheng.setOnClickListener(this);
		youXiangRenZheng.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every id handled here is registered in initData. Any other id falls through to default
		// and does nothing.
		switch (v.getId()) {
		case R.id.manager_safe_center_back:
			finish();
			break;
		case R.id.safe_center_shenfenrenzheng_rl:
			// This screen is not finished after startActivity, so leaving a verification screen
			// returns here.
			Intent shenFenIntent = new Intent(SafeCenterActivity.this, ShenFenRenZhengActivity.class);
			startActivity(shenFenIntent);
			break;
		case R.id.safe_center_mingpianrenzheng_rl:
			Intent mingPianIntent = new Intent(SafeCenterActivity.this, MingPianRenZhengActivity.class);
			startActivity(mingPianIntent);
			break;
		case R.id.safe_center_shoujirenzheng_rl:
			Intent shouJiIntent = new Intent(SafeCenterActivity.this, ShouJiRenZhengActivity.class);
			startActivity(shouJiIntent);
			break;
		case R.id.safe_center_youxiangrenzheng_rl:
			Intent youXiangIntent = new Intent(SafeCenterActivity.this, YouXiangRenZhengActivity.class);
			startActivity(youXiangIntent);
			break;
		
		default:
			break;
		}
	}

}
