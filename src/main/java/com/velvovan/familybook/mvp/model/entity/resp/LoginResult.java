/*
 * Holds the CreateState field of a login response, read under that JSON name through Gson's
 * SerializedName; the constants are the state strings callers can compare it with.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    /**
     * CreateState : SUCCESS
     */

    public static final String SUCCESS = "SUCCESS";
    public static final String AccountDoesNotExist = "Account does not exist";
    public static final String ERROR = "ERROR";
    public static final String AcctionAsBan="Acction as Ban";
    @SerializedName("CreateState")
    private String createState;

    public String getCreateState() {
        return createState;
    }

    public void setCreateState(String createState) {
        this.createState = createState;
    }
}
