/*
 * Converts loosely typed values, mostly from JSON, into display strings and primitives while
 * tolerating null. Nearly every method treats null, "", the text "null" and "anyType{}" as missing
 * and substitutes a default. The getDataValueByJsonObject* readers also swallow any exception, so
 * a bad or missing key yields the default. The jsonToMap family builds name/value maps that
 * getValueIsShowEmpty can filter, and the amount and price helpers mask values as "****" when
 * display is off.
 */
package com.drareno.cangkuonline.helper;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataValueHelper {

	// 末尾没有冒号(半角或全角)时补上半角冒号
	public static String getDataValueWithMaohao(Object value, String defaultValue) {

		// Only a present value gets the colon; the default comes back as given. For example "Name"
		// gives "Name:", while "Name:" and "Name：" are returned unchanged.
		if (value == null || value.toString().equals("")
				|| value.toString().equals("null")
				|| value.toString().equals("anyType{}")) {
			value = defaultValue;
		} else {
			value = value.toString();
			if (value.toString().length() > 0) {
				char lastC = value.toString().charAt(
						value.toString().length() - 1);
				String lastStr = String.valueOf(lastC);
				if (!lastStr.equals(":") && !lastStr.equals("：")) {
					value = value + ":";
				}

			}

		}
		return value.toString();

	}

	public static String getDataValue(Object value, String defaultValue) {

		// Any other value is returned through toString() as is, with no trimming, so " " is kept.
		if (value == null || value.toString().equals("")
				|| value.toString().equals("null")
				|| value.toString().equals("anyType{}")) {
			value = defaultValue;
		}
		return value.toString();

	}

	/**
	 * json数据转换成String
	 *
	 * @param json
	 * @param key
	 */
	public static String getDataValueByJsonObject(JSONObject json, String key) {

		String str = "";
		try {
			// has() keeps a missing key at "", and getDataValue also turns a stored text "null" or
			// "anyType{}" into "".
			if (json.has(key)) {
				str = getDataValue(json.getString(key), "");
			}

		} catch (Exception e) {

		}
		return str;
	}
	public static String getDataValueByJsonObjectDouble(JSONObject json, String key) {

		String str = "";
		try {
			if (json.has(key)) {
				// getDouble returns a primitive, so the text is Double.toString output: 5 becomes
				// "5.0", and large values may appear in exponent form.
				str = getDataValue(json.getDouble(key), "");
			}

		} catch (Exception e) {

		}
		return str;
	}

	public static double getDataValueByJsonObjectDouble(JSONObject json, String key,double defaultValue) {
		double d = defaultValue;
		try {
			if (json.has(key)) {
				// A missing key, or a value that getDouble cannot read as a number, leaves
				// defaultValue.
				d = getDataValueDouble(json.getDouble(key), 0);
			}

		} catch (Exception e) {

		}
		return d;
	}

	public static String getDataValueByJsonObjectFromDecimal(JSONObject json, String key) {

		String str = "";
		try {
			if (json.has(key)) {
				String num=json.getString(key);;
				// Text that DecimalsHelper.stringIsNumBer accepts is kept as is; other text is
				// re-parsed by BigDecimal, and if that also throws, the catch leaves "".
				if(DecimalsHelper.stringIsNumBer(num)) {
				 	 str = num;
				}
				else {
					BigDecimal bd=new BigDecimal(num);
					str=bd.toString();
				}

			}

		} catch (Exception e) {

		}
		return str;
	}

	public static boolean getDataValueByJsonObjectBoolean(JSONObject json, String key,boolean defaultValue) {

		boolean value = defaultValue;

		try {
			if (json.has(key)) {
				value = json.getBoolean(key);
			}

		} catch (Exception e) {

		}
		return value;
	}

	public static int getDataValueByJsonObjectInt(JSONObject json, String key, int defaultValue) {

		int num = defaultValue;

		try {
			if (json.has(key)) {
				// As with the boolean reader, a missing key or an unreadable value keeps
				// defaultValue.
				num = json.getInt(key);
			}

		} catch (Exception e) {

		}
		return num;
	}

	public static String getDataValueByJsonObjectDate(JSONObject json,String key) {

		String str="";
		try {
			if (json.has(key)) {
			 str = getDataValueDate(json.getString(key),"");
			}
		} catch (Exception e) {

		}
		return str;
	}
	public static String getDataValueDate(Object value, String defaultValue) {
		// 形如 yyyy-MM-ddTHH:mm:ss.SSS，只取日期部分

		if (value == null
				|| value.toString().equals("")
				|| value.toString().equals("null")
				|| value.toString().equals("anyType{}")) {
			value = defaultValue;
		}else {
			// Every "T" is replaced, not only the date-time separator. The cut uses the length
			// before replacement, which equals the new length, so yyyy-MM-ddTHH:mm:ss.SSS becomes
			// yyyy-MM-dd and text of ten characters or fewer is kept whole.
			int strLength=value.toString().length();

		   value=value.toString().replaceAll("T"," ");
         if(strLength>10) {
			 value=value.toString().substring(0,10);
		 }
		}
		return value.toString();
	}

	public static String getDataValueDate(Object   value, String defaultValue,int length) {
		// 形如 yyyy-MM-ddTHH:mm:ss.SSS，截取前length位

		if (value == null
				|| value.toString().equals("")
				|| value.toString().equals("null")
				|| value.toString().equals("anyType{}")) {
			value = defaultValue;
		}else {
			int strLength=value.toString().length();

			value=value.toString().replaceAll("T"," ");
			// Works like the overload above with a caller-chosen cut; for example length 16 keeps
			// yyyy-MM-dd HH:mm. The length check stops substring from running past the end.
			if(strLength>length) {
				value=value.toString().substring(0,length);
			}
		}
		return value.toString();
	}
	public static int getDataValueInt(Object value, int defaultValue) {
		int num = defaultValue;
		if (value == null
				|| value.toString().equals("")
				|| value.toString().equals("null")
				|| value.toString().equals("anyType{}")) {
			num = defaultValue;
		} else {
			try {
				// Only plain integer text parses; "12.5" or a number outside the int range falls
				// back to defaultValue.
				num = Integer.parseInt(value.toString());
			} catch (Exception e) {
				num = defaultValue;
			}
		}
		return num;
	}

	public static double getDataValueDouble(Object value, double defaultValue) {
		double num = defaultValue;

		if (value == null
				|| value.toString().equals("")
				|| value.toString().equals("null")
				|| value.toString().equals("anyType{}")) {
			num = defaultValue;
		} else {
			try {
				// Double.parseDouble accepts forms such as " 3.5 ", "1e3" and "NaN"; anything else
				// falls back to defaultValue.
				num = Double.parseDouble(value.toString());
			} catch (Exception e) {
				num = defaultValue;
			}
		}
		return num;
	}

	public static boolean getDataValueBoolean(Object value, boolean defaultValue) {

		boolean bool = defaultValue;

		if (value == null
				|| value.toString().equals("")
				|| value.toString().equals("null")
				|| value.toString().equals("anyType{}")) {
			bool = defaultValue;
		} else {
			try {
				// Boolean.parseBoolean never throws: any text other than "true" in any letter case
				// gives false, not defaultValue, so "yes" becomes false.
				bool = Boolean.parseBoolean(value.toString());
			} catch (Exception e) {
				bool = defaultValue;
			}
		}

		return bool;
	}

	public static String getDataValueByFromDecimal( Object value, String defaultValue) {

	String num="";
		// null is turned into "" first so the missing-value test below sends it to defaultValue; a
		// failed BigDecimal parse also returns defaultValue.
		if(value==null) {
			num="";
		}else {
			num=value.toString();
		}
		if(TextUtils.isEmpty(num)
				|| num.equals("null")
				|| num.equals("anyType{}") ) {
			num = defaultValue;
		}
		else {
			try {
				if(!DecimalsHelper.stringIsNumBer(num)) {
					BigDecimal bd=new BigDecimal(num);
					num=bd.toString();
				}

			}

			catch (Exception e) {
				num = defaultValue;
			}
		}
		return num;
	}

	public static String getDataValueByFromDecimal( Object value) {

		// value must be non-null here; the two-argument overload is the one that maps null to the
		// default.
		String num=value.toString();

		if(TextUtils.isEmpty(num)
				|| num.equals("null")
				|| num.equals("anyType{}") ) {
			num="";
		}
		else {
			try {
				if(!DecimalsHelper.stringIsNumBer(num)) {
					BigDecimal bd=new BigDecimal(num);
					num=bd.toString();
				}

			}

			catch (Exception e) {
				// Unlike the two-argument overload, a value that BigDecimal cannot parse yields ""
				// here.
				num="";
			}
		}
		return num;
	}

	// 是不是显示没有值的数据
	public static List<Map<String, Object>> getValueIsShowEmpty(
			List<Map<String, Object>> addInfos, boolean isAll) {
		List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();
		// With isAll, the caller's own list object is returned, even if it is null; otherwise a
		// new list is built, and a null input gives an empty list.
		if (isAll) {
			newList = addInfos;
		} else if (addInfos != null) {
			for (Map<String, Object> map : addInfos) {
				String value = DataValueHelper.getDataValue(map.get("value"),
						"").trim();
				String name = DataValueHelper.getDataValue(map.get("name"), "")
						.trim();

				// 有名称但没有值的数据不显示
				if (!(value.equals("") && (!name.equals("")))) {
					newList.add(map);
				}

			}
		}
		return newList;
	}

	public static Map<String, Object> jsonToMap(JSONObject json, String name,
			String key) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		try {
			resultMap.put("name", name);
			// For resd1 and resd2 the value is cut to its first ten characters, so a 19-character
			// text keeps only its first 10. In every branch, json.get throws JSONException for a
			// missing key, which sends control to the catch.
			if (key.equals("resd1") || key.equals("resd2")) {
				String value = getDataValue(json.get(key), "");
				if (!TextUtils.isEmpty(value) && value.length() >= 10) {
					value = value.substring(0, 10);
				}
				resultMap.put("value", value);
			} else {
				resultMap.put("value", getDataValue(json.get(key), ""));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			resultMap.put(name, "");
		}
		return resultMap;
	}

	public static Map<String, Object> jsonToMap(String name, String value) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("name", name);
		resultMap.put("value", value);

		return resultMap;
	}

	public static Map<String, Object> jsonToMapDouble(JSONObject json,
			String name, String key) {

		Map<String, Object> resultMap = new HashMap<String, Object>();
		try {
			// The value passes through getDataValueDouble with a 0 fallback and then
			// DecimalsHelper.subZeroAndDot; a result of "0" is shown as "".
			String value = DecimalsHelper.subZeroAndDot(String
					.valueOf(getDataValueDouble(json.get(key), 0)));
			resultMap.put("name", name);
			resultMap.put("value", value.equals("0") ? ("") : value);
		} catch (JSONException e) {
			e.printStackTrace();
			resultMap.put(name, "");
		}
		return resultMap;

	}

	public static Map<String, Object> jsonToMap(JSONObject json, String name,
			String key, int len) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		try {
			// The raw text is formatted by DecimalsHelper.Transfloat, with len as its length
			// argument.
			String value = DecimalsHelper.Transfloat(
					getDataValue(json.get(key), ""), len);
			resultMap.put("name", name);
			resultMap.put("value", value);

		} catch (JSONException e) {
			e.printStackTrace();
			resultMap.put(name, "");
		}
		return resultMap;
	}

	public static Map<String, Object> jsonToMap(JSONObject json, String name,
			String lowKey,String highKey,int len) {
		Map<String, Object> resultMap = new HashMap<String, Object>();

		try {
			String lowValue = DecimalsHelper.Transfloat(
					getDataValue(json.get(lowKey), ""), len);
			String highValue = DecimalsHelper.Transfloat(
					getDataValue(json.get(highKey), ""), len);
			resultMap.put("name", name);
			// When both formatted ends are empty, no "value" entry is written. Otherwise the text
			// is low + "-" + high, and a high of "0" leaves the text ending at the dash, so a low
			// of "5" gives "5-".
			if(highValue.equals("")&&lowValue.equals("")) {
				resultMap.put(name, "");
			}else {
				resultMap.put("value", lowValue+"-"+(highValue.equals("0")?"":highValue));
			}

		} catch (JSONException e) {
			e.printStackTrace();
			resultMap.put(name, "");
		}
		return resultMap;
	}

	public static String getJeChukuAndRuku(boolean isShowJe, Double je,
			int showDecimalLength) {
		// The amount is shown only when isShowJe is true, with zero shown as "--"; false masks
		// it as "****". je must be non-null.
		if (isShowJe) {
			// Double.compareTo ranks -0.0 below 0.0, so only positive zero gives "--"; NaN does
			// not count as zero either.
			if(je.compareTo(0.0d)==0) {
				return "--";
			}
			else {
				return DecimalsHelper.Transfloat(String.valueOf(je),
				showDecimalLength);
			}
		  } else {
			return "****";
				}
		  }


	public static String getJeOrder(boolean isShowJe, Double je,
			int showDecimalLength) {
		// Follows the same rules as getJeChukuAndRuku: "****" when hidden, "--" for zero, and
		// otherwise Transfloat with showDecimalLength.
		if (isShowJe) {
			if(je.compareTo(0.0d)==0) {
				return "--";
			}
			else {
				return DecimalsHelper.Transfloat(String.valueOf(je),
						showDecimalLength);
			}
		  } else {
			return "****";
		  }

		  }
		
    public static String getCkj(boolean isShowPrice, String price) {
        // An empty price gives "" even when isShowPrice is false; otherwise isShowPrice false gives
        // "****".
        if (TextUtils.isEmpty(price)) {
            return "";
        } else {
            if (!isShowPrice) {
                return "****";
            } else {
                return price ;
            }
        }
    }

}
