package www.moneymap.qiantuapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *  一个简单便捷的 SharedPreferences 工具类
 */
public class SharedPrefsUtil {
	
	private static Context context;
	
	/**
	 * 用户信息数据
	 */
	public static final String USER_INFO = "loginInfo";
	
	/**
	 * 版本更新信息
	 */
	public static final String APP_VERSION = "version";
	
	/**
	 * 初始化 Shared
	 */
	public void SharedPrefsInit(Context context){
		SharedPrefsUtil.context = context;
	}
	
	/**
	 * 将 int 值放入键值缓存中
	 * @param key 键
	 * @param value 值
	 */
	public static void putValue(String type, String key, int value){
		SharedPreferences.Editor sp = context.getSharedPreferences(type, Context.MODE_PRIVATE).edit();
		sp.putInt(key, value);
		sp.commit();
	}
	
	/**
	 * 将 boolean 值放入键值缓存中
	 * @param key 键
	 * @param value 值
	 */
	public static void putValue(String type, String key, boolean value){
		SharedPreferences.Editor sp = context.getSharedPreferences(type, Context.MODE_PRIVATE).edit();
		sp.putBoolean(key, value);
		sp.commit();
	}
	
	/**
	 * 将 String 值放入键值缓存中
	 * @param key 键
	 * @param value 值
	 */
	public static void putValue(String type, String key, String value){
		SharedPreferences.Editor sp = context.getSharedPreferences(type, Context.MODE_PRIVATE).edit();
		sp.putString(key, value);
		sp.commit();
	}
	
	/**
	 * 通过 键 获取 值 ，存在缓存中或使用默认值
	 * @param key 键
	 * @param defValue  默认值
	 * @return int 值
	 */
	public static int getValue(String type, String key, int defValue){
		SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
		int value = sp.getInt(key, defValue);
		return value;
	}
	
	/**
	 * 通过 键 获取 值 ， 存在缓存中或使用默认值
	 * @param key 键
	 * @param defValue  默认值
	 * @return boolean 值
	 */
	public static boolean getValue(String type, String key, boolean defValue){
		SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
		boolean value = sp.getBoolean(key, defValue);
		return value;
	}
	
	/**
	 * 通过 键 获取 值 ， 存在缓存中或使用默认值
	 * @param key 键
	 * @param defValue  默认值
	 * @return String 值
	 */
	public static String getValue(String type, String key, String defValue){
		SharedPreferences sp = context.getSharedPreferences(type, Context.MODE_PRIVATE);
		String value = sp.getString(key, defValue);
		return value;
	}
	

}
