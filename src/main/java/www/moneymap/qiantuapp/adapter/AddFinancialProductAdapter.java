/*
 * Binds financial products to rows showing name, bank, start money, month, income, special text
 * and a checkbox, with the checked state taken from a parallel list of string maps. A fresh view
 * is inflated and given a FinancialViewHolder in its tag; later binds read the holder back and
 * overwrite every field from productList. Entity values go to setText unchanged, with no
 * formatting added here.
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
import www.moneymap.qiantuapp.entity.FinancialProductEntity;

public class AddFinancialProductAdapter extends BaseAdapter {

	private ArrayList<FinancialProductEntity> productList;
	private Context context;
	/**
	 * Parallel to productList and indexed by the same position; each map needs a flag entry.
	 */
	private ArrayList<HashMap<String, String>> list;

	public AddFinancialProductAdapter(Context context,
			ArrayList<FinancialProductEntity> productList,
			ArrayList<HashMap<String, String>> list) {
		this.productList = productList;
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null product list shows no rows.
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the product entity.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private LayoutInflater inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		FinancialViewHolder viewHolder;
		// Only a fresh view costs an inflation and seven findViewById lookups; a recycled view
		// reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.my_financial_product_add_item, null);
			viewHolder = new FinancialViewHolder();
			viewHolder.productSelected = (CheckBox) convertView
					.findViewById(R.id.my_financial_product_add_item_selected);
			viewHolder.productName = (TextView) convertView
					.findViewById(R.id.my_financial_product_add_item_name);
			viewHolder.productBank = (TextView) convertView
					.findViewById(R.id.my_financial_product_add_item_bank);
			viewHolder.productStartMoney = (TextView) convertView
					.findViewById(R.id.my_financial_product_add_item_start_money);
			viewHolder.productMonth = (TextView) convertView
					.findViewById(R.id.my_financial_product_add_item_month);
			viewHolder.productIncome = (TextView) convertView
					.findViewById(R.id.my_financial_product_add_item_income);
			viewHolder.productSpecial = (TextView) convertView
					.findViewById(R.id.my_financial_product_add_item_special);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FinancialViewHolder) convertView.getTag();
		}

		// Every text field is written on each bind, so a recycled row shows nothing left over from
		// its previous product.
		viewHolder.productName.setText(productList.get(position)
				.getProductName());
		viewHolder.productBank.setText(productList.get(position)
				.getProductBank());
		viewHolder.productStartMoney.setText(productList.get(position)
				.getProductStartMoney());
		viewHolder.productMonth.setText(productList.get(position)
				.getProductMonth());
		viewHolder.productIncome.setText(productList.get(position)
				.getProductInCome());
		viewHolder.productSpecial.setText(productList.get(position)
				.getProductSpecial());
		// For example, flag "true" checks the box, while "false" or any other text clears it. A
		// map without flag throws NullPointerException, and a list shorter than productList throws
		// IndexOutOfBoundsException.
		viewHolder.productSelected.setChecked(list.get(position).get("flag")
				.equals("true"));

		return convertView;
	}

	public final class FinancialViewHolder {
		/**
		 * productSelected is public while the other fields are package-private, so code outside
		 * the package that gets a holder from a row tag can reach only the checkbox.
		 */
		public CheckBox productSelected;
		TextView productName;
		TextView productBank;
		TextView productStartMoney;
		TextView productMonth;
		TextView productIncome;
		TextView productSpecial;
	}

}
