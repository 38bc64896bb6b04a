/*
 * Lets the user pick a city with a CityPicker and hands it back to the caller that started this
 * activity. The result code is set once in onCreate to the caller's "currentType" extra, and the
 * result Intent is filled later. The OK button adds the picked name under "CurrentString" with a
 * fixed id before finishing. Back finishes with the same result code and no name.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.city.CityPicker;
import www.moneymap.qiantuapp.manager.DisplayUtil;

public class CitySelectorActivity extends Activity implements View.OnClickListener {

	private LinearLayout back;
	private LinearLayout OK;
	private CityPicker cityPicker;
	private Intent mIntent;
	private int currentType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_selector);
		DisplayUtil.initSystemBar(this);
		try {
			currentType = getIntent().getIntExtra("currentType", 0);
		} catch (NullPointerException e) {
			Toast.makeText(CitySelectorActivity.this, "数据有误", Toast.LENGTH_LONG)
					.show();
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		initView();
		initData();
		// setResult is called here with mIntent, and the OK branch puts its extras into that same
		// Intent object before finishing.
		setResult(currentType, mIntent);
	}

	private void initData() {
		mIntent = new Intent();
		back.setOnClickListener(this);
		OK.setOnClickListener(this);
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.city_selector_back);
		OK = (LinearLayout) findViewById(R.id.city_selector_ok);
		cityPicker = (CityPicker) findViewById(R.id.city_selector_picker);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.city_selector_back:
			this.finish();
			break;
		case R.id.city_selector_ok:
			// The id is always "0", so callers cannot tell cities apart by id, only by name.
			String id = "0";
			String name = cityPicker.getCityString();
			mIntent.putExtra("CurrentString", name);
			mIntent.putExtra("CurrentId", id);
			this.finish();
			break;
		}
	}
}
