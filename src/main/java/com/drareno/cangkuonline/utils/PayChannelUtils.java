/*
 * Keeps a JSON array string under the key "data" in a private SharedPreferences file, behind a
 * lazily created singleton. init must store the context and file name before the first
 * getInstance, because the constructor opens the file from those static fields. Writers commit
 * synchronously. Readers parse the array and collect each element's "name" field.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PayChannelUtils {
	private static Context mContext;
	private static SharedPreferences saveInfo;
	private static SharedPreferences.Editor saveEditor;
	private static PayChannelUtils spUtil;
	private static String mFileName;
	
	/**
	 * 私有构造函数，未调用init时抛出异常
	 */
	private PayChannelUtils(){
		if(mContext == null){
			throw new NullPointerException("此类没有进行初始化");
		}
		
		// The file is opened only once per process, so calling init again with another name after
		// the first getInstance does not change the file in use.
		if(saveInfo == null){
			saveInfo = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
			saveEditor = saveInfo.edit();
		}
	}
	/**
	 * 初始化
	 * @param fileName 配置文件名
	 */
	public static void init(Context context, String fileName){
		mContext = context;
		mFileName = fileName;
	}
	
	/**
	 * 获取单例
	 * @return PayChannelUtils
	 */
	public static PayChannelUtils getInstance(){
		// The outer check skips the lock once the instance exists. The inner check stops two
		// threads that both passed the outer one from each constructing an instance.
		if(spUtil == null){
			//多线程判断，用于第一次初始化
			synchronized (PayChannelUtils.class) {
				if(spUtil==null){
					spUtil = new PayChannelUtils();
				}
				
			}
		}
		return spUtil;
	}
	
	/**
	 * 清除所有
	 */
	public boolean clearAll() {
		// Clears every key in this file, not only "data", and returns whether the commit
		// succeeded.
		saveEditor.clear();
		return saveEditor.commit();
	}
	
	/**
	 * 设置分类类型
	 */
	public void setPayChannel(String channels) {
		// setPayChannel and updatePayChannel both overwrite the same "data" key.
		saveEditor.putString("data", channels).commit();
	}

	/**
	 * 更新分类类型
	 */
	public void updatePayChannel(JSONArray channels) {
		// Stores the array's JSON text, which the name readers below can parse, unlike an
		// arbitrary string given to setPayChannel.
		saveEditor.putString("data", channels.toString()).commit();
	}
	/**
	 * 获取分类类型
	 * @return 
	 */
	public String getPayChannel() {
		
		return saveInfo.getString("data", "");
	}

	/**
	 * 所有条目的name列表，解析失败时返回已解析的部分
	 */
	public List<String> getPayChannelNameList() {
		String data =saveInfo.getString("data", "");
		List<String> list = new ArrayList<String>();
		try {
			// An empty or non-JSON stored value throws here and leaves the list empty. For
			// example, [{"name":"A"},{"name":"B"}] gives [A, B].
			JSONArray array = new JSONArray(data);
			if(array.length()>0) {
				for (int i = 0; i < array.length(); i++) {
					list.add(array.getJSONObject(i).getString("name"));
				}
			}
		} catch (Exception e) {
		}
		return list;
	}
	/**
	 * 仅有一个条目时返回其name，否则返回空字符串
	 */
	public String getPayChannelName() {
		String data =saveInfo.getString("data", "");
		String channelName = "";
		try {
			// For example, [{"name":"A"}] gives "A", and two entries give "". Empty or unparsable
			// data also gives "".
			JSONArray array = new JSONArray(data);
			if(array.length()>0){
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					list.add(array.getJSONObject(i).getString("name"));
				}
				if (list.size() == 1) {
					channelName = list.get(0);
				}
			}
		} catch (Exception e) {
		}
		return channelName;
	}

}
