package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 添加收支记录 返回类
 */
public class AddIncomeExpendResult extends BaseResult<Object> {
}
