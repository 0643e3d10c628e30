package com.drareno.cangkuonline.helper;

import com.bin.david.form.data.format.IFormat;
import com.drareno.cangkuonline.MyApplication;

public class TableHelper {
    public static IFormat<Double> getFormat(int bitNum) {
        IFormat<Double> format = new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                return DecimalsHelper.Transfloat(String.valueOf(aDouble), bitNum);
            }

        };
        return format;
    }

    public static IFormat<String> getFormatString(int bitNum) {
        IFormat<String> format = new IFormat<String>() {
            @Override
            public String format(String aDouble) {
                return String.valueOf(DecimalsHelper.Transfloat(String.valueOf(aDouble), bitNum));
            }

        };
        return format;
    }

    public static IFormat<String> getFormatDate(int bitNum) {
        IFormat<String> format = new IFormat<String>() {
            @Override
            public String format(String date) {
                if (date.length() > bitNum) {
                    return date.substring(0, 10);
                } else {
                    return date;
                }
            }

        };
        return format;
    }

    public static IFormat<Integer> getDirectionString() {
        IFormat<Integer> format = new IFormat<Integer>() {
            @Override
            public String format(Integer direction) {
                if (direction == 1) {
                    return "入库";
                } else {
                    return "出库";
                }
            }

        };

        return format;
    }

    public static IFormat<Double> getFormatJe(int num) {
        IFormat<Double> format = new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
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
        return format;
    }

    public static IFormat<Double> getFormat_KY(boolean flag, int bitNum) {
        IFormat<Double> format = new IFormat<Double>() {
            @Override
            public String format(Double aDouble) {
                if (flag) {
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
        return format;
    }


    public static double getDoubleWithDirction(String direction, double origin) {
        if (direction.equals("出库")) {
            return Double.parseDouble("-" + origin);
        } else {
            return origin;
        }
    }



}
