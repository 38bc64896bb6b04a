/*
 * Shows QuestionEntity records as two-line rows: a shortened title, and an info line with the
 * reply count and question time. Views are inflated once and cached in a ViewHolder stored in the
 * row tag.
 */
package www.moneymap.qiantuapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.QuestionEntity;

public class QuestionAdapter extends BaseAdapter {

	private List<QuestionEntity> questionList = new ArrayList<QuestionEntity>();
	private Context context;
	private LayoutInflater inflater;

	public QuestionAdapter(Context context, List<QuestionEntity> list) {
		this.context = context;
		this.questionList = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return questionList == null ? 0 : questionList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the QuestionEntity.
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
			convertView = inflater.inflate(R.layout.question_item, null);
			viewHolder = new ViewHolder();

			viewHolder.textViewTitle = (TextView) convertView.findViewById(R.id.question_item_title);
			viewHolder.textViewInfo = (TextView) convertView.findViewById(R.id.question_item_info);

			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();

		// Long titles are cut to 15 characters
		String name = questionList.get(position).getQusetionName();
		// A 20-character name becomes its first 15 characters plus "...", 18 in all. A name of
		// exactly 15 characters is kept whole, and a null name throws NullPointerException at
		// length().
		String title = name.length() > 15 ? name.substring(0, 15) + "..." : name;
		viewHolder.textViewTitle.setText(title);
		// The reply count and the time are joined into one line with a fixed label and a spaced
		// bar separator.
		viewHolder.textViewInfo.setText("回答： " + questionList.get(position).getReplyNum() + "    |   " + questionList.get(position).getQuestionTime());

		return convertView;
	}

	class ViewHolder {

		TextView textViewTitle;
		TextView textViewInfo;
	}

}
