/*
 * Keeps multi-select state in lists of maps, each holding a "name" and an "isSelected" Boolean,
 * and reads it back. A list is built from plain names, toggled by position, then filtered down to
 * the selected maps or names; getSelectedIds turns chosen names into "id" values taken from a
 * separate name/id list. The flags are read through DataValueHelper with false as the default, and
 * null inputs give empty results.
 */
package com.drareno.cangkuonline.utils;

import com.drareno.cangkuonline.helper.DataValueHelper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表工具：多选列表的选中状态（"name"/"isSelected"），重复判断等
 */
public class ListUtils {

    private static final String KEY_NAME = "name";
    private static final String KEY_SELECTED = "isSelected";
    private static final String KEY_ID = "id";

    /**
     * 把字符串列表转为多选列表，checkedList 中的项标记为选中
     */
    public static List<Map<String, Object>> convertToCheckedListFromStringList(List<String> data, List<String> checkedList) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (String name : data) {
            Map<String, Object> map = new HashMap<>();
            map.put(KEY_NAME, name);
            // contains uses equals, so each duplicate name in data gets its own entry, and all
            // copies of a checked name start selected.
            map.put(KEY_SELECTED, checkedList != null && checkedList.contains(name));
            result.add(map);
        }
        return result;
    }

    /**
     * 切换某一项的选中状态
     */
    public static void toggleSelectionStatus(List<Map<String, Object>> data, int pos) {
        // A null list or an out-of-range position is ignored without any error.
        if (data == null || pos < 0 || pos >= data.size()) {
            return;
        }
        Map<String, Object> item = data.get(pos);
        boolean selected = DataValueHelper.getDataValueBoolean(item.get(KEY_SELECTED), false);
        // The new Boolean is written into the same map, so every holder of the list sees the
        // change; no adapter is notified here.
        item.put(KEY_SELECTED, !selected);
    }

    /**
     * 已选中的项
     */
    public static List<Map<String, Object>> getSelectedMaps(List<Map<String, Object>> data) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        for (Map<String, Object> item : data) {
            if (DataValueHelper.getDataValueBoolean(item.get(KEY_SELECTED), false)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 已选中项的名称
     */
    public static List<String> getSelectedItems(List<Map<String, Object>> data) {
        List<String> result = new ArrayList<>();
        for (Map<String, Object> item : getSelectedMaps(data)) {
            // A missing name is added as an empty string, so the result has one entry per selected
            // map.
            result.add(DataValueHelper.getDataValue(item.get(KEY_NAME), ""));
        }
        return result;
    }

    /**
     * 按名称在 data（"name"/"id"）中找出选中名称对应的 id，没有对应的名称跳过
     */
    public static JSONArray getSelectedIds(List<Map<String, Object>> data, List<String> selectedNames) {
        JSONArray ids = new JSONArray();
        if (data == null || selectedNames == null) {
            return ids;
        }
        // The output follows the order of selectedNames, not data; the first item with a matching
        // name wins, and names without a match are skipped, so ids can be shorter than
        // selectedNames.
        for (String name : selectedNames) {
            for (Map<String, Object> item : data) {
                if (name != null && name.equals(DataValueHelper.getDataValue(item.get(KEY_NAME), ""))) {
                    ids.put(item.get(KEY_ID));
                    break;
                }
            }
        }
        return ids;
    }

    /**
     * 列表中是否已有相同的内容
     */
    public static boolean isRepeat(String content, List<String> list) {
        // A null list or null content counts as not repeated.
        if (list == null || content == null) {
            return false;
        }
        for (String s : list) {
            if (content.equals(s)) {
                return true;
            }
        }
        return false;
    }
}
