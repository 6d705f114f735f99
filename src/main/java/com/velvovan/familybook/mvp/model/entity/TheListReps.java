package com.velvovan.familybook.mvp.model.entity;

import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;
import com.velvovan.familybook.mvp.model.entity.resp.BaseResult;

import java.util.List;

/**
 * 收支类别排行 返回类; the items are the same JSON as EasyIeTypeBean.
 */
public class TheListReps extends BaseResult<List<TheListReps.DataBean>> {

    /**
     * Adds only aliases and no fields, so each list item parses exactly as an EasyIeTypeBean.
     */
    public static class DataBean extends EasyIeTypeBean {

        /**
         * Same value as getName.
         */
        public String getTypeName() {
            return getName();
        }

        /**
         * The type's total for the month.
         */
        public float getPrice() {
            return getMonthTotalIe();
        }
    }
}
