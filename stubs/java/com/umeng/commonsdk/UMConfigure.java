// Stand-in for Umeng analytics (UMConfigure): records the calls only.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
        Log.d("Umeng", "setLogEnabled " + enabled);
    }

    /**
     * Only logs; appKey and pushSecret are ignored.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("Umeng", "init " + channel + " " + deviceType);
    }
}
