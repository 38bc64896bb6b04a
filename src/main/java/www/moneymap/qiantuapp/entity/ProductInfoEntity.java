/*
 * Holds, for one product, a separate list of UtilEntity values for each criterion a product
 * carries, such as accepted and refused trades, amount and term bounds, car and house conditions,
 * income levels and city. The class does no work of its own. Each field starts null, each setter
 * stores the caller's list reference as given, and each getter hands back that same reference.
 * Because no copy is made, a caller that adds to or clears a list obtained from a getter changes
 * what every later reader of this object sees. Likewise, a list passed to a setter stays shared
 * with the code that built it.
 */
package www.moneymap.qiantuapp.entity;

import java.util.ArrayList;

/**
 * Only the default no-argument constructor exists, so a fresh instance has all forty-four lists
 * null. A getter called before its setter returns null, not an empty list, so callers iterating
 * the result must check for that first.
 */
public class ProductInfoEntity {
	/**
	 * Independent of productAcceptTrade: nothing here stops the same entry appearing in both this
	 * list and the accepted-trade list, so any conflict is resolved by the code that reads them.
	 */
	private ArrayList<UtilEntity> productNoAccept;//产品不接受类型
	private ArrayList<UtilEntity> productJingYing;//经营状态
	private ArrayList<UtilEntity> productXianJinYue;//现金流状况
	private ArrayList<UtilEntity> productGtOld;//个体户注册时间
	private ArrayList<UtilEntity> productZongYing;//总营业额
	private ArrayList<UtilEntity> productJingYingAdd;//经营地址
	/**
	 * A rate is held as UtilEntity entries in a list rather than as a numeric field, so any
	 * comparison against an applicant's figure has to read it out of the entries first.
	 */
	private ArrayList<UtilEntity> productHeightDiya;//最高抵押率
	private ArrayList<UtilEntity> productAcceptTrade;//产品接受行业
	/**
	 * The only list declared without a description; it is reached only through setProductBank and
	 * getProductBank, which sit at the end of the class.
	 */
	private ArrayList<UtilEntity> productBank;
	private ArrayList<UtilEntity> productType;//业务类型_企业
	private ArrayList<UtilEntity> productTrade;//服务行业
	private ArrayList<UtilEntity> productPayWay; //银行垫款条件
	private ArrayList<UtilEntity> productWarranty; //按揭担保条件
	private ArrayList<UtilEntity> productSpecial; //产品特殊要求
	private ArrayList<UtilEntity> productNameHouse; //产品名下是否有贷款
	private ArrayList<UtilEntity> productHaveCar; //是否有车
	private ArrayList<UtilEntity> productCredit; //查询征信
	/**
	 * Three separate lists carry the same description, and each has its own getter and setter, so
	 * setting productGongji leaves productGongji1 and productGongji2 as they were.
	 */
	private ArrayList<UtilEntity> productGongji1; //产品宫己
	private ArrayList<UtilEntity> productGongji; //产品宫己
	private ArrayList<UtilEntity> productGongji2; //产品宫己
	private ArrayList<UtilEntity> productApplyOther; //可申请的其他产品
	private ArrayList<UtilEntity> productWorkNumber; //所在公司人数
	private ArrayList<UtilEntity> productGuessPrice; //车辆评估价格
	private ArrayList<UtilEntity> productPersonPrice; //车辆人工评估
	private ArrayList<UtilEntity> productHouseYear; //房屋产权时间
	private ArrayList<UtilEntity> productWorkYear; //工龄
	private ArrayList<UtilEntity> productNative; //户籍
	private ArrayList<UtilEntity> productBuyHouse; //购房日期
	private ArrayList<UtilEntity> productHouseType; //房屋类型
	private ArrayList<UtilEntity> productCarNumber; //车辆型号
	private ArrayList<UtilEntity> productCarUse; //车辆用途
	private ArrayList<UtilEntity> productBuyCar; //购车时间
	private ArrayList<UtilEntity> productCarPrice; //车辆购买价格
	private ArrayList<UtilEntity> productDuiGong; //有的产品对公，有的产品对私。
	private ArrayList<UtilEntity> productHourseBook; //房屋登记证
	private ArrayList<UtilEntity> productDescription; //产品描述
	private ArrayList<UtilEntity> productAddress; //所在城市
	private ArrayList<UtilEntity> productNincomeWay; //个人收入水平
	private ArrayList<UtilEntity> productGincomeWay; //企业收入水平
	/**
	 * Lower and upper amount bounds are two independent lists, as are productMonthLow and
	 * productMonthHeight below. Nothing here checks that the lists match in length or that a low
	 * entry stays at or below the high one.
	 */
	private ArrayList<UtilEntity> productMoneyLow; //最低金额
	private ArrayList<UtilEntity> productMoneyHeight; //最高金额
	private ArrayList<UtilEntity> productMonthLow; //最低月限
	private ArrayList<UtilEntity> productMonthHeight; //最高月限
	private ArrayList<UtilEntity> productProfession; //个人职业
	
	
	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this entity for every other holder.
	 */
	public ArrayList<UtilEntity> getProductTrade() {
		return productTrade;
	}
	/**
	 * Keeps the caller's reference without copying or checking it. Passing null clears the
	 * criterion, and later changes the caller makes to its list show through getProductTrade.
	 */
	public void setProductTrade(ArrayList<UtilEntity> productTrade) {
		this.productTrade = productTrade;
	}
	/**
	 * @return the productType
	 */
	public ArrayList<UtilEntity> getProductType() {
		return productType;
	}
	/**
	 * Replaces the whole list at once, since there is no add-one-entry method. Callers either
	 * append through the list from getProductType, which throws NullPointerException while it is
	 * still null, or build a new list and set it.
	 */
	public void setProductType(ArrayList<UtilEntity> productType) {
		this.productType = productType;
	}
	/**
	 * @return the productHeightDiya
	 */
	public ArrayList<UtilEntity> getProductHeightDiya() {
		return productHeightDiya;
	}
	public void setProductHeightDiya(ArrayList<UtilEntity> productHeightDiya) {
		this.productHeightDiya = productHeightDiya;
	}
	/**
	 * @return the productPayWay
	 */
	public ArrayList<UtilEntity> getProductPayWay() {
		return productPayWay;
	}
	public void setProductPayWay(ArrayList<UtilEntity> productPayWay) {
		this.productPayWay = productPayWay;
	}
	/**
	 * @return the productWarranty
	 */
	public ArrayList<UtilEntity> getProductWarranty() {
		return productWarranty;
	}
	public void setProductWarranty(ArrayList<UtilEntity> productWarranty) {
		this.productWarranty = productWarranty;
	}
	/**
	 * @return the productSpecial
	 */
	public ArrayList<UtilEntity> getProductSpecial() {
		return productSpecial;
	}
	public void setProductSpecial(ArrayList<UtilEntity> productSpecial) {
		this.productSpecial = productSpecial;
	}
	/**
	 * @return the productGtOld
	 */
	public ArrayList<UtilEntity> getProductGtOld() {
		return productGtOld;
	}
	public void setProductGtOld(ArrayList<UtilEntity> productGtOld) {
		this.productGtOld = productGtOld;
	}
	/**
	 * @return the productNameHouse
	 */
	public ArrayList<UtilEntity> getProductNameHouse() {
		return productNameHouse;
	}
	public void setProductNameHouse(ArrayList<UtilEntity> productNameHouse) {
		this.productNameHouse = productNameHouse;
	}
	/**
	 * @return the productHaveCar
	 */
	public ArrayList<UtilEntity> getProductHaveCar() {
		return productHaveCar;
	}
	public void setProductHaveCar(ArrayList<UtilEntity> productHaveCar) {
		this.productHaveCar = productHaveCar;
	}
	/**
	 * @return the productCredit
	 */
	public ArrayList<UtilEntity> getProductCredit() {
		return productCredit;
	}
	public void setProductCredit(ArrayList<UtilEntity> productCredit) {
		this.productCredit = productCredit;
	}
	/**
	 * @return the productGongji
	 */
	public ArrayList<UtilEntity> getProductGongji() {
		// Returns productGongji only; the productGongji1 and productGongji2 pairs look almost the
		// same and are easy to mix up when editing callers.
		return productGongji;
	}
	public void setProductGongji(ArrayList<UtilEntity> productGongji) {
		this.productGongji = productGongji;
	}
	/**
	 * @return the productGongji1
	 */
	public ArrayList<UtilEntity> getProductGongji1() {
		return productGongji1;
	}
	public void setProductGongji1(ArrayList<UtilEntity> productGongji1) {
		this.productGongji1 = productGongji1;
	}
	/**
	 * @return the productNoAccept
	 */
	public ArrayList<UtilEntity> getProductNoAccept() {
		// May return null or an empty list; both leave a reader with no entries to check, and the
		// class does not tell the two apart.
		return productNoAccept;
	}
	public void setProductNoAccept(ArrayList<UtilEntity> productNoAccept) {
		this.productNoAccept = productNoAccept;
	}
	/**
	 * @return the productWorkNumber
	 */
	public ArrayList<UtilEntity> getProductWorkNumber() {
		return productWorkNumber;
	}
	public void setProductWorkNumber(ArrayList<UtilEntity> productWorkNumber) {
		this.productWorkNumber = productWorkNumber;
	}
	/**
	 * @return the productApplyOther
	 */
	public ArrayList<UtilEntity> getProductApplyOther() {
		return productApplyOther;
	}
	public void setProductApplyOther(ArrayList<UtilEntity> productApplyOther) {
		this.productApplyOther = productApplyOther;
	}
	/**
	 * @return the productGuessPrice
	 */
	public ArrayList<UtilEntity> getProductGuessPrice() {
		return productGuessPrice;
	}
	public void setProductGuessPrice(ArrayList<UtilEntity> productGuessPrice) {
		this.productGuessPrice = productGuessPrice;
	}
	/**
	 * @return the productPersonPrice
	 */
	public ArrayList<UtilEntity> getProductPersonPrice() {
		return productPersonPrice;
	}
	public void setProductPersonPrice(ArrayList<UtilEntity> productPersonPrice) {
		this.productPersonPrice = productPersonPrice;
	}
	/**
	 * @return the productWorkYear
	 */
	public ArrayList<UtilEntity> getProductWorkYear() {
		return productWorkYear;
	}
	public void setProductWorkYear(ArrayList<UtilEntity> productWorkYear) {
		this.productWorkYear = productWorkYear;
	}
	/**
	 * @return the productHouseYear
	 */
	public ArrayList<UtilEntity> getProductHouseYear() {
		return productHouseYear;
	}
	public void setProductHouseYear(ArrayList<UtilEntity> productHouseYear) {
		this.productHouseYear = productHouseYear;
	}
	/**
	 * @return the productNative
	 */
	public ArrayList<UtilEntity> getProductNative() {
		return productNative;
	}
	public void setProductNative(ArrayList<UtilEntity> productNative) {
		this.productNative = productNative;
	}
	/**
	 * @return the productBuyHouse
	 */
	public ArrayList<UtilEntity> getProductBuyHouse() {
		return productBuyHouse;
	}
	public void setProductBuyHouse(ArrayList<UtilEntity> productBuyHouse) {
		this.productBuyHouse = productBuyHouse;
	}
	/**
	 * @return the productHouseType
	 */
	public ArrayList<UtilEntity> getProductHouseType() {
		return productHouseType;
	}
	public void setProductHouseType(ArrayList<UtilEntity> productHouseType) {
		this.productHouseType = productHouseType;
	}
	/**
	 * @return the productCarNumber
	 */
	public ArrayList<UtilEntity> getProductCarNumber() {
		return productCarNumber;
	}
	public void setProductCarNumber(ArrayList<UtilEntity> productCarNumber) {
		this.productCarNumber = productCarNumber;
	}
	/**
	 * @return the productCarUse
	 */
	public ArrayList<UtilEntity> getProductCarUse() {
		return productCarUse;
	}
	public void setProductCarUse(ArrayList<UtilEntity> productCarUse) {
		this.productCarUse = productCarUse;
	}
	/**
	 * @return the productBuyCar
	 */
	public ArrayList<UtilEntity> getProductBuyCar() {
		return productBuyCar;
	}
	public void setProductBuyCar(ArrayList<UtilEntity> productBuyCar) {
		this.productBuyCar = productBuyCar;
	}
	/**
	 * @return the productAcceptTrade
	 */
	public ArrayList<UtilEntity> getProductAcceptTrade() {
		// Returns the accepted-trade list as stored. Comparing it with getProductNoAccept and
		// getProductTrade is left to callers, since this class links none of the three.
		return productAcceptTrade;
	}
	public void setProductAcceptTrade(ArrayList<UtilEntity> productAcceptTrade) {
		this.productAcceptTrade = productAcceptTrade;
	}

	/**
	 * @return the productDuiGong
	 */
	public ArrayList<UtilEntity> getProductDuiGong() {
		// Held as a list rather than a boolean flag, so a product's public or private side is read
		// from its entries.
		return productDuiGong;
	}
	public void setProductDuiGong(ArrayList<UtilEntity> productDuiGong) {
		this.productDuiGong = productDuiGong;
	}
	/**
	 * @return the productZongYing
	 */
	public ArrayList<UtilEntity> getProductZongYing() {
		return productZongYing;
	}
	public void setProductZongYing(ArrayList<UtilEntity> productZongYing) {
		this.productZongYing = productZongYing;
	}
	/**
	 * @return the productJingYing
	 */
	public ArrayList<UtilEntity> getProductJingYing() {
		return productJingYing;
	}
	public void setProductJingYing(ArrayList<UtilEntity> productJingYing) {
		this.productJingYing = productJingYing;
	}
	/**
	 * @return the productXianJinYue
	 */
	public ArrayList<UtilEntity> getProductXianJinYue() {
		return productXianJinYue;
	}
	public void setProductXianJinYue(ArrayList<UtilEntity> productXianJinYue) {
		this.productXianJinYue = productXianJinYue;
	}
	/**
	 * @return the productJingYingAdd
	 */
	public ArrayList<UtilEntity> getProductJingYingAdd() {
		return productJingYingAdd;
	}
	public void setProductJingYingAdd(ArrayList<UtilEntity> productJingYingAdd) {
		this.productJingYingAdd = productJingYingAdd;
	}
	/**
	 * @return the productCarPrice
	 */
	public ArrayList<UtilEntity> getProductCarPrice() {
		return productCarPrice;
	}
	public void setProductCarPrice(ArrayList<UtilEntity> productCarPrice) {
		this.productCarPrice = productCarPrice;
	}
	/**
	 * @return the productHourseBook
	 */
	public ArrayList<UtilEntity> getProductHourseBook() {
		// The accessors keep the HourseBook spelling, so under JavaBeans naming the property is
		// productHourseBook, and any mapping that matches keys by property name must use that
		// spelling.
		return productHourseBook;
	}
	public void setProductHourseBook(ArrayList<UtilEntity> productHourseBook) {
		this.productHourseBook = productHourseBook;
	}
	/**
	 * @return the productGongji2
	 */
	public ArrayList<UtilEntity> getProductGongji2() {
		// Third of the similarly named lists; returns productGongji2, separate from the lists
		// behind getProductGongji and getProductGongji1.
		return productGongji2;
	}
	public void setProductGongji2(ArrayList<UtilEntity> productGongji2) {
		this.productGongji2 = productGongji2;
	}
	/**
	 * @return the productDescription
	 */
	public ArrayList<UtilEntity> getProductDescription() {
		return productDescription;
	}
	public void setProductDescription(ArrayList<UtilEntity> productDescription) {
		this.productDescription = productDescription;
	}
	/**
	 * @return the productAddress
	 */
	public ArrayList<UtilEntity> getProductAddress() {
		return productAddress;
	}
	public void setProductAddress(ArrayList<UtilEntity> productAddress) {
		this.productAddress = productAddress;
	}
	/**
	 * @return the productNincomeWay
	 */
	public ArrayList<UtilEntity> getProductNincomeWay() {
		return productNincomeWay;
	}
	public void setProductNincomeWay(ArrayList<UtilEntity> productNincomeWay) {
		this.productNincomeWay = productNincomeWay;
	}
	/**
	 * @return the productGincomeWay
	 */
	public ArrayList<UtilEntity> getProductGincomeWay() {
		return productGincomeWay;
	}
	public void setProductGincomeWay(ArrayList<UtilEntity> productGincomeWay) {
		this.productGincomeWay = productGincomeWay;
	}
	/**
	 * @return the productMoneyLow
	 */
	public ArrayList<UtilEntity> getProductMoneyLow() {
		// A list even though it names a single bound, so the reader decides which entry counts.
		// For example, taking index 0 throws IndexOutOfBoundsException when the list is empty.
		return productMoneyLow;
	}
	public void setProductMoneyLow(ArrayList<UtilEntity> productMoneyLow) {
		this.productMoneyLow = productMoneyLow;
	}
	/**
	 * @return the productMoneyHeight
	 */
	public ArrayList<UtilEntity> getProductMoneyHeight() {
		return productMoneyHeight;
	}
	public void setProductMoneyHeight(ArrayList<UtilEntity> productMoneyHeight) {
		this.productMoneyHeight = productMoneyHeight;
	}
	/**
	 * @return the productMonthLow
	 */
	public ArrayList<UtilEntity> getProductMonthLow() {
		// Same pattern as getProductMoneyLow: a list for a single bound, returned as stored, with
		// no check against getProductMonthHeight.
		return productMonthLow;
	}
	public void setProductMonthLow(ArrayList<UtilEntity> productMonthLow) {
		this.productMonthLow = productMonthLow;
	}
	/**
	 * @return the productMonthHeight
	 */
	public ArrayList<UtilEntity> getProductMonthHeight() {
		return productMonthHeight;
	}
	public void setProductMonthHeight(ArrayList<UtilEntity> productMonthHeight) {
		this.productMonthHeight = productMonthHeight;
	}
	/**
	 * Declared near the top of the field list but paired here at the end with productProfession;
	 * both follow the same store-and-return pattern as every other pair.
	 */
	public ArrayList<UtilEntity> getProductBank() {
		return productBank;
	}
	public void setProductBank(ArrayList<UtilEntity> productBank) {
		this.productBank = productBank;
	}
	public ArrayList<UtilEntity> getProductProfession() {
		return productProfession;
	}
	/**
	 * Like every setter here, runs no validation and notifies no one, so a change is only seen by
	 * code that calls getProductProfession afterwards.
	 */
	public void setProductProfession(ArrayList<UtilEntity> productProfession) {
		this.productProfession = productProfession;
	}
}
