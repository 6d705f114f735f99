package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 移除成员 返回类
 */
public class RemoveMemberResult extends BaseResult<Object> {
}
