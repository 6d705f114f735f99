// Stand-in for the pay library's Alipay wrapper: answers unpaid (error 2) unless a test set PayUtil.setTestResultPaid.
package com.velvovan.play_library.alipay;

import android.app.Activity;
import android.util.Log;

import com.velvovan.play_library.utils.PayUtil;

public class Alipay {
    private final AlipayResultCallBack mCallback;

    public Alipay(Activity activity, String payParam, AlipayResultCallBack callback) {
        mCallback = callback;
    }

    /**
     * No Alipay payment is started and payParam is ignored; the callback runs before doPay
     * returns.
     */
    public void doPay() {
        Log.d("Pay", "Alipay doPay");
        if (PayUtil.isTestResultPaid()) {
            mCallback.onSuccess();
        } else {
            mCallback.onError(2);
        }
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
