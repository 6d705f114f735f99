/*
 * Reply that lists the VIP offers, each one selectable through OnSelect.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;

import java.util.List;

/**
 * 获取会员价格 返回类
 */
public class GetVipPricesResult extends BaseResult<List<GetVipPricesResult.Bean>> {

    /**
     * One offer: its label (mark), price and compare-at price (remark); isSelect is local.
     */
    public static class Bean implements OnSelect {
        @SerializedName("mark")
        private String mark;
        /**
         * The price stays the server's text and is shown as received, with no parsing to a number.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("remark")
        private String remark;

        /**
         * Only the client changes isSelect, through setSelect, to mark the chosen offer in a list.
         */
        private boolean isSelect;

        public String getMark() {
            return mark;
        }

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * isSelect and setSelect implement OnSelect, which lets shared selection code work with
         * offers and sub-types alike.
         */
        @Override
        public boolean isSelect() {
            return isSelect;
        }

        @Override
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
