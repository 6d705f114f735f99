package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 获取账本邀请链接 返回类; data is the link.
 */
public class GetBookInviteLinkResult extends BaseResult<String> {
}
