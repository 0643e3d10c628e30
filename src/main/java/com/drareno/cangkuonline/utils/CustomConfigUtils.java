/*
 * Holds custom-form configuration. A lazily created singleton wraps one SharedPreferences file of
 * string settings, and static helpers turn stored JSON into CustomItem lists or field lookups and
 * set view visibility for fields and required markers. init must run before the first getInstance.
 * The file is opened when the singleton is built, so a later init call changes neither the file
 * nor the instance.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.drareno.cangkuonline.entity.CustomItem;
import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomConfigUtils {
	/** 上下文 */
	private static Context mContext;
	/** 保存的文件名 */
	private static String mFileName;
	/** 用来获取保存的对象 */
	private static SharedPreferences saveInfo;
	/** 保存 */
	private static SharedPreferences.Editor saveEditor;
	/** 单例设计模式的对象 */
	private static CustomConfigUtils spUtil;

	/**
	 * 在进行使用SharedPreferences的工具类之前，需要进行 初始化方法（init（Context,String）），
	 * 如果没有进行初始化就使用该类，会抛出空对象异常，因为此类使用了单例设计模式
	 */
	private CustomConfigUtils() {
		if (mContext == null) {
			throw new NullPointerException("此类没有进行初始化");
		}
		if (saveInfo == null) {
			saveInfo = mContext.getSharedPreferences(mFileName,
					Context.MODE_PRIVATE);
			// One shared editor serves all writes, and each setter commits at once, so values
			// reach storage before the call returns.
			saveEditor = saveInfo.edit();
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
		mContext = context;
		mFileName = fileName;
	}

	/**
	 * 得到静态CustomConfigUtils的对象的方法
	 *
	 * @return CustomConfigUtils的对象
	 */
	public static CustomConfigUtils getInstance() {
		// The second null check inside the lock stops two threads that both saw null from building
		// two instances.
		if (spUtil == null) {
			synchronized (CustomConfigUtils.class) {
				if (spUtil == null) {
					spUtil = new CustomConfigUtils();
				}
			}
		}
		return spUtil;
	}

	/**
	 * 清空文件
	 */
	public boolean clearAll() {

		saveEditor.clear();

		// commit() returns false if writing to storage fails, so callers can tell whether the
		// clear was persisted.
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
	public void setCustomConfig(String key, String value) {
		saveEditor.putString(key, value).commit();
	}

	/**
	 * 取出string类型的数据信息
	 *
	 * @param key
	 *            保存时候传入的key值
	 * @return 保存的值，没有时返回空字符串
	 */
	public String getCustomConfig(String key) {
		return saveInfo.getString(key, "");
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
	public String getCustomConfig(String key,String defValue) {
		return saveInfo.getString(key, defValue);
	}

	/**
	 * Shows or hides a field row together with its required marker. A hidden row always hides the
	 * marker, and a visible row shows the marker only when required is true.
	 */
	public static void setGone(LinearLayout ll, TextView tv,boolean isShow,boolean required){
		if(isShow){
			ll.setVisibility(View.VISIBLE);
			if(required){
				tv.setVisibility(View.VISIBLE);
			}else{
				tv.setVisibility(View.GONE);
			}
		}else{
			ll.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
		}
	}
	/**
	 * pda设置自定义表单中要显示的字段ll
	 * @param ll
	 *            要隐藏ll
	 * @param isShow 是否显示
	 */
	public static void setGone(LinearLayout ll,boolean isShow){
		if(isShow){
			ll.setVisibility(View.VISIBLE);
		}else{
			ll.setVisibility(View.GONE);
		}
	}
	/**
	 * 设置自定义表单必填项
	 * @param tv
	 * @param required
	 */
	public static void setRequired(TextView tv,boolean required){
		if(required){
			tv.setVisibility(View.VISIBLE);
		}else{
			tv.setVisibility(View.GONE);
		}
		// Stores the flag on the view as a Boolean tag even when the marker is hidden, so it can
		// be read back from the TextView itself.
		tv.setTag(required);
	}

	/**
	 * 传入json数据解析后直接返回列表数据
	 */
	public static List<CustomItem> getData(String customStr){
		List<CustomItem> items=new ArrayList<>();
		if(!TextUtils.isEmpty(customStr)){
			Gson gson = new Gson();
			// Null or empty input returns an empty list. Text that is not a JSON array makes parse
			// or getAsJsonArray throw, and this method does not catch it.
			JsonElement jsonElement = new JsonParser().parse(customStr);
			JsonArray asJsonArray = jsonElement.getAsJsonArray();
			for (JsonElement json:asJsonArray){
				CustomItem customItem=gson.fromJson(json,new TypeToken<CustomItem>(){}.getType());
				items.add(customItem);
			}
		}
		return items;
	}

	/**
	 * 过滤文本型资源扩展数据
	 * 返回ItemV值
	 */
	public static List<String> getResNameList(String customStr){
		List<String> items=new ArrayList<>();
		if(!TextUtils.isEmpty(customStr)){
			Gson gson = new Gson();
			JsonElement jsonElement = new JsonParser().parse(customStr);
			JsonArray asJsonArray = jsonElement.getAsJsonArray();
			for (JsonElement json:asJsonArray){
				CustomItem customItem=gson.fromJson(json,new TypeToken<CustomItem>(){}.getType());
				// Items whose itemV gives an empty string through DataValueHelper are skipped, and
				// the rest keep their array order.
				String itemV = DataValueHelper.getDataValue(customItem.getItemV(), "");
				if (!TextUtils.isEmpty(itemV)){
					items.add(itemV);
				}
			}
		}
		return items;
	}

	/**
	 * 获取文本型资源字段
	 * 如资源扩展中文本型1 比对为res1
	 * 传入itemV值
	 */
	public static String getResDataType(String itemV,String customStr){
		// Defaults to "res1" when the input is empty or no matching text-type entry is found.
		String text = "res1";
		if(!TextUtils.isEmpty(customStr)){
			Gson gson = new Gson();
			JsonElement jsonElement = new JsonParser().parse(customStr);
			JsonArray asJsonArray = jsonElement.getAsJsonArray();
			for (JsonElement json:asJsonArray){
				CustomItem customItem=gson.fromJson(json,new TypeToken<CustomItem>(){}.getType());
				String result = DataValueHelper.getDataValue(customItem.getItemV(), "");
				// Example: for itemV "Color" and an entry with itemV "Color" and itemID "文本型3",
				// the result is "res3". A matching entry whose itemID is not one of the eight text
				// types is skipped, and the search continues to the next entry.
				if (!TextUtils.isEmpty(result)&&itemV.equals(result)){
					if (customItem.getItemID().equals("文本型1")){
						text="res1";
					}else if (customItem.getItemID().equals("文本型2")){
						text="res2";
					}else if (customItem.getItemID().equals("文本型3")){
						text="res3";
					}else if (customItem.getItemID().equals("文本型4")){
						text="res4";
					}else if (customItem.getItemID().equals("文本型5")){
						text="res5";
					}else if (customItem.getItemID().equals("文本型6")){
						text="res6";
					}else if (customItem.getItemID().equals("文本型7")){
						text="res7";
					}else if (customItem.getItemID().equals("文本型8")){
						text="res8";
					}else{
						// 不是文本型字段，继续查找
						continue;
					}
					break;
				}
			}
		}

		return text;
	}

	/**
	 * 解析json数组，返回其中的字符串列表
	 */
	public static List<String> getResValueList(String customStr){
		List<String> items=new ArrayList<>();
		// customStr must be non-null, and "" yields an empty list. Invalid JSON is printed and
		// returns whatever was collected before the error.
		if(!customStr.equals("")){
			JSONArray jsonArray;
			try {
				jsonArray = new JSONArray(customStr);
				if (jsonArray.length()>0){
					for (int i = 0; i <jsonArray.length() ; i++) {
						items.add(jsonArray.getString(i));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return items;
	}

	/**
	 * 返回自定义值
	 */
	public static String getCustomValue(List<CustomItem> items,String key){
		// Returns the value of the first item whose itemID equals key. When no item matches, the
		// key itself is returned, and the key is also the fallback handed to DataValueHelper; for
		// example, key "hpmc" with no match gives "hpmc".
		for (CustomItem item:items){
			if (item.getItemID().equals(key)){
				return DataValueHelper.getDataValue(item.getItemV(),key);
			}
		}
		return key;
	}
	/**
	 * 判断字段是否为必填项，找不到时默认为必填
	 */
	public static boolean isInput(String customStr,String clumnName){
		JSONArray jsonArray;
		try {
			// Returns the isinput flag of the first entry whose clumnname matches. A parse error,
			// a missing field or no match at all falls through to true, so unknown columns count
			// as required.
			jsonArray = new JSONArray(customStr);
			for (int i = 0; i <jsonArray.length() ; i++) {
				JSONObject jsonObject=jsonArray.getJSONObject(i);
				if (jsonObject.getString("clumnname").equals(clumnName)){
					return jsonObject.getBoolean("isinput");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return true;
	}
}
