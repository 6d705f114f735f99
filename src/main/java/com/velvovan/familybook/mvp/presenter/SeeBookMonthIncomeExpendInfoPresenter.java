/*
 * Fetches a book's income and expense summaries for every month and shows the totals together with
 * a per-month list. init starts the request with the view's activity. A successful response goes
 * through a new BookMonthIncomeExpendHandler, which stores the data, sorts it and gives back the
 * totals and the list. A failed or unsuccessful response switches the multi-state view to error.
 * No data is kept between loads: each success builds a new handler and a new adapter.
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
import com.velvovan.familybook.mvp.contract.SeeBookMonthIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.model.entity.resp.BookMonthIncomeExpendInfoBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookAllMonthIncomeExpendInfoResult;
import com.velvovan.familybook.mvp.ui.adapter.IeAdapter;
import com.velvovan.familybook.mvp.ui.handler.BookMonthIncomeExpendHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SeeBookMonthIncomeExpendInfoPresenter extends BasePresenter<SeeBookMonthIncomeExpendInfoContract.Model,SeeBookMonthIncomeExpendInfoContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SeeBookMonthIncomeExpendInfoPresenter(SeeBookMonthIncomeExpendInfoContract.Model model, SeeBookMonthIncomeExpendInfoContract.View rootView){
        super(model,rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * The view's activity supplies both the lifecycle scope and the context the request needs.
     */
    public void init(long bookId){
        reqBookMonthIeInfo(getActivity(),bookId);
    }


    /**
     * It is public so the view can call it again, for example to retry after the error state;
     * loading is shown first.
     */
    public void reqBookMonthIeInfo(AppCompatActivity activity,long bookId){

        setMultiStateView(MultiStateView.ViewState.LOADING);

        mModel.reqMyBookMonthIeInfo(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<GetBookAllMonthIncomeExpendInfoResult>(mErrorHandler) {
                    // The subscription is kept so it can be disposed after the first result or
                    // error.
                    Disposable mDisposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetBookAllMonthIncomeExpendInfoResult result) {
                        unDispose(mDisposable);

                        // The result is dropped if the screen has gone before the response
                        // arrives.
                        if (getActivity() != null) reqDataNext(result,bookId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);

                        setMultiStateView(MultiStateView.ViewState.ERROR);
                    }
                });
    }


    private void reqDataNext(GetBookAllMonthIncomeExpendInfoResult result,long bookId){

        // A response that fails isSuccess shows the same error state as a network failure.
        if (GetBookAllMonthIncomeExpendInfoResult.isSuccess(result)){
            setMultiStateView(MultiStateView.ViewState.CONTENT);
            // Every handler call is keyed by the same bookId. sort runs after setDataList and
            // before getTotalIe and getList, so both of those read the data after sorting.
            BookMonthIncomeExpendHandler handler = new BookMonthIncomeExpendHandler();
            handler.setDataList(bookId,result.getData());
            handler.sort(bookId);
            BookMonthIncomeExpendInfoBean totalIe = handler.getTotalIe(bookId);
            // income, spend and surplus are shown exactly as the handler's total holds them;
            // nothing is computed here.
            mRootView.setTotalIncomeExpend(totalIe.getIncome(),totalIe.getSpend(),totalIe.getSurplus());
            loadIncomeExpends(handler.getList(bookId));

        } else {
            setMultiStateView(MultiStateView.ViewState.ERROR);
        }
    }

    private void loadIncomeExpends(List<BookMonthIncomeExpendInfoBean> dataList){
        // A new adapter is built on every successful load and handed to the view, which replaces
        // any earlier one.
        IeAdapter adapter = new IeAdapter(dataList);
        mRootView.loadIncomeExpendDataList(adapter);
    }

    private void setMultiStateView(MultiStateView.ViewState viewState){
        if (mRootView != null) mRootView.setMultiStateView(viewState);
    }

    private void unDispose(Disposable disposable){
        if (disposable != null) disposable.dispose();
    }

    private AppCompatActivity getActivity(){
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
