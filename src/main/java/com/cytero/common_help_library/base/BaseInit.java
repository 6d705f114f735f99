/*
 * Sets up the shared EasyHttp client once for the application. Requests go to the DefaultService
 * host as JSON, RequestHandler handles the responses, and logging is on only for debuggable
 * builds.
 */
package com.cytero.common_help_library.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.hjq.http.EasyConfig;
import com.cytero.common_help_library.easyhttp.model.RequestHandler;
import com.cytero.common_help_library.easyhttp.service.DefaultService;

import okhttp3.OkHttpClient;

public class BaseInit {
    public static void init(Application application) {
        // into() installs this configuration globally, so init must run before any request is
        // posted; a failed request is retried up to two times.
        EasyConfig.with(new OkHttpClient())
                // 是否打印日志：只在可调试的构建中打印，请求体里有账号和密码
                .setLogEnabled((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setServer(new DefaultService())
                .setHandler(new RequestHandler(application))
                // 设置请求重试次数
                .setRetryCount(2)
                .into();
    }

}
