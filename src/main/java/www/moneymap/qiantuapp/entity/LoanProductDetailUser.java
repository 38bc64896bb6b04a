/*
 * Holds four personal contact and income fields for a loan product as plain strings, with getter
 * and setter pairs and no checks.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 贷款：产品详情——个人信息实体类
 */
public class LoanProductDetailUser {
	
	private String userServiceAdd;			//服务地址
	/**
	 * Income is text, so a figure such as "120000" needs parsing before any numeric use.
	 */
	private String userIncome;				//流水年收入
	private String userIncomeWay;			//收入方式
	private String userTelPhone;			//联系电话
	
	public String getUserTelPhone() {
		return userTelPhone;
	}
	public void setUserTelPhone(String userTelPhone) {
		this.userTelPhone = userTelPhone;
	}
	public String getUserIncomeWay() {
		return userIncomeWay;
	}
	public void setUserIncomeWay(String userIncomeWay) {
		this.userIncomeWay = userIncomeWay;
	}
	public String getUserIncome() {
		return userIncome;
	}
	public void setUserIncome(String userIncome) {
		this.userIncome = userIncome;
	}
	public String getUserServiceAdd() {
		return userServiceAdd;
	}
	public void setUserServiceAdd(String userServiceAdd) {
		this.userServiceAdd = userServiceAdd;
	}
	
}
