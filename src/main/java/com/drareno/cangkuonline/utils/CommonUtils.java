/*
 * Small helpers for strings, arrays, the clipboard, text fields, numbers and request parameter
 * lists, each treating null input as empty or as a default instead of throwing.
 */
package com.drareno.cangkuonline.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.drareno.cangkuonline.webservice.OkhttpManager;

import java.util.List;

/**
 * 通用工具方法
 */
public class CommonUtils {

    /**
     * 把 add 拼接到 str 后面，两者都非空时用 conner 连接
     */
    public static String connerStr(String str, String add, String conner) {
        // A null or empty base returns add alone, so no leading separator appears: ("", "b", ",")
        // gives "b", ("a", "b", ",") gives "a,b", ("a", "", ",") gives "a".
        if (str == null || str.isEmpty()) {
            return add == null ? "" : add;
        }
        if (add == null || add.isEmpty()) {
            return str;
        }
        return str + (conner == null ? "" : conner) + add;
    }

    /**
     * 两个字符串数组首尾相接
     */
    public static String[] appendStringArray(String[] first, String[] second) {
        // Null arrays count as empty, so the result is never null and its length is the sum of
        // both lengths.
        if (first == null) {
            first = new String[0];
        }
        if (second == null) {
            second = new String[0];
        }
        String[] result = new String[first.length + second.length];
        System.arraycopy(first, 0, result, 0, first.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    /**
     * 复制内容到剪贴板
     */
    public static void copyContentToClipboard(String content, Context context) {
        // The service lookup can give null, in which case nothing is copied.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return;
        }
        // The clip always carries the fixed label "Label"; null content is copied as an empty
        // string.
        cm.setPrimaryClip(ClipData.newPlainText("Label", content == null ? "" : content));
    }

    /**
     * 在数组中查找选中的值，返回其位置，找不到返回 -1
     */
    public static int getChosedPosition(String[] values, String value) {
        if (values == null || value == null) {
            return -1;
        }
        // Returns the first matching index, so a duplicate value later in the array is never
        // reported.
        for (int i = 0; i < values.length; i++) {
            if (value.equals(values[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 所有文本框都为空（去掉首尾空格后）时返回 true
     */
    public static boolean isEmptyTextView(TextView... views) {
        if (views == null) {
            return true;
        }
        // Null views, null text and whitespace-only text all count as empty; the first field with
        // real content returns false, and zero views return true.
        for (TextView view : views) {
            if (view != null && view.getText() != null && !view.getText().toString().trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 字符串转 int，无法转换时返回默认值
     */
    public static int stringToInt(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Trimming first lets " 12 " parse as 12; "1.5", "abc" or a value beyond the int range
            // gives the default.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 参数列表转为数组
     */
    public static OkhttpManager.Param[] toParamArrary(List<OkhttpManager.Param> params) {
        if (params == null) {
            return new OkhttpManager.Param[0];
        }
        // A zero-length array lets toArray allocate one of the right size and type.
        return params.toArray(new OkhttpManager.Param[0]);
    }
}
