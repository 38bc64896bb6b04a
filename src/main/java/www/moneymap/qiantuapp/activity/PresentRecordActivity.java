/*
 * Shows the logged-in user's gift redemption records in a list. getPresentInfo sends the request
 * and recordHandler gets the reply. On success the handler shows the list; on a non-success state
 * or bad JSON it shows noDataLayout. Tapping that layout hides it and asks again, and the loading
 * dialog is opened before each request and closed in the handler.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.PresentRecordAdapter;
import www.moneymap.qiantuapp.entity.PresentRecordEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

/**
 * 我的领取记录页面
 *
 */
public class PresentRecordActivity extends Activity implements View.OnClickListener {

    private LinearLayout back;
    private ListView present_record_lv;
    private List<PresentRecordEntity> recordList;
    private PresentRecordAdapter adapter;
    private RefreshLoadingDialog loadingDialog;
    private String idString;
    private Map map;
    /**
     * Empty-state view that also acts as a retry button through onClick.
     */
    private LinearLayout noDataLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manager_my_present_record);
        //系统状态栏的处理方式
        DisplayUtil.initSystemBar(this);
        // User id saved under "loginInfo", or "" if none is stored, sent as idString with the
        // request.
        idString = SharedPrefsUtil.getValue("loginInfo","userIdString","");
        initView();
        initData();
    }
    private void initView(){
        back = (LinearLayout)findViewById(R.id.my_present_record_back);
        present_record_lv = (ListView)findViewById(R.id.present_record_lv);
        noDataLayout = (LinearLayout)findViewById(R.id.no_present_data_layout);
    }
    private void initData(){
        loadingDialog = new RefreshLoadingDialog(this);
        loadingDialog.show();
        getPresentInfo();
        noDataLayout.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * 获取领取记录
     */
    private void getPresentInfo(){
        map = new HashMap();
        map.put("idString",idString);
        GetNetDataByGet.getData("https://www.finance-host.example/api/user/convertgiftlist.html", map, recordHandler);
    }
    private Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            // Closes the dialog shown by initData or by a retry tap, whatever the outcome.
            loadingDialog.dismiss();
            try {
                JSONObject item = new JSONObject(result);
                String flag = item.getString("state");
                recordList = new ArrayList<PresentRecordEntity>();
                // On failure only the visibility of noDataLayout changes. The list view keeps
                // whatever adapter it had before.
                if("success".equals(flag)){
                    noDataLayout.setVisibility(View.GONE);
                    recordList = DataInfoParse.parsePresentRecordInfo(result);
                    adapter = new PresentRecordAdapter(getApplicationContext(),recordList);
                    present_record_lv.setAdapter(adapter);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // Invalid JSON, including the "null" text from a null obj, also shows the empty
                // state so the user can tap to retry.
                noDataLayout.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_present_record_back:
                finish();
                break;
            case R.id.no_present_data_layout:
                // Hides the empty state and reopens the dialog before the new request.
                // recordHandler then shows one or the other again.
                noDataLayout.setVisibility(View.GONE);
                loadingDialog.show();
                getPresentInfo();
                break;
        }
    }
}
