/*
 * Lists the applications tied to the logged-in user and role, and lets the user call an applicant
 * or change an application's state. initData reads the user id from shared preferences and the
 * role from the launching Intent's "type" extra. If the network is up, getManageInfo sends a GET,
 * and manageHandler parses the reply into applyManageList and a new adapter. Row buttons call back
 * into applyManageBtn, which sends the row's id and state through submitManageInfo; submitHandler
 * reloads the list when that succeeds. applyManageList, idString and type are shared by all of
 * these paths, and the list is replaced on every reload.
 */
package www.moneymap.qiantuapp.managercenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.ApplyManageAdapter;
import www.moneymap.qiantuapp.entity.ApplyManageEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.implement.ApplyManageClickHelp;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.NetUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.AlertDialog;
import www.moneymap.qiantuapp.widget.PullToRefreshView;
import www.moneymap.qiantuapp.widget.PullToRefreshView.OnFooterRefreshListener;
import www.moneymap.qiantuapp.widget.PullToRefreshView.OnHeaderRefreshListener;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 类说明：申请管理
 */
public class ApplyManageActivity extends Activity implements OnClickListener, OnHeaderRefreshListener, OnFooterRefreshListener, ApplyManageClickHelp {

    private RefreshLoadingDialog loadingDialog;

    private LinearLayout back;

    private LinearLayout netWorkErrorLayout;
    private ListView manageLv;

    /**
     * Login id from shared preferences, empty when no one is logged in; it is sent unchanged with
     * both requests.
     */
    private String idString;
    /**
     * Role handed over by the launching screen. It is null when the extra is absent and is put
     * into the list request as it is.
     */
    private String type;

    /**
     * Rows from the last reply. Item clicks and row buttons index into it by list position, so it
     * has to match what the adapter shows.
     */
    private ArrayList<ApplyManageEntity> applyManageList;

    private ApplyManageAdapter adapter;

    private PullToRefreshView mPullToRefreshView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.manager_apply_manage);

        DisplayUtil.initSystemBar(this);

        initView();

        initData();

    }

    private void initView() {

        back = (LinearLayout) findViewById(R.id.manager_apply_manage_back);
        netWorkErrorLayout = (LinearLayout) findViewById(R.id.net_error_info);

        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.apply_manage_refresh_view);
        // The activity handles both the pull-down and the pull-up gesture itself.
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        manageLv = (ListView) findViewById(R.id.apply_manage_lv);

    }

    private void initData() {

        idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");

        try {
            type = getIntent().getStringExtra("type");
        } catch (NullPointerException e) {
            Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (loadingDialog == null) {// 重试时用同一个加载框，免得旧的留在界面上
            loadingDialog = new RefreshLoadingDialog(this);
        }
        loadingDialog.show();

        back.setOnClickListener(this);
        // Without a network the request is skipped, the spinner is closed and the error layout is
        // shown; tapping that layout reruns initData through onClick.
        if (NetUtil.isNetOk(this)) {

            netWorkErrorLayout.setVisibility(View.GONE);
            getManageInfo();

        } else {

            loadingDialog.dismiss();
            netWorkErrorLayout.setVisibility(View.VISIBLE);

        }
        netWorkErrorLayout.setOnClickListener(this);

        // Each initData call installs a new listener in place of the previous one.
        manageLv.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {

                new AlertDialog(ApplyManageActivity.this).builder().setTitle("联系TA").setMsg("是否立即联系TA?").setPositiveButton("确认", new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The number is read when the user confirms, from whatever applyManageList
                        // holds at that moment.
                        String number = applyManageList.get(position).getManageTelPhone();

                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which requires the CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                        startActivity(intent);

                    }
                }).setNegativeButton("取消", new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).show();

            }
        });

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

        // Pull-up loads nothing more; the footer indicator is simply closed after three seconds.
        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {

                mPullToRefreshView.onFooterRefreshComplete();
            }
        }, 3000);

    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {

        mPullToRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // After a three-second delay the list is requested again. The header is marked
                // complete at once, before the reply reaches manageHandler.
                getManageInfo();

                mPullToRefreshView.onHeaderRefreshComplete("更新时间:" + new Date().toLocaleString());
            }
        }, 3000);

    }

    /**
     * 
     * 根据角色类型获取相对应的数据
     */
    private void getManageInfo() {

        // The parameter map and handler go to GetNetDataByGet; manageHandler later reads the reply
        // text from msg.obj.
        HashMap map = new HashMap();
        // 获取我的申请信息
        map.put("usertype", type);
        map.put("idString", idString);
        GetNetDataByGet.getData("https://www.finance-portal.example/api/fina/myapply.html", map, manageHandler);

    }

    // 解析网络请求返回的数据，并给ListView设置数据
    private Handler manageHandler = new Handler() {
        // The Handler is created in a field initializer while the activity is built on the main
        // thread, so this runs on that thread and may update views.
        public void handleMessage(android.os.Message msg) {

            // String.valueOf turns a null obj into the text "null", which fails JSON parsing and
            // ends in the catch block.
            String result = String.valueOf(msg.obj);

            loadingDialog.dismiss();

            try {

                JSONObject item = new JSONObject(result);
                String flag = item.getString("state");
                // The list and adapter are cleared before the state check. Any reply other than
                // success therefore leaves the ListView empty instead of showing old rows.
                applyManageList = new ArrayList<ApplyManageEntity>();
                manageLv.setAdapter(null);
                if ("success".equals(flag)) {
                    applyManageList = DataInfoParse.parseApplyManageList(result);
                    adapter = new ApplyManageAdapter(getApplicationContext(), applyManageList, ApplyManageActivity.this);
                    manageLv.setAdapter(adapter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable text, including a reply without a "state" key, shows the
                // network-error layout so the user can tap to retry.
                netWorkErrorLayout.setVisibility(View.VISIBLE);

            }

        };

    };

    /**
     * Handles the reply to a state change. On success it requests the list again and shows the
     * server's message; otherwise it shows the message after re-decoding it.
     */
    private Handler submitHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            String result = String.valueOf(msg.obj);

            loadingDialog.dismiss();

            try {

                JSONObject item = new JSONObject(result);
                String flag = item.getString("state");
                if ("success".equals(flag)) {
                    getManageInfo();
                    String message = item.getString("message");
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                } else {
                    // The message's characters are turned back into ISO-8859-1 bytes and then
                    // decoded as UTF-8. Only the failure message is treated this way; the success
                    // message is shown as received.
                    String message = new String(item.getString("message").getBytes("iso-8859-1"), "utf-8");
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        };

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.net_error_info:
            // initData shows the same dialog again, because of its null check, re-reads id and
            // type, and retries the request if the network is back.
            loadingDialog.show();
            initData();
            break;

        case R.id.manager_apply_manage_back:
            finish();
            break;

        default:
            break;
        }
    }

    /**
     * ApplyManageClickHelp callback; this activity is passed to every ApplyManageAdapter it
     * creates, and position indexes applyManageList.
     */
    @Override
    public void applyManageBtn(int position) {

        // The row's current state is sent unchanged, and submitHandler refreshes the list on
        // success.
        submitManageInfo(applyManageList.get(position).getManageId(), applyManageList.get(position).getManageState());

    }

    private void submitManageInfo(String id, String state) {

        HashMap map = new HashMap();
        map.put("id", id);
        map.put("state", state);
        map.put("idString", idString);
        GetNetDataByGet.getData("https://www.finance-portal.example/api/fina/applystate.html", map, submitHandler);

    }

}
