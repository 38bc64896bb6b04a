package www.moneymap.qiantuapp.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

/**
 * 系统状态栏的处理：把手机顶部栏涂成应用的主色
 */
public class DisplayUtil {

	public static final int SYSTEM_BAR_COLOR = Color.parseColor("#00b1d1");

	public static void initSystemBar(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			window.setStatusBarColor(SYSTEM_BAR_COLOR);
		}
	}
}
