/*
 * Holds the host constants and two statistics calls for Retrofit. Interface fields are implicitly
 * static final compile-time constants, so the statistics paths concatenated from them can be used
 * as annotation values. Any change to a host moves every call that references it.
 */
package com.velvovan.familybook.mvp.model.api;

import com.velvovan.familybook.mvp.model.entity.Resp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {
    /**
     * Both statistics paths below are built on this host, so changing it moves both calls.
     */
    String BASE_URL_3 = "http://api.bookmaker.example:1013/";
    String OTHER_URL_1 = "http://master.bookmaker.example/";
    /**
     * UserApiService builds its login, register and logoff paths on this constant.
     */
    String USER_URL = "https://user.bookmaker.example/";

    String PAY_URL_1 = "http://study.appvendor.example/";

    String DOWNLOAD_STATICS = BASE_URL_3 + "API/DownLoad_Open.aspx";

    String SET_STATICS = BASE_URL_3 + "API/Insert_Activation.aspx";

    String APP_DOMAIN = "https://api.github.com";


    @GET(DOWNLOAD_STATICS)
    Observable<Resp> firstOpenStatics(@Query("AppName") String appName,
                                      @Query("StoreName") String storeName,
                                      @Query("Version") String strVersion);

    /**
     * The key here is APPName, while firstOpenStatics sends AppName; the server receives exactly
     * these spellings.
     */
    @GET(SET_STATICS)
    Observable<Resp> setStatics(@Query("APPName") String appName,
                                @Query("Client_type") String Client_type,
                                @Query("pid") String pid);
}
