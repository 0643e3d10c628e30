/*
 * Keeps one JSON array string under the "data" key of a private SharedPreferences file and reads
 * item names back from it. init must store the context and file name before the first getInstance
 * call. The lazily built singleton then opens the file once and shares its editor with every read
 * and write method.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class PurchaseTypeUtils {

    private static String mFileName = null;
    private static Context mContext = null;

    private static PurchaseTypeUtils spUtil = null;
    private static SharedPreferences saveInfo = null;
    private static SharedPreferences.Editor saveEditor = null;

    /**
     * Throws if init has not run yet. The saveInfo check keeps the preferences file and editor
     * from being opened again.
     */
    private PurchaseTypeUtils() {
        if (mContext == null) {
            throw new NullPointerException("此类没有进行初始化");
        } else {
            if (null == saveInfo) {
                saveInfo = mContext.getSharedPreferences(mFileName,
                        Context.MODE_PRIVATE);
                saveEditor = saveInfo.edit();
            }
        }
    }

    public static void init(Context context, String fileName) {
        mContext = context;
        mFileName = fileName;
    }

    public static PurchaseTypeUtils getInstance() {
        // Rechecks inside the class lock before constructing, so a second caller that waited on
        // the lock reuses the instance.
        if (spUtil == null) {
            // 同步代码块
            synchronized (PurchaseTypeUtils.class) {
                if (spUtil == null) {
                    spUtil = new PurchaseTypeUtils();
                }
            }
        }
        return spUtil;
    }

    public boolean clearAll(){
        saveEditor.clear();
        // Clear removes every key in the file, and commit writes synchronously and returns whether
        // the write succeeded.
        return saveEditor.commit();
    }

   public void setIOType(String ioType){
        // Overwrites the same key that updateIOType writes. The commit result is dropped.
        saveEditor.putString("data",ioType).commit();
   }

    public void updateIOType(JSONArray jsonArray){
        saveEditor.putString("data",jsonArray.toString()).commit();
    }

   public String getIOType(){
        // Returns an empty string when nothing has been stored.
        return saveInfo.getString("data","");
   }

    public List<String> getIOTypeNameList(){
        String data =  saveInfo.getString("data","");
        List<String> dataList = new ArrayList<>();
        // Empty or invalid JSON, or an element without "name", throws and is caught. The names
        // gathered so far are then returned, so [{"name":"A"},{"x":1}] yields [A].
        try {
            JSONArray jsonArray =new JSONArray(data);
            if(jsonArray.length()>0){
                for (int i = 0; i < jsonArray.length(); i++) {
                    dataList.add(jsonArray.getJSONObject(i).getString("name"));
                }
            }
        }catch (Exception e){

        }
        return dataList;
    }

    public String getIOTypeName(){
        String data =  saveInfo.getString("data","");
        String name = "";
        try {
            JSONArray jsonArray =new JSONArray(data);
            if(jsonArray.length()>0){
                List<String> dataList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    dataList.add(jsonArray.getJSONObject(i).getString("name"));
                }
                // A name is returned only for exactly one entry. Two entries, or none, give "".
                if (dataList.size()==1){
                    name =dataList.get(0);
                }

            }
        }catch (Exception e){

        }
        return name;
    }
}
