/*
 * Fetches the month-by-month income and spending summary of one book by forwarding the book id to
 * the Retrofit DataApiService from the repository manager. The injected Gson and Application are
 * only held here and are cleared in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.SeeBookMonthIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookAllMonthIncomeExpendInfoResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SeeBookMonthIncomeExpendInfoModel extends BaseModel implements SeeBookMonthIncomeExpendInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SeeBookMonthIncomeExpendInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Only builds the service call; the request and any network error reach whoever subscribes to
     * the returned Observable.
     */
    @Override
    public Observable<GetBookAllMonthIncomeExpendInfoResult> reqMyBookMonthIeInfo(long bookId) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getMyBookMonthIeInfo(bookId);
    }
}
