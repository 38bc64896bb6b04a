/*
 * Holds one row of a product list as six Strings with plain getters and setters. The rate, day
 * count and yield stay as text, so any formatting or arithmetic happens where they are read.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 首页理财产品列表的一行：名称、收益率、天数、收益、图标
 */
public class FirstProductEntity {
	private String productId;
	private String productName;
	private String productLv;
	private String productDay;
	private String productSy;
	private String productImage;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductLv() {
		return productLv;
	}

	public void setProductLv(String productLv) {
		this.productLv = productLv;
	}

	public String getProductDay() {
		return productDay;
	}

	public void setProductDay(String productDay) {
		this.productDay = productDay;
	}

	public String getProductSy() {
		return productSy;
	}

	public void setProductSy(String productSy) {
		this.productSy = productSy;
	}

	public String getProductImage() {
		return productImage;
	}

	public void setProductImage(String productImage) {
		this.productImage = productImage;
	}

}
