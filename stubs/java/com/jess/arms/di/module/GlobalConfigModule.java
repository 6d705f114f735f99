// Stand-in for MVPArms: options set by the ConfigModules, from which the AppComponent is built.
package com.jess.arms.di.module;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GlobalConfigModule {
    private String mBaseUrl;
    private ResponseErrorListener mErrorListener;

    public GlobalConfigModule baseurl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public GlobalConfigModule responseErrorListener(ResponseErrorListener listener) {
        mErrorListener = listener;
        return this;
    }

    public AppComponent createAppComponent(Application application) {
        Gson gson = new Gson();
        // A plain OkHttpClient is used, unlike MVPArms, which builds one with its own interceptor
        // and timeouts.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(mBaseUrl).client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        IRepositoryManager repositoryManager = new IRepositoryManager() {
            @NonNull
            @Override
            public <T> T obtainRetrofitService(@NonNull Class<T> service) {
                // A new service proxy is made on every call, unlike MVPArms, whose repository
                // manager caches one per interface.
                return retrofit.create(service);
            }
        };
        RxErrorHandler errorHandler = new RxErrorHandler(application, mErrorListener);
        AppManager appManager = new AppManager(application);
        ImageLoader imageLoader = new ImageLoader();
        return new AppComponent() {
            @Override
            public Application application() {
                return application;
            }

            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public Gson gson() {
                return gson;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }

            @Override
            public AppManager appManager() {
                return appManager;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }
        };
    }
}
