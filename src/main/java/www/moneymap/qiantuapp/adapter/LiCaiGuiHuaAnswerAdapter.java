/*
 * Lists answer strings, each with a marker image that is blue for the one selected position and
 * gray for the others. The selection is held in currentPos and read only inside getView, so a
 * change appears only when the list redraws.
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

import www.moneymap.qiantuapp.R;

/** 
 * LiCaiGuiHuaAnswerAdapter 
 * 描述:listView的adapter
 * 
 */
public class LiCaiGuiHuaAnswerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<String> utilList;
	/**
	 * -1 matches no row, so every marker starts gray.
	 */
	private int currentPos = -1;

	public LiCaiGuiHuaAnswerAdapter(Context context, List<String> utilList) {
		this.context = context;
		this.utilList = utilList;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return utilList == null ? 0 : utilList.size();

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
		// 获取视图
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.licaiguihua_answer_item,
					null);
			// 装入组件
			viewHolder = new ViewHolder();
			viewHolder.utilTitle = (TextView) convertView
					.findViewById(R.id.answer_item_name);
			viewHolder.utilImage = (ImageView) convertView
					.findViewById(R.id.answer_item_selected);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 矫正控件
		viewHolder.utilTitle.setText(utilList.get(position));
		// After setSelection(2), row 2 gets the blue image and rows 0, 1 and 3 get gray. Both
		// branches set an image, so a recycled row never keeps a stale marker.
		if (currentPos == position) {
			viewHolder.utilImage.setImageResource(R.drawable.remind_the_time_blue);
		} else {
			viewHolder.utilImage.setImageResource(R.drawable.remind_the_time_gray);
		}
		return convertView;
	}

	/**
	 * Only stores the position and does not call notifyDataSetChanged, so the caller must refresh
	 * the list for the new marker to appear. Passing -1 clears the selection.
	 */
	public void setSelection(int position) {
		currentPos = position;
	}

	class ViewHolder {
		TextView utilTitle;
		ImageView utilImage;
	}

}
