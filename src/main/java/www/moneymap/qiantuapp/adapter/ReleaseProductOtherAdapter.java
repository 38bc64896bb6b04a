/*
 * Shows the titles in otherList in manager_release_product_other_item rows and picks per row which
 * extra controls appear. Row 0 shows the age input layout, row 17 shows the diyawu input layout,
 * and every other row shows only the right-side image. Each row's ViewHolder is kept as the view's
 * tag and reused when the row is recycled.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.moneymap.qiantuapp.R;

public class ReleaseProductOtherAdapter extends BaseAdapter {
	/**
	 * Held by reference; a null list is treated as empty by getCount.
	 */
	private ArrayList<String> otherList;
	private LayoutInflater inflater;
	private Context context;
	
	public ReleaseProductOtherAdapter(Context context, ArrayList<String> otherList) {
		super();
		this.context = context;
		this.otherList = otherList;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return otherList == null ? 0 : otherList.size();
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
			convertView = inflater.inflate(R.layout.manager_release_product_other_item, null);
			viewHolder = new ViewHolder();
			viewHolder.title = (TextView)convertView.findViewById(R.id.manager_release_product_other_title);
			viewHolder.ageLayout = (LinearLayout)convertView.findViewById(R.id.manager_release_product_other_item_age);
			viewHolder.diYaWuLayout = (LinearLayout)convertView.findViewById(R.id.manager_release_product_other_item_diyawu);
			viewHolder.ageEt = (EditText)convertView.findViewById(R.id.other_item_age_et);
			viewHolder.diYaWuEt = (EditText)convertView.findViewById(R.id.other_item_diyawu_et);
			viewHolder.rightIv = (ImageView)convertView.findViewById(R.id.other_item_iv);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// Each branch sets all three visibilities because a recycled view may come from another
		// position; a view first bound at row 0 and reused at row 5 must hide the age layout
		// again.
		if(position == 0){
			viewHolder.ageLayout.setVisibility(View.VISIBLE);
			viewHolder.diYaWuLayout.setVisibility(View.GONE);
			viewHolder.rightIv.setVisibility(View.GONE);
		} else if(position == 17){
			viewHolder.ageLayout.setVisibility(View.GONE);
			viewHolder.diYaWuLayout.setVisibility(View.VISIBLE);
			viewHolder.rightIv.setVisibility(View.GONE);
		} else {
			viewHolder.ageLayout.setVisibility(View.GONE);
			viewHolder.diYaWuLayout.setVisibility(View.GONE);
			viewHolder.rightIv.setVisibility(View.VISIBLE);
		}
		// The title is set after the visibility choice and applies to every row, including rows 0
		// and 17.
		viewHolder.title.setText(otherList.get(position));
		
		return convertView;
	}

	class ViewHolder{
		TextView title;
		LinearLayout ageLayout;
		LinearLayout diYaWuLayout;
		EditText ageEt;
		EditText diYaWuEt;
		ImageView rightIv;
	}
}
