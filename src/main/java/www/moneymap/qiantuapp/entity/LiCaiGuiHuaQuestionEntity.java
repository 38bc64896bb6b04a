/*
 * Holds one assessment question as its id, type, title, order and timestamps, all Strings, plus
 * its answer choices as LiCaiGuiHuaAnswerEntity objects. Only the title and the answer list can be
 * read back.
 */
package www.moneymap.qiantuapp.entity;

import java.util.ArrayList;

/**
 * 风险测评的一道题及其答案
 */
public class LiCaiGuiHuaQuestionEntity {
	private String questionId;
	private String questionType;
	private String questionName;
	/**
	 * The order is kept as text, so sorting by it as a string would put "10" before "2".
	 */
	private String questionOrders;
	private String questionInsertTime;
	private String questionUpdateTime;
	private ArrayList<LiCaiGuiHuaAnswerEntity> questionItems;

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public String getQuestionName() {
		return questionName;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public void setQuestionOrders(String questionOrders) {
		this.questionOrders = questionOrders;
	}

	public void setQuestionInsertTime(String questionInsertTime) {
		this.questionInsertTime = questionInsertTime;
	}

	public void setQuestionUpdateTime(String questionUpdateTime) {
		this.questionUpdateTime = questionUpdateTime;
	}

	/**
	 * Returns the stored list itself, so a caller's changes show up in this question. It is null
	 * until setQuestionItems is called.
	 */
	public ArrayList<LiCaiGuiHuaAnswerEntity> getQuestionItems() {
		return questionItems;
	}

	public void setQuestionItems(ArrayList<LiCaiGuiHuaAnswerEntity> questionItems) {
		this.questionItems = questionItems;
	}

}
