package com.drareno.cangkuonline.helper;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.utils.Constant;
import com.drareno.cangkuonline.utils.ShareprefenceBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic and formatting for quantities, prices and amounts. Everything goes through
 * BigDecimal on the decimal text, so "0.1" + "0.2" is exactly "0.3". Rounding is half-up. The
 * configured decimal places (quantity, unit price, amount) are the ones getappconf stores in the
 * configInfo preferences (Constant.NAME_POINT_*), 2 when none was stored.
 */
public class DecimalsHelper {

    private static final int DEFAULT_POINT = 2;

    //数量小数位数
    public static int getNumPoint(Context context) {
        return getPoint(context, Constant.NAME_POINT_NUM);
    }

    //单价小数位数
    public static int getDjPoint(Context context) {
        return getPoint(context, Constant.NAME_POINT_DJ);
    }

    //金额小数位数
    public static int getJePoint(Context context) {
        return getPoint(context, Constant.NAME_POINT_ZJ);
    }

    private static int getPoint(Context context, String key) {
        int point = context.getSharedPreferences(ShareprefenceBean.SHAREPREFENCE_Config, Context.MODE_PRIVATE)
                .getInt(key, DEFAULT_POINT);
        return point < 0 ? DEFAULT_POINT : point;
    }

    /**
     * Rounds value to point decimals (half-up) and drops trailing zeros, e.g. ("2.345", 2) gives
     * "2.35" and ("3.000", 2) gives "3". An empty value or "null" gives ""; text that is not a
     * number is returned as it is.
     */
    public static String Transfloat(String value, int point) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return isBlank(value) ? "" : value;
        }
        return plain(number.setScale(Math.max(point, 0), RoundingMode.HALF_UP));
    }

    /**
     * A quantity to the configured quantity decimals.
     */
    public static String Transfloat(String value) {
        return Transfloat(value, getNumPoint(MyApplication.getInstance()));
    }

    public static String Transfloat(double value, int point) {
        return Transfloat(BigDecimal.valueOf(value).toPlainString(), point);
    }

    /**
     * Drops trailing zeros after the point and a trailing point: "5.0" gives "5", "5.10" gives
     * "5.1". Text without a point is returned as it is.
     */
    public static String subZeroAndDot(String s) {
        if (s == null) {
            return "";
        }
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * Writes a number given in scientific notation ("1.0E-5") as plain decimals ("0.00001").
     */
    public static String FEtoNum(String value) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return value == null ? "" : value;
        }
        return plain(number);
    }

    /**
     * Compares two decimal texts; an empty or non-numeric text counts as 0.
     */
    public static int compare(String a, String b) {
        return orZero(a).compareTo(orZero(b));
    }

    public static String plus(String a, String b) {
        return plain(orZero(a).add(orZero(b)));
    }

    public static String sub(String a, String b) {
        return plain(orZero(a).subtract(orZero(b)));
    }

    public static String mul(String a, String b) {
        return plain(orZero(a).multiply(orZero(b)));
    }

    /**
     * a / b rounded half-up to scale decimals. A divisor of 0 throws ArithmeticException; a
     * negative scale throws IllegalAccessException, which the callers catch.
     */
    public static double div(String a, String b, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精度不能小于0");
        }
        return orZero(a).divide(orZero(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * a as a percentage of b, rounded half-up to scale decimals: ("1", "4", 1) gives "25.0". A
     * divisor of 0 throws ArithmeticException.
     */
    public static String percent(String a, String b, int scale) {
        return orZero(a).multiply(new BigDecimal(100))
                .divide(orZero(b), Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Whole units and the rest: ("25", "12") gives {"2", "1"}. Throws for text that is not a
     * number or a divisor of 0.
     */
    public static String[] remainder(String a, String b) {
        BigDecimal[] result = new BigDecimal(a.trim()).divideAndRemainder(new BigDecimal(b.trim()));
        return new String[]{result[0].toBigInteger().toString(), plain(result[1])};
    }

    /**
     * Untaxed price to taxed price: price × (1 + rate / 100), to the unit-price decimals. "" when
     * either text is not a number.
     */
    public static String jeToTaxJe(String price, String taxRate) {
        BigDecimal p = toBigDecimal(price);
        BigDecimal rate = toBigDecimal(taxRate);
        if (p == null || rate == null) {
            return "";
        }
        BigDecimal factor = BigDecimal.ONE.add(rate.divide(new BigDecimal(100)));
        return plain(p.multiply(factor).setScale(getDjPoint(MyApplication.getInstance()), RoundingMode.HALF_UP));
    }

    /**
     * Taxed price to untaxed price: taxPrice / (1 + rate / 100), to the unit-price decimals. ""
     * when either text is not a number or the rate is -100.
     */
    public static String taxJeToJe(String taxPrice, String taxRate) {
        BigDecimal p = toBigDecimal(taxPrice);
        BigDecimal rate = toBigDecimal(taxRate);
        if (p == null || rate == null) {
            return "";
        }
        BigDecimal factor = BigDecimal.ONE.add(rate.divide(new BigDecimal(100)));
        if (factor.signum() == 0) {
            return "";
        }
        return plain(p.divide(factor, getDjPoint(MyApplication.getInstance()), RoundingMode.HALF_UP));
    }

    /**
     * Groups the whole part in thousands: "1234567.5" gives "1,234,567.5". Text that is not a
     * number is returned as it is.
     */
    public static String numberToThousands(String value) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return value == null ? "" : value;
        }
        String text = number.toPlainString();
        String sign = "";
        if (text.startsWith("-")) {
            sign = "-";
            text = text.substring(1);
        }
        int point = text.indexOf('.');
        String whole = point < 0 ? text : text.substring(0, point);
        String fraction = point < 0 ? "" : text.substring(point);
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (i > 0 && (whole.length() - i) % 3 == 0) {
                grouped.append(',');
            }
            grouped.append(whole.charAt(i));
        }
        return sign + grouped + fraction;
    }

    public static String numberToThousands(double value) {
        return numberToThousands(subZeroAndDot(BigDecimal.valueOf(value).toPlainString()));
    }

    public static String getNumberWithoutThousands(String value) {
        return value == null ? "" : value.replace(",", "").trim();
    }

    public static String getNumberWithoutThousands(TextView textView) {
        return getNumberWithoutThousands(textView.getText().toString());
    }

    /**
     * An amount for display: two decimals at most, grouped in thousands.
     */
    public static String MoneyTrans(String value) {
        BigDecimal number = toBigDecimal(value);
        if (number == null) {
            return isBlank(value) ? "0" : value;
        }
        return numberToThousands(plain(number.setScale(2, RoundingMode.HALF_UP)));
    }

    public static String MoneyTrans(double value) {
        return MoneyTrans(BigDecimal.valueOf(value).toPlainString());
    }

    /**
     * Left-pads a number with zeros to length digits: (7, 4) gives "0007".
     */
    public static String padNumber(int number, int length) {
        StringBuilder text = new StringBuilder(String.valueOf(number));
        while (text.length() < length) {
            text.insert(0, '0');
        }
        return text.toString();
    }

    /**
     * Plain decimal text such as "12", "-3.5" or "0.25" (no exponent, no grouping).
     */
    public static boolean stringIsNumBer(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Checks that typed quantity or price text is a usable number: digits with at most one point,
     * such as "12", "12.", ".5" or "-3.25".
     */
    public static boolean NumBerStringIsFormat(String s) {
        return s != null && s.trim().matches("-?(\\d+\\.?\\d*|\\.\\d+)");
    }

    public static boolean isInteger(String s) {
        if (s == null || !s.trim().matches("-?\\d+")) {
            return false;
        }
        try {
            Integer.parseInt(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static boolean isBlank(String value) {
        return TextUtils.isEmpty(value) || value.trim().isEmpty() || "null".equals(value.trim());
    }

    /**
     * The number in value, or null when value is empty, "null" or not a number.
     */
    private static BigDecimal toBigDecimal(String value) {
        if (isBlank(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal orZero(String value) {
        BigDecimal number = toBigDecimal(value);
        return number == null ? BigDecimal.ZERO : number;
    }

    private static String plain(BigDecimal number) {
        if (number.signum() == 0) {
            return "0";
        }
        return number.stripTrailingZeros().toPlainString();
    }
}
