/*
 * Holds three lists of UtilEntity items as a plain bean, one getter and one setter per list.
 * Nothing in it fills, checks or links the three lists.
 */
package www.moneymap.qiantuapp.entity;

import java.util.ArrayList;

public class AddCommentDataEntity {
	/**
	 * Each list field is null until its setter runs. The getter returns the same ArrayList object
	 * that was stored, not a copy, so a caller's edits to it show up here too. Because the type is
	 * ArrayList rather than List, the setter accepts only an ArrayList.
	 */
	private ArrayList<UtilEntity> commentTrade;
	private ArrayList<UtilEntity> commentLevel;
	private ArrayList<UtilEntity> commentCategory;

	public ArrayList<UtilEntity> getCommentTrade() {
		return commentTrade;
	}
	public void setCommentTrade(ArrayList<UtilEntity> commentTrade) {
		this.commentTrade = commentTrade;
	}
	public ArrayList<UtilEntity> getCommentLevel() {
		return commentLevel;
	}
	public void setCommentLevel(ArrayList<UtilEntity> commentLevel) {
		this.commentLevel = commentLevel;
	}
	public ArrayList<UtilEntity> getCommentCategory() {
		return commentCategory;
	}
	public void setCommentCategory(ArrayList<UtilEntity> commentCategory) {
		this.commentCategory = commentCategory;
	}
}
