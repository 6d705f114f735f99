package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 获取常用类别 返回类
 */
public class GetBookCommonTypeResult extends BaseResult<Object> {
}
