/*
 * Runs third-party sign-in for the login screen: login asks ShareSDK for the chosen platform, and
 * the returned user id, name and icon become a CurUserInfo that reqLogin passes to LoginHolder for
 * the app's own login. On success the user is stored through the model and in CurUserHandler, the
 * view sets its result, and the bill info of the currently shown book is fetched. The wait dialog
 * opened in login is closed by whichever callback ends the flow, and the static
 * AppLifecyclesImpl.sCurShowBookId is shared with other screens.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.hjq.toast.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cytero.common_help_library.login.LoginHolder;
import com.cytero.common_help_library.login.LoginStateListener;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.mvp.contract.LoginContract;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.ui.activity.user.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected references so nothing from the
     * activity scope is held afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void login(LoginActivity activity, String loginType) {
        WaitHandler.showWait(activity);
        Platform platform = ShareSDK.getPlatform(loginType);
        mRootView.showLoading();
        // Clears the platform's stored account before the listener is set and authorization
        // starts.
        platform.removeAccount(true);
        // Each callback moves to the UI thread with runOnUiThread before touching toasts, the wait
        // dialog or reqLogin, and does nothing once the view has no activity.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String userId = platform.getDb().getUserId();
                String userName = platform.getDb().getUserName();
                String iconUrl = platform.getDb().getUserIcon();
                Log.i(TAG, "onComplete1: " + userId);
                Log.i(TAG, "onComplete2: " + userName);
                CurUserInfo userInfo = new CurUserInfo(userId, userName, iconUrl, userId);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> reqLogin(userInfo));
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d(TAG, "onError: " + throwable.getMessage());
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        setToast("登录失败");
                        WaitHandler.delWait();
                    });
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        setToast("取消登录");
                        WaitHandler.delWait();
                    });
                }
            }
        });
        // The listener must be in place before showUser starts the platform flow, which ShareSDK
        // runs from the view's activity.
        ShareSDK.setActivity(mRootView.getActivity());
        platform.showUser(null);
    }

    /**
     * 请求登录
     *
     * @param userInfo CurUserInfo
     */
    private void reqLogin(final CurUserInfo userInfo) {
        // Skips the request when the model has been released or the view is gone, for example when
        // the screen closed while the platform was open.
        if (mModel == null || getActivity() == null) return;
        String account = userInfo.getAccount();
        String userName = userInfo.getUserName();
        String password = userInfo.getLoinPsd();
        // LoginHolder gets the activity, the app name and the three values read above, and reports
        // back through the listener.
        LoginHolder loginHolder = new LoginHolder(getActivity(),
                "家庭记账本",
                account,
                userName,
                password,
                new LoginStateListener() {
                    @Override
                    public void onFinish(String desc) {
                        setToast(desc);
                        WaitHandler.delWait();
                    }

                    @Override
                    public void onSuccess() {
                        WaitHandler.delWait();
                        setToast("登录成功");
                        saveUserInfo(userInfo);
                        if (mRootView != null) {
                            mRootView.setResult();
                        }
                    }
                });
        loginHolder.reqLogin();
    }

    /**
     * The in-memory user must be set before reqDefaultBillInfo runs, because that method reads the
     * account from CurUserHandler.
     */
    private void saveUserInfo(CurUserInfo userInfo) {
        if (mModel == null) return;
        mModel.saveCurUserInfo(userInfo);
        CurUserHandler.setCurUserInfo(userInfo);
        reqDefaultBillInfo();
    }

    /**
     * A shown book id of -1 means no book is selected, so nothing is fetched. The request runs on
     * the io scheduler, retries up to two more times with no delay, delivers on the main thread
     * and is disposed with the view's lifecycle; an error reaches reqDataNext as a null result.
     */
    private void reqDefaultBillInfo() {
        String account = CurUserHandler.getAccount();
        long bookId = AppLifecyclesImpl.sCurShowBookId;
        if (bookId == -1) {
            return;
        }
        mModel.reqBillInfo(bookId, account, "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookResult result) {
                        if (getActivity() != null) {
                            reqDataNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() != null) {
                            reqDataNext(null);
                        }
                    }
                });
    }

    /**
     * Writes the shared book id: a successful result with book id 7 sets sCurShowBookId to 7,
     * otherwise it becomes -1, which reqDefaultBillInfo and MainPresenter.toAddRecord treat as no
     * book selected.
     */
    private void reqDataNext(GetBookResult result) {
        if (GetBookResult.isSuccess(result)) {
            // A successful result carries the book; a failed one clears the selection below.
            AppLifecyclesImpl.sCurShowBookId = result.getData().getBookId();
        } else {
            AppLifecyclesImpl.sCurShowBookId = -1;
        }
    }

    /**
     * Returns null once the view is detached; the platform and request callbacks check this before
     * acting.
     */
    private AppCompatActivity getActivity() {
        if (mRootView != null) {
            return mRootView.getActivity();
        }
        return null;
    }

    private void setToast(String desc) {
        ToastUtils.show(desc);
    }
}
