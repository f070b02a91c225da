/*
 * Converts between epoch milliseconds, Date objects and date strings in many fixed patterns, and
 * works out calendar points relative to now (week and month bounds, yesterday, tomorrow),
 * chat-style time labels, ages and lists of HH:mm slots. Most string-to-string converters share
 * one path: return "" for empty input, parse with string2Date using one formatter, then print with
 * another. On a parse error, string2Date returns null and string2Millis returns -1; each prints
 * the stack trace instead of throwing. The DateFormat constants are static instances shared by
 * every caller, while the chat and relative-day methods build new SimpleDateFormat objects on each
 * call. Calendar and formatter results follow the device's default time zone and locale, except
 * where trueDate2Date sets a zone on its own copy.
 */
package com.alvolio.manage.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alvolio.manage.R;

import dev.utils.LogPrintUtils;
import dev.utils.common.ObjectUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Throwing here stops even reflective construction; every member of the class is static.
     */
    private TimeUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Durations in milliseconds, e.g. MIN = 60,000 and DAY = 86,400,000, small enough that the int
     * arithmetic cannot overflow before widening to long.
     */
    public final static long MIN = 60 * 1000;

    public final static long TENMIN = 10 * 60 * 1000;

    public final static long MIN_15 = 15 * 60 * 1000;

    public final static long DAY = 24 * 60 * 60 * 1000;

    public final static long HALFHOUR = 30 * 60 * 1000;

    /**
     * Same value as DAY, 86,400,000 ms, but private.
     */
    private final static long dayTime = 24 * 60 * 60 * 1000;

    //YYYY-MM-DD HH:mm:ss
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //YYYY-MM-DD HH:mm
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * The pattern is the same as DEFAULT_FORMAT but with a fixed English locale. trueDate2Date
     * uses a copy of it with its own time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat TRUE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    //YYYY-MM-DD HH:mm
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    //YYYY-MM-DD
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    //YYYY/MM/DD
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_LINE = new SimpleDateFormat("yyyy/MM/dd");

    //dd/MM/yyyy
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_LINE_DATE = new SimpleDateFormat("dd/MM/yyyy");

    //dd/MM
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_MONTH_DATE = new SimpleDateFormat("dd/MM");

    //dd/MM/yyyy HH:mm
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DATE_FORMAT_LINE_DATE2 = new SimpleDateFormat("dd/MM/yyyy HH:mm");

    //英文日期 格式
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat DEFAULT_FORMAT_ENGLISH_LONG = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

    //YYYY-MM
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM");

    //yyyy.MM
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE_FORMAT_POINT = new SimpleDateFormat("yyyy.MM");

    //yyyy年MM月dd日
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat HANZI_DATE_FORMAT_POINT = new SimpleDateFormat("yyyy年MM月dd日");

    //MM月dd日
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_HANZI_DATE_FORMAT_POINT = new SimpleDateFormat("MM月dd日");

    //yyyy.MM.dd
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE_FORMAT_POINT2 = new SimpleDateFormat("yyyy.MM.dd");

    //yyyyMMdd
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat SHORT_DATE = new SimpleDateFormat("yyyyMMdd");

    /**
     * Prints only the four-digit year, e.g. "2018".
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat YEAR = new SimpleDateFormat("yyyy");

    /**
     * Two-digit month followed by the literal 月, so September prints as "09月".
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat MONTH = new SimpleDateFormat("MM月");

    @SuppressLint("SimpleDateFormat")
    public static final DateFormat HOUR_MINUTE = new SimpleDateFormat("HH:mm");

    /**
     * The offset text and the parenthesised suffix are fixed literals, while the fields are
     * printed in the formatter's own zone, e.g. "Sat Sep 01 2018 00:00:00 GMT+0800 (中国标准时间)".
     */
    @SuppressLint("SimpleDateFormat")
    public static final DateFormat CHINA_TIME = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT+0800' (中国标准时间)", Locale.ENGLISH);

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to index 0 and Saturday (7) to index
     * 6.
     */
    static String[] dayNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Prints "2.0", then "2018", then "09月" for the sample timestamp.
     */
    public static void main(String[] args) {

        System.out.println(Double.valueOf(String.valueOf(2)));
        System.out.println(getYear("2018-09-01 00:00:00"));
        System.out.println(getMonth("2018-09-01 00:00:00"));
    }

    public static String getCurString() {
        // Current epoch time as decimal text, e.g. "1535731200000".
        return Long.toString(System.currentTimeMillis());
    }

    public static String millis2String(long millis) {
        return millis2String(millis, DEFAULT_FORMAT);
    }

    public static String date2String(Date date) {
        if (date == null) {
            return "";
        }
        // Prints only yyyy-MM-dd, so any time of day is dropped.
        return DATE_FORMAT.format(date);
    }

    public static String date2String(Date date, DateFormat dateFormat) {
        if (date == null) {
            return "";
        }
        return dateFormat.format(date);
    }

    /**
     * Compares the yyyy-MM-dd text of both dates in the default zone; 23:59 and 00:01 of the next
     * day differ, while 00:00 and 23:59 of one day match.
     */
    public static boolean isSameDay(Date newDate, Date oldDate) {
        if (newDate == null || oldDate == null) {
            return false;
        }
        return date2String(newDate).equals(date2String(oldDate));
    }

    public static String getMonthStart() {
        Calendar cal = Calendar.getInstance();
        // Adding zero months leaves the date unchanged; only the day-of-month set below moves it.
        // The time of day is kept but not printed.
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    public static String getMonthEnd() {
        Calendar cale = Calendar.getInstance();
        // getActualMaximum gives the length of the current month, e.g. 28 or 29 for February and
        // 31 for March.
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date = cale.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * Same computation as getMonthStart, but returns the Date, which keeps the current time of
     * day.
     */
    public static Date getDateMonthStart() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        return cal.getTime();
    }

    /**
     * Last day of this month at the current time of day, not at midnight.
     */
    public static Date getDateMonthEnd() {
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cale.getTime();
    }

    /**
     * Same as getMonthStart but printed with the caller's formatter.
     */
    public static String getMonthStart(DateFormat format) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为本月第一天
        return format.format(cal.getTime());
    }

    public static String getMonthEnd(DateFormat format) {
        Calendar cale = Calendar.getInstance();
        cale.set(Calendar.DAY_OF_MONTH, cale.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format.format(cale.getTime());
    }

    public static String getWeekStart() {
        Calendar cale = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one gives 0 for Sunday,
        // which is then mapped to 7 so that the week is taken to start on Monday.
        int week = cale.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0) {
            week = 7;
        }
        // Steps back to Monday: on Wednesday week is 3 and the date moves back 2 days; on Sunday
        // week is 7 and it moves back 6 days to the previous Monday.
        cale.add(Calendar.DATE, -week + 1);
        Date date = cale.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * Same Monday computation as getWeekStart, printed with the caller's formatter.
     */
    public static String getWeekStart(DateFormat format) {
        Calendar cale = Calendar.getInstance();
        int week = cale.get(Calendar.DAY_OF_WEEK) - 1;
        if (week == 0) {
            week = 7;
        }
        cale.add(Calendar.DATE, -week + 1);
        return format.format(cale.getTime());
    }

    public static String getWeekEnd() {
        Calendar cal = Calendar.getInstance();
        // getActualMaximum(DAY_OF_WEEK) is 7 (Saturday). set moves within the calendar's current
        // week, which starts on Monday here. One more day then gives Sunday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, cal.getActualMaximum(Calendar.DAY_OF_WEEK));
        cal.add(Calendar.DAY_OF_WEEK, 1);//周六加一天成为周日
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    public static String date2HourMinute(Date date) {
        if (date == null) {
            return "";
        }
        return HOUR_MINUTE.format(date);
    }

    /**
     * Parses yyyy-MM-dd HH:mm and keeps only the clock part, e.g. "2018-09-01 08:30" gives
     * "08:30"; trailing seconds are ignored because parse stops after the pattern.
     */
    public static String StringDate2HourMinute(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        return HOUR_MINUTE.format(string2Date(time, DEFAULT_FORMAT1));
    }

    public static String date2LongString(Date date) {
        if (date == null) {
            return "";
        }
        return DEFAULT_FORMAT.format(date);
    }

    public static String date2StringShort(Date date) {
        if (date == null) {
            return "";
        }
        return SHORT_DATE_FORMAT.format(date);
    }

    public static String date2StringShortWithPoint(Date date) {
        if (date == null) {
            return "";
        }
        return SHORT_DATE_FORMAT_POINT.format(date);
    }

    /**
     * Month text to first-of-month date: "2018-09" parses with day 1, giving "2018-09-01".
     */
    public static String shortDate2LongDate(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return DATE_FORMAT.format(string2Date(shortDate, SHORT_DATE_FORMAT));
    }

    /**
     * "2018.09" gives "2018-09-01"; the missing day defaults to 1.
     */
    public static String shortDateWithPoint2LongDate(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return DATE_FORMAT.format(string2Date(shortDate, SHORT_DATE_FORMAT_POINT));
    }

    /**
     * "2018-09-15" gives "2018-09"; the day is dropped.
     */
    public static String longDate2ShortDate(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return SHORT_DATE_FORMAT.format(string2Date(shortDate, DATE_FORMAT));
    }

    /**
     * "2018-09-15" gives "2018.09".
     */
    public static String longDate2ShortDateWithPoint(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return SHORT_DATE_FORMAT_POINT.format(string2Date(shortDate, DATE_FORMAT));
    }

    /**
     * Despite the parameter name, the value is epoch milliseconds, printed as yyyy.MM in the
     * default zone.
     */
    public static String longDate2ShortDateWithPoint(long shortDate) {
        return SHORT_DATE_FORMAT_POINT.format(new Date(shortDate));
    }

    public static String longDate2LongDate(long shortDate) {
        return DATE_FORMAT.format(new Date(shortDate));
    }

    public static String longDate2ShortDateLine(long shortDate) {
        return DATE_FORMAT_LINE.format(new Date(shortDate));
    }

    /**
     * Day-first to ISO order: "15/09/2018" gives "2018-09-15".
     */
    public static String dateLine2ShortDate(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return DATE_FORMAT.format(string2Date(shortDate, DATE_FORMAT_LINE_DATE));
    }

    /**
     * "2018-09-15" gives "15/09/2018".
     */
    public static String shortDate2DateLine(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return DATE_FORMAT_LINE_DATE.format(string2Date(shortDate, DATE_FORMAT));
    }

    /**
     * "2018-09-15" gives "15/09"; the year is dropped.
     */
    public static String shortDate2MonthDay(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return DATE_FORMAT_MONTH_DATE.format(string2Date(shortDate, DATE_FORMAT));
    }

    /**
     * "2018-09-15" gives "2018年09月15日".
     */
    public static String longDate2DateWithHanzi(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return HANZI_DATE_FORMAT_POINT.format(string2Date(longDate, DATE_FORMAT));
    }

    /**
     * Full timestamp to year and month: "2018-09-15 10:20:30" gives "2018.09".
     */
    public static String longShortDateWithPoint(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return SHORT_DATE_FORMAT_POINT.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    /**
     * The group below all read yyyy-MM-dd HH:mm:ss. For "2018-09-15 10:20:30" this one gives
     * "2018-09-15", the next ones "2018/09/15", "2018.09.15", "09月15日", "2018-09" and "2018-09-15
     * 10:20".
     */
    public static String longDateWithTime2ShortDate(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return DATE_FORMAT.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    public static String longDateWithTime2ShortDateLine(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return DATE_FORMAT_LINE.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    public static String longDateWithTime2ShortDateWithPoint(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return SHORT_DATE_FORMAT_POINT2.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    public static String longDateWithTime2ShortDateHanZi(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return SHORT_HANZI_DATE_FORMAT_POINT.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    public static String longDateWithTime2ShortDateEnd(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return SHORT_DATE_FORMAT.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    public static String longDateWithTime2ShortDateDefault(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return DEFAULT_FORMAT2.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    public static String longDateWithTimeNow() {
        return DEFAULT_FORMAT2.format(new Date());
    }

    /**
     * Compact date to ISO: "20180915" gives "2018-09-15".
     */
    public static String shortDate2Date(String shortDate) {
        if (StringUtils.isEmpty(shortDate)) {
            return "";
        }
        return DATE_FORMAT.format(string2Date(shortDate, SHORT_DATE));
    }

    /**
     * "2018-09-01 00:00:00" gives "2018".
     */
    public static String getYear(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return YEAR.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    /**
     * "2018-09-01 00:00:00" gives "09月" through the MONTH formatter.
     */
    public static String getMonth(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return MONTH.format(string2Date(longDate, DEFAULT_FORMAT));
    }

    /**
     * Full timestamp to day-first with minutes: "2018-09-15 10:20:30" gives "15/09/2018 10:20".
     */
    public static String dateHm(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        // The input is read and printed in the default zone.
        return DATE_FORMAT_LINE_DATE2.format(string2Date(longDate, TRUE_TIME_FORMAT));
    }

    /**
     * Same output as dateHm, but the input has no seconds, e.g. "2018-09-15 10:20".
     */
    public static String date2Hm(String longDate) {
        if (StringUtils.isEmpty(longDate)) {
            return "";
        }
        return DATE_FORMAT_LINE_DATE2.format(string2Date(longDate, DEFAULT_FORMAT1));
    }

    public static String getTimeNow() {
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    public static String getTimeNow(DateFormat format) {
        return format.format(Calendar.getInstance().getTime());
    }

    /**
     * Calendar.add clamps to the end of a shorter month, so from January 31 one month ahead gives
     * February 28 or 29; negative num moves backward.
     */
    public static String getTimeAfterMonth(int num) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, num);
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * Uses Calendar.add, so the month and year roll back as needed, e.g. March 1 gives the last
     * day of February.
     */
    public static String getTimeLastDay() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * Seven calendar days before today, not the start of the previous week.
     */
    public static String getTimeLastWeek() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -7);
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * From March 31 this gives February 28 or 29, because Calendar.add clamps the day.
     */
    public static String getTimeLastMonth() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, -1);
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    /**
     * Millis are read as epoch time and printed in the formatter's zone.
     */
    public static String millis2String(long millis, @NonNull final DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(String time) {
        return string2Millis(time, DEFAULT_FORMAT);
    }

    /**
     * Returns -1 on a parse error; -1 is also the real instant one millisecond before the epoch,
     * so callers cannot tell the two apart by value alone.
     */
    public static long string2Millis(String time, @NonNull final DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static Date string2Date(String time) {
        return string2Date(time, DEFAULT_FORMAT);
    }

    /**
     * Reads yyyy-MM-dd HH:mm; seconds, if present, are left unparsed.
     */
    public static Date string2Date2(String time) {
        return string2Date(time, DEFAULT_FORMAT2);
    }

    public static Date trueDate2Date(Date time) {
        // A copy of TRUE_TIME_FORMAT is set to GMT+08:00, so the shared formatter keeps its zone.
        // The instant is printed as GMT+08:00 wall time and that text is parsed back in the
        // default zone. With a UTC default, 00:00Z becomes "08:00:00" and comes back as 08:00Z,
        // a shift of eight hours.
        DateFormat format = (DateFormat) TRUE_TIME_FORMAT.clone();
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return string2Date(format.format(time), DEFAULT_FORMAT);
    }

    /**
     * Reads yyyy-MM-dd only; the result is midnight of that day in the default zone.
     */
    public static Date shortString2Date(String time) {
        return string2Date(time, DATE_FORMAT);
    }

    /**
     * Only the clock is parsed, so the date part is January 1, 1970 in the formatter's zone.
     */
    public static Date HourMinute2Date(String time) {
        return string2Date(time, HOUR_MINUTE);
    }

    /**
     * Returns null instead of throwing when the text does not match; parse may accept text with
     * extra characters after the pattern.
     */
    public static Date string2Date(String time, @NonNull final DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The absolute difference makes the argument order irrelevant.
     */
    public static int getFitTimeSpanV2(final long time1, final long time2, final int precision) {
        final long delta = Math.abs(time1 - time2);
        return millis2FitTimeSpanV2(delta, precision);
    }

    @SuppressLint("DefaultLocale")
    public static int millis2FitTimeSpanV2(long millis, int precision) {
        // Zero or negative durations return 0 before any division.
        if (millis <= 0) {
            return 0;
        }
        // precision indexes unitArr: 0 = day ... 4 = millisecond
        precision = Math.min(precision, 4);

        int values = 0;
        // Unit sizes in ms; day is 86,400,000, which still fits in an int.
        final int msec = 1;
        final int sec = 1000;
        final int min = 60 * sec;
        final int hour = 60 * min;
        final int day = 24 * hour;
        int[] unitArr = new int[] { day, hour, min, sec, msec };
        // precision must not be negative, since only the upper end is clamped. Example: 90,061,000
        // ms (1 d 1 h 1 min 1 s) at precision 1 divides by 3,600,000 and gives 25 whole hours.
        values = unitArr[precision];
        return (int) (millis / values);
    }

    public static String isNow(String time) {
        // A new formatter per call, so no shared instance is touched here.
        SimpleDateFormat format1 = new SimpleDateFormat( "yyyy-MM-dd");
        if (ObjectUtils.isEmpty(time)) {
            return "";
        }
        String nowDay = "";
        try {
            // Parsing reads only the leading yyyy-MM-dd, so a full timestamp also works; after a
            // parse error nowDay stays "" and "" is returned, since "" matches neither today nor
            // yesterday.
            Date date = format1.parse(time);
            nowDay = format1.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String today=format1.format(Calendar.getInstance().getTime());
        // "今天" for today's date, "昨天" for yesterday's, otherwise the normalised yyyy-MM-dd text.
        if(today.equals(nowDay)){
            return "今天";
        }else{
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -1);
            Date date = cal.getTime();
            String yesToday = format1.format(date);
            if(yesToday.equals(nowDay)){
                return "昨天";
            }
        }

        LogPrintUtils.i("nowDay："+nowDay);
        return nowDay;
    }

    /**
     * Input is yyyy-MM-dd HH:mm:ss. Today gives "HH:mm", yesterday gives the localized yestoday
     * string plus the time, and older or future dates give dd/MM/yyyy.
     */
    public static String isTimeStr(Context contexts, String time) {
        SimpleDateFormat format2 = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat( "dd/MM/yyyy");
        SimpleDateFormat format3 = new SimpleDateFormat( "HH:mm");
        if (ObjectUtils.isEmpty(time)) {
            return "";
        }
        String nowDay = "";
        String hm = "";
        try {
            Date date = format2.parse(time);
            nowDay = format1.format(date);
            hm = format3.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both sides of the comparison use dd/MM/yyyy in the default zone, so only the calendar
        // day counts.
        String today=format1.format(Calendar.getInstance().getTime());
        if(today.equals(nowDay)){
            return hm;
        }else{
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, -1);
            Date date = cal.getTime();
            String yesToday = format1.format(date);
            if(yesToday.equals(nowDay)){
                return contexts.getString(R.string.yestoday) + " " + hm;
            }
        }

        LogPrintUtils.i("nowDay："+nowDay);
        return nowDay;
    }

    /**
     * Returns 0 for any failure, including an unparsable date or a birthday in the future, because
     * every exception from getAge is caught here.
     */
    public static int getAgeByBirthday(String birthdayStr) {
        int age = 0;
        try {
            age = getAge(string2Date(birthdayStr, DATE_FORMAT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    public static int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        // A birthday later than now is rejected before any subtraction.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is after Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayBirth = cal.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one if this year's birthday has not yet
        // come. Born 2000-05-10: on 2024-05-09 the result is 23, on 2024-05-10 it is 24.
        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayNow < dayBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }

        return age;
    }

    /**
     * 聊天消息时间转换成对于群发消息时间转换
     *
     * @param timeStr        消息时间
     * @param currentTimeStr 当前时间
     */
    public static String getChatGrouTime(Date timeStr, Date currentTimeStr) {
        // Only timeStr may be null; currentTimeStr is dereferenced without a check.
        String times = "";
        if (timeStr == null) {
            return times;
        }
        final long msgtime = timeStr.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTimeStr.getTime());
        Calendar calmsg = Calendar.getInstance();
        calmsg.setTimeInMillis(msgtime);
        boolean isSameYear = (cal.get(Calendar.YEAR) == calmsg.get(Calendar.YEAR));
        if (isSameYear) {
            boolean isSameMonth = isSameYear
                    && (cal.get(Calendar.MONTH) == calmsg.get(Calendar.MONTH));
            if (isSameMonth) {
                // Plain day-of-month subtraction, valid only because year and month already match;
                // a message later in the month than now gives a negative value and falls to the
                // default date label.
                switch (cal.get(Calendar.DATE) - calmsg.get(Calendar.DATE)) {
                    case 0:
                        times = getHourAndMin(msgtime);
                        break;
                    case 1:
                        times = "昨天 ";
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Two to six days back: a different week of the month, or a message on a
                        // Sunday (DAY_OF_WEEK 1), shows the date; otherwise the weekday name from
                        // dayNames is shown without a time.
                        if (calmsg.get(Calendar.WEEK_OF_MONTH) != cal
                                .get(Calendar.WEEK_OF_MONTH)) {
                            times = getTime(msgtime, "M月d日 ");
                        } else {
                            if (calmsg.get(Calendar.DAY_OF_WEEK) == 1) {
                                times = getTime(msgtime, "M月d日 ");
                            } else {
                                times = dayNames[calmsg.get(Calendar.DAY_OF_WEEK) - 1];
                            }
                        }
                        break;
                    default:
                        times = getTime(msgtime, "M月d日 ");
                        break;
                }
            } else {
                times = getTime(msgtime, "M月d日 ");
            }
        } else {
            // Different years include the year, e.g. "2017年3月5日 ".
            times = getYearTime(msgtime, "yyyy年M月d日 ");
        }
        return times;
    }

    public static boolean isToDayTime(long endTime, long startTime) {
        // Any difference up to 86,400,000 ms counts, including a negative one when endTime is
        // earlier than startTime.
        if (endTime - startTime <= DAY) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 聊天消息时间转换
     *
     * @param timeStr        消息时间
     * @param currentTimeStr 当前时间
     */
    public static String getNewChatTime(Date timeStr, Date currentTimeStr) {

        String times = "";

        if (timeStr == null) {
            return times;
        }

        final long msgtime = timeStr.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(currentTimeStr.getTime());
        Calendar calmsg = Calendar.getInstance();
        calmsg.setTimeInMillis(msgtime);
        String prefix = "";
        int hour = calmsg.get(Calendar.HOUR_OF_DAY);
        // Picks a period prefix from the message hour: 0–5 凌晨, 6–11 早上, 12 中午, 13–17 下午, 18–23 晚上;
        // a 14:05 message from today becomes "下午14:05".
        if (hour >= 0 && hour < 6) {
            prefix = "凌晨";
        } else if (hour >= 6 && hour < 12) {
            prefix = "早上";
        } else if (hour == 12) {
            prefix = "中午";
        } else if (hour > 12 && hour < 18) {
            prefix = "下午";
        } else if (hour >= 18) {
            prefix = "晚上";
        }
        boolean i = cal.get(Calendar.YEAR) == calmsg.get(Calendar.YEAR);
        if (i) {
            boolean j = i
                    & cal.get(Calendar.MONTH) == calmsg.get(Calendar.MONTH);
            if (j) {
                // Same day-difference rules as getChatGrouTime, but every branch here also appends
                // the time, e.g. "昨天 09:30" or "周三09:30".
                switch (cal.get(Calendar.DATE) - calmsg.get(Calendar.DATE)) {
                    case 0:
                        times = prefix + getHourAndMin(msgtime);
                        break;
                    case 1:
                        times = "昨天 " + getHourAndMin(msgtime);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        if (calmsg.get(Calendar.WEEK_OF_MONTH) != cal
                                .get(Calendar.WEEK_OF_MONTH)) {
                            times = getTime(msgtime, "M月d日 HH:mm");
                        } else {
                            if (calmsg.get(Calendar.DAY_OF_WEEK) == 1) {
                                times = getTime(msgtime, "M月d日 HH:mm");
                            } else {
                                times = dayNames[calmsg.get(Calendar.DAY_OF_WEEK) - 1]
                                        + getHourAndMin(msgtime);
                            }
                        }
                        break;
                    default:
                        times = getTime(msgtime, "M月d日 HH:mm");
                        break;
                }
            } else {
                times = getTime(msgtime, "M月d日 HH:mm");
            }
        } else {
            times = getYearTime(msgtime, "yyyy年M月d日 HH:mm");
        }

        return times;
    }

    /**
     * Today in yyyy-MM-dd, same result as getTimeNow.
     */
    public static String getToday() {
        return DATE_FORMAT.format(new Date());
    }

    public static String getToday(DateFormat format) {
        return format.format(new Date());
    }

    public static String getYestoday() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date date = cal.getTime();
        return DATE_FORMAT.format(date);
    }

    public static String getYestoday(DateFormat format) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return format.format(cal.getTime());
    }

    /**
     * A new formatter per call; HH gives 24-hour time, e.g. "14:05".
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(time));
    }

    /**
     * The pattern is compiled on each call and uses the default locale and zone.
     */
    public static String getTime(long time, String format) {
        SimpleDateFormat ss = new SimpleDateFormat(format);
        return ss.format(new Date(time));
    }

    /**
     * Same as getTime; used by the chat methods for labels that include the year.
     */
    public static String getYearTime(long time, String format) {
        SimpleDateFormat ss = new SimpleDateFormat(format);
        return ss.format(new Date(time));
    }

    /**
     * 从开始时间到选定时间，每隔30分钟生成一个 HH:mm
     */
    public static List<String> getTimeLag30Minute(int startHour, int startMinute, int selectHour, int selectMinute) {
        List<String> dateList = new ArrayList<String>();
        StringBuffer buffer = null;
        // Rollover is checked at the top of each pass, so a minute of 60 or more resets to 0 and
        // not to the remainder. Example: start 09:15, select 10:00 yields 09:15, 09:45, 10:00. If
        // startHour is already after selectHour, the list is empty.
        while (startHour <= selectHour) {
            if (startMinute >= 60) {
                startMinute = 0;
                startHour += 1;
            }

            buffer = new StringBuffer();
            String hour = String.valueOf(startHour);
            String minuste = String.valueOf(startMinute);
            if (hour.length() < 2) {
                hour = "0" + hour;
            }
            if (minuste.length() < 2) {
                minuste = "0" + minuste;
            }
            buffer.append(hour).append(":").append(minuste);
            dateList.add(buffer.toString());

            // 到达选定时间时退出循环
            if (startHour == selectHour && startMinute >= selectMinute) {
                break;
            }

            // 30分钟间隔
            startMinute += 30;
        }
        return dateList;
    }

    /**
     * 00:00 到 24:00，每隔15分钟
     */
    public static List<String> getTimeLag15Minute() {
        int startHour = 0;
        int startMin = 0;
        int selectHour = 24;
        int selectMin = 0;
        List<String> dateList = new ArrayList<String>();
        StringBuffer buffer = null;
        // Produces 00:00 through 23:45 and then "24:00", 97 entries in all; the loop ends once the
        // hour rolls over to 24.
        while (true) {
            if (startMin >= 60) {
                startMin = 0;
                startHour += 1;
            }

            buffer = new StringBuffer();
            String hour = String.valueOf(startHour);
            String minuste = String.valueOf(startMin);
            if (hour.length() < 2) {
                hour = "0" + hour;
            }
            if (minuste.length() < 2) {
                minuste = "0" + minuste;
            }
            buffer.append(hour).append(":").append(minuste);
            dateList.add(buffer.toString());

            // 15分钟间隔
            if ((startHour == selectHour && startMin >= selectMin) || 24 == startHour) {
                break;
            }
            startMin += 15;
        }
        return dateList;
    }

    public static Date getDateToday() {
        //得到今天时间
        return new Date();
    }

    public static Date getDateTomorrow() {
        //得到今天时间
        Date now = new Date();
        // The calendar starts at the current instant, so the result keeps today's time of day.
        Calendar calendar1 = Calendar.getInstance();//得到当前日历对象。
        calendar1.setTime(now);
        int nowYear = calendar1.get(Calendar.YEAR);//获取当前年份
        int nowMouth = calendar1.get(Calendar.MONTH) + 1;//得到的月份会比真正的月份小1，所以要加回去。
        int nowDay = calendar1.get(Calendar.DAY_OF_MONTH);//获取当前时间是本月中的第几天。

        calendar1.setTime(now);
        // Day nowDay + 1 relies on the calendar's default lenient mode, so January 31 becomes
        // February 1 and December 31 becomes January 1 of the next year.
        calendar1.set(nowYear, nowMouth - 1, nowDay + 1);//设置年月日时
        return calendar1.getTime();//得到新的时间。
    }

    public static Date getDateLater() {
        // Returns the later of tomorrow and the last day of this month, both at the current time
        // of day: mid-month gives the month end, while the second-to-last and the last day give
        // tomorrow.
        Date tomorrow = getDateTomorrow();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(getDateToday());
        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date = calendar1.getTime();
        if (tomorrow.compareTo(date) >= 0) {//明天不早于本月最后一天
            return tomorrow;
        } else {
            return date;
        }
    }

    /**
     * 根据日期返回星期
     *
     * @param time yyyy-MM-dd
     */
    public static String getWeekByDate(Activity activity, String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        // Index 0 holds the Sunday entry (week77), and indexes 1 to 6 hold week11 to week66 for
        // Monday to Saturday, to match DAY_OF_WEEK - 1.
        final String[] weekDays = {
                activity.getString(R.string.week77),
                activity.getString(R.string.week11),activity.getString(R.string.week22),
               activity. getString(R.string.week33),activity.getString(R.string.week44),
               activity. getString(R.string.week55),activity.getString(R.string.week66)};

        // If parsing fails, an empty string is returned.
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(DATE_FORMAT.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        // DAY_OF_WEEK is 1 to 7, so w lies in 0 to 6; for example 2018-09-16, a Sunday, gives
        // index 0.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

}
