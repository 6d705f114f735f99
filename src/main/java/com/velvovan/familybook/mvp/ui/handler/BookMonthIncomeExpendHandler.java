/*
 * Keeps per-book caches of monthly income/expense summaries in a map keyed by book id. getList
 * creates an empty list for a book the first time it is asked for, and every other method goes
 * through it. As a result, sort, getTotalIe and getMonthIeBean on an unknown book also create an
 * entry, and isExist then returns true. setDataList replaces the contents of that same list in
 * place, so lists that callers already hold stay current.
 */
package com.velvovan.familybook.mvp.ui.handler;

import com.velvovan.familybook.mvp.model.entity.resp.BookMonthIncomeExpendInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 账本每个月收支
 */
public class BookMonthIncomeExpendHandler {
    /** 所有账本数据月收支集合<bookId,List> */
    private Map<Long, List<BookMonthIncomeExpendInfoBean>> mBookMap;

    {
        mBookMap = new HashMap<>();
    }

    /**
     * 设置数据
     */
    public void setDataList(long bookId, List<BookMonthIncomeExpendInfoBean> list) {
        // A null list is ignored and creates no cache entry, so isExist stays false for a book
        // that has not been loaded.
        if (list != null) {
            List<BookMonthIncomeExpendInfoBean> intactList = getList(bookId);
            intactList.clear();
            intactList.addAll(list);
        }
    }

    /**
     * 重新排序
     */
    public void sort(long bookId) {
        List<BookMonthIncomeExpendInfoBean> list = getList(bookId);
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Collections.sort(list, (o1, o2) -> {
            try {
                Date yyyyMm1 = sdf.parse(o1.getDate());
                Date yyyyMm2 = sdf.parse(o2.getDate());
                if (yyyyMm2 != null) {
                    // Compares the second month to the first, so the list ends up newest month
                    // first. A month string that fails to parse compares as 0 and keeps its
                    // relative position.
                    return yyyyMm2.compareTo(yyyyMm1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        });
    }

    public BookMonthIncomeExpendInfoBean getTotalIe(long bookId) {
        float income = 0;
        float spend = 0;
        float surplus = 0;
        // Sums every month of the book. For example, incomes of 100 and 250 give a total income of
        // 350, and spend and surplus are summed the same way.
        for (BookMonthIncomeExpendInfoBean ieBean : getList(bookId)) {
            income += ieBean.getIncome();
            spend += ieBean.getSpend();
            surplus += ieBean.getSurplus();
        }

        BookMonthIncomeExpendInfoBean bean = new BookMonthIncomeExpendInfoBean();
        bean.setIncome(income);
        bean.setSpend(spend);
        bean.setSurplus(surplus);
        return bean;
    }

    /**
     * 获取某个ym的对象
     */
    public BookMonthIncomeExpendInfoBean getMonthIeBean(long bookId, Date date) {
        List<BookMonthIncomeExpendInfoBean> list = getList(bookId);
        // The month key is the formatted "yyyy-MM" of date and must match getDate() exactly. A
        // miss appends a new bean for that month, which a later lookup finds.
        String ym = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(date);

        for (BookMonthIncomeExpendInfoBean ieBean : list) {
            if (ym.equals(ieBean.getDate())) {
                return ieBean;
            }
        }

        // On a miss, a new bean with only its month set is appended to the cached list, so the
        // next lookup for that month returns the same object.
        BookMonthIncomeExpendInfoBean ieBean = new BookMonthIncomeExpendInfoBean();
        ieBean.setDate(ym);
        list.add(ieBean);
        return ieBean;
    }

    /**
     * 获取账本收支集合
     */
    public List<BookMonthIncomeExpendInfoBean> getList(long bookId) {
        List<BookMonthIncomeExpendInfoBean> list = mBookMap.get(bookId);
        if (list == null) {
            list = new ArrayList<>();
            mBookMap.put(bookId, list);
        }
        return list;
    }

    /**
     * 判断缓存是否存在
     */
    public boolean isExist(long bookId) {
        // Uses get rather than getList, so this check does not create an entry itself.
        return mBookMap.get(bookId) != null;
    }
}
