package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 设置默认账本 返回类
 */
public class SetDefaultShowBookResult extends BaseResult<Object> {
}
