/*
 * Sends a ledger invite link to join that ledger and reports the outcome. The request runs on the
 * IO scheduler with retries, and its result is delivered on the main thread while the view is
 * alive. A successful join shows a toast and closes the screen. A refused join shows the server's
 * message, and an error shows a generic failure toast.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.JoinLedgerContract;
import com.velvovan.familybook.mvp.model.entity.resp.JoinLedgerResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class JoinLedgerPresenter extends BasePresenter<JoinLedgerContract.Model, JoinLedgerContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public JoinLedgerPresenter(JoinLedgerContract.Model model, JoinLedgerContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void joinLedger(String ledgerLink) {
        mModel.joinLedger(ledgerLink)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JoinLedgerResult>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only delegates to the base subscriber.
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Calls super first so the global error handler still processes the
                        // failure, then shows the join-failed toast.
                        super.onError(t);
                        if (null != getActivity()) {
                            ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.join_failed));
                        }
                    }

                    @Override
                    public void onNext(JoinLedgerResult resp) {
                        if (null != getActivity()) {
                            // When the response is not a success, the message from the response is
                            // shown as it is.
                            if (JoinLedgerResult.isSuccess(resp)) {
                                ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.joined_successfully));
                                mRootView.killMyself();
                            } else {
                                ToastHandler.setToast(resp.getMsg());
                            }
                        }
                    }
                });
    }

    private AppCompatActivity getActivity() {
        // Returns null once the view is detached, and the callbacks use this to skip UI work.
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
