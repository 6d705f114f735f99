/*
 * Converts EasyHttp responses into the type the listener asked for and passes failures through
 * unchanged. A non-2xx reply becomes an IOException with its code and message. Otherwise the body
 * is read once as text and returned for String, or parsed by Gson for other types.
 */
package com.cytero.common_help_library.easyhttp.model;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns EasyHttp replies into the listener's type: String as is, anything else from JSON.
 */
public class RequestHandler implements IRequestHandler {
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " " + response.message());
        }
        ResponseBody body = response.body();
        String text = body != null ? body.string() : "";
        // A missing body becomes "", which Gson turns into null for any non-String type.
        return String.class.equals(type) ? text : mGson.fromJson(text, type);
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        return e;
    }
}
