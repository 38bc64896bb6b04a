/*
 * Holds one credit-card product record as thirty-six independent String fields, each read and
 * written through its own getter and setter pair. No constructor is declared, so Java supplies the
 * no-argument one and every field starts as null until a setter runs. Setters store the given
 * reference unchanged with no parsing, trimming or range check, and getters hand back that same
 * reference. Fields do not depend on one another, so calls may come in any order and setting one
 * never alters another.
 */
package www.moneymap.qiantuapp.entity;

/**
 * equals and hashCode are inherited from Object, so two instances with identical field values are
 * still unequal and hash separately; a HashSet of these keeps both.
 */
public class CreditProductEntity {
	/**
	 * The key is text, so "007" and "7" count as different values here; nothing normalises them.
	 */
	private String productId;// 主键
	private String productName;// 名头
	private String productInfo;// 副标
	private String productDescription;// 详细信息
	private String productLinkUrl;// 外链
	private String productBid;
	private String productUid;
	private String productType;// 产品类型
	private String productCardSystem;// 卡体系
	private String productCardLevel;// 卡等级
	private String productCompany;// 卡组织
	/**
	 * Has no label and, like productBid and productUid, is only stored and returned by this class.
	 */
	private String productIntegralLong;
	private String productImgUrl;// 图片路径
	private String productPerson;// 人数
	private String productFavour;// 优惠
	private String productSpecial;// 办卡优惠
	private String productFace;// 是否有拍脸
	/**
	 * Status is free text; no fixed set of allowed values is enforced, so any string, including an
	 * unexpected code, is stored as given.
	 */
	private String productStatus;// 状态
	/**
	 * This and productYearCost1 carry the same label but are separate fields; writing one leaves
	 * the other as it was.
	 */
	private String productYearCost;// 卡费
	private String productCurrency;// 卡币种
	private String productFreeYearCost;// 卡费2
	/**
	 * The long and short interest-free periods (see productFreeShort) are separate strings with no
	 * check that the long one exceeds the short one.
	 */
	private String productFreeLong;// 卡免息期
	private String productYearCost1;// 卡费
	private String productFreeShort;// 卡短免息期
	private String productApplySum;// 办卡资料
	/**
	 * Limits are stored as text with no check that the lower bound stays below the upper, so a
	 * record with low "50000" and high "10000" is accepted as is.
	 */
	private String productCreditHeight;// 额度上限
	private String productCreditLow;// 额度下限
	private String productTradeWay;// 交易手续费
	private String productIntegral;// 积分优惠
	private String productFunction;// 卡功能说明
	private String productKeyWord;// 搜索关键字
	private String productArea;// 适用地域
	/**
	 * Sequence number is kept as a String; compared as text, "10" sorts before "9", so numeric
	 * ordering needs parsing first.
	 */
	private String productOrders;// 序号
	/**
	 * Insert time is free text; this class enforces no format.
	 */
	private String productInsertTime;// 插入时间
	private String productMid;// 所属法人主体
	private String productBank;// 合作银行
	public String getProductId() {
		return productId;
	}
	/**
	 * Passing null clears the id; no validation happens, so a blank or null key is stored as
	 * given.
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductInfo() {
		return productInfo;
	}
	public void setProductInfo(String productInfo) {
		this.productInfo = productInfo;
	}
	public String getProductDescription() {
		return productDescription;
	}
	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}
	public String getProductLinkUrl() {
		return productLinkUrl;
	}
	public void setProductLinkUrl(String productLinkUrl) {
		this.productLinkUrl = productLinkUrl;
	}
	public String getProductBid() {
		return productBid;
	}
	public void setProductBid(String productBid) {
		this.productBid = productBid;
	}
	public String getProductUid() {
		return productUid;
	}
	public void setProductUid(String productUid) {
		this.productUid = productUid;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getProductCardSystem() {
		return productCardSystem;
	}
	public void setProductCardSystem(String productCardSystem) {
		this.productCardSystem = productCardSystem;
	}
	public String getProductCardLevel() {
		return productCardLevel;
	}
	public void setProductCardLevel(String productCardLevel) {
		this.productCardLevel = productCardLevel;
	}
	public String getProductCompany() {
		return productCompany;
	}
	public void setProductCompany(String productCompany) {
		this.productCompany = productCompany;
	}
	public String getProductIntegralLong() {
		return productIntegralLong;
	}
	public void setProductIntegralLong(String productIntegralLong) {
		this.productIntegralLong = productIntegralLong;
	}
	public String getProductImgUrl() {
		return productImgUrl;
	}
	public void setProductImgUrl(String productImgUrl) {
		this.productImgUrl = productImgUrl;
	}
	public String getProductPerson() {
		return productPerson;
	}
	public void setProductPerson(String productPerson) {
		this.productPerson = productPerson;
	}
	public String getProductFavour() {
		return productFavour;
	}
	public void setProductFavour(String productFavour) {
		this.productFavour = productFavour;
	}
	public String getProductSpecial() {
		return productSpecial;
	}
	public void setProductSpecial(String productSpecial) {
		this.productSpecial = productSpecial;
	}
	public String getProductFace() {
		return productFace;
	}
	public void setProductFace(String productFace) {
		this.productFace = productFace;
	}
	public String getProductStatus() {
		return productStatus;
	}
	public void setProductStatus(String productStatus) {
		this.productStatus = productStatus;
	}
	public String getProductYearCost() {
		return productYearCost;
	}
	public void setProductYearCost(String productYearCost) {
		this.productYearCost = productYearCost;
	}
	public String getProductCurrency() {
		return productCurrency;
	}
	public void setProductCurrency(String productCurrency) {
		this.productCurrency = productCurrency;
	}
	public String getProductFreeYearCost() {
		return productFreeYearCost;
	}
	public void setProductFreeYearCost(String productFreeYearCost) {
		this.productFreeYearCost = productFreeYearCost;
	}
	public String getProductFreeLong() {
		return productFreeLong;
	}
	public void setProductFreeLong(String productFreeLong) {
		this.productFreeLong = productFreeLong;
	}
	public String getProductYearCost1() {
		return productYearCost1;
	}
	public void setProductYearCost1(String productYearCost1) {
		this.productYearCost1 = productYearCost1;
	}
	public String getProductFreeShort() {
		return productFreeShort;
	}
	public void setProductFreeShort(String productFreeShort) {
		this.productFreeShort = productFreeShort;
	}
	public String getProductApplySum() {
		return productApplySum;
	}
	public void setProductApplySum(String productApplySum) {
		this.productApplySum = productApplySum;
	}
	public String getProductCreditHeight() {
		return productCreditHeight;
	}
	/**
	 * Any string is accepted here, numeric or not, so callers converting it to a number must
	 * handle text that does not parse.
	 */
	public void setProductCreditHeight(String productCreditHeight) {
		this.productCreditHeight = productCreditHeight;
	}
	public String getProductCreditLow() {
		return productCreditLow;
	}
	public void setProductCreditLow(String productCreditLow) {
		this.productCreditLow = productCreditLow;
	}
	public String getProductTradeWay() {
		return productTradeWay;
	}
	public void setProductTradeWay(String productTradeWay) {
		this.productTradeWay = productTradeWay;
	}
	public String getProductIntegral() {
		return productIntegral;
	}
	public void setProductIntegral(String productIntegral) {
		this.productIntegral = productIntegral;
	}
	public String getProductFunction() {
		return productFunction;
	}
	public void setProductFunction(String productFunction) {
		this.productFunction = productFunction;
	}
	public String getProductKeyWord() {
		return productKeyWord;
	}
	public void setProductKeyWord(String productKeyWord) {
		this.productKeyWord = productKeyWord;
	}
	public String getProductArea() {
		return productArea;
	}
	public void setProductArea(String productArea) {
		this.productArea = productArea;
	}
	public String getProductOrders() {
		return productOrders;
	}
	public void setProductOrders(String productOrders) {
		this.productOrders = productOrders;
	}
	public String getProductInsertTime() {
		return productInsertTime;
	}
	public void setProductInsertTime(String productInsertTime) {
		this.productInsertTime = productInsertTime;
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
	/**
	 * Like every setter it overwrites the previous value outright, so a second call replaces the
	 * value rather than adding to it.
	 */
	public void setProductBank(String productBank) {
		this.productBank = productBank;
	}
}
