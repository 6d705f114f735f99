package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;

import java.util.List;

/**
 * 获取收支类别排行 返回类
 */
public class GetIncomeExpendRankingResult extends BaseResult<List<EasyIeTypeBean>> {
}
