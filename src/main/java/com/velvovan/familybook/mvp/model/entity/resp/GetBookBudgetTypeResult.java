package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;

import java.util.List;

/**
 * 获取支出类别及预算 返回类
 */
public class GetBookBudgetTypeResult extends BaseResult<List<IncomeExpendTypeBean>> {
}
