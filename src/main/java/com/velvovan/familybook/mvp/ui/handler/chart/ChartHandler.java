/*
 * Sums one month's income or expense records per day and turns the totals into chart points. The
 * constructor reads the year-month, learns how many days it has, and seeds a map with a zero total
 * for each day. getDataList then adds every record's amount to the bucket for the day taken from
 * its creation timestamp. It emits one point per day, ordered by day, with the day as x and the
 * summed amount as y. Totals stay in the map between calls, so a second call adds onto the first.
 */
package com.velvovan.familybook.mvp.ui.handler.chart;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ChartHandler {

    /**
     * Keys start as 1 through the month's length; values are running totals.
     */
    private Map<Integer, Float> mDayMap;

    public ChartHandler(String ym) {
        initDayMap(getMonthDays(ym));
    }

    /**
     * Day count comes from the calendar, so a February in a non-leap year gives 28; unparseable
     * input falls back to the current month.
     */
    public static int getMonthDays(String ym) {
        Date date = getYmDate(ym);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void initDayMap(int monthDays) {
        mDayMap = new HashMap<>(monthDays);
        for (int i = 1; i <= monthDays; i++) {
            mDayMap.put(i, 0f);
        }
    }

    /**
     * 执行收支数据按每天分帐
     */
    public Observable<List<Entry>> getDataList(List<IncomeExpendBean> beans) {
        return Observable.create(emitter -> {
            // Runs on whichever scheduler the subscription uses, not at the call.
            calculateAmountByDay(beans);

            emitter.onNext(getDataList());
            emitter.onComplete();
        });
    }

    private void calculateAmountByDay(List<IncomeExpendBean> beans) {
        for (IncomeExpendBean bean : beans) {
            // Records with no usable date part are skipped and add nothing.
            String ymd = getYmd(bean.getCreateDate());
            if (ymd == null) {
                continue;
            }
            int day = getDay(ymd);
            if (day > 0) {
                // A day that passes getDay but lies beyond the month, such as 31 in a 30-day
                // month, has no seeded entry; the null branch creates one, adding an extra point.
                Float amount = mDayMap.get(day);
                if (amount == null) {
                    amount = 0f;
                }
                amount = amount + bean.getAmount();
                mDayMap.put(day, amount);
            }
        }
    }

    private String getYmd(String createDate) {
        String ymd = null;
        if (!TextUtils.isEmpty(createDate)) {
            String[] ymdHms = createDate.split(" ");
            // Exactly two space-separated parts are required, so a timestamp with no time or with
            // extra spaces yields null.
            if (ymdHms.length == 2 && !TextUtils.isEmpty(ymdHms[0])) {
                ymd = ymdHms[0];
            }
        }
        return ymd;
    }

    private int getDay(String ymd) {
        try {
            String[] strings = ymd.split("-");
            if (strings.length == 3 && !TextUtils.isEmpty(strings[2])) {
                // Leading zeros are accepted, so 07 becomes 7; non-numeric text throws, is caught,
                // and gives -1.
                int day = Integer.valueOf(strings[2]);
                if (day > 0 && day <= 31) {
                    return day;
                }
            }
        } catch (Exception e) {
        }
        return -1;
    }

    private List<Entry> getDataList() {
        //设置key排序
        Set<Integer> keys = new TreeSet<>((o1, o2) -> {
            return o1.compareTo(o2);
        });

        keys.addAll(mDayMap.keySet());

        List<Entry> values = new ArrayList<>();

        for (Integer day : keys) {
            Float amount = mDayMap.get(day);
            if (amount == null) {
                amount = 0f;
            }
            Entry entry = new Entry(day, amount);
            values.add(entry);
        }

        return values;
    }

    private static Date getYmDate(String ym) {
        // Same parse as ymCoverYmd: a yyyy-MM string becomes the first of that month, with today
        // as the fallback.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        try {
            Date date = sdf.parse(ym);
            if (date != null) {
                return date;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

}
