/*
 * Loads the expense records for one book and one expense type and lists them. init stores both ids
 * and starts the request. A successful result stamps each record with those ids. The first load
 * then creates an adapter for the view, and later loads replace that adapter's list. Tapping a
 * record opens its detail page with a request code.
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
import com.velvovan.familybook.mvp.contract.BudgetDetailExpendContract;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetExpendResult;
import com.velvovan.familybook.mvp.ui.adapter.BudgetExpendAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 预算详情支出
 */
@ActivityScope
public class BudgetDetailExpendPresenter extends BasePresenter<BudgetDetailExpendContract.Model, BudgetDetailExpendContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Together with ieTypeId, this selects the records to fetch and is stamped onto each loaded
     * record.
     */
    private long bookId;
    private long ieTypeId;
    private BudgetExpendAdapter mAdapter;

    @Inject
    public BudgetDetailExpendPresenter(BudgetDetailExpendContract.Model model, BudgetDetailExpendContract.View rootView) {
        super(model, rootView);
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
     * Must run after the view is attached, because the request is tied to the view's activity.
     */
    public void init(long bookId, long ieTypeId) {
        this.bookId = bookId;
        this.ieTypeId = ieTypeId;
        reqBudgetExpendDataList(getActivity());
    }

    /**
     * The loading state is shown before subscribing. throttleFirst lets one emission through per
     * second, and the subscriber disposes itself after its first result or error.
     */
    public void reqBudgetExpendDataList(AppCompatActivity activity) {
        setMultiStateView(MultiStateView.ViewState.LOADING);
        mModel.getBudgetExpendDatas(bookId, ieTypeId)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<GetBudgetExpendResult>(mErrorHandler) {
                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(GetBudgetExpendResult result) {
                        unDisposable(mDisposable);
                        // Results arriving after the view has gone are dropped.
                        if (getActivity() != null) {
                            reqDataNext(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        unDisposable(mDisposable);
                        setMultiStateView(MultiStateView.ViewState.ERROR);
                    }
                });
    }

    /**
     * An unsuccessful result shows EMPTY rather than ERROR. A successful empty list shows CONTENT
     * with no rows. Stamping the ids lets itemClick read the book id from the record itself.
     */
    private void reqDataNext(GetBudgetExpendResult result) {
        if (GetBudgetExpendResult.isSuccess(result)) {
            setMultiStateView(MultiStateView.ViewState.CONTENT);
            for (IncomeExpendBean bean : result.getData()) {
                bean.setBookId(bookId);
                bean.setTypeId(ieTypeId);
            }
            loadOrRefreshList(result.getData());
        } else {
            setMultiStateView(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * Reuses the adapter the view already holds, so reloads do not hand the view a new adapter.
     */
    private void loadOrRefreshList(List<IncomeExpendBean> list) {
        if (mAdapter != null) {
            mAdapter.setList(list);
        } else {
            loadDataList(list);
        }
    }

    private void loadDataList(List<IncomeExpendBean> list) {
        mAdapter = new BudgetExpendAdapter(list);
        mAdapter.setOnItemClickListener((adapter, view, i) -> itemClick(i));
        mRootView.loadExpendDataList(mAdapter);
    }

    /**
     * Passes the record's own book id and record id. The request code lets the result returning
     * from the detail page be matched to this screen.
     */
    private void itemClick(int position) {
        IncomeExpendBean item = mAdapter.getItem(position);
        long id = item.getId();
        long bookId = item.getBookId();

        ArouterHandler.toSeeIncomeExpendInfo(getActivity(), IntentReqCode.BudgetDetailExpend_ReqCode, bookId, id);
    }

    /**
     * Guards against late callbacks after the view is detached.
     */
    private void setMultiStateView(MultiStateView.ViewState state) {
        if (mRootView != null) {
            mRootView.setMultiStateView(state);
        }
    }

    private void unDisposable(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Null once the view has been detached.
     */
    private AppCompatActivity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
