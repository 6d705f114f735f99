package com.velvovan.ad.listener;

/**
 * Load and display states. stopLoading follows both a failed and a successful load.
 */
public interface AdStateListener {
    // 正在加载广告
    void loading();
    // 停止加载，无论成功失败
    void stopLoading();
    // 广告展示完毕（广告被关闭）
    void success();
    // 广告加载失败
    void onError();
    // 广告加载成功，可以展示
    void ready();
}
