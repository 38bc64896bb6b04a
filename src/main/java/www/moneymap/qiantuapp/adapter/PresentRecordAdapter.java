/*
 * Binds PresentRecordEntity entries to rows showing the gift name, one line of delivery details
 * and a status. Rows are recycled through a ViewHolder kept in the view tag, and all three texts
 * are rewritten on every bind.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.PresentRecordEntity;

/**
 * 礼品兑换记录列表：礼品名、收货信息、状态
 */
public class PresentRecordAdapter extends BaseAdapter {

	private Context context;

	private List<PresentRecordEntity> recordList;

	private LayoutInflater inflater;

	public PresentRecordAdapter(Context context, List<PresentRecordEntity> recordList) {
		super();
		this.context = context;
		this.recordList = recordList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows rather than throwing.
		return recordList == null ? 0 : recordList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the record, so callers must index recordList themselves.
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
			convertView = inflater.inflate(R.layout.present_record_item, null);
			viewHolder = new ViewHolder();

			viewHolder.recordTitle = (TextView) convertView.findViewById(R.id.present_record_item_title);
			viewHolder.recordInfo = (TextView) convertView.findViewById(R.id.present_record_item_info);
			viewHolder.recordStatus = (TextView) convertView.findViewById(R.id.present_record_item_status);

			// The holder is kept in the tag so recycled rows reuse their view lookups.
			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		PresentRecordEntity entity = recordList.get(position);
		viewHolder.recordTitle.setText(entity.getRecordPresentName());
		// Joins name, phone and address with single spaces; for example "A", "1" and "B" become "A
		// 1 B". Java concatenation writes any null field as the text "null".
		viewHolder.recordInfo.setText(entity.getRecordUsername() + " " + entity.getRecordTelphone() + " " + entity.getRecordAddress());
		// The state is shown exactly as the entity holds it.
		viewHolder.recordStatus.setText(entity.getRecordState());

		return convertView;
	}

	class ViewHolder {

		TextView recordTitle;
		TextView recordInfo;
		TextView recordStatus;

	}

}
