/*
 * Decodes scanned barcode text. Codes are matched by cutting a substring at positions held in the
 * settings map that DataBaseMethod.getTMMacth() returns, and partMatch chooses the mode;
 * getMatchNum also checks that the cut text is a number and reports problems with Toasts. Other
 * methods strip a leading byte-order mark, detect JSON payloads, and pull the hpbm, batchCode and
 * sl fields out of them, returning "" or a caller default instead of throwing. createCode builds
 * random six-digit codes.
 */
package com.drareno.cangkuonline.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.drareno.cangkuonline.R;
import com.drareno.cangkuonline.database.DataBaseMethod;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeHelper {

    private static final int DEFAULT_CODE_LENGTH = 6;// 条码默认的长度
    private static final char[] CHARS = new char[] { '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9' };

    /**
     * 生成随机码
     * @return 返回6位字符串
     */
    public static String createCode() {
        // A fresh Random is created on each call, and each of the six characters is an
        // independently drawn digit, so leading zeros occur and a code can repeat (one million
        // possible values).
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        for (int j=0; j < DEFAULT_CODE_LENGTH; j++) {
            code.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return code.toString();
    }

    /**
     * 条码的匹配
     *
     * @param context
     * @param keywords
     * @return
     */
    public static String getMatchTM(Context context, String keywords) {

        Map<String, Integer> map = new HashMap<String, Integer>();
        DataBaseMethod db = new DataBaseMethod(context);
        map = db.getTMMacth();
        // partMatch -1 and 0 return keywords untouched, 1 cuts a substring, and any other value
        // returns "".
        switch (map.get("partMatch")) {
            case -1:
            case 0:
                break;

            case 1:
                if (map.containsKey("hpks")) {
                    // hpks is a 1-based start position and hpjz an inclusive 1-based end; for
                    // example "ABCDEFGH" with hpks 3 and hpjz 5 gives substring(2, 5) = "CDE".
                    // Text shorter than hpks comes back unchanged.
                    if (keywords.length() >= map.get("hpks")) {
                        if (map.containsKey("hpjz")) {
                            if (keywords.length() >= map.get("hpjz")) {
                                keywords = keywords
                                        .substring(map.get("hpks") - 1,
                                                map.get("hpjz"));
                            } else {
                                // Text shorter than hpjz keeps everything from the start position
                                // to its end; for example "ABCD" with hpks 3 and hpjz 5 gives
                                // "CD".
                                keywords = keywords.substring(map.get("hpks") - 1);
                            }
                        } else {
                            keywords = keywords.substring(map.get("hpks") - 1);
                        }
                    }
                }
                break;

            default:
                keywords = "";
                break;
        }

        return keywords;
    }

    /**
     * 数量的匹配
     *
     * @param context
     * @param keywords
     * @return
     */
    public static String getMatchNum(Context context, String keywords) {

        Map<String, Integer> map = new HashMap<String, Integer>();
        String result = "";
        DataBaseMethod db = new DataBaseMethod(context);
        // Unlike getMatchTM, the result starts empty and is set only by a successful numeric cut,
        // so modes -1 and 0, other values, a missing slks and every error path return "". Because
        // it shows Toasts, it needs a thread with a Looper, normally the UI thread.
        map = db.getTMMacth();

        switch (map.get("partMatch")) {
            case -1:
                Toast.makeText(context, R.string.tips_50,
                        Toast.LENGTH_LONG).show();
                break;

            case 0:
                break;

            case 1:
                if (map.containsKey("slks")) {
                    if (keywords.length() >= map.get("slks")) {
                        if (map.containsKey("sljz")) {
                            // This uses the same 1-based, end-inclusive cut as getMatchTM, with
                            // slks and sljz.
                            if (keywords.length() >= map.get("sljz")) {
                                keywords = keywords
                                        .substring(map.get("slks") - 1,
                                                map.get("sljz"));
                            } else {
                                keywords = keywords.substring(map.get("slks") - 1);
                            }
                        } else {
                            keywords = keywords.substring(map.get("slks") - 1);
                        }

                        // Accepts an optional minus sign, digits and an optional fractional part,
                        // such as "-12.50"; "1e3", "+5" and ".5" are rejected.
                        if (keywords.matches("^(-?\\d+)(\\.\\d+)?$")) {
                            result = DecimalsHelper.Transfloat(keywords, 8);
                        } else {
                            // 截取的内容不是数字
                            Toast.makeText(context, R.string.tips_52,
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // 条码长度不足
                        Toast.makeText(context, R.string.tips_51,
                                Toast.LENGTH_LONG).show();
                    }
                }

                break;
        }

        return result;

    }

    public static String getTxtEncode(InputStream in) throws IOException {
        // Reads at most three bytes and does not reset the stream, so a caller that needs the
        // content must use a fresh stream. If fewer bytes arrive, the rest of b stays zero and the
        // result is GBK.
        byte[] b = new byte[3];
        in.read(b);
        String code;
        // Each test compares the leading bytes with the byte-order mark of the charset it names;
        // later tests override earlier ones, and no match leaves GBK.
        if (b[0] == -1 && b[1] == -2) {
            code = "UTF-16";// 如果有BOM标记，就用对应的编码
        } else {// 没有就用GBK
            code = "GBK";
        }
        if (b[0] == -2 && b[1] == -1) {
            code = "Unicode";// 如果有BOM标记，就用对应的编码
        }
        if (b[0] == -17 && b[1] == -69 && b[2] == -65) {
            code = "UTF-8";// 如果有BOM标记，就用对应的编码
        }
        // 解决UTF-16中文乱码问题
        if ("Unicode".equals(code)) {
            code = "UTF-16";
        }
        return code;
    }

    public static String getRealTM(String keywords) {
        // getBytes uses the platform default charset, which is UTF-8 on Android. A string that
        // starts with the byte-order-mark character therefore encodes to the UTF-8 mark, and
        // substring(1) drops that one character.
        ByteArrayInputStream in = new ByteArrayInputStream(keywords.getBytes());
        try {
            String code = getTxtEncode(in);
            if (code.equals("UTF-8")) {
                keywords = keywords.substring(1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return keywords;

    }

    /**
     * 判断是否是JSON格式的数据
     *
     * @param keywords
     * @return
     */
    public static boolean isJson(String keywords) {
        try {
            // Only a JSON object counts; an array or a bare value throws JSONException and gives
            // false.
            JSONObject json = new JSONObject(keywords);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    // 解析json获取货品编码
    public static String getTmByJson(String keywords) {

        String tm = "";
        if (keywords == null || keywords.isEmpty()) {
            keywords = tm;
            return keywords;
        }

        try {
            JSONObject json = new JSONObject(keywords);

            // A missing hpbm key makes getString throw, so the catch returns "".
            tm = json.getString("hpbm");
            if (tm == null) {
                tm = "";
            }
            keywords = tm;
        } catch (JSONException e) {
            Log.e("CodeHelper", "解析JSON获取hpbm失败: " + keywords, e);
            keywords = tm;
        }

        return keywords;
    }

    // 解析json获取批次号
    public static String getBatchCodeByJson(String keywords) {

        String batchCode = "";
        if (keywords == null || keywords.isEmpty()) {
            keywords = batchCode;
            return keywords;
        }

        try {
            JSONObject json = new JSONObject(keywords);

            // As in getTmByJson, a missing batchCode key throws and the method returns "".
            batchCode = json.getString("batchCode");
            if (batchCode == null) {
                batchCode = "";
            }
            keywords = batchCode;
        } catch (JSONException e) {
            Log.e("CodeHelper", "解析JSON获取batchCode失败: " + keywords, e);
            keywords = batchCode;
        }

        return keywords;
    }

    /**
     * 解析json获取批次号
     * @param defVal 没有batchCode或解析失败时返回的默认值
     * @return
     */
    public static String getBatchCodeByJson(String keywords, String defVal) {

        String batchCode = defVal;
        if (keywords == null || keywords.isEmpty()) {
            keywords = batchCode;
            return keywords;
        }

        try {
            JSONObject json = new JSONObject(keywords);
            // isNull is true both for a missing key and for an explicit JSON null, so either case
            // returns defVal without calling getString.
            if (json.isNull("batchCode")) {
                return defVal;
            }
            batchCode = json.getString("batchCode");
            if (batchCode == null) {
                batchCode = defVal;
            }
            keywords = batchCode;
        } catch (JSONException e) {
            Log.e("CodeHelper", "解析JSON获取batchCode失败: " + keywords, e);
            // batchCode still holds defVal here because it is reassigned only after getString
            // succeeds, so a malformed payload yields defVal.
            keywords = batchCode;
        }

        return keywords;
    }

    // 解析json获取数量
    public static String getSlByJson(String keywords) {

        String sl = "";
        if (keywords == null || keywords.isEmpty()) {
            keywords = sl;
            return keywords;
        }

        try {
            JSONObject json = new JSONObject(keywords);

            // A missing sl key throws and yields ""; the value is returned as text and is not
            // checked as a number.
            sl = json.getString("sl");
            if (sl == null) {
                sl = "";
            }
            keywords = sl;
        } catch (JSONException e) {
            Log.e("CodeHelper", "解析JSON获取sl失败: " + keywords, e);
            keywords = sl;
        }

        return keywords;
    }
}
