package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 编辑收支记录 返回类
 */
public class EditIncomeExpendResult extends BaseResult<Object> {
}
