/*
 * Shows a single-choice list taken from whichever screen opened it and returns the tapped item.
 * onCreate reads currentType, currentPosition and activityType from the launching intent. initData
 * uses activityType to pick one of the callers' static lists and currentType to pick the title,
 * and UtilAdapter is given the preset position. Tapping an item stores its name, id and position
 * in mIntent and finishes; the result code is currentType, so the caller can tell which list
 * answered.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.UtilAdapter;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.managercenter.ReleaseProductActivity;

public class ReleaseProductUtilActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener{

    private LinearLayout back;
    private TextView title;
    private ListView product_lv;
    private ArrayList<UtilEntity> utilList;
    private UtilAdapter adapter;
    private Intent mIntent;
    /**
     * Selected row index, with -1 meaning none. onCreate overwrites it from the intent, and a
     * missing extra gives 0, so the first row is preselected.
     */
    private int currentPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_util);
//        设置状态栏
        DisplayUtil.initSystemBar(this);
//        判断从哪调转过来的
        try{
            currentType = getIntent().getIntExtra("currentType", 0);
            currentPos = getIntent().getIntExtra("currentPosition", 0);
            activityType = getIntent().getStringExtra("activityType");
        }catch (NullPointerException e){
            Toast.makeText(this,"数据有误",Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
//        初始化控件
        initView();
//        初始化数据
        initData();
        // Must run after initData, which creates mIntent; onItemClick later fills this same Intent
        // object before finish. With currentType 0 the result code equals
        // Activity.RESULT_CANCELED.
        setResult(currentType, mIntent);
    }

    private String activityType;
    private int currentType;
    private void initData() {
        // Starts empty, so an unknown or null activityType shows an empty list rather than
        // failing.
        utilList = new ArrayList<UtilEntity>();
        mIntent = new Intent();
//        点击返回
        back.setOnClickListener( this );
//        判断是谁调转过来的activity或者fragment来设置不同的内容
        if( "MingPianRenZhengActivity".equals( activityType ) ){
            // The caller's static list is assigned by reference, not copied, so positions here
            // match positions in the caller's list.
            utilList = MingPianRenZhengActivity.tradeList;
        }else if( "ReleaseProductActivity".equals( activityType ) ){
            utilList = ReleaseProductActivity.tradeList;
        }else if( "ApplyProductActivity".equals( activityType ) ){
            utilList = ApplyProductActivity.plannerList;
        }else if( "AddCommentActivity".equals( activityType ) ){
            utilList = AddCommentActivity.tradeList;
        }else if( "ReleaseQuestionUtilActivity".equals( activityType ) ){
            utilList = ReleaseQuestionActivity.utilList;
        }
        // Types 3 and 8 share a title; any other value leaves the title unchanged.
        switch( currentType ){
            case 1:
                title.setText( "请选择机构类型" );
                break;
            case 2:
                title.setText( "请选择银行" );
                break;
            case 3:
                title.setText( "请选择产品类型" );
                break;
            case 4:
                title.setText( "请选择还款类型" );
                break;
            case 5:
                title.setText( "请选择担保类型" );
                break;
            case 6:
                title.setText( "特点" );
                break;
            case 7:
                title.setText( "请选择经理人" );
                break;
            case 8:
                title.setText( "请选择产品类型" );
                break;
            default:
                break;
        }
//        列表显示适配器
        adapter = new UtilAdapter(getApplicationContext(),utilList);
//        设置点击item的样式及内容
        adapter.setSelection( currentPos );
//        lv设置适配器、item点击监听
        product_lv.setAdapter( adapter );
        product_lv.setOnItemClickListener( this );
    }

    private void initView() {
        back = (LinearLayout) findViewById( R.id.util_activity_back );
        title = (TextView) findViewById( R.id.util_activity_title );
        product_lv = (ListView) findViewById( R.id.util_activity_lv );
        // Color value 0 is fully transparent, which hides the list's default press highlight.
        product_lv.setSelector(new ColorDrawable(0));
    }

    @Override
    public void onClick( View v ) {
        switch( v.getId() ){
            case R.id.util_activity_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already selected clears the highlight to -1. The extras below
        // are still written from the tapped position, and the screen closes either way.
        if( currentPos == position ){
            currentPos = -1;
            adapter.setSelection( currentPos );
            adapter.notifyDataSetChanged();
        }else{
            currentPos = position;
            adapter.setSelection( currentPos );
            adapter.notifyDataSetChanged();
        }
        // utilList.get(position) relies on the adapter showing this same list, so the row index
        // maps straight to the entity.
        mIntent.putExtra("CurrentString",utilList.get(position).getName());
        mIntent.putExtra("CurrentId",utilList.get(position).getId());
        mIntent.putExtra("currentPos",position);
        finish();
    }
}
