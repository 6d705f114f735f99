package com.velvovan.familybook.app.utils;

import android.util.Log;

import com.velvovan.familybook.BuildConfig;

/**
 * Logs only in builds with LOG_DEBUG.
 */
public class LogUtils {

    public static void i(String tag, String msg) {
        // The message is still built when logging is off.
        if (BuildConfig.LOG_DEBUG) Log.i(tag, msg);
    }
}
