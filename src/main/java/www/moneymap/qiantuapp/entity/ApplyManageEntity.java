/*
 * Carries one record of fifteen String values, each behind its own getter and setter, with only
 * the default constructor and no logic of its own. Every field starts null. Setters store whatever
 * they are given, null or empty text included, and getters return it unchanged. Pairs such as
 * manageState and manageStateStr, or manageTel and manageTelPhone, are separate fields that
 * nothing here keeps in step, so whoever builds an instance must set each one.
 */
package www.moneymap.qiantuapp.entity;

public class ApplyManageEntity {
	private String manageId;
	private String manageName;
	/**
	 * manageMoney is kept as text and nothing here parses it. Any format or range rule has to be
	 * applied where the value is set or read.
	 */
	private String manageMoney;
	private String manageTel;
	private String manageUid;
	private String managePid;
	private String manageKid;
	private String manageAddress;
	/**
	 * manageInsertTime is plain text too, so comparing two values compares characters rather than
	 * times unless the caller converts them first.
	 */
	private String manageInsertTime;
	private String manageState;
	private String managePname;
	private String manageRealName;
	private String manageTelPhone;
	private String manageMypic;
	/**
	 * Setting manageState leaves manageStateStr as it was, and the reverse is also true. A caller
	 * that changes one must update the other itself.
	 */
	private String manageStateStr;
	public String getManageId() {
		return manageId;
	}
	public void setManageId(String manageId) {
		this.manageId = manageId;
	}
	public String getManageAddress() {
		return manageAddress;
	}
	public void setManageAddress(String manageAddress) {
		this.manageAddress = manageAddress;
	}
	public String getManageUid() {
		return manageUid;
	}
	public void setManageUid(String manageUid) {
		this.manageUid = manageUid;
	}
	public String getManagePid() {
		return managePid;
	}
	public void setManagePid(String managePid) {
		this.managePid = managePid;
	}
	public String getManageKid() {
		return manageKid;
	}
	public void setManageKid(String manageKid) {
		this.manageKid = manageKid;
	}
	public String getManageName() {
		return manageName;
	}
	public void setManageName(String manageName) {
		this.manageName = manageName;
	}
	public String getManageMoney() {
		return manageMoney;
	}
	public void setManageMoney(String manageMoney) {
		this.manageMoney = manageMoney;
	}
	public String getManageTel() {
		return manageTel;
	}
	public void setManageTel(String manageTel) {
		this.manageTel = manageTel;
	}
	public String getManageInsertTime() {
		return manageInsertTime;
	}
	public void setManageInsertTime(String manageInsertTime) {
		this.manageInsertTime = manageInsertTime;
	}
	public String getManageState() {
		return manageState;
	}
	public void setManageState(String manageState) {
		this.manageState = manageState;
	}
	public String getManagePname() {
		return managePname;
	}
	public void setManagePname(String managePname) {
		this.managePname = managePname;
	}
	public String getManageRealName() {
		return manageRealName;
	}
	public void setManageRealName(String manageRealName) {
		this.manageRealName = manageRealName;
	}
	public String getManageTelPhone() {
		return manageTelPhone;
	}
	public void setManageTelPhone(String manageTelPhone) {
		this.manageTelPhone = manageTelPhone;
	}
	public String getManageMypic() {
		return manageMypic;
	}
	public void setManageMypic(String manageMypic) {
		this.manageMypic = manageMypic;
	}
	public String getManageStateStr() {
		return manageStateStr;
	}
	public void setManageStateStr(String manageStateStr) {
		this.manageStateStr = manageStateStr;
	}
	
}
