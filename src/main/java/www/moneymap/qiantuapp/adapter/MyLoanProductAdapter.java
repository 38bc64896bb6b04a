/*
 * Renders LoanProductEntity records as list rows showing name, bank, amount range, month range,
 * fastest time and a special text. Fixed unit labels are joined to the values at bind time, so the
 * entities supply only the bare values. Rows are inflated once and reused through a ViewHolder
 * kept in the view's tag.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.LoanProductEntity;

public class MyLoanProductAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<LoanProductEntity> productList;

	private LayoutInflater inflater;

	public MyLoanProductAdapter(Context context, ArrayList<LoanProductEntity> productList) {
		super();
		this.context = context;
		this.productList = productList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the LoanProductEntity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			// With a null root, the layout parameters on the row's root element are not applied.
			convertView = inflater.inflate(R.layout.my_loan_product_item, null);
			viewHolder = new ViewHolder();

			viewHolder.productName = (TextView) convertView.findViewById(R.id.my_loan_product_item_name);
			viewHolder.productBank = (TextView) convertView.findViewById(R.id.my_loan_product_item_bank);
			viewHolder.productMoney = (TextView) convertView.findViewById(R.id.my_loan_product_item_start_money);
			viewHolder.productDuring = (TextView) convertView.findViewById(R.id.my_loan_product_item_month);
			viewHolder.productTime = (TextView) convertView.findViewById(R.id.my_loan_product_item_income);
			viewHolder.productSpecial = (TextView) convertView.findViewById(R.id.my_loan_product_item_special);

			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		viewHolder.productName.setText(productList.get(position).getProductName());
		viewHolder.productBank.setText(productList.get(position).getProductBank());
		// The low and high amounts form one range with 万 after each, so a low of 5 and a high of
		// 50 show as "5万-50万".
		viewHolder.productMoney.setText(productList.get(position).getProductMoneyLow() + "万-" + productList.get(position).getProductMoneyHeight() + "万");
		// Terms follow the same pattern with 月, so 3 and 36 give "3月-36月".
		viewHolder.productDuring.setText(productList.get(position).getProductMonthLow() + "月-" + productList.get(position).getProductMonthHeight() + "月");
		// The view with the id ending in income receives the fastest-time text, so a value of 7
		// shows as "最快7天".
		viewHolder.productTime.setText("最快" + productList.get(position).getProductFastTime() + "天");
		viewHolder.productSpecial.setText(productList.get(position).getProductSpecial());

		return convertView;
	}

	/**
	 * Caches one row's six text views so recycled rows skip the findViewById lookups.
	 */
	class ViewHolder {

		TextView productName;
		TextView productBank;
		TextView productMoney;
		TextView productDuring;
		TextView productTime;
		TextView productSpecial;

	}

}
