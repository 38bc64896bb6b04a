/*
 * Holds one question's text, its time as an unparsed String, and an int reply count, each set and
 * read without checks.
 */
package www.moneymap.qiantuapp.entity;

public class QuestionEntity {
	private String qusetionName;//提问内容
	private String questionTime;//提问时间
	private int replyNum;//回答问题的人数
	
	
	
	/**
	 * By JavaBeans naming the property is qusetionName, spelled as the field.
	 */
	public String getQusetionName() {
		return qusetionName;
	}
	public void setQusetionName(String qusetionName) {
		this.qusetionName = qusetionName;
	}
	/**
	 * @return the questionTime
	 */
	public String getQuestionTime() {
		return questionTime;
	}
	public void setQuestionTime(String questionTime) {
		this.questionTime = questionTime;
	}
	/**
	 * @return the replyNum
	 */
	public int getReplyNum() {
		return replyNum;
	}
	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}
}
