/*
 * Lists question types by name in util_item rows, each showing the same arrow drawable in its
 * image view. getView builds or reuses a row and its ViewHolder, then sets the type name from the
 * entity at that position. setSelection stores a position in currentPos.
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
import www.moneymap.qiantuapp.entity.QuestionTypeEntity;

public class ReleaseQuestionUtilAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<QuestionTypeEntity> utilList;
	private LayoutInflater inflater;
	/**
	 * Starts at -1, which matches no row index.
	 */
	private int currentPos = -1;
	
	public ReleaseQuestionUtilAdapter(Context context,
			ArrayList<QuestionTypeEntity> utilList) {
		super();
		this.context = context;
		this.utilList = utilList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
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
		// The name comes from getQuestionTypeName of the entity at the same index as the row.
		viewHolder.utilTitle.setText(utilList.get(position).getQuestionTypeName());
		// The drawable is set on every bind whatever the position, so every row shows the same
		// arrow.
		viewHolder.utilImage.setImageResource(R.drawable.apply_biaoti_jiantou);
		
		return convertView;
	}

	/**
	 * Stores the value as given, with no range check.
	 */
	public void setSelection(int position){
		currentPos = position;
	}
	
	class ViewHolder{
		TextView utilTitle;
		ImageView utilImage;
	}
}
