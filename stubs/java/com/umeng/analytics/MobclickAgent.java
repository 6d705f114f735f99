// Stand-in for Umeng analytics (MobclickAgent): records the calls only.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Every method only writes to Logcat; nothing is collected or sent, unlike Umeng.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("Umeng", "setPageCollectionMode " + mode);
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        Log.d("Umeng", "setCatchUncaughtExceptions " + enabled);
    }

    public static void onResume(Context context) {
        Log.d("Umeng", "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("Umeng", "onPause " + context.getClass().getSimpleName());
    }
}
