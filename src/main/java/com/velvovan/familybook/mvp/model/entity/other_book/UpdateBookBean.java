/*
 * Setter-only request body for one book's settings. budgetList carries one Budget per type, and
 * each Budget is made from that type's bean by getInstance.
 */
package com.velvovan.familybook.mvp.model.entity.other_book;

import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;

import java.util.List;

/**
 * Request body for changing a book's name, total budget and per-type budgets.
 */
public class UpdateBookBean {

    private String account;
    private long id;
    private String bookName;
    private String startdate;
    private float budgetSum;
    private List<Budget> budgetList;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setBudgetSum(float budgetSum) {
        this.budgetSum = budgetSum;
    }

    public void setBudgetList(List<Budget> budgetList) {
        this.budgetList = budgetList;
    }

    /**
     * One budget line, the same JSON as a budget line of BookCreateBean.
     */
    public static class Budget extends BookCreateBean.Bean {

        /**
         * getInstance copies the type's id, its name and its budget into the inherited typeid,
         * typeName and price fields.
         */
        public static Budget getInstance(IncomeExpendTypeBean expendType) {
            Budget budget = new Budget();
            budget.typeid = expendType.getTypeId();
            budget.typeName = expendType.getName();
            // The budget becomes text with String.valueOf, so a budget of 200f is sent as "200.0".
            budget.price = String.valueOf(expendType.getBudget());
            return budget;
        }
    }
}
