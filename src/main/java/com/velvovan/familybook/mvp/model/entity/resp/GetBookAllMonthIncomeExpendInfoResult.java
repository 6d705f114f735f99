package com.velvovan.familybook.mvp.model.entity.resp;

import java.util.List;

/**
 * 获取账本每月收支 返回类
 */
public class GetBookAllMonthIncomeExpendInfoResult extends BaseResult<List<BookMonthIncomeExpendInfoBean>> {
}
