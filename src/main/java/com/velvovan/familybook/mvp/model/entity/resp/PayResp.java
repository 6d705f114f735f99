package com.velvovan.familybook.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

/**
 * 支付下单 返回类: the Alipay order string or the WeChat prepay id.
 */
public class PayResp extends BaseResult<Object> {

    /**
     * Only one of body or prepayId is expected, depending on the payment channel; both are read
     * from the top level, not from data.
     */
    @SerializedName("body")
    private String body;
    @SerializedName("prepayId")
    private String prepayId;

    public static boolean isFail(PayResp result) {
        return !isSuccess(result);
    }

    public String getBody() {
        return body;
    }

    public String getPrepayId() {
        return prepayId;
    }
}
