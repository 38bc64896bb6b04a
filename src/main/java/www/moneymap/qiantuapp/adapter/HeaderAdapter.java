/*
 * Binds a list of HeaderEntity items to rows that each show an image, a title and a description,
 * reusing row views through a ViewHolder stored as the view tag. A null list gives zero rows.
 * getItem and getItemId both return the position, not the entity.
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

import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.HeaderEntity;
import www.moneymap.qiantuapp.utils.ImageUtil;

public class HeaderAdapter extends BaseAdapter {
	private Context context;
    private LayoutInflater inflater;
    private List<HeaderEntity> headerList;
	public HeaderAdapter(Context context, List<HeaderEntity> headerList) {
		super();
		this.context = context;
		this.headerList = headerList;
		this.inflater = LayoutInflater.from(context);
	}

	
	@Override
	public int getCount() {
		return headerList == null ? 0 : headerList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only a new row is inflated and has its views looked up. Recycled rows reuse the cached
		// holder, so the image and both texts below are set on every call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.header_item, null);
			viewHolder = new ViewHolder();
			viewHolder.headerPhoto = (ImageView) convertView
					.findViewById(R.id.header_item_photo);
			viewHolder.headerTitle = (TextView) convertView
					.findViewById(R.id.header_item_title);
			viewHolder.headerDes = (TextView) convertView
					.findViewById(R.id.header_item_dec);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The stored image path passes through ImageUtil.getImageUrl before Picasso loads it.
		// default_image is shown both while the load runs and when it fails.
		Picasso.with(context).load(ImageUtil.getImageUrl(headerList.get(position).getHeaderImgUrl())).placeholder(R.drawable.default_image).error(R.drawable.default_image).into(viewHolder.headerPhoto);
		viewHolder.headerTitle.setText(headerList.get(position).getHeaderTitle());
		viewHolder.headerDes.setText(headerList.get(position).getHeaderDescription());
		return convertView;
	}

	class ViewHolder {
		ImageView headerPhoto;
		TextView headerTitle;
		TextView headerDes;
	}

}
