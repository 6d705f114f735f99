/*
 * Requests one template interstitial ad from the ad SDK and shows it on the Activity it was given.
 * loadInsertAd stores the context and the caller's listener, builds the request from getAdSlot and
 * sends it with nativeExpressAdListener as the result handler. When the ad loads, the first ad is
 * shown and rendered, then given interaction callbacks that forward render success, render failure
 * and close to the caller. The context must be an Activity, because showInsert casts it. release
 * clears the stored references so that later callbacks skip the caller.
 */
package com.velvovan.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvovan.ad.constants.AdConstants;
import com.velvovan.ad.holder.TTAdManagerHolder;

import java.util.List;

//插屏广告
public class InsertAdUtils {

    /**
     * A new handle is created on each loadInsertAd call, and release drops it.
     */
    private TTAdNative mTTAdNative;
    private Context mContext;

    /**
     * Every SDK callback checks this for null, because release may clear it before results arrive.
     */
    private AdStateListener mAdStateListener;

    /**
     * These outcome callbacks belong to this class and are separate from the listener package's
     * AdStateListener; error and render failure pass on the SDK's message text.
     */
    public interface AdStateListener {

        void onRenderFail(String msg);

        void onClose();

        void onSuccess();

        void onError(String msg);

    }

    // 加载广告
    public void loadInsertAd(Context context, AdStateListener adStateListener) {
        this.mContext = context;
        this.mAdStateListener = adStateListener;
        // 构建广告请求
        AdSlot adSlot = getAdSlot();
        //通过TTAdManager获取TTAdNative对象，用于请求广告。
        //此处传context是Activity也可以是Application。
        //强烈建议传Activity的Context。
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // 请求广告，结果回到 nativeExpressAdListener
        mTTAdNative.loadInteractionExpressAd(adSlot, nativeExpressAdListener);
    }

    /**
     * Requests one ad with deep links off, using the code ID AdConstants.AD_INSERT_ID and an
     * accepted size of 300 by 450 dp.
     */
    public AdSlot getAdSlot() {
        return  new AdSlot.Builder()
                .setCodeId(AdConstants.AD_INSERT_ID)
                .setSupportDeepLink(false)
                .setAdCount(1)
                //setExpressViewAcceptedSize 期望模板插屏广告的大小,单位dp 必须设置
                .setExpressViewAcceptedSize(300f, 450f)
                .setNativeAdType(2)//配合setExpressViewAcceptedSize使用
                .build();
    }

    // 请求广告回调(结果)
    private TTAdNative.NativeExpressAdListener nativeExpressAdListener = new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
              // A load failure reaches the caller as onError carrying only the message; the
              // numeric code is dropped.
              if (mAdStateListener!=null){
                  mAdStateListener.onError(message);
              }
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // Only the first ad in the list is used; if that entry is null, handling ends without
            // telling the caller.
            if (ads.get(0) == null) {
                return;
            }
            TTNativeExpressAd ad = ads.get(0);
            showInsert(ad);
            bindInsertAdListener(ad);
        }
    };

    // 插屏广告回调
    private void bindInsertAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("adinfo", "onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("adinfo", "onAdShow");
            }

            @Override
            public void onAdDismiss() {
                //广告被用户关闭
               if (mAdStateListener!=null){
                   // A close by the user reaches the caller as onClose; clicks and shows above are
                   // only logged.
                   mAdStateListener.onClose();
               }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("adinfo", "onRenderFail");
                if (mAdStateListener!=null){
                    mAdStateListener.onRenderFail(msg);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("adinfo", "onRenderSuccess");
                if (mAdStateListener!=null){
                    // A successful render is what the caller receives as onSuccess.
                    mAdStateListener.onSuccess();
                }
            }
        });
    }

    // 展示插屏广告
    private void showInsert(TTNativeExpressAd ad) {
        //Activity 可以调用 广告
        ad.showInteractionExpressAd((Activity) mContext);
        //执行render触发渲染，render之前可以获取广告尺寸
        ad.render();
    }

    /**
     * Drops the context, listener and native handle without touching an ad already on screen, so
     * that ad's later callbacks find a null listener and do nothing.
     */
    public void release() {
        mContext = null;
        mAdStateListener = null;
        if (mTTAdNative != null){
            mTTAdNative = null;
        }
    }

}
