package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 添加类别 返回类: the new type's id and name.
 */
public class AddTypeResult extends BaseResult<Object> {

    /**
     * Read from the top level of the reply, next to code and msg, not from data.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("typeName")
    private String typeName;

    public long getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }
}
