package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 修改账本 返回类
 */
public class UpdateBookResult extends BaseResult<Object> {
}
