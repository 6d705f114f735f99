// Stand-in for MobSDK (sign-in service base): records the calls only.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
        Log.d("MobSDK", "submitPolicyGrantResult " + granted);
    }

    public static void init(Context context) {
        Log.d("MobSDK", "init");
    }
}
