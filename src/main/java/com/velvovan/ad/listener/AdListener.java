package com.velvovan.ad.listener;

/**
 * Call order: loadAd first, then showAd once the ad is ready, then onDestroy when the host goes
 * away.
 */
public interface AdListener {
    // 当 广告benner 需要调用这个加载广告
    void loadAd(AdStateListener adStateListener);

    // 展示广告
    void showAd();

    // 销毁
    void onDestroy();
}
