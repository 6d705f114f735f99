/*
 * Shows a ranking of the entries for one income or expense type in one month, described by the
 * SeeIeTypeAllDataBean given to init. reqIeTypeData fetches the data, converts it through the
 * model's initData, and delivers the list on the main thread, bound to the activity's lifecycle. A
 * non-empty list updates the total, the daily average and either the maximum (income) or the
 * budget balance or overrun (expense), then fills the ranking adapter. An empty list shows EMPTY,
 * an error shows ERROR, and LOADING is shown while waiting.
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
import com.velvovan.familybook.mvp.contract.ChartDetailRankingContract;
import com.velvovan.familybook.mvp.model.SeeIeTypeAllDataBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetIeTypeAllIncomeOrExpendDataResult;
import com.velvovan.familybook.mvp.ui.adapter.IeRankingAdapter;
import com.velvovan.cytero_utils_library.KbDateUtil;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ChartDetailRankingPresenter extends BasePresenter<ChartDetailRankingContract.Model, ChartDetailRankingContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Set by init; reqIeTypeData returns at once while it is null, and onDestroy sets it back to
     * null.
     */
    private SeeIeTypeAllDataBean mBean;

    /**
     * Recomputed from zero by setIncomeExpendInfo on each non-empty load; totalNumber is also
     * handed to the adapter when it is first created.
     */
    float maxValue = 0;
    float totalNumber = 0;
    private IeRankingAdapter mAdapter;

    @Inject
    public ChartDetailRankingPresenter(ChartDetailRankingContract.Model model, ChartDetailRankingContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;

        mBean = null;
    }

    public void init(SeeIeTypeAllDataBean bean) {
        this.mBean = bean;

        reqIeTypeData(getActivity());
    }

    // 获取该收支类型的全部数据
    public void reqIeTypeData(AppCompatActivity activity) {
        if (mBean == null) return;

        setMultiStateView(MultiStateView.ViewState.LOADING);
        // Shows LOADING first. throttleFirst then lets through only the first list within any
        // 2-second window, and the subscription is disposed with the activity.
        this.mModel.getIeTypeAllIncomeOrExpendData(mBean)
                .flatMap(result -> {
                    // A null model, as after onDestroy, becomes an error, which ends in the ERROR
                    // state.
                    if (mModel != null) {
                        if (GetIeTypeAllIncomeOrExpendDataResult.isNotNull(result)) {
                            return mModel.initData(result.getData());
                        } else {
                            // A failed or empty result still goes through initData with null, so
                            // the model decides what list, if any, that becomes.
                            return mModel.initData(null);
                        }
                    } else return Observable.error(new Throwable());
                })
                .subscribeOn(Schedulers.io())
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                .subscribe(new ErrorHandleSubscriber<List<IncomeExpendBean>>(mErrorHandler) {

                    Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        this.mDisposable = d;
                    }

                    @Override
                    public void onNext(List<IncomeExpendBean> data) {
                        // Disposes after the first list, so each call to reqIeTypeData delivers at
                        // most one list to reqDataNext.
                        unDispose(mDisposable);
                        if (getActivity() != null) reqDataNext(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the injected RxErrorHandler handle the error before
                        // the view switches to ERROR.
                        super.onError(t);
                        unDispose(mDisposable);
                        setMultiStateView(MultiStateView.ViewState.ERROR);
                    }
                });
    }

    /**
     * setIncomeExpendInfo runs before loadDataList, so a newly built adapter receives this load's
     * totalNumber.
     */
    private void reqDataNext(List<IncomeExpendBean> data) {
        if (KbListUtils.isNotNull(data)) {
            // 设置一些数据内容
            setIncomeExpendInfo(data);

            setMultiStateView(MultiStateView.ViewState.CONTENT);

            // load list
            if (mAdapter != null) mAdapter.setList(data);
            else loadDataList(data);

        } else {
            // mutiView
            setMultiStateView(MultiStateView.ViewState.EMPTY);
        }
    }

    /**
     * Example: amounts 100, 250 and 50 give a total of 400 and a maximum of 250, and in a 30-day
     * month a daily average of 400 / 30, about 13.33. For an expense with a budget of 300, the
     * remainder is -100, shown as 预算超支 100; with a budget of 500 it is 100, shown as 预算余额.
     */
    private void setIncomeExpendInfo(List<IncomeExpendBean> data) {
        // 重新加载时从零开始统计
        this.totalNumber = 0;
        this.maxValue = 0;
        for (IncomeExpendBean bean : data) {
            this.totalNumber += bean.getAmount();

            // maxValue starts at 0, so if every amount is zero or negative the maximum shown is 0.
            if (maxValue < bean.getAmount()) this.maxValue = bean.getAmount();
        }

        // The day count comes from mBean.ym; if that cannot be parsed, getDate falls back to the
        // current month.
        int days = KbDateUtil.getDaysByYm(getDate(mBean.ym));
        float averageDayValue = this.totalNumber / days;

        mRootView.setTotalNumber(this.totalNumber);
        mRootView.setAverageValue(averageDayValue);

        if (mBean.isIncome) {
            mRootView.setIncomeMaxNumber("最大值", this.maxValue);
        } else {
            float remain = mBean.budget - this.totalNumber;
            if (remain >= 0) mRootView.setExpendBudgetNumber("预算余额", remain);
            else {
                mRootView.setExpendBudgetNumber("预算超支", Math.abs(remain));
            }
        }
    }

    private Date getDate(String ym) {
        // Parsed with the pattern yyyy-MM in the default locale; a ParseException is printed and
        // the current date is returned instead.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        try {
            Date date = sdf.parse(ym);
            if (date != null) return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    private void loadDataList(List<IncomeExpendBean> data) {
        // Built on the first non-empty load with that load's totalNumber and mBean.isIncome; later
        // loads go through setList instead.
        mAdapter = new IeRankingAdapter(data, this.totalNumber, mBean.isIncome);
        mRootView.loadDataList(mAdapter);
    }

    private void unDispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    private AppCompatActivity getActivity() {
        if (mRootView != null) return mRootView.getActivity();
        return null;
    }

    private void setMultiStateView(MultiStateView.ViewState state) {
        if (mRootView != null) mRootView.setMultiStateView(state);
    }
}
