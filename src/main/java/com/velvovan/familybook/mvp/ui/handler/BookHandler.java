/*
 * Builds a summary of one account book from a BookBean: the constructor tags every income and
 * expense entry with its book id, income flag, icon and type name, and collects them all into one
 * list. While tagging, it sums per-type totals and book-wide income, expense and budget. sort()
 * must be called before getIeMap or getIeListByYm return anything, because only sort() groups the
 * entries by "yyyy-MM" month in ascending month order. The daily averages parse the book's create
 * date on first use and cache it in mCreateDate.
 */
package com.velvovan.familybook.mvp.ui.handler;

import android.text.TextUtils;

import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.cytero_utils_library.KbDateUtil;
import com.velvovan.cytero_utils_library.KbListUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class BookHandler {
    /** 账本 */
    private BookBean mBookBean;
    /** 所有账本数据时间升序列表 */
    private Map<String, List<IncomeExpendBean>> mIeMap;
    /** 所有账本数据混合列表 */
    private List<IncomeExpendBean> mAllIeBeanList;
    /** 年月集合--时间升序排列 */
    private Set<String> mYmSet;
    /** 总预算 */
    private float bookTotalBudget;
    /** 总支出 */
    private float bookTotalExpend;
    /** 总收入 */
    private float bookTotalIncome;
    /** 剩余预算 */
    private float bookRemainingBudget;
    /** 账本创建日期 */
    private Date mCreateDate;

    {
        bookTotalBudget = 0.f;
        bookTotalExpend = 0.f;
        bookTotalIncome = 0.f;
        bookRemainingBudget = 0.f;
    }

    public BookHandler(BookBean bookBean) {
        // getBook returns a non-null book with non-null income and expense type lists, so the init
        // loops below can iterate them without null checks.
        mBookBean = getBook(bookBean);
        mAllIeBeanList = new ArrayList<>();
        mIeMap = new LinkedHashMap<>();
        // The month set comes from newYmSet, so months iterate in ascending date order, and
        // mIeMap, being a LinkedHashMap filled in that order, keeps it.
        mYmSet = newYmSet();
        // Totals are computed once here, so later edits to the bean are not reflected in the
        // getters.
        initData();
    }

    /**
     * 获取一个账本对象
     */
    private BookBean getBook(BookBean bookBean) {
        if (bookBean == null) {
            bookBean = new BookBean();
        }
        if (bookBean.getExpendTypeList() == null) {
            bookBean.setExpendTypeList(new ArrayList<IncomeExpendTypeBean>());
        }
        if (bookBean.getIncomeTypeList() == null) {
            bookBean.setIncomeTypeList(new ArrayList<IncomeExpendTypeBean>());
        }
        return bookBean;
    }

    private void initData() {
        initIncomeDataList();
        initExpendDataList();
    }

    private void initIncomeDataList() {
        for (IncomeExpendTypeBean incomeType : mBookBean.getIncomeTypeList()) {
            incomeType.setBookId(mBookBean.getBookId());
            List<IncomeExpendBean> incomeList = incomeType.getIncomeList();
            // Types whose list KbListUtils.isNull reports are skipped, so their totalIncome is
            // left as it was on the bean.
            if (KbListUtils.isNull(incomeList)) {
                continue;
            }
            mAllIeBeanList.addAll(incomeList);

            float totalIncome = 0;
            for (IncomeExpendBean income : incomeList) {
                income.setBookId(mBookBean.getBookId());
                income.setIncome(true);
                income.setIconUrl(incomeType.getImgUrl());
                income.setTempTypeName(incomeType.getName());
                // Each amount goes both into the book-wide total and into this type's running sum,
                // which is stored on the type after the loop.
                bookTotalIncome += income.getAmount();
                totalIncome += income.getAmount();
            }
            incomeType.setTotalIncome(totalIncome);
        }
    }

    private void initExpendDataList() {
        for (IncomeExpendTypeBean expendType : mBookBean.getExpendTypeList()) {
            expendType.setBookId(mBookBean.getBookId());
            List<IncomeExpendBean> expendList = expendType.getExpendList();
            // A null list counts as an empty one, so its type's budget still goes into the book
            // total.
            if (expendList == null) {
                expendList = new ArrayList<>();
            }

            mAllIeBeanList.addAll(expendList);
            float expend = 0;
            for (IncomeExpendBean ie : expendList) {
                ie.setBookId(mBookBean.getBookId());
                ie.setIncome(false);
                ie.setIconUrl(expendType.getImgUrl());
                ie.setTempTypeName(expendType.getName());
                float money = ie.getAmount();

                bookTotalExpend += money;
                expend += money;
            }
            expendType.setTotalExpend(expend);

            // The remaining budget is recomputed after every type, so after the loop it equals
            // total budget minus total expense. For example, budgets 500 and 300 with spending 200
            // and 450 give 800 - 650 = 150. With no expense types it stays 0.
            bookTotalBudget += expendType.getBudget();
            bookRemainingBudget = bookTotalBudget - bookTotalExpend;
        }
    }

    /**
     * 重新排序
     */
    public void sort() {
        SimpleDateFormat ymSdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        SimpleDateFormat ymdHmsSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date;
        String ymTemp;
        // First pass: each entry's create date is reduced to its "yyyy-MM" month and stored in
        // tempDate as a scratch value. Entries with an empty or unparsable date get null and are
        // left out of every month bucket.
        for (IncomeExpendBean ie : mAllIeBeanList) {
            date = getDate(ymdHmsSdf, ie.getCreateDate());
            if (date != null) {
                ymTemp = ymSdf.format(date);
                // mYmSet is never cleared, so months seen by an earlier sort stay in the set and
                // get an empty bucket here.
                mYmSet.add(ymTemp);
                ie.setTempDate(ymTemp);
            } else {
                ie.setTempDate(null);
            }
        }

        // The map is rebuilt from scratch, with one empty list per known month, in the set's
        // ascending order.
        mIeMap.clear();
        for (String ym : mYmSet) {
            mIeMap.put(ym, new ArrayList<IncomeExpendBean>());
        }

        List<IncomeExpendBean> list;
        for (IncomeExpendBean ie : mAllIeBeanList) {
            ymTemp = ie.getTempDate();
            if (ymTemp == null) {
                continue;
            }
            // tempDate is cleared once the entry is binned, so the scratch value does not remain
            // on the bean after sorting.
            ie.setTempDate(null);
            list = mIeMap.get(ymTemp);
            if (list != null) {
                list.add(ie);
            }
        }
    }

    /**
     * Returns null for an empty string or one that does not parse as "yyyy-MM-dd HH:mm:ss"; the
     * caller treats null as "no month".
     */
    private Date getDate(SimpleDateFormat ymdHmsSdf, String createDate) {
        if (!TextUtils.isEmpty(createDate)) {
            try {
                return ymdHmsSdf.parse(createDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 对年月进行排序
     */
    private static TreeSet<String> newYmSet() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        // Orders month strings by their parsed time, so "2023-02" comes before "2023-11". A string
        // that fails to parse compares as 0, which TreeSet treats as a duplicate, so it is not
        // added.
        return new TreeSet<>((ym1, ym2) -> {
            try {
                Date date1 = sdf.parse(ym1);
                Date date2 = sdf.parse(ym2);
                return Long.compare(date1.getTime(), date2.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        });
    }

    public List<IncomeExpendBean> getIeListByYm(String ym) {
        List<IncomeExpendBean> list = mIeMap.get(ym);
        if (list == null) {
            // An unknown month gets a fresh empty list that is not stored in the map, so adding to
            // it does not change this handler.
            list = new ArrayList<IncomeExpendBean>();
        }
        return list;
    }

    /**
     * 计算日均支出
     */
    public float getAverageExpendDay() {
        // The create date is parsed lazily and cached. If the book has no parsable create date,
        // the average is 0.
        if (mCreateDate == null) {
            mCreateDate = getCreateDate(null);
            if (mCreateDate == null) {
                return 0;
            }
        }

        // The total expense is divided by the count that KbDateUtil.getTimeDistance returns
        // between the create date and now.
        long timeDistance = KbDateUtil.getTimeDistance(mCreateDate.getTime(), System.currentTimeMillis());
        return bookTotalExpend / timeDistance;
    }

    /**
     * 计算日均预算
     */
    public float getAverageBudget() {
        if (mCreateDate == null) {
            mCreateDate = getCreateDate(null);
            if (mCreateDate == null) {
                return 0;
            }
        }
        long timeDistance = KbDateUtil.getTimeDistance(System.currentTimeMillis(), mCreateDate.getTime());
        // The total budget over the days, as getAverageExpendDay does with the total expense.
        return bookTotalBudget / timeDistance;
    }

    /**
     * Returns the book's create date parsed as "yyyy-MM-dd HH:mm:ss". If the date is missing or
     * does not parse, the given date is returned unchanged, so passing null yields null.
     */
    public Date getCreateDate(Date date) {
        String createDate = mBookBean.getCreateDate();
        if (createDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date tempDate = sdf.parse(createDate);
                if (tempDate != null) {
                    date = tempDate;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public BookBean getBookBean() {
        return mBookBean;
    }

    public Map<String, List<IncomeExpendBean>> getIeMap() {
        return mIeMap;
    }

    public List<IncomeExpendBean> getAllIeBeanList() {
        return mAllIeBeanList;
    }

    public Set<String> getYmSet() {
        return mYmSet;
    }

    public float getBookTotalBudget() {
        return bookTotalBudget;
    }

    public float getBookTotalExpend() {
        return bookTotalExpend;
    }

    public float getBookTotalIncome() {
        return bookTotalIncome;
    }

    public float getBookRemainingBudget() {
        return bookRemainingBudget;
    }
}
