package com.velvovan.familybook.mvp.presenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cytero.common_help_library.login.LoginHolder;
import com.cytero.common_help_library.login.LoginStateListener;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.mvp.contract.CeShiContract;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.ui.activity.user.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter that runs the login flow and then resolves which book is current.
 */
@ActivityScope
public class CeShiPresenter extends BasePresenter<CeShiContract.Model, CeShiContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CeShiPresenter(CeShiContract.Model model, CeShiContract.View rootView) {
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

    public void reqLogin(String account, String name, String pwd) {
        // Both the model and the host activity must still exist; once the presenter is destroyed
        // the login is skipped.
        if (mModel == null || getActivity() == null) return;

        LoginHolder helper = new LoginHolder(getActivity(), "家庭记账本", account, name, pwd, new LoginStateListener() {
            @Override
            public void onFinish(String msg) {
                setToast(msg);
                WaitHandler.delWait();
            }

            @Override
            public void onSuccess() {
                WaitHandler.delWait();
                setToast("登录成功");
                // The third field is passed as an empty string; the user info is saved with the
                // account, name and password that were used to log in.
                CurUserInfo userInfo = new CurUserInfo(account, name, "", pwd);
                saveUserInfo(userInfo);

                if (mRootView != null) {
                    mRootView.killMyself();
                    // Closes the login screen as well as this one, so that back navigation does
                    // not return to the login screen.
                    mAppManager.killActivity(LoginActivity.class); //kill LoginActivity
                }
            }
        });
        helper.reqLogin();
    }

    private void saveUserInfo(CurUserInfo userInfo) {
        if (mModel != null) {
            mModel.saveCurUserInfo(userInfo);
            CurUserHandler.setCurUserInfo(userInfo);
            reqDefaultBillInfo();
        }
    }

    /**
     * The ym argument is empty. A failure is retried twice with no delay before onError runs. The
     * request is not bound to this screen, which closes right after the login, so the current
     * book id is still updated.
     */
    private void reqDefaultBillInfo() {
        String account = CurUserHandler.getAccount();
        long currentBillId = AppLifecyclesImpl.sCurShowBookId;
        mModel.reqBillInfo(currentBillId, account, "")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<GetBookResult>(mErrorHandler) {
                    @Override
                    public void onNext(GetBookResult result) {
                        reqDataNext(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        reqDataNext(null);
                    }
                });
    }

    /**
     * Any failure, or a failed result, resets the current book to -1, so the budget screen knows
     * it must resolve a book again.
     */
    private void reqDataNext(GetBookResult result) {
        if (GetBookResult.isSuccess(result)) AppLifecyclesImpl.sCurShowBookId = result.getData().getBookId();
        else AppLifecyclesImpl.sCurShowBookId = -1;
    }


    private AppCompatActivity getActivity() {
        if (mRootView != null) return this.mRootView.getActivity();
        return null;
    }

    private void setToast(String toast) {
        ToastUtils.show(toast);
    }
}
