/*
 * Flattens a book's expense and income entries into one list for export and sorts that list by
 * date. Each entry is labelled in place with its direction and its category name, and its creation
 * timestamp is cut to the date part. getData runs these steps when subscribed and emits the list,
 * or an error when no entry had a creation date.
 */
package com.velvovan.familybook.mvp.ui.handler.export_excel;

import android.text.TextUtils;

import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IeExportHandler {
    private BookBean mBookBean;

    private List<IncomeExpendBean> mIeBeanList;

    public IeExportHandler(BookBean bookBean) {
        //默认为空的BookBean
        this.mBookBean = getBook(bookBean);
        this.mIeBeanList = new ArrayList<>();
    }

    private BookBean getBook(BookBean bookBean) {
        BookBean cBook;
        if (bookBean == null) {
            cBook = new BookBean();
        } else {
            cBook = bookBean;
        }
        if (cBook.getExpendTypeList() == null) {
            cBook.setExpendTypeList(new ArrayList<>());
        }
        if (cBook.getIncomeTypeList() == null) {
            cBook.setIncomeTypeList(new ArrayList<>());
        }
        return cBook;
    }

    public Observable<List<IncomeExpendBean>> getData() {
        return Observable.create(e -> {
            // Expenses are gathered before income; because Collections.sort is stable, entries on
            // the same day keep that order after sorting.
            init();
            sort();
            if (KbListUtils.isNotNull(mIeBeanList)) {
                e.onNext(mIeBeanList);
                e.onComplete();
            } else {
                e.onError(new Throwable("该日期下没有数据"));
            }
        });
    }


    private void init() {
        //获取支出的数据集合
        initExpendDataList();

        //获取收入的数据集合
        initIncomeDataList();
    }

    private void initIncomeDataList() {
        List<IncomeExpendTypeBean> iTypeList = mBookBean.getIncomeTypeList();
        for (IncomeExpendTypeBean incomeExpendTypeBean : iTypeList) {
            List<IncomeExpendBean> iList = incomeExpendTypeBean.getIncomeList();
            if (KbListUtils.isNull(iList)) {
                continue;
            }

            for (IncomeExpendBean income : iList) {
                initIeBean(income, incomeExpendTypeBean.getName(), true);
            }
        }
    }

    private void initExpendDataList() {
        List<IncomeExpendTypeBean> eTypeList = mBookBean.getExpendTypeList();

        for (IncomeExpendTypeBean incomeExpendTypeBean : eTypeList) {
            List<IncomeExpendBean> eList = incomeExpendTypeBean.getExpendList();
            if (eList == null) {
                continue;
            }

            for (IncomeExpendBean expend : eList) {
                initIeBean(expend, incomeExpendTypeBean.getName(), false);
            }
        }
    }

    /**
     * 初始化存在的数据，并转换日期类型
     *
     * @param ie                    数据实体
     * @param incomeExpendTypeName  大类型的名称
     * @param isIncome true为收入数据集，false为支出数据集
     */
    private void initIeBean(IncomeExpendBean ie, String incomeExpendTypeName, boolean isIncome) {
        // Entries without a creation date are dropped, because the date column and the sort both
        // depend on it. The entries that are kept are the book's own objects, changed in place.
        if (!TextUtils.isEmpty(ie.getCreateDate())) {
            ie.setType(isIncome?"收入":"支出");
            ie.setTempTypeName(incomeExpendTypeName);
            transformDate(ie);
            mIeBeanList.add(ie);
        }
    }

    /**
     * 由于创建与修改日期包含了时分秒的数据，导出excel时我们不需要这些具体的数据
     * 只需要年月日的数据
     *
     * @param ie 实体
     */
    private void transformDate(IncomeExpendBean ie) {
        // Keeps the text before the first space, so a value shaped yyyy-MM-dd HH:mm:ss becomes
        // yyyy-MM-dd; a value with no space is kept whole.
        String dateStr = ie.getCreateDate().split(" ")[0];
        ie.setCreateDate(dateStr);
    }

    private void sort() {
        // The pattern has to match what transformDate leaves behind, the leading yyyy-MM-dd part.
        SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Collections.sort(mIeBeanList, getDateComparator(sdf));
    }

    private Comparator<IncomeExpendBean> getDateComparator(final SimpleDateFormat sdf) {
        return (o1, o2) -> {
            try {
                Date date1 = sdf.parse(o1.getCreateDate());
                Date date2 = sdf.parse(o2.getCreateDate());
                return Long.compare(date1.getTime(), date2.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If either date cannot be parsed, the comparator falls through to 0 and the pair is
            // treated as equal.
            return 0;
        };
    }


}
