/*
 * Builds check-list rows from two parallel lists. utilList supplies each row's name, and the map
 * at the same index in list supplies its checked state under the key "flag". The row count comes
 * from utilList alone, so list must have at least as many entries.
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
import www.moneymap.qiantuapp.entity.UtilEntity;

public class MutilSelectedAdapter extends BaseAdapter{

	private ArrayList<UtilEntity> utilList;
	private ArrayList<HashMap<String, String>> list;
	private Context context;
	private LayoutInflater inflater;
	public MutilSelectedAdapter(Context context, ArrayList<UtilEntity> utilList,ArrayList<HashMap<String, String>> list) {
		super();
		this.context=context;
		this.utilList=utilList;
		this.list=list;
		inflater=LayoutInflater.from(context);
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
		
		MutilSelectedViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mutil_selected_item, null);

			viewHolder = new MutilSelectedViewHolder();
			viewHolder.title = (TextView) convertView.findViewById(R.id.mutil_selected_item_name);
			viewHolder.selected = (CheckBox) convertView.findViewById(R.id.mutil_selected_item_selected);

			convertView.setTag(viewHolder);
		} else
			viewHolder = (MutilSelectedViewHolder) convertView.getTag();
		
		viewHolder.title.setText(utilList.get(position).getName());
		// The box is checked only when flag is exactly "true". A map without the flag key returns
		// null, and the equals call then throws NullPointerException.
		viewHolder.selected.setChecked(list.get(position).get("flag").equals("true"));
		
		return convertView;
	}
	
	/**
	 * Holds one row's name label and check box; only the check box is public.
	 */
	public class MutilSelectedViewHolder{
		public CheckBox selected;
		TextView title;
	
	}

}
