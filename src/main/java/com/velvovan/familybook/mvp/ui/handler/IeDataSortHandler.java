/*
 * Turns a book's income and expense records, grouped by type, into a date-ordered list for
 * display, and keeps running totals. initData must run first: it flattens every record into one
 * list, marks each as income or expense, and sums amounts and per-type budgets. sort then groups
 * the records by creation date in ascending order. getDataList flattens that map so that each date
 * header, carrying the day's totals text, comes before that day's records. initData adds to the
 * totals on every call, so a second call counts everything twice.
 */
package com.velvovan.familybook.mvp.ui.handler;

import android.text.TextUtils;

import com.velvovan.familybook.mvp.model.entity.IeDate;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.cytero_utils_library.KbListUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class IeDataSortHandler {
    private BookBean mBookBean;
    private List<IncomeExpendBean> mIeBeanList;
    private Map<String, List<IncomeExpendBean>> mMap;
    /**
     * Ordered by parsed date, not by string, so iterating it in sort yields days oldest first.
     */
    private Set<String> mDateSet;

    private float totalBudget;// 总预算
    private float totalExpend;// 总支出
    private float totalIncome;// 总收入

    public IeDataSortHandler(BookBean bean) {
        mBookBean = bean;
        mIeBeanList = new ArrayList<>();
        mMap = new LinkedHashMap<>();
        mDateSet = newDateSet();
    }

    /**
     * An income type is skipped when KbListUtils reports its record list empty. Every expense type
     * still adds its budget to totalBudget, even with no records.
     */
    public void initData() {
        List<IncomeExpendTypeBean> incomeTypeList = mBookBean.getIncomeTypeList();
        for (IncomeExpendTypeBean bean : incomeTypeList) {
            List<IncomeExpendBean> incomeList = bean.getIncomeList();
            if (KbListUtils.isNull(incomeList)) {
                continue;
            }

            for (IncomeExpendBean incomeBean : incomeList) {
                incomeBean.setIncome(true);// 收入
                totalIncome += incomeBean.getAmount();
            }
            mIeBeanList.addAll(incomeList);
        }

        List<IncomeExpendTypeBean> expendTypeList = mBookBean.getExpendTypeList();
        for (IncomeExpendTypeBean bean : expendTypeList) {
            List<IncomeExpendBean> expendList = bean.getExpendList();
            // A type without records still has its budget.
            if (expendList == null) {
                expendList = new ArrayList<>();
            }
            for (IncomeExpendBean expendBean : expendList) {
                expendBean.setIncome(false);// 支出
                totalExpend += expendBean.getAmount();
            }
            totalBudget += bean.getBudget();
            mIeBeanList.addAll(expendList);
        }
    }

    /**
     * Spreads the remaining budget over the days after today. For example, on day 10 of a 30-day
     * month 20 days remain, so a remaining budget of 400 gives 20 per day; overspending gives a
     * negative average.
     */
    public float getAverageBudget() {
        Calendar cal = Calendar.getInstance();
        int currDate = cal.get(Calendar.DAY_OF_MONTH);
        int remainderDate = cal.getActualMaximum(Calendar.DAY_OF_MONTH) - currDate;
        // On the last day of the month no days remain, and the average stays 0.
        return remainderDate == 0 ? 0 : getRemainingBudget() / remainderDate;
    }

    public float getTotalBudget() {
        return totalBudget;
    }

    public float getTotalExpend() {
        return totalExpend;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    /**
     * Negative when spending exceeds the summed budgets.
     */
    public float getRemainingBudget() {
        return totalBudget - totalExpend;
    }

    /**
     * Records with an empty creation date are left out of both passes. Each date gets an empty
     * list first, so the map follows the set's date order. Records are then appended in flattened
     * order, with incomes before expenses.
     */
    public Map<String, List<IncomeExpendBean>> sort() {
        for (IncomeExpendBean bean : mIeBeanList) {
            String createDate = bean.getCreateDate();// yyyy-MM-dd
            boolean emptyDate = TextUtils.isEmpty(createDate);
            if (!emptyDate) {
                mDateSet.add(createDate);
            }
        }

        Map<String, List<IncomeExpendBean>> map = new LinkedHashMap<>();
        for (String s : mDateSet) {
            map.put(s, new ArrayList<>());
        }

        for (IncomeExpendBean bean : mIeBeanList) {
            String createDate = bean.getCreateDate();
            if (TextUtils.isEmpty(createDate)) continue;
            // The lookup uses the raw string, but the set may hold a different spelling that
            // parsed to the same day; such a record finds no list and is dropped.
            List<IncomeExpendBean> list = map.get(createDate);
            if (list != null) {
                list.add(bean);
            }
        }
        return map;
    }


    /**
     * On a parse failure the comparator returns 0, which the set treats as a duplicate, so that
     * string is not added alongside the one it was compared with.
     */
    private static TreeSet<String> newDateSet() {
        // 使时间按照日递增排序
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return new TreeSet<>((o1, o2) -> {// 正序
            try {
                Date dt1 = dft.parse(o1);
                Date dt2 = dft.parse(o2);
                return Long.compare(dt1.getTime(), dt2.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        });
    }

    /**
     * Appends to the caller's list; for two days with two records and one record it adds header,
     * record, record, header, record.
     */
    public void getDataList(List<Object> dataList, Map<String, List<IncomeExpendBean>> map) {
        Set<String> dates = map.keySet();
        for (String date : dates) {
            List<IncomeExpendBean> beanList = map.get(date);
            if (beanList == null) continue;
            IeDate dateBean = getIeDate(date, beanList);
            dataList.add(dateBean);
            dataList.addAll(beanList);
        }
    }

    /**
     * The text gives the expense total first, then the income total, with no separator between
     * them. A zero total leaves its part out, so a day with only 12.5 of expenses shows just the
     * expense part, and a day with both totals zero gets an empty string.
     */
    private IeDate getIeDate(String date, List<IncomeExpendBean> beanList) {
        float expendTotal = 0f, incomeTotal = 0f;
        for (IncomeExpendBean bean : beanList) {
            if (bean.isIncome()) {
                incomeTotal += bean.getAmount();
            } else {
                expendTotal += bean.getAmount();
            }
        }
        String desc = "";
        if (expendTotal > 0f) {
            desc = "支出:" + expendTotal;
        }
        if (incomeTotal > 0f) {
            desc += "收入:" + incomeTotal;
        }
        return new IeDate(date, desc);
    }

}
