/*
 * Prepares a book's records for a date-grouped detail list. The constructor fills in any missing
 * book or type lists and flattens income and expense records into one list. While flattening it
 * stamps each record with the book id, an income flag and its type name, and sums per-type and
 * overall totals. sort() groups the flattened records by the date part of their timestamp into a
 * map ordered newest day first. getDataList then expands that map into alternating date headers
 * and records for display.
 */
package com.velvovan.familybook.mvp.ui.handler.detailed;

import android.text.TextUtils;

import com.velvovan.familybook.mvp.model.entity.IeDate;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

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

public class DetailedBookHandler {

    /**
     * Accumulated once during construction and not reset afterwards.
     */
    private float totalExpend, totalIncome;

    private List<IncomeExpendBean> mIeBeanList = new ArrayList<>();
    /**
     * Sorted newest first by parsed date. A comparator result of 0 counts as a duplicate, so two
     * spellings of one day, or any string that fails to parse, can merge into an existing key.
     */
    private Set<String> mYmdSet = newYmdSet();
    /**
     * Insertion order is kept, so iterating gives keys in mYmdSet order.
     */
    private Map<String, List<IncomeExpendBean>> mMap = new LinkedHashMap<>();
    private BookBean mBookBean;

    public DetailedBookHandler(BookBean book) {
        // getBook may set empty type lists on the caller's own book object, not on a copy.
        mBookBean = getBook(book);

        initData();
    }

    private BookBean getBook(BookBean book) {
        if (book == null) {
            book = new BookBean();
        }

        if (book.getExpendTypeList() == null) {
            book.setExpendTypeList(new ArrayList<IncomeExpendTypeBean>());
        }
        if (book.getIncomeTypeList() == null) {
            book.setIncomeTypeList(new ArrayList<IncomeExpendTypeBean>());
        }

        return book;
    }

    private void initData() {
        initIncomeDataList();
        initExpendDataList();
    }

    private void initIncomeDataList() {
        long bookId = mBookBean.getBookId();
        for (IncomeExpendTypeBean bean : mBookBean.getIncomeTypeList()) {
            bean.setBookId(bookId);
            List<IncomeExpendBean> beans = bean.getIncomeList();
            if (KbListUtils.isNull(beans)) {
                continue;
            }
            // References are shared, so the field updates below are visible through the book's own
            // type lists as well.
            mIeBeanList.addAll(beans);
            float amount = 0f;
            for (IncomeExpendBean ieBean : beans) {
                ieBean.setBookId(bookId);
                ieBean.setIncome(true);
                // The type name is copied onto each record so it can still be shown after
                // flattening.
                ieBean.setTempTypeName(bean.getName());
                amount += ieBean.getAmount();
                totalIncome += ieBean.getAmount();
            }
            // Per-type subtotal, next to the overall sum in totalIncome.
            bean.setTotalIncome(amount);
        }
    }

    private void initExpendDataList() {
        long bookId = mBookBean.getBookId();
        for (IncomeExpendTypeBean bean : mBookBean.getExpendTypeList()) {
            bean.setBookId(bookId);
            List<IncomeExpendBean> beans = bean.getExpendList();
            if (beans == null) {
                continue;
            }
            mIeBeanList.addAll(beans);
            float amount = 0f;
            for (IncomeExpendBean ieBean : beans) {
                ieBean.setBookId(bookId);
                ieBean.setIncome(false);
                ieBean.setTempTypeName(bean.getName());
                amount += ieBean.getAmount();
                totalExpend += ieBean.getAmount();
            }
            bean.setTotalExpend(amount);
        }
    }


    private static TreeSet<String> newYmdSet() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return new TreeSet<>((o1, o2) -> {
            try {
                Date date1 = sdf.parse(o1);
                Date date2 = sdf.parse(o2);
                // date2 is compared against date1, reversing natural order so later days come
                // first.
                return Long.compare(date2.getTime(), date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Unparseable strings compare as equal, which makes the set treat them as duplicates.
            return 0;
        });
    }

    public static Observable<DetailedBookHandler> sortData(BookBean book) {
        return Observable.create(new ObservableOnSubscribe<DetailedBookHandler>() {
            @Override
            public void subscribe(ObservableEmitter<DetailedBookHandler> emitter) throws Exception {
                // Construction and grouping both run on the subscribing thread; subscribers read
                // the grouped result through getMap.
                DetailedBookHandler handler = new DetailedBookHandler(book);

                handler.sort();
                //返回根据时间分类后的分帐数据
                emitter.onNext(handler);
                emitter.onComplete();
            }
        });

    }

    public Map<String, List<IncomeExpendBean>> sort() {
        for (IncomeExpendBean ieBean : mIeBeanList) {
            // The date key is the text before the first space; a timestamp with no space is used
            // whole.
            String ymd = getYmd(ieBean.getCreateDate());
            // tempDate carries each record's key from this pass into the distribution pass and is
            // cleared there.
            ieBean.setTempDate(ymd);
            if (ymd != null) {
                mYmdSet.add(ymd);
            }
        }

        // Cleared so that a repeated call rebuilds the map instead of appending to stale lists.
        mMap.clear();
        // Lists are created in set order first, so the map iterates newest day first however the
        // records are ordered.
        for (String ymd : mYmdSet) {
            mMap.put(ymd, new ArrayList<IncomeExpendBean>());
        }

        for (IncomeExpendBean ieBean : mIeBeanList) {
            String ymd = ieBean.getTempDate();
            if (ymd != null) {
                ieBean.setTempDate(null);
                // A key merged away by the set's comparator has no list here, so that record is
                // left out of the map.
                List<IncomeExpendBean> bills = mMap.get(ymd);
                if (bills != null) {
                    bills.add(ieBean);
                }
            }
        }
        return mMap;
    }

    private String getYmd(String createDate) {
        if (TextUtils.isEmpty(createDate)) {
            return null;
        }
        String[] strings = createDate.split(" ");
        // A timestamp made only of spaces splits into an empty array, which this length check
        // turns into null.
        if (strings.length >= 1) {
            return strings[0];
        }
        return null;
    }

    /**
     * Appends a header for each date followed by that date's records to dataList, in map order, which
     * is newest first.
     */
    public void getDataList(List<Object> dataList, Map<String, List<IncomeExpendBean>> map) {
        Set<String> keySet = map.keySet();
        for (String date : keySet) {
            List<IncomeExpendBean> beanList = map.get(date);
            if (beanList == null) {
                continue;
            }

            // The header comes before its records, so consumers must tell IeDate entries from
            // record entries by type.
            dataList.add(getIeDate(date, beanList));
            dataList.addAll(beanList);
        }
    }

    private IeDate getIeDate(String date, List<IncomeExpendBean> beanList) {
        // Income and expense totals for one day come from each record's income flag, set during
        // construction.
        float expend = 0f, income = 0f;
        for (IncomeExpendBean bean : beanList) {
            if (bean.isIncome()) {
                income += bean.getAmount();
            } else {
                expend += bean.getAmount();
            }
        }

        // Each part appears only when its total is positive, so a day with both totals at zero
        // gets an empty description; floats print with a decimal, 10 as 10.0.
        String desc = "";
        if (expend > 0) {
            desc = "支出:" + expend;
        }
        if (income > 0) {
            desc += "   收入:" + income;
        }
        return new IeDate(date, desc);
    }

    public float getTotalExpend() {
        return totalExpend;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    /**
     * Goes negative when expenses exceed income, for example 50 income against 80 expense gives
     * -30.
     */
    public float getRemainingBudget() {
        return totalIncome - totalExpend;
    }

    public Map<String, List<IncomeExpendBean>> getMap() {
        return mMap;
    }

    public BookBean getBookBean() {
        return mBookBean;
    }
}
