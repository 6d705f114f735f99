// Stand-in for ShareSDK (sign-in service): hands out platforms; records the activity call only.
package cn.sharesdk.framework;

import android.app.Activity;
import android.util.Log;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    public static void setActivity(Activity activity) {
        Log.d("ShareSDK", "setActivity " + activity);
    }
}
