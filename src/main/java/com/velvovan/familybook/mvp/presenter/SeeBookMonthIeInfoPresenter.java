/*
 * Loads one book's income or expense entries for a single month, lets the model sort them into a
 * pair of total amount and ranked list, then shows both on screen. init must run first, because
 * the request and the item click read the book id, month and income flag that it stores. The
 * multi-state view goes from loading to content or error. The adapter is created on the first
 * successful load and reused on later ones. Tapping a row opens that entry's detail page, using a
 * request code.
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
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.tuple.TwoTuple;
import com.velvovan.familybook.mvp.contract.SeeBookMonthIeInfoContract;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthInfomeOrExpendDatasResult;
import com.velvovan.familybook.mvp.ui.adapter.IncomeExpendProgressBarAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SeeBookMonthIeInfoPresenter extends BasePresenter<SeeBookMonthIeInfoContract.Model,SeeBookMonthIeInfoContract.View> {

    //是否展示收入
    private boolean mIsIncome;
    //账本id
    private long mBookId,
            //日期毫秒值
            mYmMill;

    /**
     * Stays null until the first successful load, and later loads refresh it in place; onDestroy
     * sets it back to null.
     */
    private IncomeExpendProgressBarAdapter mAdapter;

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public SeeBookMonthIeInfoPresenter(SeeBookMonthIeInfoContract.Model model, SeeBookMonthIeInfoContract.View rootView){
        super(model,rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;

        mAdapter = null;
    }

    /**
     * The fields are assigned before the request because reqBookMonthIncomeOrExpendDatas reads
     * them, not its arguments, for the query.
     */
    public void init(long bookId,long ymMill,boolean isIncome){
        mIsIncome = isIncome;

        mYmMill = ymMill;

        mBookId = bookId;

        reqBookMonthIncomeOrExpendDatas(getActivity());
    }



    /**
     * It is public so the view can reload with its own activity, for example after an error; the
     * loading state is shown before the request starts.
     */
    public void reqBookMonthIncomeOrExpendDatas(AppCompatActivity activity){

        setMultiStateView(MultiStateView.ViewState.LOADING);

        mModel.reqBookMonthIncomeOrExpendDatas(mBookId,mYmMill,mIsIncome)
                .flatMap(bookMonthInfomeOrExpendDatasResult -> {
                    // A detached view or a result that fails isNotNull is turned into an error, so
                    // both reach onError and show the error state; otherwise the model's sort
                    // produces the pair, where mA is the total and mB is the list.
                    if (mRootView != null && GetBookMonthInfomeOrExpendDatasResult.isNotNull(bookMonthInfomeOrExpendDatasResult)){
                        return mModel.incomeExpendDataSort(bookMonthInfomeOrExpendDatasResult.getData());

                    } else {

                        return Observable.error(new Throwable());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<TwoTuple<Float,List<IncomeExpendBean>>>(mErrorHandler) {
                    // The subscription is kept so it can be disposed as soon as a result or an
                    // error arrives, which ends the stream after the first outcome.
                    Disposable mDisposable;
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(TwoTuple<Float,List<IncomeExpendBean>> twoTuple) {
                        unDispose(mDisposable);

                        if (getActivity() != null) {
                            setMultiStateView(MultiStateView.ViewState.CONTENT);

                            // The same total goes to both the header and the adapter. For example,
                            // a pair of 350.0 and a two-item list shows 350.0 and two rows.
                            mRootView.setTotalIncomeExpendNumber(twoTuple.mA);

                            loadOrRefreshDataList(twoTuple.mB,twoTuple.mA);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDispose(mDisposable);

                        setMultiStateView(MultiStateView.ViewState.ERROR);
                    }
                });
    }


    private void loadOrRefreshDataList(List<IncomeExpendBean> dataList,float totalNumber){
        // Later loads update the existing adapter's total and rows instead of building and
        // attaching a new one.
        if (mAdapter != null) {
            mAdapter.setTotalNumber(totalNumber);
            mAdapter.setList(dataList);

        } else loadIncomeOrExpendDataList(dataList,totalNumber);
    }

    private void loadIncomeOrExpendDataList(List<IncomeExpendBean> dataList,float totalNumber){
        mAdapter = new IncomeExpendProgressBarAdapter(dataList,totalNumber);

        // The click listener resolves the row through mAdapter, so a refreshed list maps positions
        // to the current items.
        mAdapter.setOnItemClickListener((adapter,v,position) -> seeItemInfo(position));

        mRootView.loadIncomeExpendRankingList(mAdapter);
    }

    private void seeItemInfo(int position){
        IncomeExpendBean incomeExpendBean = mAdapter.getItem(position);

        // The request code lets the calling activity tell this detail page's result apart from
        // others; the book id comes from init and the entry id from the clicked item.
        ArouterHandler.toSeeIncomeExpendInfo(getActivity(),
                IntentReqCode.SeeBookMonthIncomeOrExpendInfo_ReqCode,
                mBookId,
                incomeExpendBean.getId());
    }

    /**
     * Null-safe because this is also called from onError, which has no activity check.
     */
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
