/*
 * Sends usage reports through EasyHttp and records, in a private SharedPreferences table, which
 * once-only reports the server accepted. Each public method checks its stored marker and then
 * calls report. report posts the request bound to the activity and writes the marker only in
 * onSucceed. A failed or unfinished request leaves the marker as it was, so the next call sends
 * again.
 */
package com.cytero.common_help_library.staticsti;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.cytero.common_help_library.easyhttp.req.AppStaticsApi;
import com.cytero.common_help_library.entity.UserInfo;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Usage reports. A report that is due once (a day) is marked sent only after the server took it.
 */
public class StatisticsHolder {
    private static final String TABLE = "StatisticsHolder";
    private static final String KEY_DAILY = "dailyFirstUse";
    private static final String KEY_FIRST_RUN = "firstRunApp";
    private static final String KEY_USER_DAILY = "userDailyFirstUse";

    /**
     * Sent on every start.
     */
    public static void setStatics(AppCompatActivity activity, String appName, String deviceBrand, String deviceId) {
        report(activity, new AppStaticsApi.AppUseStaticsApi(appName, deviceBrand, deviceId), null, null);
    }

    public static void dailyFirstUse(AppCompatActivity activity, String appName) {
        String today = day(System.currentTimeMillis());
        // The marker holds the last reported day as yyyy-MM-dd, so this report goes out once per
        // local calendar day. A null activity sends nothing.
        if (activity != null && !today.equals(sp(activity).getString(KEY_DAILY, null))) {
            report(activity, new AppStaticsApi.DailyFirstUseStaticsApi(appName), KEY_DAILY, today);
        }
    }

    public static void firstRunApp(AppCompatActivity activity, String appName, String deviceBrand, String versionName) {
        // Only the key's presence counts; the stored "1" is never read.
        if (activity != null && !sp(activity).contains(KEY_FIRST_RUN)) {
            report(activity, new AppStaticsApi.FirstRunAppStaticsApi(appName, deviceBrand, versionName), KEY_FIRST_RUN, "1");
        }
    }

    /**
     * Once a day per account; nothing while logged out.
     */
    public static void userDailyFirstUse(AppCompatActivity activity, String appName, String account) {
        if (activity == null || TextUtils.isEmpty(account)) return;
        Gson gson = new Gson();
        // With nothing stored, "{}" parses into a UserInfo with no fields set from JSON, so the
        // check below does not match and the report is sent.
        UserInfo last = gson.fromJson(sp(activity).getString(KEY_USER_DAILY, "{}"), UserInfo.class);
        long now = System.currentTimeMillis();
        // Skips only when the same account was already reported today. Another account on the same
        // day reports again and replaces the marker.
        if (account.equals(last.getAccount()) && day(now).equals(day(last.getDailyFirstLoginTime()))) return;
        report(activity, new AppStaticsApi.UserDailyFirstUseStaticsApi(account, appName), KEY_USER_DAILY,
                gson.toJson(new UserInfo(account, now)));
    }

    private static void report(AppCompatActivity activity, IRequestApi api, String key, String sentValue) {
        if (activity == null) return;
        SharedPreferences sp = sp(activity);
        EasyHttp.post(activity).api(api).request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String result) {
                // Reports without a key, such as setStatics, write nothing.
                if (key != null) sp.edit().putString(key, sentValue).apply();
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(TABLE, Context.MODE_PRIVATE);
    }

    /**
     * A new SimpleDateFormat is made per call because that class is not thread-safe. The default
     * time zone decides where a day starts.
     */
    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
