/*
 * Holds the extra block of a loan product as sixteen text fields, each with a getter and setter
 * that store and return the value unchanged. It holds no reference back to a product and has no
 * logic, so all fields are null until set and callers must do any checks.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 贷款：产品详情——其他实体类
 */
public class LoanProductDetailOther {
	
	private String otherId;				//其他ID
	private String otherCompany;		//产品服务（助贷/经纪）公司
	private String otherProvide;		//产品服务（提供）内容
	private String otherProduce;		//产品生产单位
	/**
	 * Amount and year limits are strings, so a figure like "30000" must be parsed before
	 * arithmetic or comparison, and parsing fails on null or non-digit input.
	 */
	private String otherPayHeight;		//最高实际缴费额度
	private String otherLongYear;		//最长年限要求
	private String otherApply;			//申请流程描述
	private String otherDocument;		//所需材料
	private String otherCalc;			//利率计算方式
	private String otherFeeDesc;		//费用描述
	/**
	 * The fee fields are separate strings and nothing here sums them. A total fee has to be built
	 * by parsing each one, so "200" and "300" give 500 rather than "200300".
	 */
	private String otherBeforePay;		//贷前服务费
	private String otherSuccess;		//有条件放款费用
	private String otherOtherDesc;		//其他费用（手续费）
	private String otherSpecial;		//特殊需求
	private String otherDescription;	//备注（备注）
	/**
	 * otherType is text, so the values in the comment are stored as "1" or "2", and the setter
	 * accepts any other string or null without complaint.
	 */
	private String otherType;			//其他类型（1，尽调须知 2，延伸产品）
	
	public String getOtherId() {
		return otherId;
	}
	public void setOtherId(String otherId) {
		this.otherId = otherId;
	}
	public String getOtherCompany() {
		return otherCompany;
	}
	public void setOtherCompany(String otherCompany) {
		this.otherCompany = otherCompany;
	}
	public String getOtherProvide() {
		return otherProvide;
	}
	public void setOtherProvide(String otherProvide) {
		this.otherProvide = otherProvide;
	}
	public String getOtherProduce() {
		return otherProduce;
	}
	public void setOtherProduce(String otherProduce) {
		this.otherProduce = otherProduce;
	}
	public String getOtherPayHeight() {
		return otherPayHeight;
	}
	public void setOtherPayHeight(String otherPayHeight) {
		this.otherPayHeight = otherPayHeight;
	}
	public String getOtherLongYear() {
		return otherLongYear;
	}
	public void setOtherLongYear(String otherLongYear) {
		this.otherLongYear = otherLongYear;
	}
	public String getOtherApply() {
		return otherApply;
	}
	public void setOtherApply(String otherApply) {
		this.otherApply = otherApply;
	}
	public String getOtherDocument() {
		return otherDocument;
	}
	public void setOtherDocument(String otherDocument) {
		this.otherDocument = otherDocument;
	}
	public String getOtherCalc() {
		return otherCalc;
	}
	public void setOtherCalc(String otherCalc) {
		this.otherCalc = otherCalc;
	}
	public String getOtherFeeDesc() {
		return otherFeeDesc;
	}
	public void setOtherFeeDesc(String otherFeeDesc) {
		this.otherFeeDesc = otherFeeDesc;
	}
	public String getOtherBeforePay() {
		return otherBeforePay;
	}
	public void setOtherBeforePay(String otherBeforePay) {
		this.otherBeforePay = otherBeforePay;
	}
	public String getOtherSuccess() {
		return otherSuccess;
	}
	public void setOtherSuccess(String otherSuccess) {
		this.otherSuccess = otherSuccess;
	}
	public String getOtherOtherDesc() {
		return otherOtherDesc;
	}
	public void setOtherOtherDesc(String otherOtherDesc) {
		this.otherOtherDesc = otherOtherDesc;
	}
	public String getOtherSpecial() {
		return otherSpecial;
	}
	public void setOtherSpecial(String otherSpecial) {
		this.otherSpecial = otherSpecial;
	}
	public String getOtherDescription() {
		return otherDescription;
	}
	public void setOtherDescription(String otherDescription) {
		this.otherDescription = otherDescription;
	}
	public String getOtherType() {
		return otherType;
	}
	/**
	 * Code that branches on the type must compare with equals("1") rather than ==, since == tests
	 * string identity.
	 */
	public void setOtherType(String otherType) {
		this.otherType = otherType;
	}
	
}
