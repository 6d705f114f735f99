/*
 * Fetches chart and budget data for a book over HTTP and exposes each request as a single-value
 * RxJava Observable. Every public fetch method builds a GET query from parallel name and value
 * arrays, sends it with OkHttp's async call, and bridges the callback into the emitter. A private
 * helper per result type parses the JSON body with Gson and returns null on any failure. A
 * validity check on the parsed result then decides between onNext plus onComplete and onError.
 * ymCoverYmd turns a year-month string into a full date string for the budget request.
 */
package com.velvovan.familybook.mvp.ui.handler.chart;

import com.google.gson.Gson;
import com.velvovan.familybook.app.utils.BudgetDateUtils;
import com.velvovan.familybook.app.utils.NetReqUtils;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthInfomeOrExpendDatasResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIncomeExpendRankingResult;

import io.reactivex.Observable;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ChartDataRequestHandler {

    public static Observable<GetBookMonthInfomeOrExpendDatasResult> getMonthIncomeExpendDatas(long bookId, String ym, boolean isIncome) {
        // Nothing is sent until subscription, and each subscriber triggers its own request on a
        // freshly built OkHttpClient.
        return Observable.create(emitter -> {
            // The boolean picks one of two fixed type values for the query: income for true, spend
            // for false.
            String type = isIncome ? "income" : "spend";
            // Names and values are matched by index, so both arrays must keep the same order and
            // length; bookId becomes its decimal text by concatenation.
            String nameStr = NetReqUtils.builderStr(
                    new String[]{"bookid",
                            "date",
                            "type"},
                    new String[]{bookId + "",
                            ym,
                            type});
            String httpurl = "http://api.example/" + "home/GetBookRecordByType?" + nameStr;
            Request request = new Request.Builder().get()
                    .url(httpurl).build();
            // enqueue returns at once and OkHttp calls back on its own worker thread, so emissions
            // reach subscribers there unless a scheduler is applied downstream.
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (emitter != null) {
                        // Connection failures, timeouts and cancellations pass their IOException
                        // to the subscriber unchanged.
                        emitter.onError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (emitter != null) {
                        // A null here covers a non-2xx status, a missing body and unparseable JSON
                        // alike.
                        GetBookMonthInfomeOrExpendDatasResult result = getMonthResult(response);
                        if (GetBookMonthInfomeOrExpendDatasResult.isNotNull(result)) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        } else {
                            // Every rejected response ends in a bare Throwable with no message, so
                            // subscribers cannot tell the causes apart.
                            emitter.onError(new Throwable());
                        }
                    }
                }
            });
        });
    }

    /**
     * Returns null instead of throwing, so onResponse turns every failure into one error path; a
     * read failure and a Gson parse exception alike. The response is closed in every case.
     */
    private static GetBookMonthInfomeOrExpendDatasResult getMonthResult(Response response) {
        // A non-2xx status skips parsing and falls through to close and return null.
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    // OkHttp's string() reads the whole body into memory and closes it, which is
                    // why the success path can return without reaching the explicit close.
                    String json = body.string();
                    // Gson fills fields by name; fields absent from the JSON keep their Java
                    // defaults rather than failing.
                    return new Gson().fromJson(json, GetBookMonthInfomeOrExpendDatasResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        response.close();
        return null;
    }

    /**
     * Same request and emit flow as the monthly fetch, aimed at the ranking endpoint and parsed as
     * a ranking result.
     */
    public static Observable<GetIncomeExpendRankingResult> reqIncomeExpendRankingDatas(long bookId, String ym, boolean isIncome) {
        return Observable.create(emitter -> {
            String type = isIncome ? "income" : "spend";
            String nameStr = NetReqUtils.builderStr(
                    new String[]{"bookid",
                            "date",
                            "type"},
                    new String[]{bookId + "",
                            ym,
                            type});
            String httpurl = "http://api.example/" + "budget/GetRankList?" + nameStr;
            Request request = new Request.Builder().get()
                    .url(httpurl).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (emitter != null) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (emitter != null) {
                        GetIncomeExpendRankingResult result = getRankingResult(response);
                        if (GetIncomeExpendRankingResult.isNotNull(result)) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable());
                        }
                    }
                }
            });
        });
    }

    /**
     * Mirrors getMonthResult for the ranking type: null on non-2xx, missing body or parse failure.
     */
    private static GetIncomeExpendRankingResult getRankingResult(Response response) {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    String json = body.string();
                    return new Gson().fromJson(json, GetIncomeExpendRankingResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        response.close();
        return null;
    }

    /**
     * Takes a day-level date sent as enddate, and sends no type parameter.
     */
    public static Observable<GetBudgetInfoResult> getBudgetInfo(long bookId, String ymd) {
        return Observable.create(emitter -> {
            String nameStr = NetReqUtils.builderStr(
                    new String[]{"bookid",
                            "enddate"},
                    new String[]{bookId + "",
                            ymd});
            String httpurl = "http://api.example/" + "budget/GetBudgetPrice?" + nameStr;
            Request request = new Request.Builder().get()
                    .url(httpurl).build();
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (emitter != null) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (emitter != null) {
                        GetBudgetInfoResult result = getBudgetResult(response);
                        // Gated on isSuccess rather than a null check, and the failure carries a
                        // fixed message instead of an empty Throwable.
                        if (GetBudgetInfoResult.isSuccess(result)) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Throwable("请求失败"));
                        }
                    }
                }
            });
        });
    }

    /**
     * Mirrors the other parse helpers, returning null on every failure path.
     */
    private static GetBudgetInfoResult getBudgetResult(Response response) {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                try {
                    String json = body.string();
                    return new Gson().fromJson(json, GetBudgetInfoResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        response.close();
        return null;
    }

    /**
     * 将yyyy-MM的日期装换为yyyy-MM-dd
     */
    public static String ymCoverYmd(String ym) {
        // Pattern yyyy-MM parses to midnight on the first day of that month in the default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        try {
            // parse(String) stops after the pattern and ignores trailing text, so a full
            // yyyy-MM-dd input also resolves to the first of its month.
            Date date = sdf.parse(ym);
            if (date != null) {
                return BudgetDateUtils.getYmdStr(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input falls back to today, so callers always receive a date string and never
        // an error.
        return BudgetDateUtils.getYmdStr(new Date());
    }
}
