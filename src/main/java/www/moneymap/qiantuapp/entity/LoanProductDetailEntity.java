/*
 * Gathers everything about one loan product: thirty-six flat text fields, a nested
 * LoanProductDetailOther block, a nested LoanProductDetailUser block and two lists of UtilEntity.
 * Each member is reached only through its own getter and setter, with no logic, validation or
 * defaults, so every field is null until set. Objects and lists are held by reference: a setter
 * keeps the caller's instance and a getter hands that same instance back, so changes made on
 * either side show up in the entity. Nothing here keeps related fields consistent with one
 * another.
 */
package www.moneymap.qiantuapp.entity;

import java.util.List;

/**
 * 贷款：产品详情
 */
public class LoanProductDetailEntity {
	
	/**
	 * The id and the Bid are separate strings; nothing here ties one to the other or checks that
	 * either is present.
	 */
	private String productDetailId;
	private String productDetailBid;			//顶级ID
	private String productDetailPNumber; 		//产品编码
	private String productDetailName;			//产品名称
	private String productDetailNeed;			//贷款额度要求
	private String productDetailType;			//贷款类别
	private String productDetailMoney;			//贷款额度
	private String productDetailTimeMonth;		//贷款月数
	/**
	 * The low and high amount bounds are two separate strings, and no check keeps low at or below
	 * high. As text, "500" sorts after "1000", so range tests must parse both values first.
	 */
	private String productDetailMoneyLow;		//付款要求——金额——最低金额
	private String productDetailMoneyHeight;	//付款要求——金额——最高金额
	/**
	 * The same holds for the month bounds: a low of "6" and a high of "12" form a valid range only
	 * once parsed, since as text "12" is less than "6".
	 */
	private String productDetailMonthLow;		//还款要求——月数——最低月数
	private String productDetailMonthHeight;	//还款要求——月数——最高月数
	private String productDetailPayDesc;		//还款要求——（首次还款时间与还款方式）
	private String productDetailPayWay;			//还款要求——还款方式
	private String productDetailWarranty;		//需要抵押物或担保物
	private String productDetailFastTime;		//认定最快最快放款时间
	private String productDetailCompany;		//借款人经营要求——即经营企业
	private String productDetailContact;		//具体联系方式
	/**
	 * productDetailSpecial is a single string, independent of productDetailSpecialName and
	 * productDetailSpecial_A below; updating one never rebuilds the others.
	 */
	private String productDetailSpecial;		//是否有特殊要求（审核时）
	private String productDetailMoneyUse;		//资金用途
	private String productDetailDescriptionp;	//尽调准备
	private String productDetailUid;			//用户ID
	/**
	 * Insert and update times are plain text, so no date format is enforced, and comparing them
	 * compares characters, not moments.
	 */
	private String productDetailInsertTime;		//发布时间
	private String productDetailOneFee;			//产品办理费用
	/**
	 * Counters such as this apply sum and the connect sum further down are stored as text.
	 * Incrementing one means parse, add and store back: "41" becomes "42" only through that round
	 * trip, and a null value must be handled before parsing.
	 */
	private String productDetailApplySum;		//产品申请总人数
	private String productDetailStatus;			//产品状态
	/**
	 * productDetailOrders is text, so ordering products by it as strings puts "10" ahead of "2";
	 * parse first to get numeric order.
	 */
	private String productDetailOrders;			//针对用户优先排序
	private String productDetailWorkArea;		//工作区域
	private String productDetailConnectSum;		//贷款产品被联系的总次数
	private String productDetailUpdateTime;		//贷款需求更新时间
	private String productDetailInfoSource;		//信息资源
	/**
	 * This class does not create the nested blocks: getProductDetailOther and getProductDetailUser
	 * return null until their setters are called, so callers must check before reading into them.
	 */
	private LoanProductDetailOther productDetailOther;	//其他实体
	/**
	 * Both lists are stored as given, with no copy: adding to the list returned by a getter
	 * changes this entity, and a null list stays null.
	 */
	private List<UtilEntity> productDetailSpecialName;	//特殊需求——拼接
	private List<UtilEntity> productDetailSpecial_A;	//特殊需求——数组
	/**
	 * Each _s field is kept apart from the field of similar name above it, for example
	 * productDetailType_s beside productDetailType. Setting one leaves the other as it was, so
	 * both must be set when both are read.
	 */
	private String productDetailMonthLow_s;		//月息低值
	private String productDetailMonthHeight_s;	//月息高值
	private String productDetailType_s;			//贷款类型
	private String productDetailPayWay_s;		//支付方式
	private String productDetailWarranty_s;		//担保方式
	private LoanProductDetailUser productDetailUser;	//个人信息
	
	public String getProductDetailId() {
		return productDetailId;
	}
	public void setProductDetailId(String productDetailId) {
		this.productDetailId = productDetailId;
	}
	public String getProductDetailBid() {
		return productDetailBid;
	}
	public void setProductDetailBid(String productDetailBid) {
		this.productDetailBid = productDetailBid;
	}
	public String getProductDetailPNumber() {
		return productDetailPNumber;
	}
	public void setProductDetailPNumber(String productDetailPNumber) {
		this.productDetailPNumber = productDetailPNumber;
	}
	public String getProductDetailName() {
		return productDetailName;
	}
	public void setProductDetailName(String productDetailName) {
		this.productDetailName = productDetailName;
	}
	public String getProductDetailNeed() {
		return productDetailNeed;
	}
	public void setProductDetailNeed(String productDetailNeed) {
		this.productDetailNeed = productDetailNeed;
	}
	public String getProductDetailType() {
		return productDetailType;
	}
	public void setProductDetailType(String productDetailType) {
		this.productDetailType = productDetailType;
	}
	public String getProductDetailMoney() {
		return productDetailMoney;
	}
	public void setProductDetailMoney(String productDetailMoney) {
		this.productDetailMoney = productDetailMoney;
	}
	public String getProductDetailTimeMonth() {
		return productDetailTimeMonth;
	}
	public void setProductDetailTimeMonth(String productDetailTimeMonth) {
		this.productDetailTimeMonth = productDetailTimeMonth;
	}
	public String getProductDetailMoneyLow() {
		return productDetailMoneyLow;
	}
	public void setProductDetailMoneyLow(String productDetailMoneyLow) {
		this.productDetailMoneyLow = productDetailMoneyLow;
	}
	public String getProductDetailMoneyHeight() {
		return productDetailMoneyHeight;
	}
	public void setProductDetailMoneyHeight(String productDetailMoneyHeight) {
		this.productDetailMoneyHeight = productDetailMoneyHeight;
	}
	public String getProductDetailMonthLow() {
		return productDetailMonthLow;
	}
	public void setProductDetailMonthLow(String productDetailMonthLow) {
		this.productDetailMonthLow = productDetailMonthLow;
	}
	public String getProductDetailMonthHeight() {
		return productDetailMonthHeight;
	}
	public void setProductDetailMonthHeight(String productDetailMonthHeight) {
		this.productDetailMonthHeight = productDetailMonthHeight;
	}
	public String getProductDetailPayDesc() {
		return productDetailPayDesc;
	}
	public void setProductDetailPayDesc(String productDetailPayDesc) {
		this.productDetailPayDesc = productDetailPayDesc;
	}
	public String getProductDetailPayWay() {
		return productDetailPayWay;
	}
	public void setProductDetailPayWay(String productDetailPayWay) {
		this.productDetailPayWay = productDetailPayWay;
	}
	public String getProductDetailWarranty() {
		return productDetailWarranty;
	}
	public void setProductDetailWarranty(String productDetailWarranty) {
		this.productDetailWarranty = productDetailWarranty;
	}
	public String getProductDetailFastTime() {
		return productDetailFastTime;
	}
	public void setProductDetailFastTime(String productDetailFastTime) {
		this.productDetailFastTime = productDetailFastTime;
	}
	public String getProductDetailCompany() {
		return productDetailCompany;
	}
	public void setProductDetailCompany(String productDetailCompany) {
		this.productDetailCompany = productDetailCompany;
	}
	public String getProductDetailContact() {
		return productDetailContact;
	}
	public void setProductDetailContact(String productDetailContact) {
		this.productDetailContact = productDetailContact;
	}
	public String getProductDetailSpecial() {
		return productDetailSpecial;
	}
	public void setProductDetailSpecial(String productDetailSpecial) {
		this.productDetailSpecial = productDetailSpecial;
	}
	public String getProductDetailMoneyUse() {
		return productDetailMoneyUse;
	}
	public void setProductDetailMoneyUse(String productDetailMoneyUse) {
		this.productDetailMoneyUse = productDetailMoneyUse;
	}
	public String getProductDetailDescriptionp() {
		return productDetailDescriptionp;
	}
	public void setProductDetailDescriptionp(String productDetailDescriptionp) {
		this.productDetailDescriptionp = productDetailDescriptionp;
	}
	public String getProductDetailUid() {
		return productDetailUid;
	}
	public void setProductDetailUid(String productDetailUid) {
		this.productDetailUid = productDetailUid;
	}
	public String getProductDetailInsertTime() {
		return productDetailInsertTime;
	}
	public void setProductDetailInsertTime(String productDetailInsertTime) {
		this.productDetailInsertTime = productDetailInsertTime;
	}
	public String getProductDetailOneFee() {
		return productDetailOneFee;
	}
	public void setProductDetailOneFee(String productDetailOneFee) {
		this.productDetailOneFee = productDetailOneFee;
	}
	public String getProductDetailApplySum() {
		return productDetailApplySum;
	}
	public void setProductDetailApplySum(String productDetailApplySum) {
		this.productDetailApplySum = productDetailApplySum;
	}
	public String getProductDetailStatus() {
		return productDetailStatus;
	}
	public void setProductDetailStatus(String productDetailStatus) {
		this.productDetailStatus = productDetailStatus;
	}
	public String getProductDetailOrders() {
		return productDetailOrders;
	}
	public void setProductDetailOrders(String productDetailOrders) {
		this.productDetailOrders = productDetailOrders;
	}
	public String getProductDetailWorkArea() {
		return productDetailWorkArea;
	}
	public void setProductDetailWorkArea(String productDetailWorkArea) {
		this.productDetailWorkArea = productDetailWorkArea;
	}
	public String getProductDetailConnectSum() {
		return productDetailConnectSum;
	}
	public void setProductDetailConnectSum(String productDetailConnectSum) {
		this.productDetailConnectSum = productDetailConnectSum;
	}
	public String getProductDetailUpdateTime() {
		return productDetailUpdateTime;
	}
	public void setProductDetailUpdateTime(String productDetailUpdateTime) {
		this.productDetailUpdateTime = productDetailUpdateTime;
	}
	public String getProductDetailInfoSource() {
		return productDetailInfoSource;
	}
	public void setProductDetailInfoSource(String productDetailInfoSource) {
		this.productDetailInfoSource = productDetailInfoSource;
	}
	/**
	 * Returns the same LoanProductDetailOther instance that was set, so setting a field on the
	 * result updates this product's data.
	 */
	public LoanProductDetailOther getProductDetailOther() {
		return productDetailOther;
	}
	public void setProductDetailOther(LoanProductDetailOther productDetailOther) {
		this.productDetailOther = productDetailOther;
	}
	/**
	 * Returns the stored list itself, so a caller that sorts or clears it changes what later
	 * callers of this getter see.
	 */
	public List<UtilEntity> getProductDetailSpecialName() {
		return productDetailSpecialName;
	}
	public void setProductDetailSpecialName(List<UtilEntity> productDetailSpecialName) {
		this.productDetailSpecialName = productDetailSpecialName;
	}
	/**
	 * The accessor names keep the underscore, so bean tooling sees the property as
	 * productDetailSpecial_A, distinct from productDetailSpecialName.
	 */
	public List<UtilEntity> getProductDetailSpecial_A() {
		return productDetailSpecial_A;
	}
	public void setProductDetailSpecial_A(List<UtilEntity> productDetailSpecial_A) {
		this.productDetailSpecial_A = productDetailSpecial_A;
	}
	public String getProductDetailMonthLow_s() {
		return productDetailMonthLow_s;
	}
	public void setProductDetailMonthLow_s(String productDetailMonthLow_s) {
		this.productDetailMonthLow_s = productDetailMonthLow_s;
	}
	public String getProductDetailMonthHeight_s() {
		return productDetailMonthHeight_s;
	}
	public void setProductDetailMonthHeight_s(String productDetailMonthHeight_s) {
		this.productDetailMonthHeight_s = productDetailMonthHeight_s;
	}
	public String getProductDetailType_s() {
		return productDetailType_s;
	}
	public void setProductDetailType_s(String productDetailType_s) {
		this.productDetailType_s = productDetailType_s;
	}
	public String getProductDetailPayWay_s() {
		return productDetailPayWay_s;
	}
	public void setProductDetailPayWay_s(String productDetailPayWay_s) {
		this.productDetailPayWay_s = productDetailPayWay_s;
	}
	public String getProductDetailWarranty_s() {
		return productDetailWarranty_s;
	}
	public void setProductDetailWarranty_s(String productDetailWarranty_s) {
		this.productDetailWarranty_s = productDetailWarranty_s;
	}
	/**
	 * Likewise returns the stored LoanProductDetailUser instance itself, or null when none was
	 * set.
	 */
	public LoanProductDetailUser getProductDetailUser() {
		return productDetailUser;
	}
	/**
	 * Stores the given instance as is; passing null clears the personal block.
	 */
	public void setProductDetailUser(LoanProductDetailUser productDetailUser) {
		this.productDetailUser = productDetailUser;
	}
	
}
