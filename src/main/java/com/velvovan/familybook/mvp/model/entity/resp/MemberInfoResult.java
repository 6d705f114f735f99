package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 获取成员信息 返回类
 */
public class MemberInfoResult extends BaseResult<Object> {
}
