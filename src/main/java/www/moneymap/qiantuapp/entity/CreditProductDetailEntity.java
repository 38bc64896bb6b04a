/*
 * Holds one product detail record as fifty-six String fields and one List of UtilEntity. Each
 * field is exposed through a plain getter and setter pair, with only the default constructor and
 * no behaviour beyond storing and returning values. Every field is null until its setter is
 * called, and setters accept any value, null and empty text included, without checks. The numbered
 * groups C1 to C6, S1 to S9 and T1 to T6 are unrelated fields as far as this class goes: nothing
 * loops over them or ties them together, so adding another member to a group means adding the
 * field and both accessors by hand.
 */
package www.moneymap.qiantuapp.entity;

import java.util.List;

public class CreditProductDetailEntity {
	private String productDetailId;
	private String productDetailName;
	private String productDetailInfo;
	private String productDetailDescription;
	/**
	 * productDetailLinkUrl and productDetailImgUrl are stored as plain text. Nothing here checks
	 * that either one is a well-formed URL.
	 */
	private String productDetailLinkUrl;
	private String productDetailBid;
	private String productDetailUid;
	private String productDetailType;
	private String productDetailCardSystem;
	private String productDetailCardLevel;
	private String productDetailCompany;
	private String productDetailIntegralLong;
	private String productDetailImgUrl;
	private String productDetailPerson;
	private String productDetailFavour;
	/**
	 * productDetailSpecial, a single String, and productDetailSpecialName, a List, are set
	 * independently. Filling one never fills the other.
	 */
	private String productDetailSpecial;
	private String productDetailFace;
	private String productDetailStatus;
	/**
	 * productDetailYearCost and productDetailYearCost1 are separate fields with separate
	 * accessors. Writing one never changes the other.
	 */
	private String productDetailYearCost;
	private String productDetailCurrency;
	private String productDetailFreeYearCost;
	private String productDetailFreeLong;
	private String productDetailYearCost1;
	private String productDetailFreeShort;
	private String productDetailApplySum;
	/**
	 * productDetailCreditHeight and productDetailCreditLow are plain strings, and nothing here
	 * checks how the two relate. Comparing them without parsing orders by character, so
	 * "9".compareTo("10000") is positive and "9" sorts after "10000".
	 */
	private String productDetailCreditHeight;
	private String productDetailCreditLow;
	private String productDetailTradeWay;
	private String productDetailIntegral;
	private String productDetailFunction;
	/**
	 * C1 to C6, S1 to S9 and T1 to T6 behave exactly like the named fields. Each is stored and
	 * returned as given, with no index-based access.
	 */
	private String productDetailC1;
	private String productDetailC2;
	private String productDetailC3;
	private String productDetailC4;
	private String productDetailC5;
	private String productDetailC6;
	private String productDetailS1;
	private String productDetailS2;
	private String productDetailS3;
	private String productDetailS4;
	private String productDetailS5;
	private String productDetailS6;
	private String productDetailS7;
	private String productDetailS8;
	private String productDetailS9;
	private String productDetailT1;
	private String productDetailT2;
	private String productDetailT3;
	private String productDetailT4;
	private String productDetailT5;
	private String productDetailT6;
	private String productDetailKeyWord;
	private String productDetailArea;
	/**
	 * productDetailOrders is text. If it is ever used for sorting without parsing, "2" comes after
	 * "10", because the first characters '2' and '1' decide the comparison.
	 */
	private String productDetailOrders;
	/**
	 * productDetailInsertTime accepts text in any format. Nothing here parses or validates it.
	 */
	private String productDetailInsertTime;
	/**
	 * The lower-case b after productDetail is kept in the accessor names too. Tools that derive
	 * property names from getters therefore see productDetailbankName, not productDetailBankName,
	 * and renaming the field alone would not change that.
	 */
	private String productDetailbankName;
	/**
	 * productDetailSpecialName is declared as List rather than ArrayList, so any List
	 * implementation can be stored here. If an unmodifiable list is set, a caller that adds to the
	 * list returned by the getter gets an UnsupportedOperationException.
	 */
	private List<UtilEntity> productDetailSpecialName;
	public String getProductDetailId() {
		return productDetailId;
	}
	public void setProductDetailId(String productDetailId) {
		this.productDetailId = productDetailId;
	}
	public String getProductDetailName() {
		return productDetailName;
	}
	public void setProductDetailName(String productDetailName) {
		this.productDetailName = productDetailName;
	}
	public String getProductDetailInfo() {
		return productDetailInfo;
	}
	public void setProductDetailInfo(String productDetailInfo) {
		this.productDetailInfo = productDetailInfo;
	}
	public String getProductDetailDescription() {
		return productDetailDescription;
	}
	public void setProductDetailDescription(String productDetailDescription) {
		this.productDetailDescription = productDetailDescription;
	}
	public String getProductDetailLinkUrl() {
		return productDetailLinkUrl;
	}
	public void setProductDetailLinkUrl(String productDetailLinkUrl) {
		this.productDetailLinkUrl = productDetailLinkUrl;
	}
	public String getProductDetailBid() {
		return productDetailBid;
	}
	public void setProductDetailBid(String productDetailBid) {
		this.productDetailBid = productDetailBid;
	}
	public String getProductDetailUid() {
		return productDetailUid;
	}
	public void setProductDetailUid(String productDetailUid) {
		this.productDetailUid = productDetailUid;
	}
	public String getProductDetailType() {
		return productDetailType;
	}
	public void setProductDetailType(String productDetailType) {
		this.productDetailType = productDetailType;
	}
	public String getProductDetailCardSystem() {
		return productDetailCardSystem;
	}
	public void setProductDetailCardSystem(String productDetailCardSystem) {
		this.productDetailCardSystem = productDetailCardSystem;
	}
	public String getProductDetailCardLevel() {
		return productDetailCardLevel;
	}
	public void setProductDetailCardLevel(String productDetailCardLevel) {
		this.productDetailCardLevel = productDetailCardLevel;
	}
	public String getProductDetailCompany() {
		return productDetailCompany;
	}
	public void setProductDetailCompany(String productDetailCompany) {
		this.productDetailCompany = productDetailCompany;
	}
	public String getProductDetailIntegralLong() {
		return productDetailIntegralLong;
	}
	public void setProductDetailIntegralLong(String productDetailIntegralLong) {
		this.productDetailIntegralLong = productDetailIntegralLong;
	}
	public String getProductDetailImgUrl() {
		return productDetailImgUrl;
	}
	public void setProductDetailImgUrl(String productDetailImgUrl) {
		this.productDetailImgUrl = productDetailImgUrl;
	}
	public String getProductDetailPerson() {
		return productDetailPerson;
	}
	public void setProductDetailPerson(String productDetailPerson) {
		this.productDetailPerson = productDetailPerson;
	}
	public String getProductDetailFavour() {
		return productDetailFavour;
	}
	public void setProductDetailFavour(String productDetailFavour) {
		this.productDetailFavour = productDetailFavour;
	}
	public String getProductDetailSpecial() {
		return productDetailSpecial;
	}
	public void setProductDetailSpecial(String productDetailSpecial) {
		this.productDetailSpecial = productDetailSpecial;
	}
	public String getProductDetailFace() {
		return productDetailFace;
	}
	public void setProductDetailFace(String productDetailFace) {
		this.productDetailFace = productDetailFace;
	}
	public String getProductDetailStatus() {
		return productDetailStatus;
	}
	public void setProductDetailStatus(String productDetailStatus) {
		this.productDetailStatus = productDetailStatus;
	}
	public String getProductDetailYearCost() {
		return productDetailYearCost;
	}
	public void setProductDetailYearCost(String productDetailYearCost) {
		this.productDetailYearCost = productDetailYearCost;
	}
	public String getProductDetailCurrency() {
		return productDetailCurrency;
	}
	public void setProductDetailCurrency(String productDetailCurrency) {
		this.productDetailCurrency = productDetailCurrency;
	}
	public String getProductDetailFreeYearCost() {
		return productDetailFreeYearCost;
	}
	public void setProductDetailFreeYearCost(String productDetailFreeYearCost) {
		this.productDetailFreeYearCost = productDetailFreeYearCost;
	}
	public String getProductDetailFreeLong() {
		return productDetailFreeLong;
	}
	public void setProductDetailFreeLong(String productDetailFreeLong) {
		this.productDetailFreeLong = productDetailFreeLong;
	}
	public String getProductDetailYearCost1() {
		return productDetailYearCost1;
	}
	public void setProductDetailYearCost1(String productDetailYearCost1) {
		this.productDetailYearCost1 = productDetailYearCost1;
	}
	public String getProductDetailFreeShort() {
		return productDetailFreeShort;
	}
	public void setProductDetailFreeShort(String productDetailFreeShort) {
		this.productDetailFreeShort = productDetailFreeShort;
	}
	public String getProductDetailApplySum() {
		return productDetailApplySum;
	}
	public void setProductDetailApplySum(String productDetailApplySum) {
		this.productDetailApplySum = productDetailApplySum;
	}
	public String getProductDetailCreditHeight() {
		return productDetailCreditHeight;
	}
	public void setProductDetailCreditHeight(String productDetailCreditHeight) {
		this.productDetailCreditHeight = productDetailCreditHeight;
	}
	public String getProductDetailCreditLow() {
		return productDetailCreditLow;
	}
	public void setProductDetailCreditLow(String productDetailCreditLow) {
		this.productDetailCreditLow = productDetailCreditLow;
	}
	public String getProductDetailTradeWay() {
		return productDetailTradeWay;
	}
	public void setProductDetailTradeWay(String productDetailTradeWay) {
		this.productDetailTradeWay = productDetailTradeWay;
	}
	public String getProductDetailIntegral() {
		return productDetailIntegral;
	}
	public void setProductDetailIntegral(String productDetailIntegral) {
		this.productDetailIntegral = productDetailIntegral;
	}
	public String getProductDetailFunction() {
		return productDetailFunction;
	}
	public void setProductDetailFunction(String productDetailFunction) {
		this.productDetailFunction = productDetailFunction;
	}
	public String getProductDetailC1() {
		return productDetailC1;
	}
	public void setProductDetailC1(String productDetailC1) {
		this.productDetailC1 = productDetailC1;
	}
	public String getProductDetailC2() {
		return productDetailC2;
	}
	public void setProductDetailC2(String productDetailC2) {
		this.productDetailC2 = productDetailC2;
	}
	public String getProductDetailC3() {
		return productDetailC3;
	}
	public void setProductDetailC3(String productDetailC3) {
		this.productDetailC3 = productDetailC3;
	}
	public String getProductDetailC4() {
		return productDetailC4;
	}
	public void setProductDetailC4(String productDetailC4) {
		this.productDetailC4 = productDetailC4;
	}
	public String getProductDetailC5() {
		return productDetailC5;
	}
	public void setProductDetailC5(String productDetailC5) {
		this.productDetailC5 = productDetailC5;
	}
	public String getProductDetailC6() {
		return productDetailC6;
	}
	public void setProductDetailC6(String productDetailC6) {
		this.productDetailC6 = productDetailC6;
	}
	public String getProductDetailS1() {
		return productDetailS1;
	}
	public void setProductDetailS1(String productDetailS1) {
		this.productDetailS1 = productDetailS1;
	}
	public String getProductDetailS2() {
		return productDetailS2;
	}
	public void setProductDetailS2(String productDetailS2) {
		this.productDetailS2 = productDetailS2;
	}
	public String getProductDetailS3() {
		return productDetailS3;
	}
	public void setProductDetailS3(String productDetailS3) {
		this.productDetailS3 = productDetailS3;
	}
	public String getProductDetailS4() {
		return productDetailS4;
	}
	public void setProductDetailS4(String productDetailS4) {
		this.productDetailS4 = productDetailS4;
	}
	public String getProductDetailS5() {
		return productDetailS5;
	}
	public void setProductDetailS5(String productDetailS5) {
		this.productDetailS5 = productDetailS5;
	}
	public String getProductDetailS6() {
		return productDetailS6;
	}
	public void setProductDetailS6(String productDetailS6) {
		this.productDetailS6 = productDetailS6;
	}
	public String getProductDetailS7() {
		return productDetailS7;
	}
	public void setProductDetailS7(String productDetailS7) {
		this.productDetailS7 = productDetailS7;
	}
	public String getProductDetailS8() {
		return productDetailS8;
	}
	public void setProductDetailS8(String productDetailS8) {
		this.productDetailS8 = productDetailS8;
	}
	public String getProductDetailS9() {
		return productDetailS9;
	}
	public void setProductDetailS9(String productDetailS9) {
		this.productDetailS9 = productDetailS9;
	}
	public String getProductDetailT1() {
		return productDetailT1;
	}
	public void setProductDetailT1(String productDetailT1) {
		this.productDetailT1 = productDetailT1;
	}
	public String getProductDetailT2() {
		return productDetailT2;
	}
	public void setProductDetailT2(String productDetailT2) {
		this.productDetailT2 = productDetailT2;
	}
	public String getProductDetailT3() {
		return productDetailT3;
	}
	public void setProductDetailT3(String productDetailT3) {
		this.productDetailT3 = productDetailT3;
	}
	public String getProductDetailT4() {
		return productDetailT4;
	}
	public void setProductDetailT4(String productDetailT4) {
		this.productDetailT4 = productDetailT4;
	}
	public String getProductDetailT5() {
		return productDetailT5;
	}
	public void setProductDetailT5(String productDetailT5) {
		this.productDetailT5 = productDetailT5;
	}
	public String getProductDetailT6() {
		return productDetailT6;
	}
	public void setProductDetailT6(String productDetailT6) {
		this.productDetailT6 = productDetailT6;
	}
	public String getProductDetailKeyWord() {
		return productDetailKeyWord;
	}
	public void setProductDetailKeyWord(String productDetailKeyWord) {
		this.productDetailKeyWord = productDetailKeyWord;
	}
	public String getProductDetailArea() {
		return productDetailArea;
	}
	public void setProductDetailArea(String productDetailArea) {
		this.productDetailArea = productDetailArea;
	}
	public String getProductDetailOrders() {
		return productDetailOrders;
	}
	public void setProductDetailOrders(String productDetailOrders) {
		this.productDetailOrders = productDetailOrders;
	}
	public String getProductDetailInsertTime() {
		return productDetailInsertTime;
	}
	public void setProductDetailInsertTime(String productDetailInsertTime) {
		this.productDetailInsertTime = productDetailInsertTime;
	}
	/**
	 * Returns the stored List reference itself, so a caller's additions or removals change this
	 * object's list directly.
	 */
	public List<UtilEntity> getProductDetailSpecialName() {
		return productDetailSpecialName;
	}
	/**
	 * Keeps the given reference without copying it. Passing null clears the list, and later
	 * readers must then check for null.
	 */
	public void setProductDetailSpecialName(List<UtilEntity> productDetailSpecialName) {
		this.productDetailSpecialName = productDetailSpecialName;
	}
	public String getProductDetailbankName() {
		return productDetailbankName;
	}
	public void setProductDetailbankName(String productDetailbankName) {
		this.productDetailbankName = productDetailbankName;
	}

}
