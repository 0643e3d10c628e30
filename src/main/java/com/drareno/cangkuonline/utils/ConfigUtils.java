package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存配置信息
 * 
 */
public class ConfigUtils {
	/** 上下文 */
	private static Context mContext;
	/** 保存的文件名 */
	private static String mFileName;
	/** 用来获取保存的对象 */
	private static SharedPreferences saveInfo;
	/** 保存 */
	private static SharedPreferences.Editor saveEditor;
	/** 单例设计模式的对象 */
	private static ConfigUtils spUtil;
	
	/**
	 * 在进行使用SharedPreferences的工具类之前，需要进行 初始化方法（init（Context,String）），
	 * 如果没有进行初始化就使用该类，会抛出空对象异常，因为此类使用了单例设计模式
	 */
	private ConfigUtils() {
		if (mContext == null) {
			throw new NullPointerException("此类没有进行初始化");
		}
		// Preferences are opened only once, so a later call to init does not switch this instance
		// to another file.
		if (saveInfo == null) {
			saveInfo = mContext.getSharedPreferences(mFileName,
					Context.MODE_PRIVATE);
			saveEditor=saveInfo.edit();
		}
	}

	/**
	 * 初始化方法
	 * 
	 * @param context
	 *            程序上下文
	 * @param fileName
	 *            保存的文件名
	 */
	public static void init(Context context, String fileName) {
		// Must run before the first getInstance call, otherwise the constructor throws.
		mContext = context;
		mFileName = fileName;
	}
	/**
	 * 得到静态ConfigUtils的对象的方法
	 * 
	 * @return ConfigUtils的对象
	 */
	public static ConfigUtils getInstance() {
		// Double-checked so that only one instance is built when threads race.
		if (spUtil == null) {
			synchronized (ConfigUtils.class) {
				if (spUtil == null) {
					spUtil = new ConfigUtils();
				}
			}
		}
		return spUtil;
	}
	/**
	 * 清空文件
	 */
	public boolean clearAll(){

		// Returns whether the clear was written to storage.
		saveEditor.clear();
	
		return saveEditor.commit();
	}
	/**
	 * 保存string类型的数据的方法
	 * 
	 * @param key
	 *            需要保存的数据的key值
	 * @param value
	 *            需要保存的数据的具体信息
	 */
	public void setDataString(String key, String value) {
		// Each setter commits at once and blocks until the write completes; the result is
		// discarded.
		saveEditor.putString(key, value).commit();
	}
	/**
	 * 取出string类型的数据信息
	 * 
	 * @param key
	 *            保存时候传入的key值
	 * @param defValue
	 *            默认值
	 * @return 保存的值，没有时返回defValue
	 */
	public String getDataString(String key, String defValue) {
		return saveInfo.getString(key, defValue);
	}
	/**
	 * 保存int类型的数据的方法
	 * 
	 * @param key
	 *            需要保存的数据的key值
	 * @param value
	 *            需要保存的数据的具体信息
	 */
	public void setDataInt(String key, int value) {
		saveEditor.putInt(key, value).commit();
	}
	/**
	 * 取出int类型的数据信息
	 * 
	 * @param key
	 *            保存时候传入的key值
	 * @param defValue
	 *            默认值
	 * @return 保存的值，没有时返回defValue
	 */
	public int getDataInt(String key, int defValue) {
		return saveInfo.getInt(key, defValue);
	}
	/**
	 * 保存Boolean类型的数据的方法
	 * 
	 * @param key
	 *            需要保存的数据的key值
	 * @param value
	 *            需要保存的数据的具体信息
	 */
	public void setDataBoolean(String key, boolean value) {
		saveEditor.putBoolean(key, value).commit();
	}
	/**
	 * 取出Boolean类型的数据信息
	 * 
	 * @param key
	 *            保存时候传入的key值
	 * @param defValue
	 *            默认值
	 * @return 保存的值，没有时返回defValue
	 */
	public Boolean getDataBoolean(String key, boolean defValue) {
		return saveInfo.getBoolean(key, defValue);
	}
}
