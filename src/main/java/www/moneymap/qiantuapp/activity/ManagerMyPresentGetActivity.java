/*
 * Lets a signed-in user exchange points for a gift. Gift details and current points come from the
 * launching Intent, and the user id comes from SharedPrefsUtil. On submit it checks the name,
 * phone and address, the phone format and the point balance, then posts the order. On a successful
 * reply it puts the remaining points into the result Intent registered in onCreate.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByPost;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.utils.CommonUtil;
import www.moneymap.qiantuapp.utils.SharedPrefsUtil;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class ManagerMyPresentGetActivity extends Activity implements View.OnClickListener {

    private LinearLayout back;
    private TextView present_name_tv,present_price_tv,present_total_tv,submit;
    private EditText present_person_name_et,present_person_telephone_et,present_person_address_et;
    private Intent mIntent;
    private Map map;
    private RefreshLoadingDialog loadingDialog;

    /**
     * Dismisses the dialog created in onClick, then reports the server state.
     */
    private Handler submitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(result);
                String flag = jsonObject.getString("state");
                // Read before the state check, so a reply without "message" throws JSONException
                // and shows the error toast even when the state is "success".
                String message = jsonObject.getString("message");
                if("success".equals(flag)){
                    Toast.makeText(ManagerMyPresentGetActivity.this,
                            "温馨提示：兑换成功，请等待发货",Toast.LENGTH_LONG).show();
                    // Points are parsed from the Intent strings, e.g. integral "500" and
                    // presentIntegral "200" give leaveIntegral "300".
                    leaveIntegral = String.valueOf(Integer.parseInt(integral)
                            - Integer.parseInt(presentIntegral));
                    // setResult in onCreate was given this same Intent object, so this extra goes
                    // back to the caller when the screen closes; the result code stays
                    // RESULT_CANCELED.
                    mIntent.putExtra("leaveIntegral",leaveIntegral);
                }else {
                    Toast.makeText(ManagerMyPresentGetActivity.this,"提交失败",
                            Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(ManagerMyPresentGetActivity.this,"服务器处理请求异常！登录失败",
                        Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }
    };

    /**
     * All but idString are read from Intent extras and are null when an extra is missing.
     */
    private String idString,presentId,presentName,presentPrice,presentTotal,presentIntegral,
        integral,leaveIntegral;// leaveIntegral:兑换后剩余的积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manager_my_present_get);
        DisplayUtil.initSystemBar(this);
        // Defaults to "" when no login info is stored.
        idString = SharedPrefsUtil.getValue("loginInfo", "userIdString", "");
        try {
        presentId = getIntent().getStringExtra("presentId");
        presentName = getIntent().getStringExtra("presentName");
        presentPrice = getIntent().getStringExtra("presentPrice");
        presentTotal = getIntent().getStringExtra("presentTotal");
        presentIntegral = getIntent().getStringExtra("presentIntegral");
        integral = getIntent().getStringExtra("integral");
        }catch (NullPointerException e){
            Toast.makeText(this,"数据有误",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        initView();
        initData();
        // Must follow initData, which creates mIntent; before that call the field is still null.
        setResult(RESULT_CANCELED,mIntent);
    }

    private void initView(){
        back = (LinearLayout) findViewById(R.id.my_present_get_back);
        present_name_tv = (TextView) findViewById(R.id.present_get_name);
        present_price_tv = (TextView) findViewById(R.id.present_get_price);
        present_total_tv = (TextView) findViewById(R.id.present_get_total);
        present_person_name_et = (EditText) findViewById(R.id.present_get_preson_name_et);
        present_person_telephone_et = (EditText) findViewById(R.id.present_get_preson_telephone_et);
        present_person_address_et = (EditText) findViewById(R.id.present_get_preson_address_et);
        submit = (TextView) findViewById(R.id.present_get_submit);
    }

    private void initData(){
        mIntent = new Intent();
        present_name_tv.setText(presentName);
        present_price_tv.setText(presentPrice);
        present_total_tv.setText(presentTotal);
        submit.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.my_present_get_back:
                finish();
                break;
            case R.id.present_get_submit:
                // The checks run in order (name, phone, address, phone format, points), and the
                // first failure shows its toast and stops.
                if(present_person_name_et.getText().toString().trim().equals("")||
                        present_person_name_et.getText().toString().trim() == null){
                    Toast.makeText(this,"温馨提示：收货姓名不能为空",
                            Toast.LENGTH_LONG).show();
                }else {
                    if(present_person_telephone_et.getText().toString().trim().equals("")||
                            present_person_telephone_et.getText().toString().trim() == null){
                        Toast.makeText(this,"温馨提示：收货电话不能为空",
                                Toast.LENGTH_LONG).show();
                    }else {
                        if(present_person_address_et.getText().toString().trim().equals("")||
                                present_person_address_et.getText().toString().trim() == null){
                            Toast.makeText(this,"温馨提示：收货地址不能为空",
                                    Toast.LENGTH_LONG).show();
                        }else {
                            // CommonUtil.isMobileNO decides whether the trimmed phone text is
                            // accepted.
                            if(CommonUtil.isMobileNO(
                                    present_person_telephone_et.getText().toString().trim())){
                                // Equal points are enough; e.g. 150 against a cost of 200 shows
                                // the shortage toast and sends nothing.
                                if(Integer.parseInt(integral) >=
                                        Integer.parseInt(presentIntegral)){
                                    // A new dialog is made for each valid submit; submitHandler
                                    // dismisses it.
                                    loadingDialog = new RefreshLoadingDialog(this);
                                    loadingDialog.show();
                                    submitPresentInfo();
                                }else {
                                    Toast.makeText(this,"温馨提示：您的积分不足以兑换该礼品",
                                            Toast.LENGTH_LONG).show();
                                }
                            }else {
                                Toast.makeText(this,"温馨提示：您输入的电话号码不正确",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                break;
        }
    }

    private void submitPresentInfo() {
        // Sends the gift id as "id", the trimmed name, phone and address, and the stored user id
        // as "idString".
        map = new HashMap();
        map.put("id",presentId);
        map.put("name",present_person_name_et.getText().toString().trim());
        map.put("tel",present_person_telephone_et.getText().toString().trim());
        map.put("address",present_person_address_et.getText().toString().trim());
        map.put("idString",idString);
        GetNetDataByPost.getDataInfo("https://www.loanapp.example/api/user/convertgift.html",map,submitHandler);
    }
}
