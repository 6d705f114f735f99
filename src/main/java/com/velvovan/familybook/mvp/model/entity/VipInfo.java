package com.velvovan.familybook.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * VIP state of an account: the days of membership left, 0 when not a VIP.
 */
public class VipInfo {
    /**
     * Gson leaves 0 when the key is absent, which reads as not a VIP.
     */
    @SerializedName("day")
    private int day;

    public int getDay() {
        return day;
    }
}
