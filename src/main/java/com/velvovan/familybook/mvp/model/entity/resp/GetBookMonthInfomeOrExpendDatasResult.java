package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;

import java.util.List;

/**
 * 获取账本某月收入或支出记录 返回类
 */
public class GetBookMonthInfomeOrExpendDatasResult extends BaseResult<List<IncomeExpendBean>> {
}
