/*
 * Reply that lists the VIP privileges, each with an image and a title.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取会员特权 返回类
 */
public class GetVipPrivilegeResult extends BaseResult<List<GetVipPrivilegeResult.Bean>> {

    /**
     * One privilege; both fields are null when their keys are absent.
     */
    public static class Bean {
        @SerializedName("imgurl")
        private String imgurl;
        @SerializedName("title")
        private String title;

        public String getImgurl() {
            return imgurl;
        }

        public String getTitle() {
            return title;
        }
    }
}
