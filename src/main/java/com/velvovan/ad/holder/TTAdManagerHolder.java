package com.velvovan.ad.holder;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Gives the ad utilities the Pangle ad manager.
 */
public class TTAdManagerHolder {

    /**
     * Nothing is cached here; each call asks TTAdSdk again.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
