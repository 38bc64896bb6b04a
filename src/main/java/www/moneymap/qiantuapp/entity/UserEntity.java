/*
 * Holds a user's profile as forty-three String fields. It is Serializable, so a whole instance can
 * be put into an Intent extra and restored on another screen. No field is parsed or checked here,
 * so values such as money, points and birthday stay as the text they were given.
 */
package www.moneymap.qiantuapp.entity;

import java.io.Serializable;

/**
 * 用户信息实体，以 "user" 附加数据在界面之间传递
 */
public class UserEntity implements Serializable {
	/**
	 * There is no explicit serialVersionUID, so Java computes one from the class shape. Adding,
	 * removing or retyping a field changes it, and bytes serialized before such a change then fail
	 * to deserialize after it.
	 */
	private String userId;
	private String username;
	/**
	 * The password is serialized along with every other field whenever the object is put into an
	 * extra, since no field is marked transient.
	 */
	private String password;
	private String userTelephone;
	private String userPhone;
	private String userQQ;
	private String userWeiXin;
	private String userEmail;
	private String userRealName;
	private String userCard;
	private String userSex;
	private String userBirthday;
	private String userOld;
	private String userFax;
	private String userAddress;
	private String userCompanyAddress;
	private String userServiceAdd;
	private String userNumber;
	private String userType;
	private String userCompany;
	private String userJob;
	private String userImageurl;
	private String userIncome;
	private String userIncomeWay;
	private String userStatus;
	private String userParent;
	private String userRole;
	private String userLevel;
	/**
	 * Points and money are text, so arithmetic needs parsing first. Integer.parseInt throws
	 * NumberFormatException for both null and an empty string, so callers have to handle fields
	 * that were never set.
	 */
	private String userIntegral;
	private String userMoney;
	/**
	 * The auth fields stay as strings and no boolean is derived here, so callers decide which text
	 * counts as verified.
	 */
	private String userAuthPhone;
	private String userAuthEmail;
	private String userAuthCard;
	private String userAuthMyCard;
	private String userAuthCompany;
	private String userFirst;
	private String userAfterTime;
	private String userOneTime;
	private String userAfterIp;
	private String userCreateTime;
	/**
	 * userId and userIdString are separate fields with separate setters. Nothing keeps them equal,
	 * and only userIdString can be read back.
	 */
	private String userIdString;
	private String userNetName;
	private String userDescription;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserTelephone() {
		return userTelephone;
	}

	public void setUserTelephone(String userTelephone) {
		this.userTelephone = userTelephone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserQQ() {
		return userQQ;
	}

	public void setUserQQ(String userQQ) {
		this.userQQ = userQQ;
	}

	public void setUserWeiXin(String userWeiXin) {
		this.userWeiXin = userWeiXin;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getUserRealName() {
		return userRealName;
	}

	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}

	public String getUserCard() {
		return userCard;
	}

	public void setUserCard(String userCard) {
		this.userCard = userCard;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	public void setUserBirthday(String userBirthday) {
		this.userBirthday = userBirthday;
	}

	public void setUserOld(String userOld) {
		this.userOld = userOld;
	}

	public void setUserFax(String userFax) {
		this.userFax = userFax;
	}

	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	public void setUserCompanyAddress(String userCompanyAddress) {
		this.userCompanyAddress = userCompanyAddress;
	}

	public void setUserServiceAdd(String userServiceAdd) {
		this.userServiceAdd = userServiceAdd;
	}

	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setUserCompany(String userCompany) {
		this.userCompany = userCompany;
	}

	public void setUserJob(String userJob) {
		this.userJob = userJob;
	}

	public String getUserImageurl() {
		return userImageurl;
	}

	public void setUserImageurl(String userImageurl) {
		this.userImageurl = userImageurl;
	}

	public void setUserIncome(String userIncome) {
		this.userIncome = userIncome;
	}

	public void setUserIncomeWay(String userIncomeWay) {
		this.userIncomeWay = userIncomeWay;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public void setUserParent(String userParent) {
		this.userParent = userParent;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public String getUserIntegral() {
		return userIntegral;
	}

	public void setUserIntegral(String userIntegral) {
		this.userIntegral = userIntegral;
	}

	public String getUserMoney() {
		return userMoney;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public void setUserAuthPhone(String userAuthPhone) {
		this.userAuthPhone = userAuthPhone;
	}

	public void setUserAuthEmail(String userAuthEmail) {
		this.userAuthEmail = userAuthEmail;
	}

	public void setUserAuthCard(String userAuthCard) {
		this.userAuthCard = userAuthCard;
	}

	public void setUserAuthMyCard(String userAuthMyCard) {
		this.userAuthMyCard = userAuthMyCard;
	}

	public void setUserAuthCompany(String userAuthCompany) {
		this.userAuthCompany = userAuthCompany;
	}

	public void setUserFirst(String userFirst) {
		this.userFirst = userFirst;
	}

	public void setUserAfterTime(String userAfterTime) {
		this.userAfterTime = userAfterTime;
	}

	public void setUserOneTime(String userOneTime) {
		this.userOneTime = userOneTime;
	}

	public void setUserAfterIp(String userAfterIp) {
		this.userAfterIp = userAfterIp;
	}

	public void setUserCreateTime(String userCreateTime) {
		this.userCreateTime = userCreateTime;
	}

	public String getUserIdString() {
		return userIdString;
	}

	public void setUserIdString(String userIdString) {
		this.userIdString = userIdString;
	}

	public String getUserNetName() {
		return userNetName;
	}

	public void setUserNetName(String userNetName) {
		this.userNetName = userNetName;
	}

	public String getUserDescription() {
		return userDescription;
	}

	public void setUserDescription(String userDescription) {
		this.userDescription = userDescription;
	}

}
