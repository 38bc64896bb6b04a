/*
 * Opens a questionnaire screen that shows a loading dialog and requests the question list with an
 * empty "type" parameter, handing the reply to questionHandler. The handler dismisses the dialog
 * and checks the JSON "state" field. When it equals "success", the whole reply is parsed into
 * questionList; otherwise a toast is shown. The back button only closes the screen.
 */
package www.moneymap.qiantuapp.licaiguihua;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.LiCaiGuiHuaQuestionEntity;
import www.moneymap.qiantuapp.getnetdata.GetNetDataByGet;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.parse.DataInfoParse;
import www.moneymap.qiantuapp.widget.RefreshLoadingDialog;

public class AnswerSubmitActivity extends Activity implements
        View.OnClickListener {
    private LinearLayout back;
    /**
     * Null until the first reply is handled; it is reset to an empty list for each reply whose
     * "state" field was read.
     */
    ArrayList<LiCaiGuiHuaQuestionEntity> questionList;
    private RefreshLoadingDialog loadingDialog;
    private Map map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licaiguihua_answer);
        DisplayUtil.initSystemBar(this);
        initView();
        initData();
    }

    private void initData() {
        // Created before the request because questionHandler dismisses it on every reply.
        loadingDialog = new RefreshLoadingDialog(this);
        loadingDialog.show();
        getQuestionInfo();
        back.setOnClickListener(this);
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.licaiguihua_answer_back);
    }

    /**
     * 获取问题列表数据
     */
    private void getQuestionInfo() {
        map = new HashMap();
        map.put("type", "");
        GetNetDataByGet.getData("http://www.finance-app.example/api/test/data.html", map,
                questionHandler);
    }

    /**
     * Built without a looper argument, so it binds to the thread constructing the activity, the
     * main thread, where touching dialogs and toasts is allowed.
     */
    private Handler questionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null msg.obj becomes the text "null", which JSONObject rejects, so it ends in the
            // catch branch.
            String result = String.valueOf(msg.obj);
            loadingDialog.dismiss();
            try {
                JSONObject obj = new JSONObject(result);
                String flag = obj.getString("state");
                questionList = new ArrayList<LiCaiGuiHuaQuestionEntity>();
                if ("success".equals(flag)) {
                     // Replaces the empty list made above; a non-success state leaves that list
                     // empty.
                     questionList = DataInfoParse.parseLiCaiGuiHuaQuestionInfo(result);

                } else {
                    Toast.makeText(getApplicationContext(), "没有数据", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e1) {
                Toast.makeText(getApplicationContext(), "服务器谅解失败", Toast.LENGTH_SHORT)
                        .show();
                e1.printStackTrace();
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.licaiguihua_answer_back:
                finish();
                break;
            default:
                break;
        }
    }
}
