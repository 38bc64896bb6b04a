/*
 * Binds FinancialProductEntity entries to text-only rows with six fields. Rows are recycled
 * through a ViewHolder kept in the view tag, and every field is rewritten on each bind. The getter
 * values are passed to setText unchanged, so formatting such as units or percent signs must
 * already be in the entity.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.FinancialProductEntity;

/**
 * 理财产品列表，一行一个 FinancialProductEntity：名称、机构、起购额、期限、收益率、特色
 */
public class MyFinancialProductAdapter extends BaseAdapter {

	private Context context;

	private List<FinancialProductEntity> productList;

	private LayoutInflater inflater;

	public MyFinancialProductAdapter(Context context, List<FinancialProductEntity> productList) {
		super();
		this.context = context;
		this.productList = productList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before data arrives.
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entity, so a click handler must read productList itself.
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
			convertView = inflater.inflate(R.layout.my_financial_product_item, null);
			viewHolder = new ViewHolder();

			viewHolder.productName = (TextView) convertView.findViewById(R.id.my_financial_product_item_name);
			viewHolder.productBank = (TextView) convertView.findViewById(R.id.my_financial_product_item_bank);
			viewHolder.productStartMoney = (TextView) convertView.findViewById(R.id.my_financial_product_item_start_money);
			viewHolder.productMonth = (TextView) convertView.findViewById(R.id.my_financial_product_item_month);
			viewHolder.productIncome = (TextView) convertView.findViewById(R.id.my_financial_product_item_income);
			viewHolder.productSpecial = (TextView) convertView.findViewById(R.id.my_financial_product_item_special);

			// The holder is kept in the tag so recycled rows skip the six view lookups.
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		FinancialProductEntity entity = productList.get(position);
		// All six fields are set on every bind, so a recycled row never shows text left over from
		// the previous product.
		viewHolder.productName.setText(entity.getProductName());
		viewHolder.productBank.setText(entity.getProductBank());
		viewHolder.productStartMoney.setText(entity.getProductStartMoney());
		viewHolder.productMonth.setText(entity.getProductMonth());
		viewHolder.productIncome.setText(entity.getProductInCome());
		viewHolder.productSpecial.setText(entity.getProductSpecial());

		return convertView;
	}

	class ViewHolder {

		TextView productName;
		TextView productBank;
		TextView productStartMoney;
		TextView productMonth;
		TextView productIncome;
		TextView productSpecial;

	}

}
