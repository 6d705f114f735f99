/*
 * Declares one RxJava-wrapped Retrofit call that fetches a ranking list for a book, a date and a
 * type.
 */
package com.velvovan.familybook.mvp.model.api;

import com.velvovan.familybook.mvp.model.entity.TheListReps;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CeShiApi {
    String BASE_URL = "http://book.bookmaker.example/";

    // 排行榜
    @GET(BASE_URL + "budget/GetRankList")
    Observable<TheListReps> getPaiHang(@Query("bookid") int bookid, @Query("date") String date, @Query("type") String type);
}
