/*
 * Binds CreditProductEntity entries to rows showing a card image, a product name and a bank name.
 * Rows are recycled through a ViewHolder kept in the view tag. The image is fetched by Picasso
 * from the URL that ImageUtil builds, and both text fields are set on every bind.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.squareup.picasso.Picasso;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.CreditProductEntity;
import www.moneymap.qiantuapp.utils.ImageUtil;

/**
 * 信用卡列表，一行一个 CreditProductEntity：卡面、名称、银行
 */
public class MyCreditProductAdapter extends BaseAdapter {

	private Context context;

	private List<CreditProductEntity> productList;

	private LayoutInflater inflater;

	public MyCreditProductAdapter(Context context, List<CreditProductEntity> productList) {
		super();
		this.context = context;
		this.productList = productList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows rather than throwing.
		return productList == null ? 0 : productList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entity, so a click handler has to index productList
		// itself.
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
			convertView = inflater.inflate(R.layout.my_credit_product_item, null);
			viewHolder = new ViewHolder();

			viewHolder.productImage = (ImageView) convertView.findViewById(R.id.my_credit_product_item_image);
			viewHolder.productName = (TextView) convertView.findViewById(R.id.my_credit_product_item_name);
			viewHolder.productBank = (TextView) convertView.findViewById(R.id.my_credit_product_item_bank);

			// The holder lives in the tag, so a recycled row reuses its looked-up views.
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		CreditProductEntity entity = productList.get(position);
		// Because the same ImageView is passed again on reuse, Picasso replaces any load still
		// pending for it before the new image arrives.
		Picasso.with(context).load(ImageUtil.getImageUrl(entity.getProductImgUrl())).into(viewHolder.productImage);
		// Name and bank are overwritten on every bind, so a recycled row never keeps an earlier
		// card's text.
		viewHolder.productName.setText(entity.getProductName());
		viewHolder.productBank.setText(entity.getProductBank());

		return convertView;
	}

	class ViewHolder {

		ImageView productImage;
		TextView productName;
		TextView productBank;

	}

}
