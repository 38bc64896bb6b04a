package www.moneymap.qiantuapp.utils;

public class ImageUtil {
	public static String getImageUrl(String imageUrl){
		String imageUrl_now = "";
		if (!"".equals(imageUrl) && imageUrl !=null) {
			imageUrl = imageUrl.substring(1);
			imageUrl_now = "http://www.app-host.example"+imageUrl; 
		} else {
			imageUrl_now = "error";
		}
		
		return imageUrl_now;
	}
}
