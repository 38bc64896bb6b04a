/*
 * Represents one gift as nine String fields with plain accessors and no validation. Price, stock
 * and the time window are all text, so comparisons, arithmetic and checks such as whether the
 * current time lies inside the window happen in the callers.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 礼品实体信息
 */
public class PresentEntity {
	private String presentId; // 礼物id
	private String presentName; // 礼物名称
	private String presentDescirble; // 礼物简介
	/**
	 * This price is text, so it must be parsed before it is compared with any points or balance.
	 */
	private String presentPrice;// 礼物价格
	/**
	 * Nothing here ensures the start time comes before presentFinishTime. Both are compared only
	 * after the caller parses them.
	 */
	private String presentStartTime; // 开始时间
	private String presentFinishTime;// 结束时间
	private String presentInsertTime;// 插入时间
	private String presentImage;// 礼物图片
	/**
	 * This stock figure is held as a string. Lowering it after an exchange is done outside this
	 * class by parsing it, subtracting and setting the new text.
	 */
	private String presentTotal;// 礼物总数

	public String getPresentId() {
		return presentId;
	}

	public void setPresentId(String presentId) {
		this.presentId = presentId;
	}

	public String getPresentName() {
		return presentName;
	}

	public void setPresentName(String presentName) {
		this.presentName = presentName;
	}

	public String getPresentDescirble() {
		return presentDescirble;
	}

	public void setPresentDescirble(String presentDescirble) {
		this.presentDescirble = presentDescirble;
	}

	public String getPresentPrice() {
		return presentPrice;
	}

	public void setPresentPrice(String presentPrice) {
		this.presentPrice = presentPrice;
	}

	public String getPresentStartTime() {
		return presentStartTime;
	}

	public void setPresentStartTime(String presentStartTime) {
		this.presentStartTime = presentStartTime;
	}

	public String getPresentFinishTime() {
		return presentFinishTime;
	}

	public void setPresentFinishTime(String presentFinishTime) {
		this.presentFinishTime = presentFinishTime;
	}

	public String getPresentInsertTime() {
		return presentInsertTime;
	}

	public void setPresentInsertTime(String presentInsertTime) {
		this.presentInsertTime = presentInsertTime;
	}

	public String getPresentImage() {
		return presentImage;
	}

	public void setPresentImage(String presentImage) {
		this.presentImage = presentImage;
	}

	public String getPresentTotal() {
		return presentTotal;
	}

	public void setPresentTotal(String presentTotal) {
		this.presentTotal = presentTotal;
	}

}
