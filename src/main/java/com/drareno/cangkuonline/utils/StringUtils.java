package com.drareno.cangkuonline.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 转为空字符串
     */
    public static String null2Str(Object value) {
        return null2Str(value, "");
    }

    /**
     * null 或空字符串时返回默认值
     */
    public static String null2Str(Object value, String defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        String str = value.toString();
        if (str.isEmpty() || "null".equals(str)) {
            return defaultValue;
        }
        return str;
    }

    /**
     * 字符串转 int，无法转换时返回 0
     */
    public static int str2Int(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }
}
