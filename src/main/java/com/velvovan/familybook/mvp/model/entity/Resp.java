package com.velvovan.familybook.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the statistics and ad-switch calls; status "1" means on.
 */
public class Resp {
    /**
     * Kept as text, so compare it with "1", not with a number.
     */
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
