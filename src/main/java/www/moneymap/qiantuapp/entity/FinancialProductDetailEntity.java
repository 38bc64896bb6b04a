/*
 * Holds one financial-product detail record: twenty-two String fields plus a reference to a
 * FinancialProductDetailOther object, each with a plain getter and setter. With no declared
 * constructor, all fields start null, including the nested object, which this class never creates.
 * Setters keep the passed reference unchanged without checks, and getters return that same
 * reference, so nothing ties one field to another and calls may come in any order.
 */
package www.moneymap.qiantuapp.entity;

/**
 * equals and hashCode come from Object, so records compare by identity, not by field values.
 */
public class FinancialProductDetailEntity {
	private String productDetailId;// 主键
	private String productDetailNumber;// 产品编码
	private String productDetailName;// 名称
	private String productDetailType;// 产品类型
	private String productDetailUnit;// 发售主体
	private String productDetailBid;
	private String productDetailUid;
	/**
	 * Start and finish times are text with no check that the start comes before the finish.
	 */
	private String productDetailStartTime;// 发售起始时间
	private String productDetailFinishTime;// 发售结束时间
	/**
	 * This and productDetailStartMoney2 are independent; setting one does not fill or change the
	 * other.
	 */
	private String productDetailStartMoney;
	private String productDetailStartMoney2;// 起始购买
	/**
	 * Annualised and non-annualised yields are stored separately as text; neither is computed from
	 * the other, so updating one leaves the other unchanged.
	 */
	private String productDetailInCome;// 年化
	private String productDetailInCome2;// 非年化
	/**
	 * Term is text and is not checked to be numeric or positive.
	 */
	private String productDetailMonth;// 期限
	/**
	 * Order number is text, so "10" sorts before "9" when compared as strings.
	 */
	private String productDetailOrders;// 序号
	private String productDetailSpecial;// 收藏
	private String productDetailState;// 状态
	private String productDetailSubject;// 标识
	private String productDetailHome;
	/**
	 * Insert and update times are separate strings; the setters do not stamp either, so each must
	 * be set explicitly.
	 */
	private String productDetailInsertTime;// 插入时间
	private String productDetailUpdateTime;// 更新时间
	private String productDetailBankName;
	/**
	 * The nested object is held by reference: getProductDetailOther returns the stored instance,
	 * so changes made through it show up in this record, and it stays null until
	 * setProductDetailOther is called.
	 */
	private FinancialProductDetailOther productDetailOther;

	public String getProductDetailId() {
		return productDetailId;
	}

	/**
	 * Like every setter here, no null or blank check is made on the key.
	 */
	public void setProductDetailId(String productDetailId) {
		this.productDetailId = productDetailId;
	}

	public String getProductDetailNumber() {
		return productDetailNumber;
	}

	public void setProductDetailNumber(String productDetailNumber) {
		this.productDetailNumber = productDetailNumber;
	}

	public String getProductDetailName() {
		return productDetailName;
	}

	public void setProductDetailName(String productDetailName) {
		this.productDetailName = productDetailName;
	}

	public String getProductDetailType() {
		return productDetailType;
	}

	public void setProductDetailType(String productDetailType) {
		this.productDetailType = productDetailType;
	}

	public String getProductDetailUnit() {
		return productDetailUnit;
	}

	public void setProductDetailUnit(String productDetailUnit) {
		this.productDetailUnit = productDetailUnit;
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

	public String getProductDetailStartTime() {
		return productDetailStartTime;
	}

	public void setProductDetailStartTime(String productDetailStartTime) {
		this.productDetailStartTime = productDetailStartTime;
	}

	public String getProductDetailFinishTime() {
		return productDetailFinishTime;
	}

	public void setProductDetailFinishTime(String productDetailFinishTime) {
		this.productDetailFinishTime = productDetailFinishTime;
	}

	public String getProductDetailStartMoney() {
		return productDetailStartMoney;
	}

	public void setProductDetailStartMoney(String productDetailStartMoney) {
		this.productDetailStartMoney = productDetailStartMoney;
	}

	public String getProductDetailStartMoney2() {
		return productDetailStartMoney2;
	}

	public void setProductDetailStartMoney2(String productDetailStartMoney2) {
		this.productDetailStartMoney2 = productDetailStartMoney2;
	}

	public String getProductDetailInCome() {
		return productDetailInCome;
	}

	public void setProductDetailInCome(String productDetailInCome) {
		this.productDetailInCome = productDetailInCome;
	}

	public String getProductDetailInCome2() {
		return productDetailInCome2;
	}

	public void setProductDetailInCome2(String productDetailInCome2) {
		this.productDetailInCome2 = productDetailInCome2;
	}

	public String getProductDetailMonth() {
		return productDetailMonth;
	}

	public void setProductDetailMonth(String productDetailMonth) {
		this.productDetailMonth = productDetailMonth;
	}

	public String getProductDetailOrders() {
		return productDetailOrders;
	}

	public void setProductDetailOrders(String productDetailOrders) {
		this.productDetailOrders = productDetailOrders;
	}

	public String getProductDetailSpecial() {
		return productDetailSpecial;
	}

	public void setProductDetailSpecial(String productDetailSpecial) {
		this.productDetailSpecial = productDetailSpecial;
	}

	public String getProductDetailState() {
		return productDetailState;
	}

	public void setProductDetailState(String productDetailState) {
		this.productDetailState = productDetailState;
	}

	public String getProductDetailSubject() {
		return productDetailSubject;
	}

	public void setProductDetailSubject(String productDetailSubject) {
		this.productDetailSubject = productDetailSubject;
	}

	public String getProductDetailHome() {
		return productDetailHome;
	}

	public void setProductDetailHome(String productDetailHome) {
		this.productDetailHome = productDetailHome;
	}

	public String getProductDetailInsertTime() {
		return productDetailInsertTime;
	}

	public void setProductDetailInsertTime(String productDetailInsertTime) {
		this.productDetailInsertTime = productDetailInsertTime;
	}

	public String getProductDetailUpdateTime() {
		return productDetailUpdateTime;
	}

	public void setProductDetailUpdateTime(String productDetailUpdateTime) {
		this.productDetailUpdateTime = productDetailUpdateTime;
	}

	public String getProductDetailBankName() {
		return productDetailBankName;
	}

	public void setProductDetailBankName(String productDetailBankName) {
		this.productDetailBankName = productDetailBankName;
	}

	public FinancialProductDetailOther getProductDetailOther() {
		return productDetailOther;
	}

	/**
	 * Storing the same FinancialProductDetailOther in two records makes them share it; a change
	 * made through one is seen by the other.
	 */
	public void setProductDetailOther(FinancialProductDetailOther productDetailOther) {
		this.productDetailOther = productDetailOther;
	}

}
