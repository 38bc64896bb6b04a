/*
 * Shows MyAnswerEntity records as rows of six text fields: title, county, time, reply summary, and
 * the love and hate counts. Each row is inflated once and keeps its views in a ViewHolder stored
 * as the row's tag. Every getView call rewrites all six fields from the entity at that position.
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
import www.moneymap.qiantuapp.entity.MyAnswerEntity;

public class MyAswerAdapter extends BaseAdapter {

	private Context context;

	private ArrayList<MyAnswerEntity> answerList;

	private LayoutInflater inflater;

	public MyAswerAdapter(Context context, ArrayList<MyAnswerEntity> answerList) {
		super();
		this.context = context;
		this.answerList = answerList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return answerList == null ? 0 : answerList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the entity, so callers that want the record must index
		// the list they passed in.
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
			convertView = inflater.inflate(R.layout.my_answer_item, null);

			viewHolder = new ViewHolder();
			viewHolder.answerTitle = (TextView) convertView.findViewById(R.id.my_answer_item_name);
			viewHolder.answerLocation = (TextView) convertView.findViewById(R.id.my_answer_item_location);
			viewHolder.answerTime = (TextView) convertView.findViewById(R.id.my_answer_item_time);
			viewHolder.answerReply = (TextView) convertView.findViewById(R.id.my_answer_item_reply);
			viewHolder.answerGood = (TextView) convertView.findViewById(R.id.my_answer_item_good);
			viewHolder.answerBad = (TextView) convertView.findViewById(R.id.my_answer_item_bad);

			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		viewHolder.answerTitle.setText(answerList.get(position).getAnswerTitle());
		// A county name X is shown as "[X]"; string concatenation turns a null name into "[null]".
		viewHolder.answerLocation.setText("[" + answerList.get(position).getAnswerCountyName() + "]");
		// The insert time is shown exactly as stored, with no date formatting here.
		viewHolder.answerTime.setText(answerList.get(position).getAnswerInsertTime());
		viewHolder.answerReply.setText("回复：" + answerList.get(position).getAnswerResume());
		// Both counts get the same leading run of spaces, and concatenation turns a number or null
		// into its text form.
		viewHolder.answerGood.setText("       " + answerList.get(position).getAnswerLove());
		viewHolder.answerBad.setText("       " + answerList.get(position).getAnswerHate());

		return convertView;
	}

	/**
	 * Caches the six text views of one inflated row.
	 */
	class ViewHolder {

		TextView answerTitle;
		TextView answerLocation;
		TextView answerTime;
		TextView answerReply;
		TextView answerGood;
		TextView answerBad;
	}

}
