/*
 * Keeps the in/out type configuration as one JSON array string under the key "data" in a private
 * SharedPreferences file, and reads it back filtered by direction. init only records a Context and
 * file name; it must run before the first getInstance, which opens the file and caches its editor
 * in static fields. Later init calls don't reopen the file. getIOTypeList and getIOTypeName
 * re-parse the stored text on every call.
 */
package com.drareno.cangkuonline.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.drareno.cangkuonline.helper.DataValueHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IOTypeUtils {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static IOTypeUtils spUtil;
    /**
     * Static and set only while it is still null, so the file chosen by the first getInstance
     * stays in use for every later call.
     */
    private static SharedPreferences saveInfo;//全局变量
    private static SharedPreferences.Editor saveEditor;
    private static String mFileName;
    private static Context mContext;

    /**
     * Fails with NullPointerException when init has not supplied a Context yet.
     */
    private IOTypeUtils() {
        if (mContext == null) {
            throw new NullPointerException("此类没有进行初始化");
        }
        if (saveInfo == null) {
            saveInfo = mContext.getSharedPreferences(mFileName, Context.MODE_PRIVATE);
            saveEditor = saveInfo.edit();
        }
    }

    /**
     * Only stores the values; nothing is opened until getInstance runs.
     */
    public static void init(Context context, String fileName) {
        mContext = context;
        mFileName = fileName;
    }

    public static IOTypeUtils getInstance() {
        if (spUtil == null) {
            synchronized (IOTypeUtils.class) {
                if (spUtil == null) {
                    spUtil = new IOTypeUtils();
                }
            }
        }
        return spUtil;
    }

    /**
     * Removes every key in the file, not only "data", and commits synchronously, returning whether
     * the write succeeded.
     */
    public boolean clearAll() {
        saveEditor.clear();
        return saveEditor.commit();
    }

    /**
     * Replaces the whole JSON text; the commit result is dropped.
     */
    public void setIOType(String data) {
        saveEditor.putString("data", data).commit();
    }

    public String getIOType() {
        return saveInfo.getString("data", "");
    }


    /**
     * An empty or invalid string makes the JSONArray constructor throw, and the empty list is
     * returned. An entry matches when its "dirc" value equals the text label for this direction
     * (one label for DocumentUtils.DIRC_IN, the other for any other value) or equals dirc as an
     * integer. An exception inside the loop, such as a missing "name" or "isshow", stops the scan
     * and keeps the names added so far.
     */
    public List<String> getIOTypeList(int dirc, boolean showAll) {
        String data = saveInfo.getString("data", "");
        List<String> dataList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(data);
            JSONObject jsonObject;
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    if (DataValueHelper.getDataValueByJsonObject(jsonObject, "dirc").equals(dirc == DocumentUtils.DIRC_IN ? "入库" : "出库") ||
                            DataValueHelper.getDataValueByJsonObjectInt(jsonObject, "dirc", -1) == dirc) {
                        // With showAll every matching entry counts; otherwise only entries whose
                        // "isshow" is true.
                        if (showAll || jsonObject.getBoolean("isshow") && !showAll) {
                            dataList.add(jsonObject.getString("name"));
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        return dataList;
    }


    /**
     * All type names of direction dirc, hidden ones included, as an array for the history filter
     * pickers. Empty when none are configured.
     */
    public String[] getIOTypeNameList(int dirc) {
        return getIOTypeList(dirc, true).toArray(new String[0]);
    }

    /**
     * 指定类型的引号方式有几个,返回选项。如果两个以上需要手动选择
     */
    public String getIOTypeName(int dirc) {
        // Hidden entries are not counted. Unparsable data also yields "".
        String data = saveInfo.getString("data", "");
        try {
            JSONArray jsonArray = new JSONArray(data);
            JSONObject jsonObject;
            if (jsonArray.length() > 0) {
                List<String> dataList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    if (DataValueHelper.getDataValueByJsonObject(jsonObject, "dirc").equals(dirc == DocumentUtils.DIRC_IN ? "入库" : "出库") ||
                            DataValueHelper.getDataValueByJsonObjectInt(jsonObject, "dirc", -1) == dirc) {
                        if (jsonObject.getBoolean("isshow")) {
                            dataList.add(jsonObject.getString("name"));
                        }
                    }
                }
                // For example, two visible matches give "", as do zero matches.
                if (dataList.size() == 1) {
                    return dataList.get(0);
                }
            }
            return "";

        } catch (Exception e) {
            return "";
        }
    }

}
