/*
 * One month's figures for a book, decoded by Gson from the keys shown. The setters let the client
 * build or adjust an entry.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Income, expense and balance of one month "yyyy-MM" of a book.
 */
public class BookMonthIncomeExpendInfoBean {

    @SerializedName("date")
    private String date;
    @SerializedName("income")
    private float income;
    @SerializedName("spend")
    private float spend;
    /**
     * surplus is taken from the server as given; this class never computes it from income and
     * spend.
     */
    @SerializedName("surplus")
    private float surplus;

    public String getDate() {
        return date;
    }

    /**
     * The date is the month the figures belong to.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public float getSpend() {
        return spend;
    }

    public void setSpend(float spend) {
        this.spend = spend;
    }

    public float getSurplus() {
        return surplus;
    }

    public void setSurplus(float surplus) {
        this.surplus = surplus;
    }
}
