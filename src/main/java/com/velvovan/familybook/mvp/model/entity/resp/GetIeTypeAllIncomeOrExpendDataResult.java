package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;

import java.util.List;

/**
 * 获取某类别某月收支记录 返回类
 */
public class GetIeTypeAllIncomeOrExpendDataResult extends BaseResult<List<IncomeExpendBean>> {

    /**
     * The request's type value for the given side.
     */
    public static String getType(boolean isIncome) {
        // The same two values as IncomeExpendBean.type, e.g. false gives "spend".
        return isIncome ? "income" : "spend";
    }
}
