/*
 * Shows an edit box under a title passed by the caller and hands the typed text back as the
 * activity result. onCreate reads the int "currentType" and the "currentTitle" extras, sets up the
 * views, then registers the result at once with currentType as the result code and mIntent as its
 * data. Because save later writes into that same mIntent, the caller sees the "CurrentString"
 * extra only after save, while back returns the same code without it.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import www.moneymap.qiantuapp.R;

public class OtherTypeActivity extends Activity implements View.OnClickListener {

    private LinearLayout back;
    private EditText content;
    private TextView title, save;
    /**
     * Read from the extra and passed back unchanged as the result code.
     */
    private int currentType;
    private String currentTitle;
    private Intent mIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置界面没有标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.other_type_info);
        try {
            // Defaults to 0 when the caller passed no "currentType".
            currentType = getIntent().getIntExtra("currentType",0);
            currentTitle = getIntent().getStringExtra("currentTitle");
        } catch (NullPointerException e) {
            Toast.makeText(this, "数据有误", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initData();
        // Must come after initData, which creates mIntent; called earlier it would register a null
        // data Intent.
        setResult(currentType, mIntent);
    }

    private void initView() {
        back = (LinearLayout) findViewById(R.id.other_type_back);
        content = (EditText) findViewById(R.id.other_type_content);
        save = (TextView) findViewById(R.id.other_type_save);
        title = (TextView) findViewById(R.id.other_type_title);
    }

    private void initData() {
        mIntent = new Intent();
        back.setOnClickListener(this);
        title.setText(currentTitle);
        save.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.other_type_back:
                finish();
                break;
            case R.id.other_type_save:
                // Only save puts the trimmed "CurrentString" extra into the result Intent; back leaves
                // it out.
                mIntent.putExtra("CurrentString", content.getText().toString().trim());
                finish();
                break;
        }
    }
}
