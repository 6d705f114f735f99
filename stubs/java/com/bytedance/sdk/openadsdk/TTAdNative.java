// Stand-in for the Pangle ad SDK: loads ads.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

import java.util.List;

public interface TTAdNative {
    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    /** The template interstitial: like every request here, answered with no ad. */
    default void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        Log.d("Pangle", "loadInteractionExpressAd " + adSlot.getCodeId());
        listener.onError(-1, "no ad");
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
