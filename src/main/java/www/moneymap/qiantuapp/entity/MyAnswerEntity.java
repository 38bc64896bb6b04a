/*
 * Carries one answer record as a mutable bean of 20 String fields, each starting as null and
 * reached only through its own getter and setter with no checks or conversion. Ids that point at
 * the question and the asker, the accepted flag, and the like and dislike tallies are all kept as
 * text. Callers therefore do any parsing, lookups and tally updates themselves.
 */
package www.moneymap.qiantuapp.entity;

@SuppressWarnings("serial")
public class MyAnswerEntity {
	private String answerId;// 回答答案id
	private String answerTitle;// 回答主题
	private String answerUid;// 回答者id
	private String answerUname;// 回答者名称
	private String answerType;// 问题类型
	/**
	 * This id is only stored. Nothing here loads the question it names or checks that it exists.
	 */
	private String answerTid;// 问题id
	private String answerPid;// 问题提问者id
	private String answerCity;// 求助提问城市
	private String answerCause; // 回答内容
	private String answerTel; // 联系方式
	private String answerEmail; // 邮箱
	/**
	 * Its format is set by whoever fills it, since the class neither stamps nor parses times.
	 */
	private String answerInsertTime; // 插入时间
	private String answerState; // 状态
	/**
	 * This flag is held as text, so the strings that mean accepted or not are fixed by the
	 * callers, not by this class.
	 */
	private String answerTrue; // 答案是否被采纳
	/**
	 * This tally is kept as a string. Adding one means parsing the current value, incrementing it
	 * and setting the new text, and the same applies to answerHate.
	 */
	private String answerLove; // 答案点赞
	private String answerHate; // 答案踩
	private String answerResume; // 回复简历
	private String answerInfosource; // 信息来源
	/**
	 * This field has no meaning fixed by this class. It is filled and read only through its
	 * accessor pair, and nothing derives it from answerId or the other fields.
	 */
	private String answerIds;
	/**
	 * Like answerCity, this is plain text set and read only through its accessors, with no link
	 * kept to any other field.
	 */
	private String answerCountyName;

	public String getAnswerId() {
		return answerId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public String getAnswerTitle() {
		return answerTitle;
	}

	public void setAnswerTitle(String answerTitle) {
		this.answerTitle = answerTitle;
	}

	public String getAnswerUid() {
		return answerUid;
	}

	public void setAnswerUid(String answerUid) {
		this.answerUid = answerUid;
	}

	public String getAnswerUname() {
		return answerUname;
	}

	public void setAnswerUname(String answerUname) {
		this.answerUname = answerUname;
	}

	public String getAnswerType() {
		return answerType;
	}

	public void setAnswerType(String answerType) {
		this.answerType = answerType;
	}

	public String getAnswerTid() {
		return answerTid;
	}

	public void setAnswerTid(String answerTid) {
		this.answerTid = answerTid;
	}

	public String getAnswerPid() {
		return answerPid;
	}

	public void setAnswerPid(String answerPid) {
		this.answerPid = answerPid;
	}

	public String getAnswerCity() {
		return answerCity;
	}

	public void setAnswerCity(String answerCity) {
		this.answerCity = answerCity;
	}

	public String getAnswerCause() {
		return answerCause;
	}

	public void setAnswerCause(String answerCause) {
		this.answerCause = answerCause;
	}

	public String getAnswerTel() {
		return answerTel;
	}

	public void setAnswerTel(String answerTel) {
		this.answerTel = answerTel;
	}

	public String getAnswerEmail() {
		return answerEmail;
	}

	public void setAnswerEmail(String answerEmail) {
		this.answerEmail = answerEmail;
	}

	public String getAnswerInsertTime() {
		return answerInsertTime;
	}

	public void setAnswerInsertTime(String answerInsertTime) {
		this.answerInsertTime = answerInsertTime;
	}

	public String getAnswerState() {
		return answerState;
	}

	public void setAnswerState(String answerState) {
		this.answerState = answerState;
	}

	public String getAnswerTrue() {
		return answerTrue;
	}

	public void setAnswerTrue(String answerTrue) {
		this.answerTrue = answerTrue;
	}

	public String getAnswerLove() {
		return answerLove;
	}

	public void setAnswerLove(String answerLove) {
		this.answerLove = answerLove;
	}

	public String getAnswerHate() {
		return answerHate;
	}

	public void setAnswerHate(String answerHate) {
		this.answerHate = answerHate;
	}

	public String getAnswerResume() {
		return answerResume;
	}

	public void setAnswerResume(String answerResume) {
		this.answerResume = answerResume;
	}

	public String getAnswerInfosource() {
		return answerInfosource;
	}

	public void setAnswerInfosource(String answerInfosource) {
		this.answerInfosource = answerInfosource;
	}

	public String getAnswerIds() {
		return answerIds;
	}

	public void setAnswerIds(String answerIds) {
		this.answerIds = answerIds;
	}

	public String getAnswerCountyName() {
		return answerCountyName;
	}

	public void setAnswerCountyName(String answerCountyName) {
		this.answerCountyName = answerCountyName;
	}

}
