/*
 * Retrofit interface for two payment-order requests. Each one POSTs a caller-built RequestBody to
 * a path under Api.PAY_URL_1 and emits the parsed PayResp through an Observable that sends nothing
 * until it is subscribed to.
 */
package com.velvovan.familybook.mvp.model.api.service;

import com.velvovan.familybook.mvp.model.api.Api;
import com.velvovan.familybook.mvp.model.entity.resp.PayResp;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApiService {

    //支付宝下单
    @POST(Api.PAY_URL_1 + "home/GetAliPayInfo")
    Observable<PayResp> getAliPayInfo(@Body RequestBody body);

    //微信下单
    @POST(Api.PAY_URL_1 + "home/GetWxPayInfo")
    Observable<PayResp> getWxPayInfo(@Body RequestBody body);
}
