/*
 * Records one gift exchange by a user as a mutable bean of 11 String fields with plain getters and
 * setters. It holds who exchanged, which gift, where to send it and the delivery state. No
 * lookups, checks or conversions happen here, so the ids, the state and the tracking number are
 * stored exactly as given.
 */
package www.moneymap.qiantuapp.entity;

@SuppressWarnings("serial")
public class PresentRecordEntity {
	private String recordId;// 记录主键
	private String recordUsername;// 兑换用户姓名
	private String recordUid;// 兑换用户id
	/**
	 * This gift id is stored as text and never looked up here. A gift that no longer exists still
	 * leaves this value unchanged.
	 */
	private String recordGid;// 礼品id
	private String recordAddress;// 用户地址
	/**
	 * Holding the number as a String keeps leading zeros and characters such as '+' that a numeric
	 * type would drop.
	 */
	private String recordTelphone;// 联系方式
	private String recordMail;// 邮编
	/**
	 * This tracking number stays null until set, so it can be read as not yet shipped only if
	 * callers follow that convention.
	 */
	private String recordMailNum;// 快递号
	private String recordInsertTime;// 插入时间
	/**
	 * Which state strings are valid, and in what order they change, is decided by the callers,
	 * since the setter accepts any text.
	 */
	private String recordState;// 状态
	/**
	 * This name is kept beside recordGid, but nothing here keeps the two in step if either one
	 * changes.
	 */
	private String recordPresentName;

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getRecordUsername() {
		return recordUsername;
	}

	public void setRecordUsername(String recordUsername) {
		this.recordUsername = recordUsername;
	}

	public String getRecordUid() {
		return recordUid;
	}

	public void setRecordUid(String recordUid) {
		this.recordUid = recordUid;
	}

	public String getRecordGid() {
		return recordGid;
	}

	public void setRecordGid(String recordGid) {
		this.recordGid = recordGid;
	}

	public String getRecordAddress() {
		return recordAddress;
	}

	public void setRecordAddress(String recordAddress) {
		this.recordAddress = recordAddress;
	}

	public String getRecordTelphone() {
		return recordTelphone;
	}

	public void setRecordTelphone(String recordTelphone) {
		this.recordTelphone = recordTelphone;
	}

	public String getRecordMail() {
		return recordMail;
	}

	public void setRecordMail(String recordMail) {
		this.recordMail = recordMail;
	}

	public String getRecordMailNum() {
		return recordMailNum;
	}

	public void setRecordMailNum(String recordMailNum) {
		this.recordMailNum = recordMailNum;
	}

	public String getRecordInsertTime() {
		return recordInsertTime;
	}

	public void setRecordInsertTime(String recordInsertTime) {
		this.recordInsertTime = recordInsertTime;
	}

	public String getRecordState() {
		return recordState;
	}

	public void setRecordState(String recordState) {
		this.recordState = recordState;
	}

	public String getRecordPresentName() {
		return recordPresentName;
	}

	public void setRecordPresentName(String recordPresentName) {
		this.recordPresentName = recordPresentName;
	}

}
