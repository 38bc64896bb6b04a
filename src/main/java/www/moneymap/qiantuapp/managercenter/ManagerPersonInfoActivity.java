package www.moneymap.qiantuapp.managercenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.UserEntity;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.utils.UserUtil;

/**
 * 个人信息：显示附加数据 user 的资料；退出登录清除保存的登录信息并关闭
 */
public class ManagerPersonInfoActivity extends Activity implements View.OnClickListener {

	private LinearLayout back;
	private TextView quit;
	private UserEntity user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenxinxi);
		DisplayUtil.initSystemBar(this);
		user = (UserEntity) getIntent().getSerializableExtra("user");
		back = (LinearLayout) findViewById(R.id.manager_person_info_back);
		quit = (TextView) findViewById(R.id.my_info_quit);
		back.setOnClickListener(this);
		quit.setOnClickListener(this);
		if (user != null) {
			Picasso.with(this).load(ImageUtil.getImageUrl(user.getUserImageurl()))
					.placeholder(R.drawable.default_image).error(R.drawable.default_image)
					.into((ImageView) findViewById(R.id.my_info_photo));
			((TextView) findViewById(R.id.my_info_username)).setText(user.getUsername());
			((TextView) findViewById(R.id.my_info_netname)).setText(user.getUserNetName());
			((TextView) findViewById(R.id.my_info_sex)).setText("1".equals(user.getUserSex()) ? "男"
					: "2".equals(user.getUserSex()) ? "女" : "");
			((TextView) findViewById(R.id.my_info_qq)).setText(user.getUserQQ());
			((TextView) findViewById(R.id.my_info_telephone)).setText(user.getUserTelephone());
			((TextView) findViewById(R.id.my_info_email)).setText(user.getUserEmail());
			((TextView) findViewById(R.id.my_info_description)).setText(user.getUserDescription());
			((TextView) findViewById(R.id.my_info_card)).setText(user.getUserCard());
			((TextView) findViewById(R.id.my_info_realname)).setText(user.getUserRealName());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manager_person_info_back:
			finish();
			break;
		case R.id.my_info_quit:
			UserUtil.clearUserInfo();
			finish();
			break;
		default:
			break;
		}
	}
}
