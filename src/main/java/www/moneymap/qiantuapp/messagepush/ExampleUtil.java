package www.moneymap.qiantuapp.messagepush;

import android.content.Context;

import java.util.regex.Pattern;

import www.moneymap.qiantuapp.utils.NetUtil;

/**
 * 推送的辅助方法：网络是否连接、别名和标签是否合法
 */
public class ExampleUtil {

	/** 别名、标签只允许字母、数字、下划线、汉字和 @!#$&*+=.| */
	private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|]+$");

	public static boolean isValidTagAndAlias(String s) {
		return s != null && TAG_ALIAS.matcher(s).matches();
	}

	public static boolean isConnected(Context context) {
		return NetUtil.isNetOk(context);
	}
}
