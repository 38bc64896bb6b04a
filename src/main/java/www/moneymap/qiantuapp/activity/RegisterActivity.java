/*
 * Registers a new account by phone number. The screen collects a phone number, an SMS code and a
 * password, lets the user pick the member or manager type, and posts two requests through
 * GetNetDataByPost. Tapping the code button checks the phone, shows a loading dialog, starts the
 * TimeThread countdown and posts the code request, whose reply arrives in checkHandler. Tapping
 * submit checks all three fields and posts the registration, whose reply arrives in
 * registerHandler; on success that handler opens LoginActivity. The loadingDialog field and the
 * nTimes counter are shared by these paths and by the countdown thread.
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
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.utils.CommonUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * @类名 RegisterActivity
 * @描述 注册界面
 *
 */
public class RegisterActivity extends Activity implements View.OnClickListener {

//    注册界面显示内容控件
    private LinearLayout back;
    private TextView registerHuiYuanTv, registerManagerTv, registerGetCheckNum;
    private EditText registerUsername, registerCheckNum, registerPassword;
    private Button registerSubmit;
    /**
     * Request parameters, rebuilt as a new map for each request, so register and getCheckNum never
     * share entries. The raw type lets the int values agree and type sit beside the strings.
     */
    private Map map;
    /**
     * Replaced with a new dialog on each request; both handlers dismiss whichever dialog this
     * field holds when their reply arrives.
     */
    private RefreshLoadingDialog loadingDialog;
//    注册会员：1  注册经理人：3
    private int type = 1;
    /**
     * Sent unchanged as the agree parameter; nothing on this screen changes it.
     */
    private int agree = 1;
//    倒计时的剩余时间
    private int nTimes = 120;
    /**
     * Created on the main thread, so runnables that TimeThread posts here update the views on the
     * UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
//        设置状态栏
        DisplayUtil.initSystemBar(this);
//        初始化控件
        initView();
//        初始化数据
        initData();
    }

    /**
     * @描述 初始化控件内容
     *
     */
    private void initData() {
        // The member type is preselected (type starts at 1), so its tab starts highlighted to
        // match.
        registerHuiYuanTv.setTextColor(Color.parseColor("#FFFFFF"));
        registerHuiYuanTv.setBackgroundResource(R.drawable.left_comment_layout_selected);
//        设置注册会员、经理人的点击监听
        registerHuiYuanTv.setOnClickListener(new HuiYuanShenFenListenerClick());
        // One listener class serves both tabs and tells them apart by view id.
        registerManagerTv.setOnClickListener(new HuiYuanShenFenListenerClick());
        registerGetCheckNum.setOnClickListener(this);
        registerSubmit.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * @描述 初始化控件
     *
     */
    private void initView() {
        back = (LinearLayout) findViewById(R.id.register_back);
//        注册会员、经理人
        registerHuiYuanTv = (TextView) findViewById(R.id.register_huiyuan_tv);
        registerManagerTv = (TextView) findViewById(R.id.register_manager_tv);
//        输入手机号、验证码、密码和提交
        registerUsername = (EditText) findViewById(R.id.register_username);
        registerCheckNum = (EditText) findViewById(R.id.register_check_num);
        registerGetCheckNum = (TextView) findViewById(R.id.register_get_checknum);
        registerPassword = (EditText) findViewById(R.id.register_xinmima);
        registerSubmit = (Button) findViewById(R.id.register_btn);

    }

    /**
     * @描述 界面监听的点击事件
     *
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_back:
                finish();
                break;
//            点击获取验证码
            case R.id.register_get_checknum:
                // The phone must be non-empty and pass CommonUtil.isMobileNO before any dialog,
                // countdown or request starts; otherwise only a toast is shown.
                if((registerUsername.getText().toString().trim() != null) && !registerUsername.getText().toString().trim().equals("")) {
                    if(CommonUtil.isMobileNO(registerUsername.getText().toString().trim())) {
                        // The dialog is dismissed by checkHandler once the code reply comes back.
                        loadingDialog = new RefreshLoadingDialog(this);
                        loadingDialog.show();
//                        开启倒计时线程
                        new Thread(new TimeThread()).start();
//                      调用注册验证码获取接口
                        getCheckNum();
                    }else{
                        Toast.makeText(this, "温馨提示：您输入的电话号码不正确", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Toast.makeText(this, "温馨提示：手机号不能为空", Toast.LENGTH_LONG).show();
                }
            break;
//            提交注册
            case R.id.register_btn:
                // Checks run in the order phone, code, password, then phone format, so the toast
                // names the first failure. For example, an empty code with a badly formed phone
                // reports the empty code.
                if ((registerUsername.getText().toString().trim() != null) && !registerUsername.getText().toString().trim().equals("")) {
                    if ((registerCheckNum.getText().toString().trim() != null) && !registerCheckNum.getText().toString().trim().equals("")) {
                        if ((registerPassword.getText().toString().trim() != null) && !registerPassword.getText().toString().trim().equals("")) {
                            if(CommonUtil.isMobileNO(registerUsername.getText().toString().trim())) {
                                loadingDialog = new RefreshLoadingDialog(this);
                                loadingDialog.show();
                                // Reached only when every check passes; the reply is handled in
                                // registerHandler.
                                register();
                            }else{
                                Toast.makeText(this, "温馨提示：您输入的电话号码不正确", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(this, "温馨提示：请输入密码", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "温馨提示：验证码不能为空", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "温馨提示：手机号不能为空", Toast.LENGTH_LONG).show();
                }
            break;
            default:
                break;
        }
    }

    /**
     * Receives the registration reply as msg.obj. String.valueOf turns a null object into the text
     * "null", which is not a JSON object and so ends in the parse-error toast.
     */
    private Handler registerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            System.out.println("---------result--------" + result);
            // Dismissed before parsing, so the dialog closes whether the reply is a success, a
            // failure or malformed.
            loadingDialog.dismiss();
            JSONObject item = null;
            try {
                item = new JSONObject( result );
                String flag =item.getString("state");
                // Only the exact state "success" counts; any other value shows the server's
                // message instead.
                if(( "success" ).equals(flag)){
                    Toast.makeText(RegisterActivity.this,"注册成功，赶紧去登录吧",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen, so going back from the login screen does not
                    // return here.
                    finish();
                }else{
                    try {
                        // The message text is turned back into its ISO-8859-1 bytes, and those
                        // bytes are decoded as UTF-8. This recovers text that was UTF-8 on the
                        // wire but was read as Latin-1.
                        String message = new String(item.getString("message").getBytes("iso-8859-1"),"utf-8");
                        Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_LONG).show();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                // Reached when the state or message key is missing, or when the body is not a JSON
                // object.
                Toast.makeText(RegisterActivity.this,"服务器处理请求异常！",Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    };

    /**
     * Receives the verification-code reply; the state value alone decides which toast appears.
     */
    private Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            JSONObject item = null;
            try {
                item = new JSONObject( result );
                String flag =item.getString("state");
                // The value is unused, but getString throws when the key is absent, so a reply
                // without message is treated as a server error.
                item.getString("message");
                if(( "success" ).equals(flag)){
                    Toast.makeText(RegisterActivity.this,"温馨提示：获取验证码成功", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(RegisterActivity.this,"温馨提示：获取验证码失败", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(RegisterActivity.this, "服务器处理请求异常！登录失败", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The thread sees 0 at its next loop check, at most about one second later. It then posts
        // the reset and stores 120 again.
        nTimes = 0;// 倒计时随界面结束
    }

//    线程，实现获取验证码后，倒计时换回去
    class TimeThread implements Runnable {
        /**
         * Runs on a background thread and sleeps between ticks, so the UI thread is not blocked;
         * each view change is posted to mHandler. The counter is decremented before posting, so
         * starting from 120 the button shows 119 first and 0 last, about 120 seconds in all.
         */
        public void run (){
            while(nTimes > 0){
                nTimes--;
                // The posted runnable reads nTimes when it runs, not at the moment it is posted.
                mHandler .post(new Runnable() {
                    @Override
                    public void run() {
//                        倒计时时显示倒计时的秒数
                        registerGetCheckNum.setText("剩余" + nTimes + "秒");
                        // Disabling clicks during the countdown keeps a second tap from starting
                        // another thread and another request.
                        registerGetCheckNum.setClickable(false);
                        registerGetCheckNum.setBackgroundResource(R.drawable.button_gray);
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // After the loop the button is restored, and the counter is then reset so the next tap
            // counts down from 120 again.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
//                    倒计时完成时还原为原来样式
                    registerGetCheckNum.setText("重新获取验证码");
                    registerGetCheckNum.setClickable(true);
                    registerGetCheckNum.setBackgroundResource(R.drawable.button_normal);

                }
            });
//            倒计时完成后还原120秒
            nTimes = 120;
        }
    }

    /**
     * @描述 请求注册接口方法
     *
     */
    private void register() {

        // These keys are the fields sent to the registration endpoint. The password is sent twice,
        // as PassWord and PassWord1, both taken from the same input.
        map = new HashMap<String, String>();
        map.put("TelPhone",registerUsername.getText().toString().trim());
        map.put("code",registerCheckNum.getText().toString().trim());
        map.put("PassWord",registerPassword.getText().toString().trim());
        map.put("PassWord1",registerPassword.getText().toString().trim());
        // agree and Type go in as Integer objects, not strings.
        map.put("agree",agree);
        map.put("Type", type);
        // The reply is delivered to registerHandler.
        GetNetDataByPost.getDataInfo("https://www.finance-app.example/api/login/reg.html",map,registerHandler);
    }

    /**
     * @描述 请求注册验证码
     *
     */
    private void getCheckNum() {

        map = new HashMap<String, String>();
        // Only the phone and a fixed action value are sent; the reply goes to checkHandler.
        map.put("phone",registerUsername.getText().toString().trim());
        map.put("action","reg");
        GetNetDataByPost.getDataInfo("https://www.finance-app.example/api/user/sendverify.html",map,checkHandler);
    }

    /**
     * @类名 HuiYuanShenFenListenerClick
     * @描述 注册会员、经理人的点击事件
     *
     */
    class HuiYuanShenFenListenerClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
//            将注册界面的背景、字体颜色还原
            registerHuiYuanTv.setTextColor(Color.parseColor("#00b1d1"));
            registerHuiYuanTv.setBackgroundResource(R.drawable.left_comment_layout_normal);
            registerManagerTv.setTextColor(Color.parseColor("#00b1d1"));
            registerManagerTv.setBackgroundResource(R.drawable.right_comment_layout_normal);
            switch (v.getId()) {
//                点击会员，设置会员的背景颜色，同时将type类型设置成1
                case R.id.register_huiyuan_tv:
                    type = 1;
                    registerHuiYuanTv.setTextColor(Color.parseColor("#FFFFFF"));
                    registerHuiYuanTv.setBackgroundResource(R.drawable.left_comment_layout_selected);
                    break;
//                点击经理人，设置经理人的背景颜色，同时将type类型设置成3
                case R.id.register_manager_tv:
                    type = 3;
                    registerManagerTv.setTextColor(Color.parseColor("#FFFFFF"));
                    registerManagerTv.setBackgroundResource(R.drawable.right_comment_layout_selected);
                    break;
                default:
                    break;
            }
        }
    }
}
