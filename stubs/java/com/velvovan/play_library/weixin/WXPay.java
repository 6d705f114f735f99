// Stand-in for the pay library's WeChat pay wrapper: answers unpaid (error 3) unless a test set PayUtil.setTestResultPaid.
package com.velvovan.play_library.weixin;

import android.content.Context;
import android.util.Log;

import com.velvovan.play_library.utils.PayUtil;

public class WXPay {
    private static final WXPay INSTANCE = new WXPay();

    /**
     * Registers nothing with WeChat; it only logs the id.
     */
    public static void init(Context context, String wxAppId) {
        Log.d("Pay", "WXPay init " + wxAppId);
    }

    public static WXPay getInstance() {
        return INSTANCE;
    }

    /**
     * No WeChat payment is started and payParam is ignored; the callback runs before doPay
     * returns.
     */
    public void doPay(String payParam, WXPayResultCallBack callback) {
        Log.d("Pay", "WXPay doPay");
        if (PayUtil.isTestResultPaid()) {
            callback.onSuccess();
        } else {
            callback.onError(3);
        }
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
