package com.velvovan.familybook.mvp.model.entity;

import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.BaseResult;

/**
 * 获取单条收支记录 返回类
 */
public class GetIncomeExpendBeanResult extends BaseResult<IncomeExpendBean> {
}
