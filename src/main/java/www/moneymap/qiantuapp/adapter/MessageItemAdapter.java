/*
 * Binds MessageEntityItem1 entries to rows showing an image and a title. Each inflated row is
 * reused through a ViewHolder stored as its tag. Pictures are loaded by Picasso in the background
 * from the URL that ImageUtil builds.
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
import www.moneymap.qiantuapp.entity.MessageEntityItem1;
import www.moneymap.qiantuapp.utils.ImageUtil;

/**
 * 分组消息的子项：图片和标题
 */
public class MessageItemAdapter extends BaseAdapter {

	private Context context;

	private List<MessageEntityItem1> itemList;

	private LayoutInflater inflater;

	public MessageItemAdapter(Context context, List<MessageEntityItem1> itemList) {
		super();
		this.context = context;
		this.itemList = itemList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before any data arrives.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the entity, so callers must index their own list to get the
		// item.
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
			convertView = inflater.inflate(R.layout.message_item_item, null);
			viewHolder = new ViewHolder();

			viewHolder.itemPicture = (ImageView) convertView.findViewById(R.id.message_item_item_picture);
			viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.message_item_item_title);

			// Storing the holder as the tag lets recycled rows skip findViewById.
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		MessageEntityItem1 entity = itemList.get(position);
		// Handing the recycled ImageView to Picasso cancels any earlier load still pending for
		// that view, so a reused row does not end up with the previous item's picture.
		Picasso.with(context).load(ImageUtil.getImageUrl(entity.getMessageImgUrl())).into(viewHolder.itemPicture);
		viewHolder.itemTitle.setText(entity.getMessageTitle());

		return convertView;
	}

	class ViewHolder {

		ImageView itemPicture;
		TextView itemTitle;

	}

}
