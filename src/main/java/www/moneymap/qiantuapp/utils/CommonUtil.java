package www.moneymap.qiantuapp.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 常用的格式检查和数字显示
 */
public class CommonUtil {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** 手机号：1 开头的 11 位数字 */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/** 邮箱格式 */
	public static boolean isEmailNo(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}

	/** 金额显示：满一万的以“万元”为单位，其余以“元”为单位；不是数字的原样返回 */
	public static String convertNumber(String number) {
		if (number == null) {
			return "";
		}
		BigDecimal value;
		try {
			value = new BigDecimal(number.trim());
		} catch (NumberFormatException e) {
			return number;
		}
		if (value.compareTo(BigDecimal.valueOf(10000)) >= 0) {
			return value.divide(BigDecimal.valueOf(10000)).stripTrailingZeros().toPlainString() + "万元";
		}
		return value.stripTrailingZeros().toPlainString() + "元";
	}
}
