/*
 * Holds one header record as thirteen text properties. Each property is read and written only
 * through its own getter and setter, with no validation, conversion or shared state between them.
 * Every field starts as null, and a setter stores exactly the reference it is given, so null or
 * empty strings pass through unchanged.
 */
package www.moneymap.qiantuapp.entity;

public class HeaderEntity {
	
	private String headerId;
	private String headerTitle;
	/**
	 * headerTitle2 is a field of its own: setting headerTitle leaves it untouched, and the bean
	 * property named by getHeaderTitle2 is headerTitle2.
	 */
	private String headerTitle2;
	private String headerDescription;
	private String headerImgUrl;
	private String headerAid;
	private String headerType;
	private String headerArtUrl;
	private String headerArtUrl2;
	/**
	 * Insert and update times are kept as strings, so no date format is checked here, and
	 * comparing two of them compares text, not instants.
	 */
	private String headerInsertTime;
	private String headerUpdateTime;
	private String headerArea;
	/**
	 * headerOrders is text too. Sorted as strings, "10" comes before "9", so numeric ordering
	 * needs parsing first, and Integer.parseInt throws on null or non-digit input.
	 */
	private String headerOrders;
	
	public String getHeaderId() {
		return headerId;
	}
	public void setHeaderId(String headerId) {
		this.headerId = headerId;
	}
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getHeaderTitle2() {
		return headerTitle2;
	}
	public void setHeaderTitle2(String headerTitle2) {
		this.headerTitle2 = headerTitle2;
	}
	public String getHeaderDescription() {
		return headerDescription;
	}
	public void setHeaderDescription(String headerDescription) {
		this.headerDescription = headerDescription;
	}
	public String getHeaderImgUrl() {
		return headerImgUrl;
	}
	public void setHeaderImgUrl(String headerImgUrl) {
		this.headerImgUrl = headerImgUrl;
	}
	public String getHeaderAid() {
		return headerAid;
	}
	public void setHeaderAid(String headerAid) {
		this.headerAid = headerAid;
	}
	public String getHeaderType() {
		return headerType;
	}
	public void setHeaderType(String headerType) {
		this.headerType = headerType;
	}
	public String getHeaderArtUrl() {
		return headerArtUrl;
	}
	public void setHeaderArtUrl(String headerArtUrl) {
		this.headerArtUrl = headerArtUrl;
	}
	public String getHeaderArtUrl2() {
		return headerArtUrl2;
	}
	public void setHeaderArtUrl2(String headerArtUrl2) {
		this.headerArtUrl2 = headerArtUrl2;
	}
	public String getHeaderInsertTime() {
		return headerInsertTime;
	}
	public void setHeaderInsertTime(String headerInsertTime) {
		this.headerInsertTime = headerInsertTime;
	}
	public String getHeaderUpdateTime() {
		return headerUpdateTime;
	}
	public void setHeaderUpdateTime(String headerUpdateTime) {
		this.headerUpdateTime = headerUpdateTime;
	}
	public String getHeaderArea() {
		return headerArea;
	}
	public void setHeaderArea(String headerArea) {
		this.headerArea = headerArea;
	}
	public String getHeaderOrders() {
		return headerOrders;
	}
	public void setHeaderOrders(String headerOrders) {
		this.headerOrders = headerOrders;
	}
	
	
}
