/*
 * Loads a full-screen video ad and shows it as an interstitial, following the AdListener load,
 * show and destroy contract. loadAd stores the caller's state listener, builds a portrait slot,
 * creates fresh SDK callbacks and reports loading before sending the request. The load callbacks
 * store the ad and report stopLoading then ready, or onError then stopLoading. showAd has an
 * effect only after an ad is stored; it attaches the interaction callbacks and shows the ad on the
 * constructor's Activity, where closing reports success. onDestroy clears the activity, the
 * listener and both callbacks.
 */
package com.velvovan.ad.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velvovan.ad.constants.AdConstants;
import com.velvovan.ad.listener.AdListener;
import com.velvovan.ad.listener.AdStateListener;

// 新的插屏广告
public class NewInsertAdUtils implements AdListener {

    private TTAdNative mTTAdNative;
    /**
     * This activity creates the native handle and hosts the shown ad; it is set only in the
     * constructor and cleared by onDestroy.
     */
    private Activity activity;
    // 插屏广告
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Receives loading, stopLoading, ready, onError and success; each callback checks it for null,
     * so it goes quiet after onDestroy.
     */
    private AdStateListener stateListener;


    public NewInsertAdUtils(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadAd(AdStateListener adStateListener) {
       this.stateListener = adStateListener;
        // 构建广告请求，竖屏播放
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConstants.AD_NEW_INSERT_ID)
                .setOrientation(1)
                .build();
        // The callbacks are rebuilt on every load because onDestroy nulls them, and they must
        // exist before the request is sent.
        initListeners();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Loading is reported before the request, so it always comes ahead of the stopLoading that
        // a callback sends.
        stateListener.loading();
        mTTAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
    }

    @Override
    public void showAd() {
        // An ad is stored only by onFullScreenVideoAdLoad or by the cached overload that takes the
        // ad; until then this call only logs and returns.
        if (mTTFullScreenVideoAd == null) {
            Log.d(AdConstants.TAG, "请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        // 设置与广告生命周期相关的回调监听
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        mTTFullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    /**
     * The SDK may still deliver a load result afterwards; the listener bodies then find
     * stateListener null and do nothing.
     */
    @Override
    public void onDestroy() {
        mTTAdNative = null;
        mFullScreenVideoListener = null;
        mFullScreenVideoAdInteractionListener = null;
        stateListener = null;
        activity = null;
    }

    /**
     * initListeners assigns this, and loadAd passes it to loadFullScreenVideoAd.
     */
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;

    /**
     * initListeners assigns this too; showAd attaches it to the stored ad before showing it.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onError code = "+"" + code + " msg = " + message);
                // After onDestroy the error is only logged and the caller hears nothing.
                if (stateListener == null) return;
                // On failure the order is onError first, then stopLoading.
                stateListener.onError();
                stateListener.stopLoading();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onFullScreenVideoLoaded");
                if (stateListener == null) return;
                // Both this callback and the cached callback store the ad and report ready, so a
                // consumer may receive stopLoading and ready twice.
                mTTFullScreenVideoAd = ad;
                stateListener.stopLoading();
                stateListener.ready();
            }

            // This cached variant takes no ad and only logs; the overload below stores the ad.
            @Override
            public void onFullScreenVideoCached() {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onFullScreenVideoCached");
                if (stateListener == null) return;
                mTTFullScreenVideoAd = ad;
                stateListener.stopLoading();
                stateListener.ready();
            }
        };
        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                // Closing the ad is what the caller sees as success, whether the video finished or
                // was skipped; completion and skip are only logged.
                if (stateListener != null) stateListener.success();
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onAdClose");
            }

            @Override
            public void onVideoComplete() {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                android.util.Log.d(AdConstants.TAG, "InterstitialFull onSkippedVideo");
            }
        };
    }

}
