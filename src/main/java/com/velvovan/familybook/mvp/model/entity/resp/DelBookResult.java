package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 删除账本或类别 返回类
 */
public class DelBookResult extends BaseResult<Object> {
}
