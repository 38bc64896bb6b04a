/*
 * Supplies the pager's pages, each showing two questions as selectable answer lists with previous
 * and next buttons. Page views come from the activity's prepared list and are added to or removed
 * from the container as the pager asks. Each time a page is built, its lists are rebound to that
 * page's VoteSubmitItem and the page index is reported back through LiCaiGuiHuaClickHelp. An
 * answer click parses the chosen answer's score and stores it under its question in chosenScores.
 * Next on the last page sums those scores, divides by ten and starts AnswerResultActivity; other
 * buttons only move the pager.
 */
package www.moneymap.qiantuapp.licaiguihua;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.moneymap.qiantuapp.R;
import www.moneymap.qiantuapp.entity.LiCaiGuiHuaAnswerEntity;
import www.moneymap.qiantuapp.entity.LiCaiGuiHuaQuestionEntity;
import www.moneymap.qiantuapp.implement.LiCaiGuiHuaClickHelp;
import www.moneymap.qiantuapp.widget.ScrollListView;

public class VoteSubmitAdapter extends PagerAdapter {

	List<View> viewItems;
	ArrayList<VoteSubmitItem> dataItems;
	VoteSubmitActivity mContext;
	/**
	 * Overwritten on every instantiateItem call, as is convertView, so both refer only to the most
	 * recently built page.
	 */
	ViewHolder holder = null;
	LiCaiGuiHuaClickHelp clickHelp;
	View convertView;
	private int sumScore = 0;
	private float avScore = 0;
	/**
	 * Latest pick for the page's first or second question, held just long enough to be copied into
	 * chosenScores; cleared on every page change.
	 */
	private int scoreOne = 0;
	private int scoreTwo = 0;
	/** 每道题最后选中的分数：重选替换，来回翻页不重复计 */
	private HashMap<LiCaiGuiHuaQuestionEntity, Integer> chosenScores = new HashMap<LiCaiGuiHuaQuestionEntity, Integer>();

	private int step = 0;

	public VoteSubmitAdapter(VoteSubmitActivity context,
			List<View> viewItems, ArrayList<VoteSubmitItem> datas,
			LiCaiGuiHuaClickHelp clickHelp) {
		this.mContext = context;
		this.viewItems = viewItems;
		this.dataItems = datas;
		this.clickHelp = clickHelp;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(viewItems.get(position));
	}

	@Override
	public int getCount() {
		// Page count comes from viewItems, not dataItems, so instantiateItem needs a data item for
		// every page view.
		return viewItems == null ? 0 : viewItems.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as the key, so an identity comparison
		// matches page to view.
		return arg0 == arg1;
	}

	VoteSubmitListAdapter listAdapter1;
	VoteSubmitListAdapter listAdapter2;

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		holder = new ViewHolder();
		convertView = viewItems.get(position);
		holder.question1 = (TextView) convertView
				.findViewById(R.id.answer_title1);
		holder.listView1 = (ScrollListView) convertView
				.findViewById(R.id.answer_lv1);
		holder.question2 = (TextView) convertView
				.findViewById(R.id.answer_title2);
		holder.listView2 = (ScrollListView) convertView
				.findViewById(R.id.answer_lv2);
		holder.previousBtn = (TextView) convertView
				.findViewById(R.id.answer_pre_step);
		holder.nextBtn = (TextView) convertView
				.findViewById(R.id.answer_next_step);
		System.out.println("----------"
				+ dataItems.get(position).getQuestionOne().getQuestionItems());
		// New list adapters are created whenever a page is rebuilt; each click listener keeps a
		// reference to the adapter for its own list.
		listAdapter1 = new VoteSubmitListAdapter(mContext, dataItems.get(
				position).getQuestionOne().getQuestionItems());
		holder.question1.setText(dataItems.get(position).getQuestionOne()
				.getQuestionName());
		holder.listView1.setAdapter(listAdapter1);
		holder.listView1.setOnItemClickListener(new ListViewOnClickListener(
				listAdapter1, dataItems.get(position).getQuestionOne(), "one"));
		System.out.println("----------"
				+ dataItems.get(position).getQuestionTwo().getQuestionItems()
						.size());
		listAdapter2 = new VoteSubmitListAdapter(mContext, dataItems.get(
				position).getQuestionTwo().getQuestionItems());
		holder.question2.setText(dataItems.get(position).getQuestionTwo()
				.getQuestionName());
		holder.listView2.setAdapter(listAdapter2);
		holder.listView2.setOnItemClickListener(new ListViewOnClickListener(
				listAdapter2, dataItems.get(position).getQuestionTwo(), "two"));

		holder.previousBtn.setText("<上一步");
		step = position;
		// Reports this page's index to the activity each time the page is built.
		clickHelp.stepBtn(step);
		if (position == 0) {
			// Previous targets position - 1, so it is hidden on the first page, where that would
			// be -1.
			holder.previousBtn.setVisibility(View.GONE);
		} else {
			holder.previousBtn.setVisibility(View.VISIBLE);
			holder.previousBtn.setOnClickListener(new LinearOnClickListener(
					position - 1));
		}
		if (position == viewItems.size() - 1) {
			holder.nextBtn.setText("提交");
		}
		// Next targets position + 1; on the last page that equals viewItems.size(), which
		// LinearOnClickListener treats as submit. With five pages, next on page 4 carries 5.
		holder.nextBtn
				.setOnClickListener(new LinearOnClickListener(position + 1));
		container.addView(viewItems.get(position));
		return viewItems.get(position);
	}

	class ListViewOnClickListener implements AdapterView.OnItemClickListener {

		private VoteSubmitListAdapter mListAdapter;
		private String flag;
		private LiCaiGuiHuaQuestionEntity question;

		public ListViewOnClickListener(VoteSubmitListAdapter listAdapter,
				LiCaiGuiHuaQuestionEntity question, String flag) {
			this.mListAdapter = listAdapter;
			this.question = question;
			this.flag = flag;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if ("one".equals(flag)) {
				// The row position indexes the question's answers; a score that is not a decimal
				// integer makes parseInt throw NumberFormatException.
				scoreOne = Integer.parseInt(((LiCaiGuiHuaAnswerEntity) question
						.getQuestionItems().get(position)).getAnswerScore());
			} else if ("two".equals(flag)) {
				scoreTwo = Integer.parseInt(((LiCaiGuiHuaAnswerEntity) question
						.getQuestionItems().get(position)).getAnswerScore());
			}
			chosenScores.put(question, "one".equals(flag) ? scoreOne : scoreTwo);
			mListAdapter.updateIndex(position);
		}
	}

	class LinearOnClickListener implements View.OnClickListener {

		private int mPosition;

		public LinearOnClickListener(int position) {
			this.mPosition = position;
		}

		@Override
		public void onClick(View v) {
			// 最后一页之后跳转到结果页
			if (mPosition == viewItems.size()) {
				Intent intent = new Intent(mContext, AnswerResultActivity.class);
				scoreOne = 0;
				scoreTwo = 0;
				// the total is each question's last choice, once
				sumScore = 0;
				// Each answered question contributes its last score; unanswered questions add
				// nothing.
				for (int score : chosenScores.values()) {
					sumScore += score;
				}
				System.out.println("-------sumScore---------" + sumScore);
				// The division is on floats: a sumScore of 85 gives 8.5.
				avScore = sumScore / 10f;
				System.out.println("-------avScore---------" + avScore);
				// Passed to the result screen as a float extra under "score".
				intent.putExtra("score", avScore);
				mContext.startActivity(intent);
			} else {
				// Both pending scores are cleared on every page change, backward as well as forward;
				// the total at the end is taken from chosenScores.
				scoreOne = 0;
				scoreTwo = 0;
				mContext.setCurrentView(mPosition);
			}
		}
	}

	/**
	 * View references for one page, filled fresh on each instantiateItem call.
	 */
	class ViewHolder {
		TextView question1;ScrollListView listView1;ScrollListView listView2;
		TextView question2;TextView previousBtn;TextView nextBtn;
	}
}
