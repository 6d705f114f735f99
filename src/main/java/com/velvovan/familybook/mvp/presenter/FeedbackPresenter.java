/*
 * Validates feedback text and submits it for the logged-in account, closing the screen when the
 * submission succeeds. The checks run in order: logged in, text not null, at least 10 characters,
 * and not identical to the last text sent. mFeedbackStr remembers the last text that was sent and
 * is cleared on any failure, so the same text can be retried after an error but not resent after
 * being accepted.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.FeedbackContract;
import com.velvovan.familybook.mvp.model.entity.resp.FeedbackResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * The text of the last submission attempt. It is null before the first attempt and after a
     * failed one.
     */
    private String mFeedbackStr;

    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mFeedbackStr = null;
    }

    //提交
    public void checkSubmitContent(String feedbackStr) {
        if (CurUserHandler.isNotLogin()) {
            ToastHandler.setToast(R.string.feedback_please_login_first);
            return;
        }
        if (feedbackStr == null) {
            ToastHandler.setToast(R.string.feedback_hint_1);
            return;
        }
        // length counts UTF-16 units, so 9 characters are rejected and 10 are accepted.
        if (feedbackStr.length() < 10) {
            ToastHandler.setToast(R.string.feedback_hint_2);
            return;
        }
        // The text is recorded before the request starts. This means a second tap with unchanged
        // text while the request is still running gets the duplicate toast instead of sending
        // again.
        if (mFeedbackStr == null) {
            mFeedbackStr = feedbackStr;
        } else {
            if (mFeedbackStr.equals(feedbackStr)) {
                ToastHandler.setToast(R.string.feedback_hint_3);
                return;
            }
            mFeedbackStr = feedbackStr;
        }
        reqSubmit(feedbackStr, CurUserHandler.getAccount());
    }

    private void reqSubmit(String feedbackStr, String userId) {
        // The request runs on the IO scheduler, results come back on the main thread, and the
        // subscription is disposed with the view's lifecycle.
        mModel.submit(feedbackStr, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FeedbackResult>(mErrorHandler) {
                    @Override
                    public void onNext(FeedbackResult baseResult) {
                        if (null != mRootView) {
                            submitNext(baseResult);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // This override does not call super, so the failure only shows this toast
                        // and clears the stored text to allow a retry.
                        if (null != mRootView) {
                            ToastHandler.setToast(R.string.feedback_submit_fail);
                            mFeedbackStr = null;
                        }
                    }
                });
    }

    private void submitNext(FeedbackResult feedbackResult) {
        // A failed result also clears the stored text. A success leaves it set and closes the
        // screen.
        if (FeedbackResult.isFail(feedbackResult)) {
            ToastHandler.setToast(R.string.feedback_submit_fail);
            mFeedbackStr = null;
        } else {
            ToastHandler.setToast(R.string.feedback_submit_success);
            if (null != mRootView) mRootView.killMyself();
        }
    }
}
