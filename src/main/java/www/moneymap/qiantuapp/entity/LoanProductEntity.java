/*
 * Holds one loan product record as a plain mutable bean of 33 String fields. Each field starts as
 * null and is read or replaced only through its own getter and setter pair. No method validates,
 * converts or relates one field to another. Amounts, month terms, counts, times, flags and status
 * codes therefore travel as text exactly as they were set, and parsing, range checks and defaults
 * fall to the callers. Because no field depends on another, the setters may be called in any
 * order.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 金融产品实体类
 */
@SuppressWarnings("serial")
public class LoanProductEntity {
	/**
	 * Being a String, this key must be compared with equals rather than ==. It stays null until a
	 * caller sets it.
	 */
	private String productId;// 主键id
	private String productNumber;// 贷款产品数量
	private String productName;// 贷款产品名称
	private String productNeed; // 贷款要求
	private String productType; // 贷款类型
	/**
	 * This single amount sits beside the low and high bounds below, and nothing here keeps it
	 * between them or in step with them.
	 */
	private String productMoney; // 贷款额度
	/**
	 * This holds a month count as text, so it must be parsed before any date arithmetic. It is
	 * separate from the month bounds at the end of the field list, and no code here ties them
	 * together.
	 */
	private String productTimeMonth;// 贷款时间（月）
	/**
	 * Together with productMoneyHeight this forms an amount range held as two separate strings. No
	 * check keeps low at or below high. Compared as strings, "900" sorts after "1000" because '9'
	 * is greater than '1', so parse both values before comparing.
	 */
	private String productMoneyLow; // 最低贷款额度
	private String productMoneyHeight; // 最高贷款额度
	private String productPayDesc; // 还款说明
	private String productPayWay;// 还款方式
	private String productWarranty; // 担保方式
	private String productFastTime; // 贷款所需时间
	private String productCompany;// 贷款公司
	private String productContact;// 贷款公司联系方式
	private String productSpecial;// 产品特点
	private String productMoneyUse;// 贷款用途
	private String productDescriptionp;// 产品描述
	/**
	 * This is a String id that is stored as given and never resolved or checked against any user
	 * here.
	 */
	private String productUid; // 贷款用户id
	/**
	 * Its time format is whatever the caller writes. No code here orders it against
	 * productUpdateTime.
	 */
	private String productInsertTime; // 插入时间
	/**
	 * This yes-or-no answer is kept as text, and the values that count as yes are decided by the
	 * code that sets and reads it.
	 */
	private String productOneFee; // 介绍费用是否一次性付清
	/**
	 * This count is held as text, and the class offers no increment. Raising it means reading it,
	 * parsing it, adding and writing the result back through the setter.
	 */
	private String productApplySum; // 申请人数
	private String productStatus; // 产品状态（下架等）
	/**
	 * As a sort key held as text, "10" sorts before "9" in string order, so a numeric ordering
	 * needs the value parsed first.
	 */
	private String productOrders; // 排序
	private String productWorkArea; // 工作地区
	/**
	 * This count is stored as text like productApplySum, with the same read, parse and write-back
	 * needed to change it.
	 */
	private String productConnectSum; // 联系人数
	private String productUpdateTime; // 最后一次更新时间
	private String productInfoSource; // 信息来源
	private String productMid; // 中介编码
	private String productBank;// 银行id
	private String productBid; // 银行分行id
	/**
	 * Together with productMonthHeight this forms a term range held as two strings. As with the
	 * amount bounds, nothing keeps low at or below high.
	 */
	private String productMonthLow; // 最低贷款期限
	private String productMonthHeight; // 最高贷款期限

	/**
	 * Every accessor pair in this class returns or replaces its field as is, with no null check
	 * and no trimming. A null passed to a setter is kept and later handed back by the getter.
	 */
	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductNeed() {
		return productNeed;
	}

	public void setProductNeed(String productNeed) {
		this.productNeed = productNeed;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getProductMoney() {
		return productMoney;
	}

	public void setProductMoney(String productMoney) {
		this.productMoney = productMoney;
	}

	public String getProductTimeMonth() {
		return productTimeMonth;
	}

	public void setProductTimeMonth(String productTimeMonth) {
		this.productTimeMonth = productTimeMonth;
	}

	public String getProductMoneyLow() {
		return productMoneyLow;
	}

	public void setProductMoneyLow(String productMoneyLow) {
		this.productMoneyLow = productMoneyLow;
	}

	public String getProductMoneyHeight() {
		return productMoneyHeight;
	}

	public void setProductMoneyHeight(String productMoneyHeight) {
		this.productMoneyHeight = productMoneyHeight;
	}

	public String getProductPayDesc() {
		return productPayDesc;
	}

	public void setProductPayDesc(String productPayDesc) {
		this.productPayDesc = productPayDesc;
	}

	public String getProductPayWay() {
		return productPayWay;
	}

	public void setProductPayWay(String productPayWay) {
		this.productPayWay = productPayWay;
	}

	public String getProductWarranty() {
		return productWarranty;
	}

	public void setProductWarranty(String productWarranty) {
		this.productWarranty = productWarranty;
	}

	public String getProductFastTime() {
		return productFastTime;
	}

	public void setProductFastTime(String productFastTime) {
		this.productFastTime = productFastTime;
	}

	public String getProductCompany() {
		return productCompany;
	}

	public void setProductCompany(String productCompany) {
		this.productCompany = productCompany;
	}

	public String getProductContact() {
		return productContact;
	}

	public void setProductContact(String productContact) {
		this.productContact = productContact;
	}

	public String getProductSpecial() {
		return productSpecial;
	}

	public void setProductSpecial(String productSpecial) {
		this.productSpecial = productSpecial;
	}

	public String getProductMoneyUse() {
		return productMoneyUse;
	}

	public void setProductMoneyUse(String productMoneyUse) {
		this.productMoneyUse = productMoneyUse;
	}

	public String getProductDescriptionp() {
		return productDescriptionp;
	}

	public void setProductDescriptionp(String productDescriptionp) {
		this.productDescriptionp = productDescriptionp;
	}

	public String getProductUid() {
		return productUid;
	}

	public void setProductUid(String productUid) {
		this.productUid = productUid;
	}

	public String getProductInsertTime() {
		return productInsertTime;
	}

	public void setProductInsertTime(String productInsertTime) {
		this.productInsertTime = productInsertTime;
	}

	public String getProductOneFee() {
		return productOneFee;
	}

	public void setProductOneFee(String productOneFee) {
		this.productOneFee = productOneFee;
	}

	public String getProductApplySum() {
		return productApplySum;
	}

	public void setProductApplySum(String productApplySum) {
		this.productApplySum = productApplySum;
	}

	public String getProductStatus() {
		return productStatus;
	}

	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}

	public String getProductOrders() {
		return productOrders;
	}

	public void setProductOrders(String productOrders) {
		this.productOrders = productOrders;
	}

	public String getProductWorkArea() {
		return productWorkArea;
	}

	public void setProductWorkArea(String productWorkArea) {
		this.productWorkArea = productWorkArea;
	}

	public String getProductConnectSum() {
		return productConnectSum;
	}

	public void setProductConnectSum(String productConnectSum) {
		this.productConnectSum = productConnectSum;
	}

	public String getProductUpdateTime() {
		return productUpdateTime;
	}

	public void setProductUpdateTime(String productUpdateTime) {
		this.productUpdateTime = productUpdateTime;
	}

	public String getProductInfoSource() {
		return productInfoSource;
	}

	public void setProductInfoSource(String productInfoSource) {
		this.productInfoSource = productInfoSource;
	}

	public String getProductMid() {
		return productMid;
	}

	public void setProductMid(String productMid) {
		this.productMid = productMid;
	}

	public String getProductBank() {
		return productBank;
	}

	public void setProductBank(String productBank) {
		this.productBank = productBank;
	}

	public String getProductBid() {
		return productBid;
	}

	public void setProductBid(String productBid) {
		this.productBid = productBid;
	}

	public String getProductMonthLow() {
		return productMonthLow;
	}

	public void setProductMonthLow(String productMonthLow) {
		this.productMonthLow = productMonthLow;
	}

	public String getProductMonthHeight() {
		return productMonthHeight;
	}

	public void setProductMonthHeight(String productMonthHeight) {
		this.productMonthHeight = productMonthHeight;
	}

}
