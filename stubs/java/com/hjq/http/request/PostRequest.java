// Stand-in for EasyHttp (com.hjq.http): a POST of a request object's fields, sent over OkHttp.
package com.hjq.http.request;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyUtils;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.BodyType;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final LifecycleOwner mOwner;
    private IRequestApi mApi;

    public PostRequest(LifecycleOwner owner) {
        mOwner = owner;
    }

    public PostRequest api(IRequestApi api) {
        mApi = api;
        return this;
    }

    /**
     * The owner is never observed, so requests go on after it is destroyed, unlike EasyHttp, which
     * cancels them.
     */
    public <T> void request(OnHttpListener<T> listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        // Only the server's body type is consulted here, never one set on the request.
        String host = mApi instanceof IRequestHost ? ((IRequestHost) mApi).getHost() : server.getHost();
        Map<String, Object> params = params();
        RequestBody body;
        if (server.getType() == BodyType.JSON) {
            body = RequestBody.create(JSON, new Gson().toJson(params));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        }
        Request request = new Request.Builder().url(host + mApi.getApi()).post(body).build();
        if (config.isLogEnabled()) {
            Log.d("EasyHttp", "POST " + request.url() + " " + params);
        }
        Call call = config.getClient().newCall(request);
        EasyUtils.runOnUiThread(() -> listener.onStart(call));
        send(call, listener, resultType(listener), config.getRetryCount());
    }

    private <T> void send(Call call, OnHttpListener<T> listener, Type type, int retries) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Retries are sent at once with no delay, unlike EasyHttp, which waits between
                // attempts.
                if (retries > 0) {
                    send(c.clone(), listener, type, retries - 1);
                } else {
                    fail(c, listener, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    @SuppressWarnings("unchecked")
                    T result = (T) EasyConfig.getInstance().getHandler().requestSucceed(mOwner, response, type);
                    EasyUtils.runOnUiThread(() -> {
                        listener.onSucceed(result);
                        listener.onEnd(c);
                    });
                } catch (Exception e) {
                    fail(c, listener, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void fail(Call call, OnHttpListener<?> listener, Exception e) {
        Exception error = EasyConfig.getInstance().getHandler().requestFail(mOwner, e);
        EasyUtils.runOnUiThread(() -> {
            listener.onFail(error);
            listener.onEnd(call);
        });
    }

    private Map<String, Object> params() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Field f : mApi.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || f.isAnnotationPresent(HttpIgnore.class)) {
                continue;
            }
            f.setAccessible(true);
            Object value;
            try {
                value = f.get(mApi);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            HttpRename rename = f.getAnnotation(HttpRename.class);
            if (value != null) {
                params.put(rename != null ? rename.value() : f.getName(), value);
            }
        }
        return params;
    }

    private static Type resultType(OnHttpListener<?> listener) {
        for (Type t : listener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
