/*
 * Holds a generic option with an id, a name and an optional list of child options of the same
 * type, so options can nest to any depth. The bank and content fields have setters only.
 */
package www.moneymap.qiantuapp.entity;

import java.util.ArrayList;

/**
 * 通用的选项实体：id、名称，以及下一级选项列表
 */
public class UtilEntity {
	private String id;
	private String name;
	/**
	 * Null for a leaf unless set. getSon returns this stored list itself, not a copy.
	 */
	private ArrayList<UtilEntity> son;
	private String bank;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ArrayList<UtilEntity> getSon() {
		return son;
	}

	public void setSon(ArrayList<UtilEntity> son) {
		this.son = son;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
