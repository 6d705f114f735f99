/*
 * Reply for a book's overview screen: its id, name, creation time, members and the total income
 * and spend.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;

import java.util.List;

/**
 * 获取账本概况及成员 返回类
 */
public class QueryBookInfoByIdResult extends BaseResult<QueryBookInfoByIdResult.DataBean> {

    /**
     * createDates is "yyyy/MM/dd HH:mm:ss"; the sums are over all records of the book.
     */
    public static class DataBean {
        @SerializedName("id")
        private long id;
        @SerializedName("bookName")
        private String bookName;
        /**
         * The timestamp stays text as sent and is not parsed here.
         */
        @SerializedName("createDates")
        private String createDates;
        /**
         * Each member is a BookUser, and the list is null if the key is absent.
         */
        @SerializedName("memList")
        private List<BookUser> memList;
        /**
         * The totals are floats decoded from the server, and a missing key gives 0.
         */
        @SerializedName("incomeSum")
        private float incomeSum;
        @SerializedName("spendSum")
        private float spendSum;

        public long getId() {
            return id;
        }

        public String getBookName() {
            return bookName;
        }

        public String getCreateDates() {
            return createDates;
        }

        public List<BookUser> getMemList() {
            return memList;
        }

        public float getIncomeSum() {
            return incomeSum;
        }

        public float getSpendSum() {
            return spendSum;
        }
    }
}
