/*
 * Gives the screen height in pixels from the context's display metrics.
 */
package com.velvovan.cytero_utils_library;

import android.content.Context;

public class KbScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
