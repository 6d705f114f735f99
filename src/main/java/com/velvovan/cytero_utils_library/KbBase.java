package com.velvovan.cytero_utils_library;

import android.app.Application;

/**
 * Holds the Application for the utilities of this library that take no Context.
 */
public class KbBase {
    /**
     * This is null until init runs; utilities reading it throw before then.
     */
    static Application sApp;

    public static void init(Application application) {
        sApp = application;
    }
}
