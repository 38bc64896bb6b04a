package www.moneymap.qiantuapp.licaiguihua;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.LiCaiGuiHuaAnswerEntity;

/**
 * 一道题的答案列表，选中的答案显示蓝色标记
 */
public class VoteSubmitListAdapter extends BaseAdapter {

	private List<LiCaiGuiHuaAnswerEntity> answerList;
	private LayoutInflater inflater;
	private int currentPos = -1;

	public VoteSubmitListAdapter(Context context, List<LiCaiGuiHuaAnswerEntity> answerList) {
		this.answerList = answerList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return answerList == null ? 0 : answerList.size();
	}

	@Override
	public Object getItem(int position) {
		return answerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.licaiguihua_answer_item, null);
			viewHolder = new ViewHolder();
			viewHolder.answerName = (TextView) convertView.findViewById(R.id.answer_item_name);
			viewHolder.answerSelected = (ImageView) convertView.findViewById(R.id.answer_item_selected);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.answerName.setText(answerList.get(position).getAnswerName());
		if (currentPos == position) {
			viewHolder.answerSelected.setImageResource(R.drawable.remind_the_time_blue);
		} else {
			viewHolder.answerSelected.setImageResource(R.drawable.remind_the_time_gray);
		}
		return convertView;
	}

	/** 选中一个答案并刷新 */
	public void updateIndex(int position) {
		currentPos = position;
		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView answerName;
		ImageView answerSelected;
	}
}
