/*
 * Fetches the current user's VIP information with an asynchronous OkHttp GET and delivers it on
 * the UI thread. getVipInfoHandler takes the account from the user object, builds the address with
 * getUrl and enqueues the call. A successful response is parsed by getVipInfo and handed to
 * OnGetVipInfo. A network failure only shows a toast, and an unsuccessful status calls nothing.
 */
package com.velvovan.familybook.app.handler;

import com.google.gson.Gson;
import com.hjq.http.EasyUtils;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.VipInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GetVIPInfoHandler {

    public static void getVipInfoHandler(CurUserInfo curUserInfo, OnGetVipInfo onGetVipInfo){

        // The account value is sent as the userPhone query parameter.
        String account = curUserInfo.getAccount();

        Request request = new Request.Builder()
                .get()
                .url(getUrl(account))
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // Callbacks arrive on an OkHttp background thread, so both paths post their work to the UI
        // thread.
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
                VipInfo vipInfo = response.isSuccessful() ? getVipInfo(response.body()) : null;
                response.close();
                EasyUtils.runOnUiThread(() -> {
                    // Null only for an unsuccessful HTTP status; successful responses always
                    // produce at least an empty VipInfo.
                    if (vipInfo != null){
                        onGetVipInfo.onResult(vipInfo);
                    }
                });
            }
        });
    }


    private static String getUrl(String account){
        // The query parameters are appended by the builder, and appName is a fixed value sent with
        // every request.
        return HttpUrl.parse("https://vip.member-service.example/home/GetVIPInfo?")
                .newBuilder()
                .addQueryParameter("userPhone",account)
                .addQueryParameter("appName","家庭记账本")
                .build().toString();
    }

    private static VipInfo getVipInfo(ResponseBody body){
        VipInfo vipInfo = null;
        if (body!=null){
            try {
                String json = body.string();
                vipInfo = new Gson().fromJson(json,VipInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns a default-constructed VipInfo when the body is missing, unreadable or parses to
        // null, so the callback never receives null.
        return vipInfo == null ? new VipInfo() : vipInfo;
    }

    public interface OnGetVipInfo{
        void onResult(VipInfo vipInfo);
    }
}
