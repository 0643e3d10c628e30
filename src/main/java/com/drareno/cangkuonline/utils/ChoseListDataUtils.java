/*
 * Converts between display names and codes in option arrays whose elements are JSON objects with
 * "name" and "value" fields. Lookups scan in array order and return the first match, so later
 * duplicates are never reached. Null input, no match and a parse failure all give an empty string
 * rather than an exception.
 */
package com.drareno.cangkuonline.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项列表（{name, value} 的 JSON 数组）的名称与值互相转换
 */
public class ChoseListDataUtils {

    /**
     * 按值查找显示名称，找不到或解析失败返回 ""
     */
    public static String getName(JSONArray array, String value) {
        if (array == null || value == null) {
            return "";
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // getString throws when an element has no "value", which ends the whole scan, so
                // one broken element hides any match after it.
                if (value.equals(jsonObject.getString("value"))) {
                    return jsonObject.getString("name");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按显示名称查找值，找不到或解析失败返回 ""
     */
    public static String getValue(JSONArray array, String name) {
        if (array == null || name == null) {
            return "";
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // The same applies here: an element without "name" stops the search and the method
                // falls through to "".
                if (name.equals(jsonObject.getString("name"))) {
                    return jsonObject.getString("value");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 所有显示名称，按数组顺序；解析到一半失败时返回已取到的部分
     */
    public static List<String> getNameList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        // A JSONException stops the loop but keeps the names already added, e.g. a bad third
        // element returns the first two.
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i).getString("name"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
