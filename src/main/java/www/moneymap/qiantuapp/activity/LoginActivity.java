/*
 * Signs a user in by sending the trimmed username and password to the login service and handling
 * the reply in loginHandler. On success it parses the user, posts the user id as a push alias
 * through mHandler, saves the user through UserUtil and closes the screen. mHandler calls
 * JPushInterface.setAliasAndTags, whose callbacks log the outcome and, on the timeout code, queue
 * the same request again after 60 seconds when the device is connected.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.UserEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.messagepush.ExampleUtil;
import www.moneymap.qiantuapp.parse.UserDataParse;
import www.moneymap.qiantuapp.utils.UserUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class LoginActivity extends Activity implements View.OnClickListener {

    /**
     * Log tag shared by the push callbacks and mHandler.
     */
    private static final String TAG = "JPush";

    /**
     * Message codes mHandler switches on: one sets an alias, the other sets tags.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    private EditText username,password;
    private Button login;
    private TextView register;
    private RefreshLoadingDialog loadingDialog;
    private UserEntity user;
    private Map map;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        DisplayUtil.initSystemBar(this);
        initView();
        initData();
    }

    private void initData() {
        user = new UserEntity();
        register.setOnClickListener(this);
        login.setOnClickListener(this);
    }

    private void initView() {
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        login = (Button) findViewById(R.id.login_btn);
        register = (TextView) findViewById(R.id.register_tv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_btn:
                // A new dialog is made for each tap; loginHandler dismisses this instance, so it
                // must exist before the request starts.
                loadingDialog = new RefreshLoadingDialog(this);
                loadingDialog.show();
                getLoginUserInfo();
                break;
            case R.id.register_tv:
                mIntent = new Intent(this,RegisterActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    private void getLoginUserInfo() {
        map = new HashMap();
        // Trimming also affects the password, e.g. " abc " is sent as "abc".
        map.put("username",username.getText().toString().trim());
        map.put("password",password.getText().toString().trim());
        // Sent as the Integer 0, not a string.
        map.put("encrypt",0);
        GetNetDataByPost.getDataInfo("https://www.loanapp.example/api/login/login.html",map,loginHandler);
    }

    private Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null obj becomes "null", which fails to parse and shows the server-error toast.
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String flag = jsonObject.getString("state");
                if("success".equals(flag)){
                    // The "result" field is itself a JSON string, handed whole to UserDataParse.
                    user = UserDataParse.getUserInfo(jsonObject.getString("result"));
                    String userIdString = user.getUserIdString();
                    String userName = user.getUsername();
                    String password = user.getPassword();
                    String photoUrl = user.getUserImageurl();
                    String type = user.getUserType();
                    // 登录成功极光推送设置别名ToAlias
                    setAlias(userIdString);//当前登录用户设置别名，收取推送消息
                    // 保存登录用户信息
                    UserUtil.addUserInfo(userIdString,userName,password,photoUrl,type);
                    // setAlias only queues a message on mHandler, so closing the screen right away
                    // does not stop the alias from being sent.
                    LoginActivity.this.finish();
                }else {
                    Toast.makeText(LoginActivity.this,"登录失败，请重新登录",
                            Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(LoginActivity.this,"服务器处理请求异常！登录失败",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    };

    // 极光推送添加别名
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

    // Code 0 is only logged. Code 6002, which the log text marks as a timeout, queues the same
    // alias again after 60,000 ms (1000 * 60) if ExampleUtil reports a connection. Any other code
    // is logged as an error with no retry.
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        String logs ;
        switch (code) {
            case 0:
                logs = "Set tag and alias success";
                Log.i(TAG, logs);
                break;

            case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (ExampleUtil.isConnected(getApplicationContext())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;

            default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }
        }

    };


    /**
     * Works like the alias callback, but on the timeout code it queues MSG_SET_TAGS with the tag
     * set it received.
     */
    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs ;
            switch (code) {
                case 0:
                logs = "Set tag and alias success";
                Log.i(TAG, logs);
                break;

                case 6002:
                logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                Log.i(TAG, logs);
                if (ExampleUtil.isConnected(getApplicationContext())) {
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
                } else {
                    Log.i(TAG, "No network");
                }
                break;

                default:
                logs = "Failed with errorCode = " + code;
                Log.e(TAG, logs);
            }
        }

    };

    /**
     * Each message sets only one of the two: the alias path passes null tags, and the tags path
     * passes a null alias. The casts rely on the sender storing a String or a Set<String> in obj.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;

                case MSG_SET_TAGS:
                    Log.d(TAG, "Set tags in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, mTagsCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * An alias that is null or "" and one rejected by ExampleUtil.isValidTagAndAlias each show a
     * toast and send nothing. A valid alias goes through mHandler, the same path the timeout retry
     * uses.
     */
    private void setAlias(String alias) {
        if (TextUtils.isEmpty(alias)) {
            Toast.makeText(this,R.string.error_alias_empty,Toast.LENGTH_SHORT).show();
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            Toast.makeText(this,R.string.error_tag_gs_empty,Toast.LENGTH_SHORT).show();
            return;
        }

        // 调用 Handler 来异步设置别名
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
