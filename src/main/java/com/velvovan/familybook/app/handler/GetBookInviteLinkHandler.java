/*
 * Requests an invite link for a book from the server and exposes it as an RxJava Observable of one
 * string. The POST is sent only when something subscribes. The OkHttp callback then either emits
 * the link and completes, or emits the network error. A reply without a usable link becomes an
 * empty string rather than an error.
 */
package com.velvovan.familybook.app.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvovan.cytero_utils_library.KbStrUtil;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetBookInviteLinkHandler {

    public static Observable<String> getBookInviteLink(long bookId) {

        // Each subscription builds its own request and client, so subscribing twice sends two
        // requests.
        return Observable.create(emitter -> {
            Request request = buildRequest(bookId);
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (emitter != null)
                        emitter.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {

                    if (emitter != null) {
                        String link = getLink(response);

                        emitter.onNext(link);
                        emitter.onComplete();
                    }
                }
            });
        });
    }

    private static String getLink(Response response) {

        if (response.isSuccessful()) {
            try {
                ResponseBody body = response.body();
                if (body != null) {
                    String json = body.string();

                    Result result = new Gson().fromJson(json, Result.class);
                    // Only the data field of the reply is used. A null result or null or empty
                    // data gives the empty string, as do a non-success status, a null body and a
                    // parse error below.
                    return result != null && !TextUtils.isEmpty(result.data) ? result.data : "";


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.close();
        return "";
    }


    private static Request buildRequest(long bookId) {

        // bookId is sent as its decimal string under the key bookid.
        String json = KbStrUtil.getJson(new String[]{"bookid"}, new String[]{"" + bookId});

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                json
        );

        return new Request.Builder().url("http://book.ledger.example/bookMember/addInviteCode").post(body).build();

    }

    /**
     * Gson fills code, data and msg by field name through reflection, so these names must match
     * the reply's JSON keys.
     */
    static class Result {

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        private String data;
        private String msg;
    }

}
