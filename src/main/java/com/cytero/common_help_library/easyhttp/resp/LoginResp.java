/*
 * Gson model of the user platform's reply. SerializedName maps the capitalised JSON names onto the
 * fields, and all three values stay strings.
 */
package com.cytero.common_help_library.easyhttp.resp;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login, register and log-off on the user platform.
 */
public class LoginResp {
    @SerializedName("CreateState")
    private String createState;
    @SerializedName("Message")
    private String message;
    @SerializedName("ResultState")
    private String resultState;

    public String getCreateState() {
        return createState;
    }

    public String getMessage() {
        return message;
    }

    public String getResultState() {
        return resultState;
    }
}
