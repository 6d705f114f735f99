/*
 * Declares two separate Retrofit calls. One is a feedback POST whose host comes from Api, with a
 * caller-built body. The other is a share lookup by app name on a host and port written inline.
 */
package com.velvovan.familybook.mvp.model.api.service;

import com.velvovan.familybook.mvp.model.api.Api;
import com.velvovan.familybook.mvp.model.entity.resp.AppShareResult;
import com.velvovan.familybook.mvp.model.entity.resp.FeedbackResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OtherApiService {

    //反馈
    @POST(Api.OTHER_URL_1 + "Download/AddFeedback")
    Observable<FeedbackResult> feedback(@Body RequestBody requestBody);

    //分享请求
    @GET("http://api.bookmaker.example:8055/Share/GetShare")
    Observable<AppShareResult> reqShareApp(@Query("appname") String appname);
}
