/*
 * Shows a list of FirstProductEntity rows with a name, an image and three numeric fields, each
 * given a unit suffix. Rows reuse their views through a ViewHolder stored as the view tag. The
 * first three positions get their own placeholder and error images, and later rows load with none.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.FirstProductEntity;
import www.moneymap.qiantuapp.utils.ImageUtil;

/**
 * FirstSlvAdapter
 * 描述:listView 第一个条目的adapter
 *
 */
public class FirstSlvAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Kept by reference. A null list gives zero rows through getCount, so getView never reads it
	 * in that case.
	 */
	private ArrayList<FirstProductEntity> productList;
	
	public FirstSlvAdapter(Context context,
			ArrayList<FirstProductEntity> productList) {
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
		// Returns the position, not the entity, so a caller that needs the product must index
		// productList itself.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//获取视图
		ViewHolder viewHolder;
		// Only a fresh row is inflated and has its views looked up. A recycled convertView already
		// carries its ViewHolder, so every field below has to be set on each call.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.first_slv_item,null);
			//装入组件
			viewHolder = new ViewHolder();
			viewHolder.productNameTv = (TextView) convertView.findViewById(R.id.product_name_tv );
			viewHolder.productNameIv = (ImageView) convertView.findViewById(R.id.product_name_iv );
			viewHolder.productLvTv = (TextView) convertView.findViewById(R.id.product_name_lv);
			viewHolder.productSyTv = (TextView) convertView.findViewById(R.id.product_name_sy);
			viewHolder.productDayTv = (TextView) convertView.findViewById(R.id.product_name_day);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//矫正控件
		viewHolder.productNameTv.setText(productList.get(position).getProductName());
		// The suffixes are appended to whatever the getters return. For example, a value of 6.5
		// shows as "6.5%" and a day count of 30 shows as "30天".
		viewHolder.productLvTv.setText(productList.get(position).getProductLv()+"%");
		viewHolder.productSyTv.setText(productList.get(position).getProductSy()+"元");
		viewHolder.productDayTv.setText(productList.get(position).getProductDay()+"天");
		// The fallback image depends on the row position, not the product. Row 0 uses huoqi, row 1
		// dingqi and row 2 yuebao, each as both placeholder and error image, so reordering the
		// list changes which fallback a product gets.
		switch (position) {
		case 0:
			Picasso.with(context).load(ImageUtil.getImageUrl(productList.get(position).getProductImage())).placeholder(R.drawable.huoqi).error(R.drawable.huoqi).into(viewHolder.productNameIv);
			break;
		case 1:
			Picasso.with(context).load(ImageUtil.getImageUrl(productList.get(position).getProductImage())).placeholder(R.drawable.dingqi).error(R.drawable.dingqi).into(viewHolder.productNameIv);
			break;
		case 2:
			Picasso.with(context).load(ImageUtil.getImageUrl(productList.get(position).getProductImage())).placeholder(R.drawable.yuebao).error(R.drawable.yuebao).into(viewHolder.productNameIv);
			break;
		default:
			// From position 3 onward, no placeholder or error image is given.
			Picasso.with(context).load(ImageUtil.getImageUrl(productList.get(position).getProductImage())).into(viewHolder.productNameIv);
			break;
		}
		return convertView;
	}

	class ViewHolder{
		TextView productNameTv;
		ImageView productNameIv;
		TextView productLvTv;
		TextView productSyTv;
		TextView productDayTv;

	}
}
