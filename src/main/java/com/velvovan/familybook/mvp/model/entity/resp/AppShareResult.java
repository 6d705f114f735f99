package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 应用分享 返回类
 */
public class AppShareResult extends BaseResult<Object> {
}
