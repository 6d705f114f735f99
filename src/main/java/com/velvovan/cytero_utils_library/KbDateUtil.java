package com.velvovan.cytero_utils_library;

import java.util.Calendar;
import java.util.Date;

public class KbDateUtil {
    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus 1 (Sunday is 1).
     */
    private static final String WEEK_DAYS = "日一二三四五六";

    /**
     * Number of days in the month of the date, e.g. 29 for any day of 2024-02.
     */
    public static int getDaysByYm(Date date) {
        return startOfDay(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The prefix followed by the Chinese weekday, e.g. ("星期") gives "星期五".
     */
    public static String getWeek(Date date, String prefix) {
        return prefix + WEEK_DAYS.charAt(startOfDay(date).get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * Whole calendar days between two epoch-millis, in either order (0 on the same day).
     */
    public static long getTimeDistance(long time1, long time2) {
        long ms = startOfDay(new Date(time1)).getTimeInMillis() - startOfDay(new Date(time2)).getTimeInMillis();
        // Rounding absorbs daylight-saving days of 23 or 25 hours, e.g. 90000000 ms is 1.04 days,
        // which gives 1.
        return Math.abs(Math.round(ms / 86400000d));
    }

    /**
     * Monday 00:00:00 of the date's week.
     */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar c = startOfDay(date);
        // The shift does not depend on the locale's first weekday. Monday (2) moves by 0, Sunday
        // (1) by 6 and Saturday (7) by 5.
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTime();
    }

    /**
     * Sunday 23:59:59 of the date's week.
     */
    public static Date getLastDayOfWeek(Date date) {
        Calendar c = startOfDay(getFirstDayOfWeek(date));
        c.add(Calendar.DAY_OF_MONTH, 6);
        // Milliseconds stay 0, so the result is 23:59:59.000.
        return endOfDay(c);
    }

    /**
     * The 1st of the current month, 00:00:00.
     */
    public static Date getFirstDayOfMonth() {
        Calendar c = startOfDay(new Date());
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * The last day of the current month, 23:59:59.
     */
    public static Date getLastDayOfMonth() {
        Calendar c = startOfDay(new Date());
        // getActualMaximum gives the real month length, e.g. 30 for April.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return endOfDay(c);
    }

    private static Calendar startOfDay(Date date) {
        // This uses the default time zone and locale calendar.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private static Date endOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTime();
    }
}
