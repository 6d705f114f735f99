package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 注销账号 返回类
 */
public class LogoffResult extends BaseResult<Object> {
}
