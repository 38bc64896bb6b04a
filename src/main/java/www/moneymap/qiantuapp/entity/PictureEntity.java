/*
 * Describes one image through two addresses, the full picture and its thumbnail, each with a
 * width, height and size. All nine fields are Strings behind plain getters and setters that store
 * and return values unchanged. Nothing relates the thumbnail's figures to the full image's, and
 * dimensions need parsing before any arithmetic.
 */
package www.moneymap.qiantuapp.entity;

/**
 * 图片实体信息
 */
@SuppressWarnings("serial")
public class PictureEntity {
	private String pictureId; // 图片主键id
	private String pictureImgurl; // 图片原地址
	private String pictureImgurl_t; // 图片缩略图地址
	/**
	 * This width is text, so an aspect ratio needs both values parsed. For example, width "800"
	 * and height "600" parse to 800/600, which is about 1.33.
	 */
	private String pictureImgurl_width;// 图片宽度
	private String pictureImgurl_height;// 图片高度
	/**
	 * The unit of this size is whatever the caller writes, and it is not checked against the width
	 * and height.
	 */
	private String pictureImgurl_size;// 图片大小
	/**
	 * No code keeps the thumbnail's dimensions smaller than or proportional to the full image's.
	 * Each value stands alone.
	 */
	private String pictureImgurl_t_width; // 缩略图宽度
	private String pictureImgurl_t_height; // 缩略图高度
	private String pictureImgurl_t_size; // 缩略图大小

	public String getPictureImgurl() {
		return pictureImgurl;
	}

	public void setPictureImgurl(String pictureImgurl) {
		this.pictureImgurl = pictureImgurl;
	}

	public String getPictureImgurl_t() {
		return pictureImgurl_t;
	}

	public void setPictureImgurl_t(String pictureImgurl_t) {
		this.pictureImgurl_t = pictureImgurl_t;
	}

	public String getPictureId() {
		return pictureId;
	}

	public void setPictureId(String pictureId) {
		this.pictureId = pictureId;
	}

	public String getPictureImgurl_width() {
		return pictureImgurl_width;
	}

	public void setPictureImgurl_width(String pictureImgurl_width) {
		this.pictureImgurl_width = pictureImgurl_width;
	}

	public String getPictureImgurl_height() {
		return pictureImgurl_height;
	}

	public void setPictureImgurl_height(String pictureImgurl_height) {
		this.pictureImgurl_height = pictureImgurl_height;
	}

	public String getPictureImgurl_size() {
		return pictureImgurl_size;
	}

	public void setPictureImgurl_size(String pictureImgurl_size) {
		this.pictureImgurl_size = pictureImgurl_size;
	}

	public String getPictureImgurl_t_width() {
		return pictureImgurl_t_width;
	}

	public void setPictureImgurl_t_width(String pictureImgurl_t_width) {
		this.pictureImgurl_t_width = pictureImgurl_t_width;
	}

	public String getPictureImgurl_t_height() {
		return pictureImgurl_t_height;
	}

	public void setPictureImgurl_t_height(String pictureImgurl_t_height) {
		this.pictureImgurl_t_height = pictureImgurl_t_height;
	}

	public String getPictureImgurl_t_size() {
		return pictureImgurl_t_size;
	}

	public void setPictureImgurl_t_size(String pictureImgurl_t_size) {
		this.pictureImgurl_t_size = pictureImgurl_t_size;
	}

}
