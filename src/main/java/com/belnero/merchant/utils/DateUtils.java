/*
 * Formats and parses dates with SimpleDateFormat in Locale.US, creating a new formatter for each
 * call. Parse failures and null input become 0 instead of exceptions, so callers must treat 0 as
 * "no date". The month-end helpers share one Calendar builder and differ only in the time of day
 * and the output form.
 */
package com.belnero.merchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date patterns and conversions. Timestamps are epoch milliseconds in the default time zone.
 */
public class DateUtils {

    /**
     * Full timestamp pattern; dateToTimeS tries it before the date-only one.
     */
    public static final String DATE_TO_STRING_ALL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_TO_STRING_SHORT = "yyyy/MM/dd";
    public static final String DATE_TO_STRING_SHORT_YEAR = "yyyy-MM-dd";
    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";
    public static final String DATE_TO_STRING_SHORT_PATTERN_HOUR = "HH:mm";
    public static final String DATE_TO_STRING_SHORT_PATTERN_HOUR_MIS = "HH:mm:ss";
    public static final String DATE_TO_STRING_DETAIAL_PATTERN_MOUHTH = "yyyy-MM";
    public static final String DATE_TO_MOUTH_DATA_REPORT = "MM-dd";
    public static final String MOUTH = "MM";
    public static final String DATE = "yyyyMMdd";

    private static final String DATE_TO_STRING_PRECISE = "yyyy-MM-dd HH:mm";

    public static String timeStampToString(long timeStamp, String pattern) {
        // Locale.US keeps digits and separators the same whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(timeStamp));
    }

    public static String currentFormatDate(String pattern) {
        return timeStampToString(System.currentTimeMillis(), pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm" when precise, else "yyyy-MM-dd"; anything after the pattern is ignored.
     * Returns 0 when the text does not parse.
     */
    public static long str2Long(String dateStr, boolean isPrecise) {
        return stringToDate(dateStr, isPrecise ? DATE_TO_STRING_PRECISE : DATE_TO_STRING_SHORT_PATTERN);
    }

    /**
     * A server date, "yyyy-MM-dd HH:mm:ss" or just "yyyy-MM-dd". Returns 0 when it does not parse.
     */
    public static long dateToTimeS(String dateStr) {
        // A date-only string fails the full pattern and gives 0, which triggers the second try; a
        // text that parses to epoch 0 also falls through to it.
        long time = stringToDate(dateStr, DATE_TO_STRING_ALL);
        return time != 0 ? time : stringToDate(dateStr, DATE_TO_STRING_SHORT_PATTERN);
    }

    public static long stringToDate(String dateStr, String pattern) {
        if (dateStr == null) {
            return 0;
        }
        try {
            // Trimming first lets padded server strings parse; parse(String) reads from the start
            // and ignores any trailing text.
            return new SimpleDateFormat(pattern, Locale.US).parse(dateStr.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The last millisecond of the month (1-12).
     */
    public static long getLastDayOfMonth(int year, int month) {
        Calendar calendar = lastDayOfMonth(year, month);
        // Sets the time to 23:59:59.999 on the last day, in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /**
     * The last day of the month (1-12) as "yyyy-MM-dd".
     */
    public static String getLastDayOfMonth1(int year, int month) {
        return timeStampToString(lastDayOfMonth(year, month).getTimeInMillis(), DATE_TO_STRING_SHORT_PATTERN);
    }

    private static Calendar lastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the current time of day does not leak into the result;
        // hour, minute and second start at zero.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so month 2 becomes Calendar.FEBRUARY, which is 1.
        calendar.set(Calendar.MONTH, month - 1);
        // getActualMaximum reads the year and month set above, giving 28 or 29 for month 2
        // depending on the leap year.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }
}
