package com.velvovan.familybook.mvp.model.entity.resp;

/**
 * 修改成员权限 返回类
 */
public class ModifyBookUserResult extends BaseResult<Object> {
}
