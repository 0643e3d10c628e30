/*
 * Picks the app's display language and applies it to Android contexts and resources. The chosen
 * language is saved as a key string (FOLLOW_SYSTEM, CHINESE, ENGLISH and so on) through
 * ConfigUtils. Every reader turns that key into a Locale through the same lookup: a mapped key
 * gives its Locale, and any other key gives the system locale or simplified Chinese.
 * attachBaseContext and getNewLocalContext build contexts that carry that locale. The other apply
 * methods rewrite a Resources configuration in place. switchLanguage saves a new key and restarts
 * the given activity in a fresh task, so later reads pick the new value up.
 */
package com.drareno.cangkuonline.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.blankj.utilcode.util.LanguageUtils;
import com.drareno.cangkuonline.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * 多语言切换工具类
 */
public class MyLanguageUtils {

	private final static String TAG = "MyLanguageUtils";


	private final static String CurLanguage = "CurLanguage";
	public static final String ENGLISH="ENGLISH";
	public static final String CHINESE="CHINESE";
	public static final String CHINESE_TW="CHINESE_TW";//繁体中文
	public static final String FRANCE="FRANCE";//法国
	public static final String VIETNAMESE="VIETNAMESE";//越南
	public static final String FOLLOW_SYSTEM="FOLLOW_SYSTEM";//跟随系统

	//语言类型--对应语言简写
	private static HashMap<String, Locale> supportLanguage = new HashMap<String, Locale>(6);

	static {
		// The system locale is read once, when the class loads, so later system changes are not
		// seen through this entry.
		supportLanguage.put(FOLLOW_SYSTEM, getSystemLocal());
		supportLanguage.put(CHINESE, Locale.SIMPLIFIED_CHINESE);
		supportLanguage.put(ENGLISH, Locale.ENGLISH);
	}

	/**
	 * 获取保存的语言
	 *
	 * @return 默认跟随系统
	 */
	public static String getLanguage() {
		return ConfigUtils.getInstance().getDataString(CurLanguage, FOLLOW_SYSTEM);
	}

	/**
	 * 保存语言的设置
	 * @param lang
	 */
	public static void setLanguage(String lang) {
		ConfigUtils.getInstance().setDataString(CurLanguage, lang);
	}

	/**
	 * For example, "FRANCE" is not a key, so the current system locale is compared by language
	 * with the three mapped locales. Because the FOLLOW_SYSTEM entry holds the system locale from
	 * class load, a system still set to fr_FR matches that entry and fr_FR is returned. An
	 * unmatched system language gives zh_CN.
	 */
	public static Locale getLanguageLocale(String languageStr){
		if (supportLanguage.containsKey(languageStr)){
			return supportLanguage.get(languageStr);
		}else{
			Locale locale = getSystemLocal();
			boolean isEqualSystemLocale = false;
			for (String key: supportLanguage.keySet()){
				if(TextUtils.equals(supportLanguage.get(key).getLanguage(), locale.getLanguage())){
					isEqualSystemLocale = true;
					break;
				}
			}
			if (isEqualSystemLocale){
				return locale;
			}else{
				return Locale.SIMPLIFIED_CHINESE;
			}
		}
	}

	/**
	 * 获取应用当前语言
	 * @param context
	 * @return
	 */
	public static Locale getCurrentLocale(Context context) {
		// Gives the same result as getLanguageLocale(getLanguage()); the context argument is not
		// read.
		String language = getLanguage();
		if (supportLanguage.containsKey(language)){
			return supportLanguage.get(language);
		}else{
			Locale locale = getSystemLocal();
			boolean isEqualSystemLocale = false;
			for (String key: supportLanguage.keySet()){
				if(TextUtils.equals(supportLanguage.get(key).getLanguage(), locale.getLanguage())){
					isEqualSystemLocale = true;
					break;
				}
			}
			if (isEqualSystemLocale){
				return locale;
			}else{
				return Locale.SIMPLIFIED_CHINESE;
			}
		}
	}

	private static Locale getSystemLocal(){
		// From API 24 the system configuration holds a locale list, and the first entry is the
		// preferred one. Below that, the JVM default locale is used.
		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
			return Resources.getSystem().getConfiguration().getLocales().get(0);
		}else{
			return Locale.getDefault();
		}
	}

	/**
	 * 按保存的语言生成context
	 * @param context
	 * @return
	 */
	public static Context attachBaseContext(Context context) {
		String language = getLanguage();
		// From API 25 a new context carrying the locale is returned. Below that, the given
		// context's resources are updated in place and that same context is returned.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
			return createConfigurationContext(context, language);
		}else{
			return updateConfiguration(context, language);
		}
	}

	public static Context attachBaseContext(Context context, String language) {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1){
			return createConfigurationContext(context, language);
		}else{
			return updateConfiguration(context, language);
		}
	}


	/**
	 * When reached through attachBaseContext, this runs only below API 25, so its setLocales
	 * branch runs only on API 24.
	 */
	private static Context updateConfiguration(Context context, String language) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale locale = MyLanguageUtils.getLanguageLocale(language);
		Log.e(TAG, "updateLocalApiLow==== "+locale.getLanguage());

		// From API 24 the locale is set with setLocales, below that with the locale field; the
		// resources are then updated on every API level.
		if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
			configuration.setLocales(new LocaleList(locale));
		}else{
			configuration.locale = locale;
		}
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return context;
	}

	/**
	 * 获取到context对象
	 * @param context
	 * @return
	 */
	private static Context createConfigurationContext(Context context, String language) {
		Configuration configuration = context.getResources().getConfiguration();
		Locale locale = MyLanguageUtils.getLanguageLocale(language);
		Log.d(TAG, "current Language locale = " + locale);
		configuration.setLocales(new LocaleList(locale));
		// Returns a new context built from the configuration; the caller must use the returned
		// context to see the locale.
		return context.createConfigurationContext(configuration);
	}

	/**
	 * 切换语言后-重启
	 * @param mClassName
	 * @param activity
	 */
	public static void switchLanguage(String mLanguage, Activity activity, Class<?> mClassName) {
		// The key is saved before the restart, so getLanguage already returns the new value in the
		// new task. CLEAR_TASK with NEW_TASK removes the activities of the current task and starts
		// mClassName as the root of a new one.
		setLanguage(mLanguage);
		Intent intent = new Intent(activity, mClassName);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}

	public static void switchLanguage(String mLanguage, Activity activity, Class<?> mClassName,Bundle savedInstanceState) {
		setLanguage(mLanguage);
		Intent intent = new Intent(activity, mClassName);
		// When a bundle is given, its entries are copied into the intent extras so the restarted
		// activity receives them.
		if (savedInstanceState!=null){
			intent.putExtras(savedInstanceState);
		}
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * 生成使用所设语言配置的context，出错时返回原context
	 * @param context
	 * @return
	 */
	public static Context getNewLocalContext(Context context) {
		try {
			Context newContext = attachBaseContext(context);
			Configuration cfg = newContext.getResources().getConfiguration();

			// The override below replaces any non-null override configuration with the localized
			// one (cfg), so a later override on this wrapper cannot swap out the locale.
			return new ContextThemeWrapper(newContext,R.style.Theme_AppCompat_Empty){
				@Override
				public void applyOverrideConfiguration(Configuration overrideConfiguration) {
					if (overrideConfiguration != null) {
						overrideConfiguration.setTo(cfg);
					}
					super.applyOverrideConfiguration(overrideConfiguration);
				}
			};
		} catch (Exception e) {
			e.printStackTrace();
		}
		return context;
	}

	/**
	 * Unlike attachBaseContext, this returns nothing; only the resources of the given context are
	 * rewritten.
	 */
	public static void updateApplicationLocale(Context context, String language) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale locale = MyLanguageUtils.getLanguageLocale(language);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			configuration.setLocales(new LocaleList(locale));
		} else {
			configuration.setLocale(locale);
		}
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}
	
	/**
	 * 获取当前的语言
	 * @return
	 */
	public static Locale getCurrentLanguageLocale() {
		// Reads the utilcode library's applied language rather than the key saved here; a null
		// result gives Locale.CHINESE.
		Locale applied = LanguageUtils.getAppliedLanguage();
		return applied==null? Locale.CHINESE:applied;
	}

	/**
	 * 当前语言的代码，英文为en_US，其余为zh_CN
	 * @param context
	 * @return
	 */
	public static String getCurrentLanguageStr(Context context) {
		String language ;
		// Any locale whose language is English maps to en_US. Every other
		// result maps to zh_CN.
		if(TextUtils.equals(getCurrentLocale(context).getLanguage(), Locale.ENGLISH.getLanguage())){
			language = "en_US";
		}else {
			language = "zh_CN";
		}
		return language;

	}

	/**
	 * 供服务器使用的语言代码，英文为en-US，其余为zh-CN
	 * @param context
	 * @return
	 */
	public static String getCurrentLanguageStr_server(Context context) {
		String language ;
		// Uses the same decision as getCurrentLanguageStr but writes the codes with a hyphen.
		if(TextUtils.equals(getCurrentLocale(context).getLanguage(), Locale.ENGLISH.getLanguage())){
			language = "en-US";
		}else {
			language = "zh-CN";
		}
		return language;

	}

	/**
	 * @param context
	 * @param resources
	 * @param locale
	 */
	public static void applyLanguage(Context context, Resources resources, Locale locale) {
		// Sets the locale on the resources' configuration and then updates those resources in
		// place.
		Configuration configuration = resources.getConfiguration();
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
			configuration.setLocales(new LocaleList(locale));
		}else {
			configuration.setLocale(locale);
		}
		context.createConfigurationContext(configuration);
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
	}

}
