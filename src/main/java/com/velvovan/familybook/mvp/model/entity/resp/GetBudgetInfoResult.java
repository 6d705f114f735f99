package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 获取账本月预算 返回类
 */
public class GetBudgetInfoResult extends BaseResult<GetBudgetInfoResult.BudgetBean> {

    /**
     * The month's total budget, what is left of it, and the day the budget month starts.
     */
    public static class BudgetBean {
        @SerializedName("budgetPrice")
        private float budgetPrice;
        /**
         * The key "price" holds what is left of the budget, not a record amount as in
         * IncomeExpendBean.
         */
        @SerializedName("price")
        private float price;
        /**
         * Left as text in the server's format.
         */
        @SerializedName("startdate")
        private String startdate;

        public float getBudgetPrice() {
            return budgetPrice;
        }

        public float getPrice() {
            return price;
        }

        public String getStartdate() {
            return startdate;
        }
    }
}
