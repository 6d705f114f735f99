/*
 * Builds a yyyy-MM-dd string for a date in the default locale: if the date falls in the current
 * month the result is today's date, otherwise it is the date's year and month plus the day count
 * that KbDateUtil.getDaysByYm returns for it.
 */
package com.velvovan.familybook.app.utils;

import com.velvovan.cytero_utils_library.KbDateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BudgetDateUtils {
    /**
     * 获取时间字符串
     */
    public static String getYmdStr(Date date) {
        Date currentDate = new Date();
        String ymdStr;
        SimpleDateFormat ymFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateYm = ymFormat.format(date);
        String currentYm = ymFormat.format(currentDate);
        if (currentYm.equals(dateYm)) {
            ymdStr = ymdFormat.format(currentDate);
        } else {
            // The day count is zero-padded by hand, so a count of 7 gives the suffix "-07" and a
            // count of 28 gives "-28".
            int days = KbDateUtil.getDaysByYm(date);
            ymdStr = dateYm + "-" + (days < 10 ? "0" + days : days + "");
        }
        return ymdStr;
    }
}
