/*
 * Lists UtilEntity names in util_item rows and marks at most one row, the one at currentPos, by
 * showing its image view. getView reuses a row's ViewHolder from the tag and decides the mark on
 * every bind. setSelection changes currentPos only and does not refresh the rows, so the mark
 * moves when the rows are bound again.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.UtilEntity;

public class UtilAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<UtilEntity> utilList;
	private LayoutInflater inflater;
	/**
	 * The default -1 matches no index, so no row is marked until setSelection is called.
	 */
	private int currentPos = -1;

	public UtilAdapter(Context context, ArrayList<UtilEntity> utilList) {
		super();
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
		ViewHolder viewHolder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.util_item, null);
			viewHolder = new ViewHolder();
			viewHolder.utilTitle = (TextView)convertView.findViewById(R.id.util_item_name);
			viewHolder.utilImage = (ImageView)convertView.findViewById(R.id.util_item_selected);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// The name comes from getName of the entity at the row's position.
		viewHolder.utilTitle.setText(utilList.get(position).getName());
		// After setSelection(2), row 2 shows the image and every other row hides it; the else
		// branch is needed because a recycled view that was marked would otherwise keep its image
		// visible.
		if(currentPos == position){
			viewHolder.utilImage.setVisibility(View.VISIBLE);
		} else {
			viewHolder.utilImage.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * There is no range check; a value such as 99 in a five-item list simply marks no row.
	 */
	public void setSelection(int position){
		currentPos = position;
	}
	
	class ViewHolder{
		TextView utilTitle;
		ImageView utilImage;
	}
}
