/*
 * Handles date and time text using SimpleDateFormat and Calendar. Each formatter is created for a
 * single call, so none is shared between calls or threads, and the device's default time zone and
 * locale apply. Most methods catch parse errors and turn them into "", -1 or false, while the
 * stringToDate/longToDate family passes ParseException to the caller. The short display forms use
 * a "today" label fetched through MyApplication's global context.
 */
package com.drareno.cangkuonline.helper;

import android.text.TextUtils;

import com.drareno.cangkuonline.MyApplication;
import com.drareno.cangkuonline.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    /**
     * 返回指定日期往后若干天的日期
     * @param date "yyyy-MM-dd"
     * @param day 往后的天数
     * @return "yyyy-MM-dd"，日期为空或格式错误时返回""
     */
    public static String getAfterDayEnd(String date,int day) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // The parser is lenient by default, so an out-of-range day such as 32 rolls into the next
        // month instead of failing; only text that does not match the pattern returns "".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Calendar.add carries across month and year ends, so adding 1 to the last day of a month
        // gives the first of the next; a negative day moves backward.
        calendar.add(Calendar.DAY_OF_MONTH, day);

        return dateToString(calendar.getTime(), "yyyy-MM-dd");


    }

    /**
     * 返回指定日期往前若干天的日期
     * @param date "yyyy-MM-dd"
     * @param day 往前的天数
     * @return "yyyy-MM-dd"，日期为空或格式错误时返回""
     */
    public static String getBeforeDayEnd(String date,int day) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Subtracts by adding -day, so a negative day moves forward.
        calendar.add(Calendar.DAY_OF_MONTH, -day);

        return dateToString(calendar.getTime(), "yyyy-MM-dd");


    }
    /**
     *
     * @param time1
     *            "yyyy-MM-dd HH:mm:ss"
     * @param time2
     * @return
     */
    public static int compareTime(String time1, String time2) {

        // Empty text sorts before any non-empty text, and two empty values are equal: ("", "x")
        // gives -1 and ("x", "") gives 1.
        if (TextUtils.isEmpty(time1) && TextUtils.isEmpty(time2)) {
            return 0;
        } else if (TextUtils.isEmpty(time1)) {
            return -1;
        } else if (TextUtils.isEmpty(time2)) {
            return 1;
        }

        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;
        try {
            // Inputs are trimmed first; if either one fails to parse, the result is -1 whatever
            // the order of the arguments.
            d1 = sim.parse(time1.trim());
            d2 = sim.parse(time2.trim());
            if (d1.compareTo(d2) > 0) {
                return 1;
            } else if (d1.compareTo(d2) == 0) {
                return 0;
            } else {
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }
    /**
     *
     * @param date1
     *            "yyyy-MM-dd"
     * @param date2
     * @return
     */
    public static int compareDate(String date1, String date2) {

        if (TextUtils.isEmpty(date1) && TextUtils.isEmpty(date2)) {
            return 0;
        } else if (TextUtils.isEmpty(date1)) {
            return -1;
        } else if (TextUtils.isEmpty(date2)) {
            return 1;
        }

        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;
        Date d2 = null;
        try {
            // Same contract as compareTime, but with the yyyy-MM-dd pattern; a value with a
            // trailing time part still parses, because parse ignores text after the matched
            // pattern.
            d1 = sim.parse(date1.trim());
            d2 = sim.parse(date2.trim());
            if (d1.compareTo(d2) > 0) {
                return 1;
            } else if (d1.compareTo(d2) == 0) {
                return 0;
            } else {
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static int compareTime(String time1, String time2, String format) {

        if (TextUtils.isEmpty(time1) && TextUtils.isEmpty(time2)) {
            return 0;
        } else if (TextUtils.isEmpty(time1)) {
            return -1;
        } else if (TextUtils.isEmpty(time2)) {
            return 1;
        }
        // The caller supplies the pattern; an invalid pattern makes the SimpleDateFormat
        // constructor throw IllegalArgumentException, which is not caught here.
        SimpleDateFormat sim = new SimpleDateFormat(format);
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sim.parse(time1.trim());
            d2 = sim.parse(time2.trim());
            if (d1.compareTo(d2) > 0) {
                return 1;
            } else if (d1.compareTo(d2) == 0) {
                return 0;
            } else {
                return -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return -1;
    }

    public static boolean isBetweenDateAndNow(String time,int days) {

        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;

        try {
            // time must be non-null; a parse failure returns false.
            d = sim.parse(time.trim());

            Calendar ca = Calendar.getInstance();
            ca.setTime(d);
            // Returns true while time plus days is still strictly after now. With days 7, a time
            // three days ago gives a point four days ahead and returns true, while a time ten days
            // ago returns false.
            ca.add(Calendar.DAY_OF_MONTH, days);
            // 给定时间加上天数后是否仍晚于当前时间
            d=ca.getTime();

            if (d.compareTo(new Date(System.currentTimeMillis())) > 0) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getStringShortDate(String oldFormat, String date) {
        String result;
        // There are three forms: today's entries show the today label with HH:mm, same-year
        // entries show MM-dd HH:mm, and older ones show yyyy-MM-dd HH:mm. If date cannot be
        // parsed, every getStringDate call returns "", so both checks fail and the result is "".
        String today = dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd");//取今天时间
        if (today.equals(getStringDate(oldFormat, "yyyy-MM-dd", date))) {
            result = MyApplication.getGlobalContext().getString(R.string.today_2) + " " + getStringDate(oldFormat, "HH:mm", date);//只取出时间部分
        } else {
            String nowYear = dateToString(new Date(System.currentTimeMillis()), "yyyy");//现在的yyyy
            if (nowYear.equals(getStringDate(oldFormat, "yyyy", date))) {
                result = getStringDate(oldFormat, "MM-dd HH:mm", date);//同一年则不显示年份
            } else {
                result = getStringDate(oldFormat, "yyyy-MM-dd HH:mm", date);
            }
        }
        return result;
    }

    public static String getStringShortDateTodayAndDate(String oldFormat, String date) {
        String result;
        String today = dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd");//取今天时间
        // Today's entries show the label with HH:mm:ss, any other day shows only yyyy-MM-dd, and
        // unparseable input gives "".
        if (today.equals(getStringDate(oldFormat, "yyyy-MM-dd", date))) {
            result = MyApplication.getGlobalContext().getString(R.string.today_2) + " " + getStringDate(oldFormat, "HH:mm:ss", date);//只取出时间部分
        } else {
            result = getStringDate(oldFormat, "yyyy-MM-dd", date);
        }
        return result;
    }

    public static String getStringDate(String oldFormat, String newFormat, String date) {
        SimpleDateFormat old = new SimpleDateFormat(oldFormat);
        SimpleDateFormat newf = new SimpleDateFormat(newFormat);
        String result = "";
        try {
            // DateFormat.parse may stop before the end of the text, so characters beyond what
            // oldFormat matches are ignored; text that does not match returns "".
            result = newf.format(old.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将Date类型转化为String
     *
     * @param date
     * @param format
     * @return
     */
    public static String dateToString(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 将long类型转化为String
     *
     * @param date
     * @param format
     * @return
     * @throws ParseException
     */
    public static String longToString(long date, String format)
            throws ParseException {
        // Because longToDate already truncates to format, this gives the same text as formatting
        // new Date(date) directly.
        return dateToString(longToDate(date, format), format);
    }

    /**
     * 将String类型转化为Date
     *
     * @param date
     * @param format
     * @return
     * @throws ParseException
     */
    public static Date stringToDate(String date, String format)
            throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.parse(date);
    }

    /**
     * 将long类型转化为Date
     *
     * @param date
     * @param format
     * @return
     * @throws ParseException
     */
    public static Date longToDate(long date, String format)
            throws ParseException {
        // Round-trips through text in format, so fields the pattern omits are dropped: with
        // "yyyy-MM-dd" the result is local midnight of that day.
        return stringToDate(dateToString(new Date(date), format), format);
    }

    /**
     * 将String类型转化为long
     *
     * @param date
     * @param format
     * @return
     * @throws ParseException
     */
    public static long stringToLong(String date, String format)
            throws ParseException {
        Date d = stringToDate(date, format);
        if (d == null)
            return 0;
        // Gives milliseconds since the epoch for the parsed local time, so the value depends on
        // the default time zone.
        return dateToLong(d);
    }

    /**
     * 将Date类型转化为long
     *
     * @param date
     * @return
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

}
