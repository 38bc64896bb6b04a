/*
 * Holds one advertisement record: an id, a link and an image address, the image width and height
 * as ints, and a size kept as text, all filled through setters.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 广告实体
 */
public class ADBean {
	private String id;
	private String imglink;
	private String imgUrl;
	private int imgWidth;
	private int imgHeight;
	private String imgSize;

	public void setId(String id) {
		this.id = id;
	}

	public void setImglink(String imglink) {
		this.imglink = imglink;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}

	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}

	public void setImgSize(String imgSize) {
		this.imgSize = imgSize;
	}

}
