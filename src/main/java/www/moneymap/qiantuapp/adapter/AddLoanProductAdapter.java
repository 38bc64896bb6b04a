/*
 * Binds loan products to checkbox rows and builds range and speed labels from each entity's low
 * and high values. It keeps a LoanViewHolder in each recycled view's tag and reads each row's
 * checked state from a parallel list of string maps keyed by flag. The checkbox is set on every
 * bind, so recycled rows never keep an old selection.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.LoanProductEntity;

public class AddLoanProductAdapter extends BaseAdapter {

	private ArrayList<LoanProductEntity> productList;
	private Context context;
	/**
	 * Must have an entry with a flag key for every product position; only the text true checks the
	 * row.
	 */
	private ArrayList<HashMap<String, String>> list;

	public AddLoanProductAdapter(Context context,
			ArrayList<LoanProductEntity> productList,
			ArrayList<HashMap<String, String>> list) {
		this.productList = productList;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null product list gives zero rows.
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LoanViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_loan_product_add_item,
					null);
			viewHolder = new LoanViewHolder();
			viewHolder.productSelected = (CheckBox) convertView
					.findViewById(R.id.my_loan_product_add_item_selected);
			viewHolder.productName = (TextView) convertView
					.findViewById(R.id.my_loan_product_add_item_name);
			viewHolder.productBank = (TextView) convertView
					.findViewById(R.id.my_loan_product_add_item_bank);
			// The money range, term range and fastest-time fields use views whose ids end in
			// start_money, month and income in the loan item layout.
			viewHolder.productMoney = (TextView) convertView
					.findViewById(R.id.my_loan_product_add_item_start_money);
			viewHolder.productDuring = (TextView) convertView
					.findViewById(R.id.my_loan_product_add_item_month);
			viewHolder.productTime = (TextView) convertView
					.findViewById(R.id.my_loan_product_add_item_income);
			viewHolder.productSpecial = (TextView) convertView
					.findViewById(R.id.my_loan_product_add_item_special);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (LoanViewHolder) convertView.getTag();
		}

		viewHolder.productName.setText(productList.get(position)
				.getProductName());
		viewHolder.productBank.setText(productList.get(position)
				.getProductBank());
		// Amount range in 万, e.g. "5万-50万"; the term range below reads "3月-24月".
		viewHolder.productMoney.setText(productList.get(position)
				.getProductMoneyLow()
				+ "万-"
				+ productList.get(position).getProductMoneyHeight() + "万");
		// Low and high values are joined as text, so whatever the entity holds is shown as is, and
		// an empty value leaves only the unit.
		viewHolder.productDuring.setText(productList.get(position)
				.getProductMonthLow()
				+ "月-"
				+ productList.get(position).getProductMonthHeight() + "月");
		// The fast time reads "最快3天".
		viewHolder.productTime.setText("最快"
				+ productList.get(position).getProductFastTime() + "天");
		// The special text is shown exactly as the entity stores it.
		viewHolder.productSpecial.setText(productList.get(position)
				.getProductSpecial());
		// Reset on each bind from the parallel map; a missing flag throws NullPointerException.
		viewHolder.productSelected.setChecked(list.get(position).get("flag")
				.equals("true"));

		return convertView;
	}

	public class LoanViewHolder {
		public CheckBox productSelected;
		TextView productName;
		TextView productBank;
		TextView productMoney;
		TextView productDuring;
		TextView productSpecial;
		TextView productTime;
	}

}
