/*
 * Binds credit products to rows showing an image, a name, a bank and a checkbox, and takes each
 * row's checked state from a parallel list of string maps. getView inflates a row only when no
 * recycled view is offered, keeps a CreditViewHolder in the view tag, and on every bind sets the
 * image, texts and checkbox for the current position.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.CreditProductEntity;
import www.moneymap.qiantuapp.utils.ImageUtil;

public class AddCreditProductAdapter extends BaseAdapter {

	private ArrayList<CreditProductEntity> productList;
	private Context context;
	/**
	 * Parallel to productList: entry i must exist and hold a flag key, and only the exact text
	 * true checks row i; a missing flag throws NullPointerException.
	 */
	private ArrayList<HashMap<String, String>> list;

	public AddCreditProductAdapter(Context context,
			ArrayList<CreditProductEntity> productList,
			ArrayList<HashMap<String, String>> list) {
		this.productList = productList;
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null product list shows no rows instead of failing.
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the product, so callers look the entity up in their own
		// list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private LayoutInflater inflater;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		CreditViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_credit_product_add_item,
					null);
			holder = new CreditViewHolder();

			holder.productSelected = (CheckBox) convertView
					.findViewById(R.id.my_credit_product_add_item_selected);
			holder.productImage = (ImageView) convertView
					.findViewById(R.id.my_credit_product_add_item_image);
			holder.productName = (TextView) convertView
					.findViewById(R.id.my_credit_product_add_item_name);
			holder.productBank = (TextView) convertView
					.findViewById(R.id.my_credit_product_add_item_bank);

			convertView.setTag(holder);
		} else {
			holder = (CreditViewHolder) convertView.getTag();
		}

		// The image address is built by ImageUtil from the product's stored value before Picasso
		// loads it into the row.
		Picasso.with(context)
				.load(ImageUtil.getImageUrl(productList.get(position)
						.getProductImgUrl())).into(holder.productImage);

		holder.productName.setText(productList.get(position).getProductName());
		holder.productBank.setText(productList.get(position).getProductBank());

		// Set on every bind, because a recycled row still holds the checkbox state of the row it
		// showed last.
		holder.productSelected.setChecked(list.get(position).get("flag")
				.equals("true"));

		return convertView;
	}

	public class CreditViewHolder {
		public CheckBox productSelected;
		ImageView productImage;
		TextView productName;
		TextView productBank;
	}

}
