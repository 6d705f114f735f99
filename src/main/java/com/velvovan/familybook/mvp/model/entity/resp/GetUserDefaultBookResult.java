/*
 * The reply carries only the id of the user's default book.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 获取用户默认账本 返回类
 */
public class GetUserDefaultBookResult extends BaseResult<GetUserDefaultBookResult.DataBean> {

    /**
     * The id is 0 when data lacks the key.
     */
    public static class DataBean {
        @SerializedName("id")
        private long id;

        public long getId() {
            return id;
        }
    }
}
