/*
 * Shows a checkable list of UtilEntity items taken from a static tradeList of the launching
 * screen, and turns the checked rows into comma-joined id and name strings. onCreate reads
 * currentType and activityType from the launching intent, initView binds the views, and initData
 * picks the source list, sets the title and wires the list. The OK button collects the choices
 * into mIntent, which was already registered with setResult under result code currentType.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.adapter.MutilSelectedAdapter;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.managercenter.ReleaseProductActivity;

/**
 * 多选Activity
 */
public class MutilSelectedListViewActivity extends Activity implements View.OnClickListener{

	private TextView title;
	private ListView productListView;

	private int currentType;
	private String activityType;

	//用于区别发布项目和人才认证的数据类型（机构、产品、特点）
	private ArrayList<UtilEntity> utilList;

	private LinearLayout back;
	private LinearLayout OK;

	private Intent mIntent;
	private ArrayList<HashMap<String, String>>list;
	private MutilSelectedAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_mutil_selected);
		//设置手机顶部栏的颜色
		DisplayUtil.initSystemBar(MutilSelectedListViewActivity.this);

		try {
			// Defaults to 0 when the extra is absent, which matches no title case and leaves the
			// title as laid out.
			currentType = this.getIntent().getIntExtra("currentType", 0);//获取数值
			activityType = this.getIntent().getStringExtra("activityType");//获取到用于判断发布机构类型  或者 人才认证类型
		} catch (NullPointerException e) {
			Toast.makeText(MutilSelectedListViewActivity.this, "数据有误", Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		initView();
		initData();

		// The result code is the currentType passed in. mIntent is only created in initData, which
		// is why this call comes after it; the extras are put on this same object later in
		// onClick.
		setResult(currentType, mIntent);
	}

	private void initView() {
		back = (LinearLayout)findViewById(R.id.activity_mutil_selected_back);
		OK= (LinearLayout)findViewById(R.id.activity_mutil_selected_ok);
		title = (TextView)findViewById(R.id.activity_mutil_selected_title);
		productListView = (ListView)findViewById(R.id.activity_mutil_selected_lv);

	}

	private void initData() {

		mIntent = new Intent();

		//判断为哪一个活动跳转过来，使用哪一类型的数据
		if("MingPianRenZhengActivity".equals(activityType)){	//为人才认证
			utilList = MingPianRenZhengActivity.tradeList;
		} else if("ReleaseProductActivity".equals(activityType)){//为发布项目
			utilList = ReleaseProductActivity.tradeList;
		}


		//在title位置显示不同的内容
		switch (currentType) {
		case 1:
			title.setText("请选择机构类型");
			break;
		case 2:
			title.setText("请选择银行");
			break;
		case 3:
			title.setText("请选择产品类型");
			break;
		case 4:
			title.setText("请选择还款类型");
			break;
		case 5:
			title.setText("请选择担保类型");
			break;
		case 6:
			title.setText("特点");
			break;
		default:
			break;
		}

		//设置listview是否勾选
		list =  new ArrayList<HashMap<String,String>>();
		// Every row starts unchecked, so list.size() always equals utilList.size() and index i in
		// both refers to the same item.
		for (int i = 0; i < utilList.size(); i++) {
			HashMap<String , String> map = new HashMap<String, String>();
			map.put("flag", "false");
			list.add(map);
		}

		back.setOnClickListener(this);
		OK.setOnClickListener(this);

		adapter = new MutilSelectedAdapter(getApplicationContext(), utilList, list);
		productListView.setAdapter(adapter);
		productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//得到当前条目的viewHolder对象
				MutilSelectedAdapter.MutilSelectedViewHolder mutHolder = (MutilSelectedAdapter.MutilSelectedViewHolder) view.getTag();
				//切换当前条目中的selected的当前勾选状态
				mutHolder.selected.toggle();
				if(mutHolder.selected.isChecked()){
					list.get(position).put("flag", "true");
				} else {
					list.get(position).put("flag", "false");
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_mutil_selected_back://返回按钮

			// Leaves without adding any extras to mIntent.
			finish();
			break;
		case R.id.activity_mutil_selected_ok://确定按钮
			//收集所有勾选条目
			StringBuffer sbId = new StringBuffer();
			StringBuffer sbName = new StringBuffer();
			// Each checked item adds its id and name followed by a comma, e.g. checked ids 3 and 7
			// give "3,7," with a trailing comma, and nothing checked gives an empty string.
			for (int i = 0; i <list.size(); i++) {
				if(list.get(i).get("flag").equals("true")){
					//获取勾选条目所在位置的id与名称
					sbId.append(utilList.get(i).getId()+",");
					sbName.append(utilList.get(i).getName()+",");
				}
			}
			String id = sbId.toString();
			String name = sbName.toString();

			mIntent.putExtra("CurrentString", name);
			mIntent.putExtra("CurrentId", id);

			finish();
			break;
		default:
			break;
		}
	}
}
