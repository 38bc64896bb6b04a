package www.moneymap.qiantuapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示，参数为毫秒
 */
public class DateUtil {

	/** 年-月-日 时:分 */
	public static String getDate(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
	}

	/** 月月日日 时:分，用于列表的时间标题 */
	public static String getDateStr(long millis) {
		return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(millis));
	}
}
