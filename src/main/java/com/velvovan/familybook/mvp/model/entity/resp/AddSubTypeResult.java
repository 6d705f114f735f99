package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 添加子类别 返回类: the new sub-type's id and title.
 */
public class AddSubTypeResult extends BaseResult<Object> {

    /**
     * id and title are read from the top level of the reply, next to code and msg, not from data.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
