/*
 * Holds the CreateState field of a registration response under that JSON name; the constants give
 * the success and existing-account states to compare against.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

public class RegisterResult {
    public static final String AccountExist = "Account Exist";
    public final static String SUCCESS = "SUCCESS";
    /**
     * CreateState : SUCCESS
     */

    @SerializedName("CreateState")
    private String createState;

    public String getCreateState() {
        return createState;
    }

    public void setCreateState(String createState) {
        this.createState = createState;
    }
}
