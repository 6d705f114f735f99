/*
 * Builds the request body for creating a book. newInstance copies the book's id, name and budget
 * total and the current user's account, name and head URL. It stamps today's date and turns each
 * expense type into a nested Bean. A null expense type list gives an empty budget list rather than
 * null.
 */
package com.velvovan.familybook.mvp.model.entity.other_book;

import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BookCreateBean {

    private String account;
    private String bookName;
    private long bookTypeid;
    private float budgetSum;
    private String nickname;
    private String headUrl;
    private String startdate;
    private List<Bean> budgetList;

    public static BookCreateBean newInstance(BookBean bookBean, CurUserInfo curUser) {
        BookCreateBean bean = new BookCreateBean();
        bean.bookTypeid = bookBean.getBookId();
        bean.bookName = bookBean.getName();
        bean.account = curUser.getAccount();
        bean.budgetSum = bookBean.getBudgetSum();
        bean.nickname = curUser.getUserName();
        bean.headUrl = curUser.getHeadUrl();
        // Formatted with the device's default locale at the moment newInstance runs, as year,
        // month and day joined by hyphens.
        bean.startdate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        bean.budgetList = getBudgetList(bookBean.getExpendTypeList());
        return bean;
    }

    private static List<Bean> getBudgetList(List<IncomeExpendTypeBean> expendTypeList) {
        // Keeps the source list's order, with one Bean per expense type built by Bean.newInstance.
        List<Bean> list = new ArrayList<>();
        if (expendTypeList != null)
            for (IncomeExpendTypeBean expendTypeBean : expendTypeList) {
                list.add(Bean.newInstance(expendTypeBean));
            }
        return list;
    }

    static class Bean {
        long typeid;
        String typeName;
        String price;

        static Bean newInstance(IncomeExpendTypeBean expendType) {
            Bean bean = new Bean();
            bean.typeid = expendType.getTypeId();
            bean.typeName = expendType.getName();
            // The budget is stored as its String.valueOf text rather than as a number.
            bean.price = String.valueOf(expendType.getBudget());
            return bean;
        }
    }
}
