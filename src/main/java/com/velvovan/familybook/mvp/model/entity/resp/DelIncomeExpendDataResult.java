package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 删除收支记录 返回类
 */
public class DelIncomeExpendDataResult extends BaseResult<Object> {
}
