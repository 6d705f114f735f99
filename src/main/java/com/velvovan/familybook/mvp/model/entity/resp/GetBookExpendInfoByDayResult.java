/*
 * Reply whose data is one object of daily spend statistics for a month.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 获取本月每日支出统计 返回类
 */
public class GetBookExpendInfoByDayResult extends BaseResult<GetBookExpendInfoByDayResult.DataBean> {

    /**
     * Average, lowest and highest amounts come from the server's keys, and any key that is missing
     * leaves 0.
     */
    public static class DataBean {
        @SerializedName("avgPrice")
        private float avgPrice;
        @SerializedName("minPrice")
        private float minPrice;
        @SerializedName("maxPrice")
        private float maxPrice;

        public float getAvgPrice() {
            return avgPrice;
        }

        public float getMinPrice() {
            return minPrice;
        }

        public float getMaxPrice() {
            return maxPrice;
        }
    }
}
