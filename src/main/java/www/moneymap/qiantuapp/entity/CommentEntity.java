/*
 * Holds one comment as twenty-three String fields and one ArrayList of PictureEntity, each read
 * and written only through a matching getter and setter. The class does no work itself: every
 * field starts null and each setter stores its argument as given. Several fields come in groups,
 * such as commentType with commentTypeStr, commentLevel1 and commentLevel2 with their Str fields,
 * and commentCause with commentCauseId and commentCauseName. The class never derives one from
 * another, so whoever fills an instance must set every member of a group it needs.
 */
package www.moneymap.qiantuapp.entity;

import java.util.ArrayList;

public class CommentEntity {
	private String commentId;
	private String commentTitle;
	private String commentUid;
	private String commentTid;
	private String commentPid;
	private String commentType;
	private String commentCause;
	private String commentLevel1;
	private String commentLevel2;
	/**
	 * commentInsertTime accepts any text. Ordering two comments by it is a string comparison
	 * unless the caller parses the value first.
	 */
	private String commentInsertTime;
	private String commentContent;
	private String commentAddress;
	private String commentState;
	/**
	 * commentDing, commentCai and commentReSum are held as String, so no arithmetic happens here.
	 * A caller that needs a number must parse the value and must handle null, since each field
	 * starts null until set.
	 */
	private String commentDing;
	private String commentCai;
	private String commentReSum;
	private String commentUserPic;
	private String commentNetName;
	private String commentTypeStr;
	private String commentLevel1Str;
	private String commentLevel2Str;
	/**
	 * commentCauseId and commentCauseName sit beside commentCause as three independent fields.
	 * Setting any one of them leaves the other two unchanged.
	 */
	private String commentCauseId;
	private String commentCauseName;
	/**
	 * pictureList is typed as ArrayList, so only an ArrayList can be stored. It stays null until
	 * set, so a reader must check for null before iterating.
	 */
	private ArrayList<PictureEntity> pictureList;
	public String getCommentId() {
		return commentId;
	}
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}
	public String getCommentTitle() {
		return commentTitle;
	}
	public void setCommentTitle(String commentTitle) {
		this.commentTitle = commentTitle;
	}
	public String getCommentUid() {
		return commentUid;
	}
	public void setCommentUid(String commentUid) {
		this.commentUid = commentUid;
	}
	public String getCommentTid() {
		return commentTid;
	}
	public void setCommentTid(String commentTid) {
		this.commentTid = commentTid;
	}
	public String getCommentPid() {
		return commentPid;
	}
	public void setCommentPid(String commentPid) {
		this.commentPid = commentPid;
	}
	public String getCommentType() {
		return commentType;
	}
	public void setCommentType(String commentType) {
		this.commentType = commentType;
	}
	public String getCommentCause() {
		return commentCause;
	}
	public void setCommentCause(String commentCause) {
		this.commentCause = commentCause;
	}
	public String getCommentLevel1() {
		return commentLevel1;
	}
	public void setCommentLevel1(String commentLevel1) {
		this.commentLevel1 = commentLevel1;
	}
	public String getCommentLevel2() {
		return commentLevel2;
	}
	public void setCommentLevel2(String commentLevel2) {
		this.commentLevel2 = commentLevel2;
	}
	public String getCommentInsertTime() {
		return commentInsertTime;
	}
	public void setCommentInsertTime(String commentInsertTime) {
		this.commentInsertTime = commentInsertTime;
	}
	public String getCommentContent() {
		return commentContent;
	}
	public void setCommentContent(String commentContent) {
		this.commentContent = commentContent;
	}
	public String getCommentAddress() {
		return commentAddress;
	}
	public void setCommentAddress(String commentAddress) {
		this.commentAddress = commentAddress;
	}
	public String getCommentState() {
		return commentState;
	}
	public void setCommentState(String commentState) {
		this.commentState = commentState;
	}
	public String getCommentDing() {
		return commentDing;
	}
	public void setCommentDing(String commentDing) {
		this.commentDing = commentDing;
	}
	public String getCommentCai() {
		return commentCai;
	}
	public void setCommentCai(String commentCai) {
		this.commentCai = commentCai;
	}
	public String getCommentReSum() {
		return commentReSum;
	}
	public void setCommentReSum(String commentReSum) {
		this.commentReSum = commentReSum;
	}
	public String getCommentUserPic() {
		return commentUserPic;
	}
	public void setCommentUserPic(String commentUserPic) {
		this.commentUserPic = commentUserPic;
	}
	public String getCommentNetName() {
		return commentNetName;
	}
	public void setCommentNetName(String commentNetName) {
		this.commentNetName = commentNetName;
	}
	public String getCommentTypeStr() {
		return commentTypeStr;
	}
	public void setCommentTypeStr(String commentTypeStr) {
		this.commentTypeStr = commentTypeStr;
	}
	public String getCommentLevel1Str() {
		return commentLevel1Str;
	}
	public void setCommentLevel1Str(String commentLevel1Str) {
		this.commentLevel1Str = commentLevel1Str;
	}
	public String getCommentLevel2Str() {
		return commentLevel2Str;
	}
	public void setCommentLevel2Str(String commentLevel2Str) {
		this.commentLevel2Str = commentLevel2Str;
	}
	public String getCommentCauseId() {
		return commentCauseId;
	}
	public void setCommentCauseId(String commentCauseId) {
		this.commentCauseId = commentCauseId;
	}
	public String getCommentCauseName() {
		return commentCauseName;
	}
	public void setCommentCauseName(String commentCauseName) {
		this.commentCauseName = commentCauseName;
	}
	/**
	 * Returns the stored list itself, so adding or removing pictures through the result changes
	 * this comment's list.
	 */
	public ArrayList<PictureEntity> getPictureList() {
		return pictureList;
	}
	/**
	 * Only the reference is kept. Passing a list that another CommentEntity also holds makes both
	 * see each other's changes, and passing null clears the field.
	 */
	public void setPictureList(ArrayList<PictureEntity> pictureList) {
		this.pictureList = pictureList;
	}
}
