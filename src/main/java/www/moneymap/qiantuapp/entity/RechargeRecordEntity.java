/*
 * Holds one recharge record as six Strings: time, source, amount, payment method, explanation and
 * status. Each setter stores its argument unchanged and each getter returns it, with no parsing or
 * checks, so fields read null until set.
 */
package www.moneymap.qiantuapp.entity;

public class RechargeRecordEntity {
	private String rechargeRecordTime; //充值时间
	private String rechargeRecordSource; //充值来源
	/**
	 * The amount is a String, so summing records needs conversion first. For example, new
	 * BigDecimal("50.00") gives 50.00, while null or non-numeric text throws on conversion.
	 */
	private String rechargeRecordMoney; //充值金额
	private String rechargeRecordPayment; //充值方式
	private String rechargeRecordExplain; //充值说明
	/**
	 * No set of status values is defined here; any String, including null, is kept as given.
	 */
	private String rechargeRecordStatus; //充值状态
	/**
	 * @return the rechargeRecordTime
	 */
	public String getRechargeRecordTime() {
		return rechargeRecordTime;
	}
	public void setRechargeRecordTime(String rechargeRecordTime) {
		this.rechargeRecordTime = rechargeRecordTime;
	}
	/**
	 * @return the rechargeRecordSource
	 */
	public String getRechargeRecordSource() {
		return rechargeRecordSource;
	}
	public void setRechargeRecordSource(String rechargeRecordSource) {
		this.rechargeRecordSource = rechargeRecordSource;
	}
	/**
	 * @return the rechargeRecordMoney
	 */
	public String getRechargeRecordMoney() {
		return rechargeRecordMoney;
	}
	public void setRechargeRecordMoney(String rechargeRecordMoney) {
		this.rechargeRecordMoney = rechargeRecordMoney;
	}
	/**
	 * @return the rechargeRecordPayment
	 */
	public String getRechargeRecordPayment() {
		return rechargeRecordPayment;
	}
	public void setRechargeRecordPayment(String rechargeRecordPayment) {
		this.rechargeRecordPayment = rechargeRecordPayment;
	}
	/**
	 * @return the rechargeRecordExplain
	 */
	public String getRechargeRecordExplain() {
		return rechargeRecordExplain;
	}
	public void setRechargeRecordExplain(String rechargeRecordExplain) {
		this.rechargeRecordExplain = rechargeRecordExplain;
	}
	/**
	 * @return the rechargeRecordStatus
	 */
	public String getRechargeRecordStatus() {
		return rechargeRecordStatus;
	}
	public void setRechargeRecordStatus(String rechargeRecordStatus) {
		this.rechargeRecordStatus = rechargeRecordStatus;
	}
}
