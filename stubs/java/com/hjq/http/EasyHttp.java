// Stand-in for EasyHttp (com.hjq.http): entry point for requests.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

public final class EasyHttp {
    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
