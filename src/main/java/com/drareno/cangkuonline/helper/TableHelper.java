/*
 * Supplies IFormat instances for table columns: numbers rounded through DecimalsHelper.Transfloat,
 * dates shortened to ten characters, direction codes shown as 入库 or 出库, and amounts masked as **
 * when the user lacks the matching view right. Each factory returns a new anonymous formatter that
 * captures its arguments.
 */
package com.drareno.cangkuonline.helper;

import com.bin.david.form.data.format.IFormat;
import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.DocumentUtils;

public class TableHelper {
    public static IFormat<Double> getFormat(int bitNum) {
        return new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                // String.valueOf gives Transfloat text such as 12.5, or scientific form such as
                // 1.0E7 for large values.
                return DecimalsHelper.Transfloat(String.valueOf(aDouble), bitNum);
            }

        };
    }

    public static IFormat<String> getFormatString(int bitNum) {
        return new IFormat<String>() {
            @Override
            public String format(String value) {
                return String.valueOf(DecimalsHelper.Transfloat(String.valueOf(value), bitNum));
            }

        };
    }

    public static IFormat<String> getFormatDate(int bitNum) {
        return new IFormat<String>() {
            @Override
            public String format(String date) {
                // A value longer than bitNum keeps its first ten characters, so yyyy-MM-dd
                // HH:mm:ss with bitNum 10 becomes yyyy-MM-dd; shorter values pass through
                // unchanged.
                if (date.length() > bitNum) {
                    return date.substring(0, 10);
                } else {
                    return date;
                }
            }

        };
    }

    public static IFormat<Integer> getDirectionString() {
        return new IFormat<Integer>() {
            @Override
            public String format(Integer direction) {
                // Only DIRC_IN maps to 入库, and every other code, including unknown ones, is shown
                // as 出库.
                if (direction == DocumentUtils.DIRC_IN) {
                    return "入库";
                } else {
                    return "出库";
                }
            }

        };
    }

    public static IFormat<Double> getFormatJe(int num) {
        return new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                // The sign is read from the text: a value starting with '-' needs
                // system_cw_ck_view, and any other needs system_cw_rk_view. Permitted values show
                // their absolute value, so -12.5 prints as 12.5.
                if (String.valueOf(aDouble).indexOf("-") != 0) {

                    if (RightsHelper.isHaveRight(RightsHelper.system_cw_rk_view, MyApplication.getInstance().getSharedPreferences())) {
                        return DecimalsHelper.Transfloat(String.valueOf(Math.abs(aDouble)), num);
                    } else {
                        return "**";
                    }
                } else {
                    if (RightsHelper.isHaveRight(RightsHelper.system_cw_ck_view, MyApplication.getInstance().getSharedPreferences())) {
                        return DecimalsHelper.Transfloat(String.valueOf(Math.abs(aDouble)), num);
                    } else {
                        return "**";
                    }
                }
            }

        };
    }

    public static IFormat<Double> getFormat_KY(boolean isGain, int bitNum) {
        return new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (isGain) {
                    // With isGain, only positive values are shown and zero or negative ones give
                    // an empty cell; without it, only negatives are shown, as absolute values, so
                    // -3 prints as 3.
                    if (0 >= aDouble.compareTo(Double.valueOf("0"))) {
                        return "";
                    }
                } else {
                    if (0 <= aDouble.compareTo(Double.valueOf("0"))) {
                        return "";
                    }

                }

                return DecimalsHelper.Transfloat(String.valueOf(Math.abs(aDouble)), bitNum);
            }

        };
    }


    public static double getDoubleWithDirction(String direction, double origin) {
        // Only the exact label 出库 negates the value, by parsing "-" plus its text, so 5.0 becomes
        // -5.0; any other label returns it unchanged.
        if (direction.equals("出库")) {
            return Double.parseDouble("-" + origin);
        } else {
            return origin;
        }
    }



}
