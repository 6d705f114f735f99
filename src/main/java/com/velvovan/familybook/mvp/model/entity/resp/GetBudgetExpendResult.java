package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;

import java.util.List;

/**
 * 获取预算类别支出记录 返回类
 */
public class GetBudgetExpendResult extends BaseResult<List<IncomeExpendBean>> {
}
