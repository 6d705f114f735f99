/*
 * The data is a list with one entry per requested book.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;

import java.util.List;

/**
 * 获取多个账本的收入或支出类别 返回类
 */
public class GetBookIncomeOrExpendTypeResult extends BaseResult<List<GetBookIncomeOrExpendTypeResult.Book>> {

    /**
     * The types, with their sub-types, of one book.
     */
    public static class Book {
        /**
         * bookid tells which book the typeList below belongs to, so the reply's entries can be
         * matched back to the request.
         */
        @SerializedName("bookid")
        private long bookid;
        @SerializedName("typeList")
        private List<IncomeExpendTypeBean> typeList;

        public long getBookid() {
            return bookid;
        }

        /**
         * The list is returned as decoded and is null if the key is absent.
         */
        public List<IncomeExpendTypeBean> getTypeList() {
            return typeList;
        }
    }
}
