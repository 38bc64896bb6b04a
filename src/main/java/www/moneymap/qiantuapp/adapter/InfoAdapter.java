/*
 * Shows UtilEntity items as a title and a value, with long values moved into a separate text view.
 * Because views are reused through a ViewHolder tag, getView sets the visibility of both value
 * views on every call.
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
import www.moneymap.qiantuapp.entity.UtilEntity;

/**
 * InfoAdapter
 * 描述:listView的adapter
 *
 */
public class InfoAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Context context;
	private ArrayList<UtilEntity> utilList;
	
	public InfoAdapter(Context context,ArrayList<UtilEntity> utilList) {
		super();
		this.context = context;
		this.utilList=utilList;
		inflater = LayoutInflater.from(context);
		
	}


	
	@Override
	public int getCount() {
		return utilList==null ? 0 : utilList.size();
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
		//获取视图
		ViewHolder viewHolder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.info_item,null);
			//装入组件
			viewHolder = new ViewHolder();
			viewHolder.utilTitle= (TextView) convertView.findViewById(R.id.info_item_name );
			viewHolder.utilValue= (TextView) convertView.findViewById(R.id.info_item_value );
			viewHolder.utilValueMore = (TextView) convertView.findViewById(R.id.info_item_value_more);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		//矫正控件
		viewHolder.utilTitle.setText(utilList.get(position).getId());
		// Names longer than 15 characters go into utilValueMore and utilValue is hidden. A
		// 16-character name appears in the "more" view, while a 15-character name stays in the
		// normal view. The name must be non-null, since length() is called on it.
		if(utilList.get(position).getName().length()>15){
			viewHolder.utilValueMore.setVisibility(View.VISIBLE);
			viewHolder.utilValue.setVisibility(View.GONE);
			viewHolder.utilValueMore.setText(utilList.get(position).getName());
		}else{
			// Each branch sets both visibilities because a recycled row may still show the other
			// value view from its previous item.
			viewHolder.utilValueMore.setVisibility(View.GONE);
			viewHolder.utilValue.setVisibility(View.VISIBLE);
			viewHolder.utilValue.setText(utilList.get(position).getName());
		}
		return convertView;
	}


	class ViewHolder{
		TextView utilTitle;
		TextView utilValue ;
		TextView utilValueMore ;
	}
}
