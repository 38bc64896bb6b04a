/*
 * Builds a searchable list, grouped by letter, from the static tradeList of whichever screen the
 * activityType extra names. initData turns each entry into a SortEntity holding its full and
 * initial pinyin plus a group letter, sorts allList once and copies it into showList. The
 * TextWatcher rebuilds showList through filter. SortAdapter and onItemClick both index showList,
 * so list positions and clicked items stay aligned. tradeList is read only in onCreate, so the
 * launching screen must fill it before starting this one.
 */
package www.moneymap.qiantuapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.UtilEntity;
import www.moneymap.qiantuapp.manager.DisplayUtil;
import www.moneymap.qiantuapp.managercenter.ReleaseProductActivity;
import www.moneymap.qiantuapp.utils.HanyuPinyinHelper;

/**
 * 选择机构：调用界面的 tradeList 按名称的拼音排序，每个首字母的第一行显示该字母，输入框按名称或拼音筛选；
 * 选中后以 currentType 为结果码返回 CurrentString（名称）和 CurrentId。
 */
public class BankSelectedActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private LinearLayout back;
	private TextView title;
	private EditText filterEdit;
	private ListView bankLv;
	/**
	 * Sent back as the result code, and 0 when the extra is missing; the caller tells its
	 * selections apart by this value.
	 */
	private int currentType;
	private String activityType;
	private Intent mIntent;
	/**
	 * Every entry in sorted order; it is never filtered, so filter can always rebuild showList
	 * from it.
	 */
	private List<SortEntity> allList = new ArrayList<SortEntity>();
	/**
	 * The rows currently shown. The adapter draws from this list and click positions index into
	 * it.
	 */
	private List<SortEntity> showList = new ArrayList<SortEntity>();
	private SortAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bank);
		DisplayUtil.initSystemBar(this);
		currentType = getIntent().getIntExtra("currentType", 0);
		activityType = getIntent().getStringExtra("activityType");
		initView();
		initData();
		// The result code is set before any choice is made. If the user leaves with back, the
		// caller still gets currentType, but with an intent that has no CurrentId.
		setResult(currentType, mIntent);
	}

	private void initView() {
		back = (LinearLayout) findViewById(R.id.bank_activity_back);
		title = (TextView) findViewById(R.id.bank_activity_title);
		filterEdit = (EditText) findViewById(R.id.filter_edit);
		bankLv = (ListView) findViewById(R.id.bank_activity_lv);
	}

	private void initData() {
		mIntent = new Intent();
		title.setText("请选择机构");
		// A missing or unrecognised activityType leaves tradeList null, which gives an empty list
		// rather than an error.
		ArrayList<UtilEntity> tradeList = null;
		if ("FirstSearchActivity".equals(activityType)) {
			tradeList = FirstSearchActivity.tradeList;
		} else if ("ReleaseProductActivity".equals(activityType)) {
			tradeList = ReleaseProductActivity.tradeList;
		} else if ("AddCommentActivity".equals(activityType)) {
			tradeList = AddCommentActivity.tradeList;
		}
		HanyuPinyinHelper helper = new HanyuPinyinHelper(this);
		if (tradeList != null) {
			for (UtilEntity entity : tradeList) {
				SortEntity sort = new SortEntity();
				sort.entity = entity;
				List<String> pinyins = helper.hanyuPinYinConvert(entity.getName(), false);
				// Only the first conversion result is used, and a null or empty result becomes "".
				// Uppercasing with Locale.US keeps the A–Z test and the prefix matching
				// independent of the device locale.
				sort.pinyin = pinyins == null || pinyins.isEmpty() ? "" : pinyins.get(0).toUpperCase(Locale.US);
				List<String> shorts = helper.hanyuPinYinConvert(entity.getName(), true);
				sort.shortPinyin = shorts == null || shorts.isEmpty() ? "" : shorts.get(0).toUpperCase(Locale.US);
				char first = sort.pinyin.length() > 0 ? sort.pinyin.charAt(0) : '#';
				// Any first character outside A–Z, such as a digit, or an empty pinyin (which
				// gives '#') files the entry under "#".
				sort.letter = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
				allList.add(sort);
			}
		}
		Collections.sort(allList, new Comparator<SortEntity>() {
			@Override
			public int compare(SortEntity a, SortEntity b) {
				// Entries under "#" sort after all lettered ones. For a = "#" and b = "A" the
				// check is true and the method returns 1. Otherwise pinyin order decides, and
				// because Collections.sort is stable, equal pinyin keeps the tradeList order.
				if (a.letter.equals("#") != b.letter.equals("#")) {
					return a.letter.equals("#") ? 1 : -1;
				}
				return a.pinyin.compareTo(b.pinyin);
			}
		});
		showList.addAll(allList);
		adapter = new SortAdapter(this);
		bankLv.setAdapter(adapter);
		bankLv.setOnItemClickListener(this);
		back.setOnClickListener(this);
		filterEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Runs on every edit, so showList is rebuilt on each keystroke and keeps the
				// sorted order of allList.
				filter(s.toString().trim());
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/** 名称包含输入，或全拼、简拼以输入开头 */
	private void filter(String text) {
		// An empty text brings back every row. The name is matched with the text as typed, while
		// the pinyin checks use its uppercase form, so typing "gs" matches a shortPinyin that
		// begins with "GS".
		showList.clear();
		String upper = text.toUpperCase(Locale.US);
		for (SortEntity sort : allList) {
			if (text.length() == 0 || sort.entity.getName().contains(text) || sort.pinyin.startsWith(upper)
					|| sort.shortPinyin.startsWith(upper)) {
				showList.add(sort);
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bank_activity_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position refers to the filtered showList, not allList.
		mIntent.putExtra("CurrentString", showList.get(position).entity.getName());
		mIntent.putExtra("CurrentId", showList.get(position).entity.getId());
		finish();
	}

	/**
	 * Pairs an entry with search keys computed once, so sorting and filtering never rerun the
	 * pinyin conversion.
	 */
	class SortEntity {
		UtilEntity entity;
		String pinyin;
		String shortPinyin;
		String letter;
	}

	class SortAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		SortAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return showList.size();
		}

		@Override
		public Object getItem(int position) {
			return showList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.sort_item, null);
			}
			TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
			TextView name = (TextView) convertView.findViewById(R.id.title);
			SortEntity sort = showList.get(position);
			// 每个字母的第一行显示字母
			if (position == 0 || !showList.get(position - 1).letter.equals(sort.letter)) {
				catalog.setVisibility(View.VISIBLE);
				catalog.setText(sort.letter);
			} else {
				// Rows are recycled, so the header has to be hidden explicitly here; otherwise a
				// reused row would keep an old letter.
				catalog.setVisibility(View.GONE);
			}
			name.setText(sort.entity.getName());
			return convertView;
		}
	}
}
