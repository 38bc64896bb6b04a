/*
 * Carries one answer option as eight text fields with getter and setter pairs; nothing links or
 * checks them, and each starts as null.
 */
package www.moneymap.qiantuapp.entity;

public class LiCaiGuiHuaAnswerEntity {

	private String answerId;			//问题ID
	private String answerName;			//问题描述
	/**
	 * The score is a String, so totals need parsing: "3" and "5" concatenated give "35", while
	 * parsed they add to 8, and a null or blank score makes Integer.parseInt throw.
	 */
	private String answerScore;			//分值
	private String answerOrders;		//排序
	private String answerTid;			//所属行业
	/**
	 * answerItem and answerOrders are separate fields; setting one never changes the other.
	 */
	private String answerItem;			//序号(数据编码)
	private String answerInsertTime;	//入库时间
	private String answerUpdateTime;	//更新时间
	public String getAnswerId() {
		return answerId;
	}
	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}
	public String getAnswerName() {
		return answerName;
	}
	public void setAnswerName(String answerName) {
		this.answerName = answerName;
	}
	public String getAnswerScore() {
		return answerScore;
	}
	public void setAnswerScore(String answerScore) {
		this.answerScore = answerScore;
	}
	public String getAnswerOrders() {
		return answerOrders;
	}
	public void setAnswerOrders(String answerOrders) {
		this.answerOrders = answerOrders;
	}
	public String getAnswerTid() {
		return answerTid;
	}
	public void setAnswerTid(String answerTid) {
		this.answerTid = answerTid;
	}
	public String getAnswerItem() {
		return answerItem;
	}
	public void setAnswerItem(String answerItem) {
		this.answerItem = answerItem;
	}
	public String getAnswerInsertTime() {
		return answerInsertTime;
	}
	public void setAnswerInsertTime(String answerInsertTime) {
		this.answerInsertTime = answerInsertTime;
	}
	public String getAnswerUpdateTime() {
		return answerUpdateTime;
	}
	public void setAnswerUpdateTime(String answerUpdateTime) {
		this.answerUpdateTime = answerUpdateTime;
	}
	
}
