/*
 * Declares the account calls on the user host from Api plus one advertisement-switch query on its
 * own host. Login and register both send the app name as a query parameter and the credentials as
 * a body.
 */
package com.velvovan.familybook.mvp.model.api.service;

import com.velvovan.familybook.mvp.model.api.Api;
import com.velvovan.familybook.mvp.model.entity.Resp;
import com.velvovan.familybook.mvp.model.entity.resp.LoginResult;
import com.velvovan.familybook.mvp.model.entity.resp.LogoffResult;
import com.velvovan.familybook.mvp.model.entity.resp.RegisterResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApiService {

    /**
     * There is no static Content-Type header here, so the request uses whatever media type the
     * caller gave the RequestBody.
     */
    @POST(Api.USER_URL + "LogOffUser/LogOff.aspx")
    Observable<LogoffResult> logOff(@Body RequestBody requestBody);

    /**
     * The Content-Type header declared here replaces the RequestBody's own media type, so the body
     * must actually hold JSON.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(Api.USER_URL + "UserLogin/Login.aspx")
    Observable<LoginResult> login(@Query("APP_Name") String appName, @Body RequestBody data);

    /**
     * Uses the same header pair and parameter layout as login; only the path differs.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(Api.USER_URL + "UserCreate/Create.aspx")
    Observable<RegisterResult> registerAccount(@Query("APP_Name") String appName, @Body RequestBody data);

    /**
     * Decodes into the generic Resp. Any of the three query values that is null is left out of the
     * URL.
     */
    @GET("http://admin.appvendor.example/api/adv/GetAdvControll.aspx")
    Observable<Resp> advSwitch(@Query("appname") String appName, @Query("typeid") String typeId, @Query("location") String location);
}
