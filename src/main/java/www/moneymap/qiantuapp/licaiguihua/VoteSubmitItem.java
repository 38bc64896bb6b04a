/*
 * Holds the two questions shown together on one page: the activity fills one item per pair of
 * consecutive questions, and the adapter reads both to build that page's two answer lists.
 */
package www.moneymap.qiantuapp.licaiguihua;

import www.moneymap.qiantuapp.entity.LiCaiGuiHuaQuestionEntity;

/**
 * 一页中的两道问题
 */
public class VoteSubmitItem {

	public LiCaiGuiHuaQuestionEntity questionOne;

	public LiCaiGuiHuaQuestionEntity questionTwo;

	public LiCaiGuiHuaQuestionEntity getQuestionOne() {
		return questionOne;
	}

	public void setQuestionOne(LiCaiGuiHuaQuestionEntity questionOne) {
		this.questionOne = questionOne;
	}

	public LiCaiGuiHuaQuestionEntity getQuestionTwo() {
		return questionTwo;
	}

	public void setQuestionTwo(LiCaiGuiHuaQuestionEntity questions) {
		this.questionTwo = questions;
	}
}
