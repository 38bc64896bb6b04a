/*
 * Holds one product's summary as twenty-seven private Strings, each with a getter and setter that
 * only read or replace it. No constructor is declared, so every field starts null and is filled by
 * setter calls in any order, and no method links two fields. Amounts, rates and month counts stay
 * text, so callers must parse them and handle null or malformed values.
 */
package www.moneymap.qiantuapp.entity;

/**
 * Object's equals and hashCode apply, so two entities with the same productId are still unequal.
 * Deduplicating a list by id has to compare getProductId() values with equals.
 */
public class FinancialProductEntity {



    private String productId;
    private String productNumber;
    private String productName;
    private String productType;
    private String productUnit;
    private String productBid;
    private String productUid;
    /**
     * Start and finish times are text, and nothing checks that the finish follows the start.
     * compareTo orders them correctly only if both share one fixed-width layout.
     */
    private String productStartTime;
    private String productFinishTime;
    /**
     * productStartMoney and productStartMoney2 are independent; neither is derived from or checked
     * against the other.
     */
    private String productStartMoney;
    private String productStartMoney2;
    //年化收益率
    private String productInCome;
    /**
     * productInCome2 is set apart from productInCome, so a caller showing both must handle either
     * one still being null.
     */
    private String productInCome2;
    //期限（月）
    private String productMonth;
    /**
     * productOrder is text, so sorting by it with compareTo puts "10" before "9"; parse it first
     * to sort numerically.
     */
    private String productOrder;
    private String productSpecial;
    //状态
    private String productState;
    private String productSubject;
    private String productHome;
    private String productInsertTime;
    private String productUpdateTime;
    //状态值
    private String productStatus;
    /**
     * productState and productStatus above are two separate fields; setting one leaves the other
     * unchanged.
     */
    private String productMid;
    private String productBank;
    private String productChecked;
    private String productDay;
    /**
     * The image URL is stored as given; nothing here checks its form or loads it.
     */
    private String productImageUrl;//产品图片URL;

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

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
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

    public String getProductStartTime() {
        return productStartTime;
    }

    public void setProductStartTime(String productStartTime) {
        this.productStartTime = productStartTime;
    }

    public String getProductFinishTime() {
        return productFinishTime;
    }

    public void setProductFinishTime(String productFinishTime) {
        this.productFinishTime = productFinishTime;
    }

    public String getProductStartMoney() {
        return productStartMoney;
    }

    public void setProductStartMoney(String productStartMoney) {
        this.productStartMoney = productStartMoney;
    }

    public String getProductStartMoney2() {
        return productStartMoney2;
    }

    public void setProductStartMoney2(String productStartMoney2) {
        this.productStartMoney2 = productStartMoney2;
    }

    /**
     * Returns the rate exactly as stored, such as "6.5" or null. Double.parseDouble throws
     * NullPointerException on null, so check before parsing.
     */
    public String getProductInCome() {
        return productInCome;
    }

    public void setProductInCome(String productInCome) {
        this.productInCome = productInCome;
    }

    public String getProductInCome2() {
        return productInCome2;
    }

    public void setProductInCome2(String productInCome2) {
        this.productInCome2 = productInCome2;
    }

    /**
     * The month count is text: Integer.parseInt accepts "12" but throws NumberFormatException on
     * "12.0" or an empty string.
     */
    public String getProductMonth() {
        return productMonth;
    }

    public void setProductMonth(String productMonth) {
        this.productMonth = productMonth;
    }

    public String getProductOrder() {
        return productOrder;
    }

    public void setProductOrder(String productOrder) {
        this.productOrder = productOrder;
    }

    public String getProductSpecial() {
        return productSpecial;
    }

    public void setProductSpecial(String productSpecial) {
        this.productSpecial = productSpecial;
    }

    public String getProductState() {
        return productState;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    public String getProductSubject() {
        return productSubject;
    }

    public void setProductSubject(String productSubject) {
        this.productSubject = productSubject;
    }

    public String getProductHome() {
        return productHome;
    }

    public void setProductHome(String productHome) {
        this.productHome = productHome;
    }

    public String getProductInsertTime() {
        return productInsertTime;
    }

    public void setProductInsertTime(String productInsertTime) {
        this.productInsertTime = productInsertTime;
    }

    public String getProductUpdateTime() {
        return productUpdateTime;
    }

    public void setProductUpdateTime(String productUpdateTime) {
        this.productUpdateTime = productUpdateTime;
    }

    /**
     * Returns only productStatus; it does not fall back to productState when productStatus is
     * null.
     */
    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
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

    public String getProductChecked() {
        return productChecked;
    }

    public void setProductChecked(String productChecked) {
        this.productChecked = productChecked;
    }

    public String getProductDay() {
        return productDay;
    }

    public void setProductDay(String productDay) {
        this.productDay = productDay;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    /**
     * Replaces any earlier URL; passing null clears it.
     */
    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }
}
