/*
 * Drives the screen for editing an income or expense record. init loads all of the current user's
 * books. The view shows a loading state, then either the content with a fragment built from the
 * book list, or an error state with a toast if the request fails or returns an empty list.
 * reqMyAllBook is public, so the view can call it again. reqEditIncomeExpendData sends the edited
 * record; on success it asks the view to set its result and go back, and on a failed reply or
 * error it shows the same snackbar.
 */
package com.velvovan.familybook.mvp.presenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.kennyc.view.MultiStateView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.app.handler.ToastHandler;
import com.velvovan.familybook.mvp.contract.EditIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.EditIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class EditIncomeExpendRecordPresenter extends BasePresenter
        <EditIncomeExpendRecordContract.Model, EditIncomeExpendRecordContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EditIncomeExpendRecordPresenter(EditIncomeExpendRecordContract.Model model, EditIncomeExpendRecordContract.View rootView) {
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

    /** 初始化 */
    public void init() {
        // getActivity() supplies the lifecycle used to dispose the request when the activity ends.
        reqMyAllBook(getActivity());
    }

    /** 拉取当前用户所有账本信息，请求失败则展示 MultiStateView 错误页面 */
    public void reqMyAllBook(AppCompatActivity activity) {
        // 拉取到所有的账本数据之后才显示页面
        setMultiStateView(MultiStateView.ViewState.LOADING);
        String account = CurUserHandler.getAccount();
        mModel.reqMyAllBook(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<GetMyAllBookResult>(mErrorHandler) {
                    // Keeps the subscription so it can be disposed as soon as the single reply or
                    // error arrives.
                    private Disposable mDisposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetMyAllBookResult result) {
                        // Disposes before the activity check, so the subscription is released even
                        // when the screen is already gone.
                        unDispose(mDisposable);
                        if (getActivity() == null) return;
                        reqMyAllBookNext(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);
                        // No activity check here, because reqDataFail does its own.
                        reqDataFail();
                    }
                });
    }

    private void reqMyAllBookNext(GetMyAllBookResult result) {
        // 服务器返回空列表也视为请求失败
        if (GetMyAllBookResult.isSuccess(result) && KbListUtils.isNotNull(result.getData())) {
            setMultiStateView(MultiStateView.ViewState.CONTENT);
            mRootView.loadFragment(result.getData());
        } else {
            reqDataFail();
        }
    }

    /**
     * Does nothing when there is no view. Otherwise it shows a toast and switches the view to its
     * error state.
     */
    private void reqDataFail() {
        if (getActivity() == null) return;
        ToastHandler.setToast(mRootView.getActivity().getResources().getString(R.string.failed_obtain_data));
        setMultiStateView(MultiStateView.ViewState.ERROR);
    }

    /** 修改一条收入/支出记录 */
    public void reqEditIncomeExpendData(AppCompatActivity activity, AddOrEditIncomeExpendBean addBean) {
        // throttleFirst passes only the first reply in any 2-second window, and AutoDispose drops
        // replies after the activity ends.
        mModel.editIncomeExpendData(addBean)
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<EditIncomeExpendResult>(mErrorHandler) {
                    @Override
                    public void onNext(EditIncomeExpendResult result) {
                        if (getActivity() == null) return;
                        if (EditIncomeExpendResult.isSuccess(result)) mRootView.setResultAndBack();
                        else ToastHandler.setSnackbar(mRootView.getActivity().getResources().getString(R.string.editing_failed));
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (getActivity() == null) return;
                        ToastHandler.setSnackbar(mRootView.getActivity().getResources().getString(R.string.editing_failed));
                    }
                });
    }

    /**
     * Null check on the view, so state changes made after it is gone are skipped.
     */
    private void setMultiStateView(MultiStateView.ViewState viewState) {
        if (mRootView != null) mRootView.setMultiStateView(viewState);
    }

    /**
     * Null-safe, because the disposable is null if onSubscribe has not yet run.
     */
    private void unDispose(Disposable disposable) {
        if (disposable != null) disposable.dispose();
    }

    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
