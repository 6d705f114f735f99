package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 添加账本 返回类
 */
public class AddBookResult extends BaseResult<Object> {
}
