package com.velvovan.familybook.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.velvovan.familybook.mvp.model.api.Api;

import java.util.List;

/**
 * Named in the manifest meta-data (value "ConfigModule"): sets the Retrofit base URL, shows failed
 * requests as a snackbar and registers the app's lifecycle hooks.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule options) {
        // Every failed request shows a snackbar. A null message appears as "请求失败：null".
        options.baseurl(Api.APP_DOMAIN)
                .responseErrorListener((ctx, t) -> ArmsUtils.snackbarText("请求失败：" + t.getMessage()));
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // Hooks run in the order they are added to the list.
        lifecycles.add(new AppLifecyclesImpl());
    }
}
