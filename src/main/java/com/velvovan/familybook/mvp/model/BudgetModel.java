/*
 * Model behind the budget fragment, offering four reads from DataApiService: budget info of a book
 * for a ym value, the expense ranking, the book's expense totals by day, and bill info for an
 * account. Each method obtains the Retrofit service from the repository manager and returns its
 * Observable, so requests start only when subscribed and can run side by side. No state is kept
 * apart from the injected Gson and Application, which onDestroy drops.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.BudgetContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookExpendInfoByDayResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetIncomeExpendRankingResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class BudgetModel extends BaseModel implements BudgetContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BudgetModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GetBudgetInfoResult> reqBudgetInfo(long bookId, String ym) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getBudgetInfo(bookId, ym);
    }

    @Override
    public Observable<GetIncomeExpendRankingResult> reqBudgetRankingDatas(long bookId) {
        // The ranking is always requested for the "spend" type, with null passed as the third
        // argument.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getIncomeExpendRanking(bookId, "spend", null);
    }

    @Override
    public Observable<GetBookExpendInfoByDayResult> getBookExpendInfoByDay(long bookId) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getBookExpendInfoByDay(bookId);
    }

    @Override
    public Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym) {
        // Makes the same getBook call as CeShiModel.reqBillInfo, forwarding bookId, account and ym
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getBook(bookId, account, ym);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
