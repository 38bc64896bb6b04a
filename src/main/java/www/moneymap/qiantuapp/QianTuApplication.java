/*
 * Runs once per process before any activity, so SharedPrefsUtil gets its context before any screen
 * reads saved values.
 */
package www.moneymap.qiantuapp;

import android.app.Application;

import www.moneymap.qiantuapp.utils.SharedPrefsUtil;

/**
 * 应用启动时初始化 SharedPrefsUtil 的 context，之后各界面才能读写保存的登录信息
 */
public class QianTuApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new SharedPrefsUtil().SharedPrefsInit(this);
	}
}
