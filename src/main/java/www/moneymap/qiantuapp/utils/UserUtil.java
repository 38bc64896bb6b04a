package www.moneymap.qiantuapp.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理用户信息的一些操作（检查用户状态、添加用户信息、清除用户信息）
 */
public class UserUtil {

	/**
	 * 处理结果成功
	 */
	public static int RESULT_SUCCESS = 1;
	
	/**
	 * 处理结果失败
	 */
	public static int RESULT_FALSE = 0;
	
	private Context context;
	
	public UserUtil() {
		
	}
	
	/**
	 * 构造并保存 context
	 * @param context 当前 context
	 */
	public UserUtil(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取当前用户状态
	 * @return Map 当前用户状态
	 */
	public static Map<String, Object> getUserState() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userIdString", SharedPrefsUtil.getValue(SharedPrefsUtil.USER_INFO, "userIdString", ""));
		return map;
	}
	
	/**
	 * 存入用户信息
	 */
	public static void addUserInfo(String userIdString,String username,String password,String photoUrl,String type) {
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "userIdString", userIdString);
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "username", username);
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "password", password);
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "photoUrl", photoUrl);
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "type", type);
	}
	
	/**
	 * 清除用户信息
	 */
	public static void clearUserInfo() {
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "userIdString", "");
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "username", "");
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "password", "");
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "photoUrl", "");
		SharedPrefsUtil.putValue(SharedPrefsUtil.USER_INFO, "type", "");
	}
	
	/**
	 * 保存版本信息
	 * @param versionId
	 * @param versionName
	 */
	public static void addAppVersion(String versionId,String versionName) {
		SharedPrefsUtil.putValue(SharedPrefsUtil.APP_VERSION, "versionId", versionId);
		SharedPrefsUtil.putValue(SharedPrefsUtil.APP_VERSION, "versionName", versionName);
	}
}
