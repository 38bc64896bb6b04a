/*
 * Holds one reply record as a flat set of String fields covering the poster, the person credited
 * with solving the question, contact details, content, insert time, and like and dislike tallies.
 * Every field is a String, including the tallies and type codes. Each accessor stores or returns
 * the value unchanged, so parsing, validation and code checks fall to the calling code. Fields
 * start null and stay so until their setter is called.
 */
package www.moneymap.qiantuapp.entity;

public class QuestionReplyEntity {
	private String replyId;//ID
	private String replyTitle;//标题
	private String replyUid;//个人ID
	private String replyUname;//个人名称
	/**
	 * The 1/2 codes are Strings, so tests must use equals with "1" or "2"; == compares references,
	 * and an int 1 never matches.
	 */
	private String replyType;//个人类型1（个人）2（企业）
	/**
	 * replyTid and replyPid describe the solver, separate from replyUid and replyType, which
	 * describe the poster; the class does not tie the two pairs together.
	 */
	private String replyTid;//解决问题人的ID
	private String replyPid;//解决问题人的类型
	private String replyCity;//城市
	private String replyCause;
	private String replyTel;//联系电话
	private String replyEmail;//邮件
	private String replyContent;
	private String replyInsertTime;//添加时间
	/**
	 * No states are defined in this class; any String is accepted.
	 */
	private String replyState;
	/**
	 * Whether this reply is the solution is kept as a String, not a boolean, so the accepted
	 * values depend on whoever sets it.
	 */
	private String replyTrue;//是否为问题的解决人
	/**
	 * Like and dislike counts are Strings, so incrementing one means parsing it, and a null or
	 * non-numeric value makes Integer.parseInt throw.
	 */
	private String replyLove;//喜欢数
	private String replyHate;//不喜欢数
	private String replyResum; //简历
	private String replyInfoSource; //资讯内容来源
	/**
	 * Stored as a single String beside replyId; nothing here splits it or relates it to replyId.
	 */
	private String replyIds;
	private String replyName;
	private String replyServiceAdd;
	/**
	 * replyPype is described with the same 1/2 codes as replyType but is a separate field, and
	 * replyPtype and replyUtype are separate again; setting one never updates another.
	 */
	private String replyPype;//个人1  公司2
	private String replyUtype;
	private String replyMypic;
	private String replyPtype;
	private String replyBName;
	private String replyReName;
	
	
	public String getReplyName() {
		return replyName;
	}
	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}
	/**
	 * @return the replyServiceAdd
	 */
	public String getReplyServiceAdd() {
		return replyServiceAdd;
	}
	public void setReplyServiceAdd(String replyServiceAdd) {
		this.replyServiceAdd = replyServiceAdd;
	}
	/**
	 * @return the replyMypic
	 */
	public String getReplyMypic() {
		return replyMypic;
	}
	public void setReplyMypic(String replyMypic) {
		this.replyMypic = replyMypic;
	}
	/**
	 * @return the replyPype
	 */
	public String getReplyPype() {
		return replyPype;
	}
	public void setReplyPype(String replyPype) {
		this.replyPype = replyPype;
	}
	/**
	 * @return the replyUtype
	 */
	public String getReplyUtype() {
		return replyUtype;
	}
	public void setReplyUtype(String replyUtype) {
		this.replyUtype = replyUtype;
	}
	/**
	 * @return the replyBName
	 */
	public String getReplyBName() {
		return replyBName;
	}
	public void setReplyBName(String replyBName) {
		this.replyBName = replyBName;
	}
	/**
	 * @return the replyReName
	 */
	public String getReplyReName() {
		return replyReName;
	}
	public void setReplyReName(String replyReName) {
		this.replyReName = replyReName;
	}
	/**
	 * @return the replyId
	 */
	public String getReplyId() {
		return replyId;
	}
	/**
	 * Accepts any String, including null or a duplicate of another reply's ID; uniqueness is not
	 * enforced here.
	 */
	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}
	/**
	 * @return the replyTitle
	 */
	public String getReplyTitle() {
		return replyTitle;
	}
	public void setReplyTitle(String replyTitle) {
		this.replyTitle = replyTitle;
	}
	/**
	 * @return the replyUid
	 */
	public String getReplyUid() {
		return replyUid;
	}
	public void setReplyUid(String replyUid) {
		this.replyUid = replyUid;
	}
	/**
	 * @return the replyUname
	 */
	public String getReplyUname() {
		return replyUname;
	}
	public void setReplyUname(String replyUname) {
		this.replyUname = replyUname;
	}
	/**
	 * @return the replyType
	 */
	public String getReplyType() {
		return replyType;
	}
	public void setReplyType(String replyType) {
		this.replyType = replyType;
	}
	/**
	 * @return the replyTid
	 */
	public String getReplyTid() {
		return replyTid;
	}
	public void setReplyTid(String replyTid) {
		this.replyTid = replyTid;
	}
	/**
	 * @return the replyPid
	 */
	public String getReplyPid() {
		return replyPid;
	}
	public void setReplyPid(String replyPid) {
		this.replyPid = replyPid;
	}
	/**
	 * @return the replyCity
	 */
	public String getReplyCity() {
		return replyCity;
	}
	public void setReplyCity(String replyCity) {
		this.replyCity = replyCity;
	}
	/**
	 * @return the replyCause
	 */
	public String getReplyCause() {
		return replyCause;
	}
	public void setReplyCause(String replyCause) {
		this.replyCause = replyCause;
	}
	/**
	 * @return the replyTel
	 */
	public String getReplyTel() {
		return replyTel;
	}
	public void setReplyTel(String replyTel) {
		this.replyTel = replyTel;
	}
	/**
	 * @return the replyEmail
	 */
	public String getReplyEmail() {
		return replyEmail;
	}
	public void setReplyEmail(String replyEmail) {
		this.replyEmail = replyEmail;
	}
	/**
	 * @return the replyContent
	 */
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	/**
	 * @return the replyInsertTime
	 */
	public String getReplyInsertTime() {
		// Returned exactly as stored, with no date parsing or format check, so callers must know
		// the format the setter was given.
		return replyInsertTime;
	}
	public void setReplyInsertTime(String replyInsertTime) {
		this.replyInsertTime = replyInsertTime;
	}
	/**
	 * @return the replyState
	 */
	public String getReplyState() {
		return replyState;
	}
	public void setReplyState(String replyState) {
		this.replyState = replyState;
	}
	/**
	 * @return the replyTrue
	 */
	public String getReplyTrue() {
		return replyTrue;
	}
	public void setReplyTrue(String replyTrue) {
		this.replyTrue = replyTrue;
	}
	/**
	 * @return the replyLove
	 */
	public String getReplyLove() {
		return replyLove;
	}
	public void setReplyLove(String replyLove) {
		this.replyLove = replyLove;
	}
	/**
	 * @return the replyHate
	 */
	public String getReplyHate() {
		return replyHate;
	}
	public void setReplyHate(String replyHate) {
		this.replyHate = replyHate;
	}
	/**
	 * @return the replyResum
	 */
	public String getReplyResum() {
		return replyResum;
	}
	public void setReplyResum(String replyResum) {
		this.replyResum = replyResum;
	}
	/**
	 * @return the replyInfoSource
	 */
	public String getReplyInfoSource() {
		return replyInfoSource;
	}
	public void setReplyInfoSource(String replyInfoSource) {
		this.replyInfoSource = replyInfoSource;
	}
	/**
	 * @return the replyIds
	 */
	public String getReplyIds() {
		return replyIds;
	}
	public void setReplyIds(String replyIds) {
		this.replyIds = replyIds;
	}
	/**
	 * @return the replyPtype
	 */
	public String getReplyPtype() {
		return replyPtype;
	}
	public void setReplyPtype(String replyPtype) {
		this.replyPtype = replyPtype;
	}
}
