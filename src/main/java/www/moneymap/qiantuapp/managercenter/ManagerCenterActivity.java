/*
 * Shows a personal or account-manager home page for the saved login and sends taps on its rows to
 * other screens. initData reads the saved id, name, password and role from shared preferences and
 * shows either the logged-in or the logged-out header. It also shows either the manager or the
 * person section by role, then sends a login request through getUserInfo. userHandler parses the
 * reply into user and fills the header text, avatar and integral. onResume also calls initData, so
 * everything is reloaded whenever the screen returns to the foreground, including straight after
 * onCreate.
 */
package www.moneymap.qiantuapp.managercenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.activity.LoginActivity;
import www.moneymap.qiantuapp.activity.MyAnswerActivity;
import www.moneymap.qiantuapp.activity.MyPresentActivity;
import www.moneymap.qiantuapp.entity.UserEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.UserDataParse;
import www.moneymap.qiantuapp.utils.ImageUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.CircleImageView;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 类说明：业务中心（客户经理）与个人中心
 */
public class ManagerCenterActivity extends Activity implements OnClickListener {

    private RefreshLoadingDialog loadingDialog;

    private LinearLayout personSafeCenterLayout;
    private LinearLayout personYueYueLayout;

    /**
     * Only one of these two sections is visible, chosen by type in initData.
     */
    private LinearLayout personCenterLayout;
    private LinearLayout managerCenterLayout;
    private LinearLayout releaseProductLayout;
    private LinearLayout myProductLayout;
    private LinearLayout applyManageLayout;

    private LinearLayout managerInfoLayout;
    private LinearLayout managerAnswerLayout;
    private LinearLayout managerPresentLayout;

    private LinearLayout safeCenterLayout;

    private LinearLayout accountManageLayout;

    /**
     * Only one of these two headers is visible, chosen by whether idString is empty.
     */
    private LinearLayout loginLayout;
    private LinearLayout noLoginLayout;
    private CircleImageView managerImage;// 个人头像
    private TextView managerUsername;// 客户经理姓名
    private TextView managerMobile;// 客户经理手机号
    private TextView managerIntegral;// 客户经理积分
    private TextView managerMoney;// 客户经理账户余额

    private String idString;
    private String username;
    private String password;
    private String type;
    /**
     * Set from the last successful reply and passed on to MyPresentActivity; it is null until such
     * a reply arrives.
     */
    private String integral;
    /**
     * Null until a successful reply; it is passed as a whole to the personal info screen.
     */
    private UserEntity user;
    /**
     * Request parameters, rebuilt on every getUserInfo call.
     */
    private Map map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_manager_center); // 客户经理主页布局文件

        DisplayUtil.initSystemBar(this);

        // The dialog is shown only here. onResume calls initData again without showing it, so the
        // first reply closes it and later reloads run without a spinner.
        loadingDialog = new RefreshLoadingDialog(this);
        loadingDialog.show();

        initView();

        // onResume follows onCreate and calls initData again, so a fresh launch sends two login
        // requests.
        initData();

    };

    private void initData() {

        idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");

        username = SharedPrefsUtil.getValue("loginInfo", "username", "");
        password = SharedPrefsUtil.getValue("loginInfo", "password", "");

        type = SharedPrefsUtil.getValue("loginInfo", "type", "");

        // An empty id means no saved login, and the no-login row then leads to LoginActivity
        // through onClick.
        if (idString.equals("")) {
            loginLayout.setVisibility(View.GONE);
            noLoginLayout.setVisibility(View.VISIBLE);

            // The listener is set only in this branch; once logged in, the row is hidden.
            noLoginLayout.setOnClickListener(this);

        } else {
            loginLayout.setVisibility(View.VISIBLE);
            noLoginLayout.setVisibility(View.GONE);

        }

        // Only the exact role value "3" selects the manager section. Any other value, including an
        // empty one, shows the person section.
        if ("3".equals(type)) {
            managerCenterLayout.setVisibility(View.VISIBLE);
            personCenterLayout.setVisibility(View.GONE);
        } else {
            personCenterLayout.setVisibility(View.VISIBLE);
            managerCenterLayout.setVisibility(View.GONE);
        }

        // The request is sent even when idString is empty, carrying the empty saved values.
        getUserInfo();

        // Listeners are set on every initData call, that is on each resume, and each call simply
        // replaces the previous one.
        safeCenterLayout.setOnClickListener(this);
        accountManageLayout.setOnClickListener(this);

        releaseProductLayout.setOnClickListener(this);
        myProductLayout.setOnClickListener(this);
        applyManageLayout.setOnClickListener(this);

        managerInfoLayout.setOnClickListener(this);
        managerAnswerLayout.setOnClickListener(this);
        managerPresentLayout.setOnClickListener(this);

        personSafeCenterLayout.setOnClickListener(this);
        personYueYueLayout.setOnClickListener(this);

    }

    private void initView() {
        personCenterLayout = (LinearLayout) findViewById(R.id.person_center_layout);
        managerCenterLayout = (LinearLayout) findViewById(R.id.manager_center_layout);

        loginLayout = (LinearLayout) findViewById(R.id.manager_center_login_ll);
        noLoginLayout = (LinearLayout) findViewById(R.id.manager_center_no_login_ll);

        safeCenterLayout = (LinearLayout) findViewById(R.id.manager_safe_layout);
        accountManageLayout = (LinearLayout) findViewById(R.id.manager_account_layout);

        releaseProductLayout = (LinearLayout) findViewById(R.id.manager_release_layout);
        myProductLayout = (LinearLayout) findViewById(R.id.manager_my_product_layout);
        applyManageLayout = (LinearLayout) findViewById(R.id.manager_apply_layout);

        managerUsername = (TextView) findViewById(R.id.manager_username);
        managerMobile = (TextView) findViewById(R.id.manager_mobile);
        managerIntegral = (TextView) findViewById(R.id.manager_integral);
        managerMoney = (TextView) findViewById(R.id.manager_money);
        managerImage = (CircleImageView) findViewById(R.id.manager_image);

        managerInfoLayout = (LinearLayout) findViewById(R.id.manager_person_info_layout);
        managerAnswerLayout = (LinearLayout) findViewById(R.id.manager_answer_layout);
        managerPresentLayout = (LinearLayout) findViewById(R.id.manager_present_layout);

        personSafeCenterLayout = (LinearLayout) findViewById(R.id.person_safe_layout);
        personYueYueLayout = (LinearLayout) findViewById(R.id.person_my_yuyue_layout);

    }

    @Override
    public void onClick(View v) {

        // Every target except the login row checks idString, as read at the last initData, and
        // shows a toast instead of opening the screen when it is empty.
        Intent intent;

        switch (v.getId()) {
        case R.id.person_safe_layout:// 人员主页面安全中心
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, SafeCenterActivity.class);
                startActivity(intent);

            }
            break;

        case R.id.person_my_yuyue_layout:// 人员主页面预约管理
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, AccountManageActivity.class);
                startActivity(intent);

            }
            break;

        case R.id.manager_safe_layout:// 安全中心
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, SafeCenterActivity.class);
                startActivity(intent);

            }
            break;

        case R.id.manager_account_layout:// 账户管理
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, AccountManageActivity.class);
                startActivity(intent);

            }
            break;

        case R.id.manager_release_layout:// 发布产品
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, ReleaseProductActivity.class);
                startActivity(intent);

            }
            break;

        case R.id.manager_my_product_layout:// 我的产品
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, MyProductActivity.class);
                startActivity(intent);

            }
            break;

        case R.id.manager_apply_layout:// 申请管理
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, ApplyManageActivity.class);
                // The role is passed on so the application list is requested for the same role.
                intent.putExtra("type", type);
                startActivity(intent);
            }
            break;

        case R.id.manager_answer_layout:// 我的解答
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, MyAnswerActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }
            break;

        case R.id.manager_present_layout:// 我的送花
            if (idString.equals("")) {
                Toast.makeText(getApplicationContext(), "您还没有登录哟！", Toast.LENGTH_SHORT).show();
            } else {
                intent = new Intent(this, MyPresentActivity.class);
                intent.putExtra("type", type);
                // integral is still null here if no successful reply has arrived yet.
                intent.putExtra("integral", integral);
                startActivity(intent);
            }
            break;

        // Both rows share this case. Logged out, they open LoginActivity; logged in, they open
        // ManagerPersonInfoActivity with user, which stays null until userHandler has parsed a
        // successful reply.
        case R.id.manager_center_no_login_ll:
        case R.id.manager_person_info_layout:// 个人信息
            if (idString.equals("")) {

                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);

            } else {
                intent = new Intent(this, ManagerPersonInfoActivity.class);
                intent.putExtra("user", user);
                startActivity(intent);
            }

            break;

        default:
            break;
        }

    }

    /**
     * Posts the saved id, name and password with an encrypt value of 1; userHandler then reads the
     * reply text from msg.obj.
     */
    private void getUserInfo() {
        map = new HashMap();
        map.put("idString", idString);
        map.put("username", username);
        map.put("password", password);
        map.put("encrypt", 1);

        GetNetDataByPost.getDataInfo("https://www.finance-portal.example/api/login/login.html", map, userHandler);
    }

    /**
     * Created in a field initializer on the main thread, so handleMessage runs there and may
     * update views.
     */
    private Handler userHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {

            String result = String.valueOf(msg.obj);
            System.out.println("-------result------" + result);

            // Dismissed first, so the spinner closes whatever the reply contains.
            loadingDialog.dismiss();

            try {
                JSONObject item = new JSONObject(result);
                String flag = item.getString("state");
                // For any state other than success, the header keeps its old text and user and
                // integral keep their last values.
                if ("success".equals(flag)) {

                    // The user record is read as text from the "result" key and parsed separately
                    // by UserDataParse.
                    String resultInfo = item.getString("result");
                    user = UserDataParse.getUserInfo(resultInfo);
                    System.out.println("-----ImageUtil.getImageUrl(user.getUserImageurl())----" + ImageUtil.getImageUrl(user.getUserImageurl()));

                    // Picasso loads the avatar asynchronously into managerImage, while the text
                    // fields below are set right away.
                    Picasso.with(getApplicationContext()).load(ImageUtil.getImageUrl(user.getUserImageurl())).into(managerImage);
                    managerUsername.setText(user.getUsername());
                    managerMobile.setText(user.getUserTelephone());

                    // Kept in a field so the MyPresentActivity launch in onClick can pass it on.
                    integral = user.getUserIntegral();
                    managerIntegral.setText(integral);

                    managerMoney.setText(user.getUserMoney());

                }
            } catch (JSONException e) {
                // Unparseable replies, including a null obj read as "null" or a reply without a
                // "state" key, show an error toast and leave the views unchanged.
                Toast.makeText(ManagerCenterActivity.this, "服务器处理请求异常！", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        };

    };

    @Override
    protected void onResume() {
        System.out.println("---------onResume------");
        super.onResume();

        // Reloads the saved login and requests user info again each time the screen comes back, so
        // a login made on another screen shows up on return.
        initData();
    }

}
