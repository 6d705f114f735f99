// Stand-in for EasyHttp (com.hjq.http): runs code on the main thread.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

public final class EasyUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static boolean runOnUiThread(Runnable r) {
        return HANDLER.post(r);
    }
}
