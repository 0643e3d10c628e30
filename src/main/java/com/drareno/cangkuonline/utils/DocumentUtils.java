/*
 * Maps document type codes to the direction sent with goods queries, and flattens document
 * entities into nested HashMaps. An entity is serialized to JSON text with Gson, parsed back with
 * org.json, and toValue then recurses through it, turning objects into HashMaps, arrays into
 * ArrayLists and JSON null into Java null.
 */
package com.drareno.cangkuonline.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 单据相关的转换：单据类型对应的方向，单据实体转 JSON / Map
 * 单据类型：1入库 2出库 3盘点 4调拨 5采购订单 6销售订单 7领用 12请购
 */
public class DocumentUtils {

    /** 方向：入 */
    public static final int DIRC_IN = 1;
    /** 方向：出 */
    public static final int DIRC_OUT = 2;
    /** 方向：不限（全部） */
    public static final int DIRC_ALL = 9;

    /**
     * 查询货品时上传的方向（direc）。与选货页一致，直接用单据类型；没有单据类型（<=0）时为 9，不限方向。
     */
    public static int getDirc(int documentType) {
        // Any positive type passes through unchanged, e.g. 4 gives 4; 0 or a negative type gives
        // 9.
        return documentType > 0 ? documentType : DIRC_ALL;
    }

    /**
     * 只按出入区分的方向：入库、采购订单为 1（入），其余为 2（出）
     */
    public static int getDircByChuRu(int documentType) {
        // Only types 1 and 5 map to in; every other code, including 0 and unknown ones, maps to
        // out.
        if (documentType == 1 || documentType == 5) {
            return DIRC_IN;
        }
        return DIRC_OUT;
    }

    /**
     * 实体转 JSON 字符串
     */
    public static String getJsonStr(Object item) {
        // By Gson's default, null fields are left out of the JSON, so they never appear as keys in
        // itemToMap's result.
        return new Gson().toJson(item);
    }

    /**
     * 实体按字段名转为可序列化的 HashMap（嵌套对象转 HashMap，数组转 ArrayList，空值为 null）
     */
    public static HashMap<String, Object> itemToMap(Object item) throws JSONException {
        // A null entity gives an empty map rather than an exception.
        if (item == null) {
            return new HashMap<>();
        }
        JSONObject jsonObject = new JSONObject(getJsonStr(item));
        return toMap(jsonObject);
    }

    private static HashMap<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(jsonObject.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.get(i)));
        }
        return list;
    }

    private static Object toValue(Object value) throws JSONException {
        // JSONObject.NULL is org.json's marker for a JSON null and is turned into a plain Java
        // null here.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        // Strings and booleans stay as parsed; numbers keep the type org.json chose from the text,
        // such as Integer for 3 or Double for 3.5.
        return value;
    }
}
