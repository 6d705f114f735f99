/*
 * Reply whose data holds a book's income, spend and remaining totals for one month.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 获取账本某月收支合计 返回类
 */
public class GetBookMonthIeTotalNumberResult extends BaseResult<GetBookMonthIeTotalNumberResult.DataBean> {

    public static class DataBean {
        @SerializedName("income")
        private float income;
        @SerializedName("spend")
        private float spend;
        /**
         * remain is read from the server and is not computed here from income and spend.
         */
        @SerializedName("remain")
        private float remain;

        public float getIncome() {
            return income;
        }

        public float getSpend() {
            return spend;
        }

        public float getRemain() {
            return remain;
        }
    }
}
