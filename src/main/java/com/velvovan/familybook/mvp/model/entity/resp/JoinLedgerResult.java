package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 加入账本 返回类
 */
public class JoinLedgerResult extends BaseResult<Object> {
}
