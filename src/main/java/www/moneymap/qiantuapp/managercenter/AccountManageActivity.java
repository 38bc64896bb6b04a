/*
 * Shows the account management screen without a title bar and closes it when the back row is
 * tapped. initView must find the views before initData attaches this activity as their click
 * listener.
 */
package www.moneymap.qiantuapp.managercenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.manager.DisplayUtil;

/**
 * 类说明：账户管理
 */
public class AccountManageActivity extends Activity implements OnClickListener {

    private LinearLayout back;
    private TextView rechargeRecord; // 充值记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.manager_account_manage);

        DisplayUtil.initSystemBar(this);

        initView();
        initData();

    }

    /**
     * Runs after initView, because it uses the fields that initView fills.
     */
    private void initData() {

        back.setOnClickListener(this);
        rechargeRecord.setOnClickListener(this);

    }

    private void initView() {

        back = (LinearLayout) findViewById(R.id.manager_account_manage_back);

        rechargeRecord = (TextView) findViewById(R.id.account_manage_recharge_record);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.manager_account_manage_back:
            finish();
            break;

        default:
            break;
        }
    }

}
