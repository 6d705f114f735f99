/*
 * Fetches the budget total for one book with an asynchronous OkHttp GET and delivers the parsed
 * result on the UI thread. getBudgetSum builds the address through getUrl and enqueues the call.
 * On a successful response it parses the body through getBudgetInfo and passes the result to the
 * OnGetBudgetInfo callback. A network failure shows a toast instead, and an unsuccessful status
 * calls nothing.
 */
package com.velvovan.familybook.app.handler;

import com.google.gson.Gson;
import com.hjq.http.EasyUtils;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 获取预算总额
 */
public class GetBudgetSumHandler {
    public static void getBudgetSum(long bookId,OnGetBudgetInfo onResult){
        Request request = new Request.Builder()
                .get()
                .url(getUrl(bookId + ""))
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue runs both callbacks on an OkHttp background thread, which is why each one
        // switches to the UI thread before touching toasts or the caller.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                EasyUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHandler.setToast("请连接网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is read here on OkHttp's thread, and the response is closed in every
                // case; only the result is handed to the UI thread.
                GetBudgetInfoResult budgetInfo = response.isSuccessful() ? getBudgetInfo(response.body()) : null;
                response.close();
                EasyUtils.runOnUiThread(() -> {
                    // Null only when the HTTP status was unsuccessful, because a successful
                    // response always yields at least an empty result from getBudgetInfo.
                    if (budgetInfo != null){
                        onResult.onResult(budgetInfo);
                    }
                });
            }
        });
    }


    /**
     * The id arrives already turned into text, for example 42 becomes "42", giving the query
     * bookid=42; addQueryParameter encodes the value.
     */
    private static String getUrl(String bookId){
        return HttpUrl.parse("https://api.budget-service.example/budget/GetBudgetPrice")
                .newBuilder()
                .addQueryParameter("bookid",bookId)
                .build().toString();
    }


    private static GetBudgetInfoResult getBudgetInfo(ResponseBody body){
        GetBudgetInfoResult result = null;
        if (body!=null){
            try {
                String json = body.string();
                result = new Gson().fromJson(json,GetBudgetInfoResult.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Falls back to a default-constructed result when the body is null, reading it throws, or
        // Gson yields null, so callers get an empty object rather than null.
        return result == null ? new GetBudgetInfoResult() : result;
    }

    /**
     * Called on the UI thread with a non-null result.
     */
    public interface OnGetBudgetInfo{
        void onResult(GetBudgetInfoResult budgetBean);
    }
}
