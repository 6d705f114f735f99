package com.velvovan.familybook.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.velvovan.familybook.mvp.model.entity.resp.BaseResult;

import java.util.List;

/**
 * 获取教程列表 返回类
 */
public class GetTutorials extends BaseResult<List<GetTutorials.DataBean>> {

    /**
     * One tutorial: its title and the address of its page or video.
     */
    public static class DataBean {
        /**
         * The key must match the server JSON. A missing key leaves the field null, because Gson
         * fills fields by reflection without setters.
         */
        @SerializedName("title")
        private String title;
        @SerializedName("url")
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
