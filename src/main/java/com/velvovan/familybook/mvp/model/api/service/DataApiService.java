/*
 * Declares the Retrofit endpoints for books, income and expense records, types, budgets, members,
 * home summaries and VIP data. Every path is absolute: either BaseUrl plus a suffix or a full
 * literal. Retrofit therefore ignores the client's base URL for all of them. Each method returns
 * an RxJava Observable, and Retrofit's adapter sends the request only when it is subscribed. Reads
 * are GETs with query parameters. Writes are POSTs that carry either query parameters with no body
 * or a RequestBody that the caller builds and Retrofit passes through unchanged.
 */
package com.velvovan.familybook.mvp.model.api.service;

import com.velvovan.familybook.mvp.model.entity.GetIncomeExpendBeanResult;
import com.velvovan.familybook.mvp.model.entity.GetTutorials;
import com.velvovan.familybook.mvp.model.entity.resp.AddBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.AddIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.AddSubTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.AddTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.DelBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.DelIncomeExpendDataResult;
import com.velvovan.familybook.mvp.model.entity.resp.EditIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetAllDefaultBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookAllMonthIncomeExpendInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookBudgetTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookCommonTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookExpendInfoByDayResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookIncomeOrExpendTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookInviteLinkResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthIeTotalNumberResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthInfomeOrExpendDatasResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIeTypeAllIncomeOrExpendDataResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIncomeExpendRankingResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetUserDefaultBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPricesResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPrivilegeResult;
import com.velvovan.familybook.mvp.model.entity.resp.JoinLedgerResult;
import com.velvovan.familybook.mvp.model.entity.resp.MemberInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.ModifyBookUserResult;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;
import com.velvovan.familybook.mvp.model.entity.resp.RemoveMemberResult;
import com.velvovan.familybook.mvp.model.entity.resp.SetDefaultShowBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.UpdateBookResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DataApiService {

    /**
     * This must stay a compile-time constant because annotation values concatenate it. Changing it
     * moves every call that uses it, but not the two calls at the end that write their own host.
     */
    String BaseUrl = "http://book.bookmaker.example/";

    /**
     * Filters the type list by book type id. The next method uses the same path but filters by one
     * book's id instead.
     */
    @GET(BaseUrl + "book/GetTypeList")
    Observable<GetBookBudgetTypeResult> getBookBudgetTypes(@Query("type") String type, @Query(
            "bookTypeid") long bookTypeid);

    /**
     * Sends bookid where the previous method sends bookTypeid; the path and the result type are
     * identical.
     */
    @GET(BaseUrl + "book/GetTypeList")
    Observable<GetBookBudgetTypeResult> getBookBudgetTypesByBookId(@Query("type") String type, @Query(
            "bookid") long bookid);

    /**
     * bookid is a String here, while most calls take a long. Retrofit writes both through
     * toString, so a numeric value gives the same query text, but a null String drops the
     * parameter entirely.
     */
    @GET(BaseUrl + "book/GetTypeDetail")
    Observable<GetBookIncomeOrExpendTypeResult> getBookAllTypes(@Query("bookid") String bookid,
                                                                @Query("type") String type);

    /**
     * A POST with its parameter only in the query string. Retrofit sends an empty body for such a
     * POST.
     */
    @POST(BaseUrl + "book/delType")
    Observable<DelBookResult> getDelType(@Query("typeid") long typeid);

    /**
     * Returns DelBookResult, as getDelType and delBook do, so all three deletions share one result
     * shape.
     */
    @POST(BaseUrl + "book/delBudget")
    Observable<DelBookResult> getDelBudget(@Query("budgetid") long budgetid);

    /**
     * Posts to the budget-add path, not addType. The caller chooses the body's content and media
     * type.
     */
    @POST(BaseUrl + "book/budgetAdd")
    Observable<AddTypeResult> addIncomeExpendType(@Body RequestBody requestBody);

    /**
     * Posts to addType. The RequestBody is sent as given, so its encoding must already match what
     * the server parses.
     */
    @POST(BaseUrl + "book/addType")
    Observable<AddSubTypeResult> addIncomeExpendSubType(@Body RequestBody requestBody);

    /**
     * Lists spending records for one type within one book. Both ids go out as decimal query
     * values.
     */
    @GET(BaseUrl + "book/GetSpendRecordlist")
    Observable<GetBudgetExpendResult> getBudgetExpendList(@Query("bookid") long bookid,
                                                          @Query("typeid") long typeid);

    /**
     * Deleting a record sends the acting account alongside the record id, both in the query
     * string.
     */
    @POST(BaseUrl + "book/delBookRecord")
    Observable<DelIncomeExpendDataResult> delIncomeExpendData(@Query("bookRecordid") long bookRecordid,
                                                              @Query("account") String account);

    /**
     * Sends a full edit body built by the caller to the update path; addIncomeExpendData posts the
     * same kind of body to the add path.
     */
    @POST(BaseUrl + "book/updateBookRecord")
    Observable<EditIncomeExpendResult> editIncomeExpendData(@Body RequestBody requestBody);


    /**
     * Only the book id is sent, and the path sits under budget/.
     */
    @GET(BaseUrl + "budget/GetAvgPrice")
    Observable<GetBookExpendInfoByDayResult> getBookExpendInfoByDay(@Query("bookid") long bookid);

    /**
     * Takes four query parameters. A null type or date String is omitted from the URL, while the
     * two long ids are always sent, so a missing id is never represented by omission.
     */
    @GET(BaseUrl + "book/GetbookRecordlist")
    Observable<GetIeTypeAllIncomeOrExpendDataResult> getIeTypeAllIncomeOrExpendData(@Query(
            "bookid") long bookid,
                                                                                    @Query(
                                                                                            "typeid") long typeid,
                                                                                    @Query(
                                                                                            "type") String type,
                                                                                    @Query("date"
                                                                                    ) String date);


    /**
     * The date string is not checked here; it goes out exactly as the caller formats it.
     */
    @GET(BaseUrl + "home/GetSummary")
    Observable<GetBookMonthIeTotalNumberResult> getBookIncomeExpendTotalNumber(@Query("bookid") long bookid,
                                                                               @Query("date") String date);


    /**
     * Uses the same bookid, type and date keys as getIeTypeAllIncomeOrExpendData but without
     * typeid, and on a home/ path.
     */
    @GET(BaseUrl + "home/GetBookRecordByType")
    Observable<GetBookMonthInfomeOrExpendDatasResult> getBookMonthIncomeOrExpends(@Query("bookid") long bookid,
                                                                                  @Query(
                                                                                          "type") String type,
                                                                                  @Query("date"
                                                                                  ) String date);


    /**
     * Keyed only by book id, with no date parameter.
     */
    @GET(BaseUrl + "home/GetPrice")
    Observable<GetBookAllMonthIncomeExpendInfoResult> getMyBookMonthIeInfo(@Query("bookid") long bookid);

    /**
     * Keyed by app name alone; no account or book is sent.
     */
    @GET(BaseUrl + "home/GetVipPrivilege")
    Observable<GetVipPrivilegeResult> getVipPrivilege(@Query("appName") String appName);

    /**
     * The record id is a String here, while delIncomeExpendData takes a long; a null id drops the
     * parameter.
     */
    @GET(BaseUrl + "home/GetBookRecordDetail")
    Observable<GetIncomeExpendBeanResult> getIncomeExpendBean(@Query("bookRecordid") String bookRecordid);

    /**
     * A GET with no parameters at all.
     */
    @GET(BaseUrl + "book/GetBookTypeList")
    Observable<GetAllDefaultBookResult> getAllDefaultBook();

    /**
     * isDefault is written into the query as the text true or false.
     */
    @POST(BaseUrl + "book/addDefault")
    Observable<SetDefaultShowBookResult> setUserDefaultBook(@Query("account") String account,
                                                            @Query("bookid") long bookid,
                                                            @Query("isDefault") boolean isDefault);

    /**
     * Read counterpart of setUserDefaultBook, keyed only by account.
     */
    @GET(BaseUrl + "book/GetDefaultBook")
    Observable<GetUserDefaultBookResult> getUserDefaultBook(@Query("account") String account);


    /**
     * The join data travels in the body, unlike the other member calls, which use query
     * parameters.
     */
    @POST(BaseUrl + "bookMember/addBookMember")
    Observable<JoinLedgerResult> joinLedgerByLink(@Body RequestBody requestBody);


    /**
     * A POST that returns a result; only the book id is sent, in the query string.
     */
    @POST(BaseUrl + "bookMember/addInviteCode")
    Observable<GetBookInviteLinkResult> getBookInviteLink(@Query("bookid") long bookid);

    /**
     * Lists an account's books; getBookDetailInfo takes one of their ids together with the same
     * account.
     */
    @GET(BaseUrl + "book/GetMyBookList")
    Observable<GetMyAllBookResult> getMyAllBook(@Query("account") String account);

    @GET(BaseUrl + "book/GetMyBookDetail")
    Observable<QueryBookInfoByIdResult> getBookDetailInfo(@Query("account") String account,
                                                          @Query("bookid") long bookid);

    /**
     * Like the other deletions, both parameters go in the query string and the body is empty.
     */
    @POST(BaseUrl + "book/delBook")
    Observable<DelBookResult> delBook(@Query("bookid") long bookid,
                                      @Query("account") String account);

    /**
     * handlers is a single String, so several members removed in one call must be packed into it
     * in whatever form the server parses.
     */
    @POST(BaseUrl + "bookMember/RemoveMembers")
    Observable<RemoveMemberResult> removeMember(@Query("handlers") String handlers,
                                                @Query("account") String account,
                                                @Query("bookid") long bookid);


    /**
     * The permission flags are ints, not booleans like in setUserDefaultBook. The Java parameter
     * named invite maps to the query key isinvite.
     */
    @POST(BaseUrl + "bookMember/permissions")
    Observable<ModifyBookUserResult> modifyBookUserPermissions(@Query("handlers") String handlers,
                                                               @Query("account") String account,
                                                               @Query("bookid") long bookid,
                                                               @Query("isinvite") int invite,
                                                               @Query("isupdate") int isupdate);

    //此处用作修改账本
    @POST(BaseUrl + "book/updateBook")
    Observable<UpdateBookResult> updateBook(@Body RequestBody requestBody);

    /**
     * Adds a record from a caller-built body; no field of it is validated before sending.
     */
    @POST(BaseUrl + "book/bookRecordAdd")
    Observable<AddIncomeExpendResult> addIncomeExpendData(@Body RequestBody requestBody);

    @POST(BaseUrl + "book/addBook")
    Observable<AddBookResult> addBook(@Body RequestBody requestBody);

    /**
     * Takes the same two String parameters as getBookAllTypes but calls a different path.
     */
    @GET(BaseUrl + "home/GetDetailTypeListPage")
    Observable<GetBookCommonTypeResult> getBookCommonTypes(@Query("bookid") String bookid,
                                                           @Query("type") String type);

    /**
     * CeShiApi.getPaiHang calls the same path with date before type. Query values appear in
     * parameter order, so only their position in the query string differs.
     */
    @GET(BaseUrl + "budget/GetRankList")
    Observable<GetIncomeExpendRankingResult> getIncomeExpendRanking(@Query("bookid") long bookid,
                                                                    @Query("type") String type,
                                                                    @Query("date") String date);

    /**
     * Only an end date is sent, with no start date.
     */
    @GET(BaseUrl + "budget/GetBudgetPrice")
    Observable<GetBudgetInfoResult> getBudgetInfo(@Query("bookid") long bookid,
                                                  @Query("enddate") String enddate);

    /**
     * The start key is spelled startdata and must match the server exactly. Rename the Java
     * parameter freely, but not the key.
     */
    @GET(BaseUrl + "home/GetBookRecordList")
    Observable<GetBookResult> getBookIeDataByDateRange(@Query("bookid") long bookid,
                                                       @Query("startdata") String startdata,
                                                       @Query("enddate") String enddate);

    /**
     * Returns the same result type as getBookIeDataByDateRange, but sends an account and a single
     * date instead of a range.
     */
    @GET(BaseUrl + "home/GetHomeList")
    Observable<GetBookResult> getBook(@Query("bookid") long bookid,
                                      @Query("account") String account,
                                      @Query("date") String date);

    @GET(BaseUrl + "bookMember/GetBookMemberDetail")
    Observable<MemberInfoResult> getBookMemberDetail(@Query("account") String account,
                                                     @Query("bookid") long bookid);

    /**
     * A full literal URL on another host, so changing BaseUrl does not move it.
     */
    @GET("http://dubbing.appvendor.example/sp_user/GetTutorialByAppname")
    Observable<GetTutorials> getTutorials(@Query("appname") String appname);

    /**
     * Also a literal host. getVipPrivilege sends the same appName key but under BaseUrl.
     */
    @GET("http://study.appvendor.example/home/GetVipPrice")
    Observable<GetVipPricesResult> getVipPrices(@Query("appName") String appName);
}
