// Stand-in for the Pangle ad SDK: its loader records each request and answers that there is no ad.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = context -> (slot, listener) -> {
        Log.d("Pangle", "loadFullScreenVideoAd " + slot.getCodeId());
        listener.onError(-1, "no ad");
    };

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
