/*
 * Fetches one book's details for an account with an asynchronous HTTP GET and parses the JSON
 * reply with Gson. The result is handed to the caller's listener on the UI thread. A network
 * failure shows a toast and never reaches the listener, and an unsuccessful status is dropped
 * without notice.
 */
package com.velvovan.familybook.app.handler;

import com.google.gson.Gson;
import com.hjq.http.EasyUtils;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetBookInfoHandler {


    public static void getBookInfo(String account, String bookId, OnGetBookInfo onResult) {

        Request request = new Request.Builder().get().url(getUrl(account, bookId)).build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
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
                QueryBookInfoByIdResult myBook = response.isSuccessful() ? getMyBook(response.body()) : null;
                response.close();
                EasyUtils.runOnUiThread(() -> {
                    // getMyBook never returns null, so the listener fires exactly when the status
                    // was successful. If the body was missing or could not be parsed, the listener
                    // receives an empty result object.
                    if (myBook != null) {
                            onResult.onResult(myBook);

                    }
                });
            }
        });
    }

    private static String getUrl(String account, String bookId) {

        // addQueryParameter percent-encodes account and bookId, so special characters in them
        // cannot break the query string.
        HttpUrl url = HttpUrl.parse("http://book.ledger.example/book/GetMyBookDetail")
                .newBuilder()
                .addQueryParameter("account", account)
                .addQueryParameter("bookid", bookId)
                .build();

        return url.toString();
    }

    private static QueryBookInfoByIdResult getMyBook(ResponseBody body) {
        QueryBookInfoByIdResult result = null;
        if (body != null) {
            try {
                String json = body.string();
                result = new Gson().fromJson(json, QueryBookInfoByIdResult.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning an empty object instead of null means the success path always has a value to
        // pass on. Any read or parse error ends here after its stack trace is printed.
        if (result == null)
            result = new QueryBookInfoByIdResult();
        return result;
    }

    public interface OnGetBookInfo {

        void onResult(QueryBookInfoByIdResult result);
    }

}
