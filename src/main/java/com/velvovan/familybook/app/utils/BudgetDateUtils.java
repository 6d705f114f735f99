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
        Date mCurrentDate = new Date();
        String str;
        SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        SimpleDateFormat mCurrentDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Only year and month are compared, so any date in the current month yields today's date
        // instead of a month end.
        String mCurrent = mDateFormat.format(date);
        String mCurrentYM = mDateFormat.format(mCurrentDate);
        if (mCurrentYM.equals(mCurrent)) {
            str = mCurrentDateFormat.format(mCurrentDate);
        } else {
            // Other months end on their last day, e.g. a date in 2023-02 gives "2023-02-28".
            int days = KbDateUtil.getDaysByYm(date);
            str = mCurrent + "-" + (days < 10 ? "0" + days : days + "");
        }
        return str;
    }
}
