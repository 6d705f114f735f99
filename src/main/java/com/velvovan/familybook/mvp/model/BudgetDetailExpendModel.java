/*
 * Model for the budget detail screen. It requests the expense list of one book for one income or
 * expense type id from DataApiService. The Retrofit Observable is returned untouched, so the
 * request runs on subscription, and any mapping or threading is up to the caller. The injected
 * Gson and Application are cleared in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.BudgetDetailExpendContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetExpendResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class BudgetDetailExpendModel extends BaseModel implements BudgetDetailExpendContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BudgetDetailExpendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GetBudgetExpendResult> getBudgetExpendDatas(long bookId, long ieTypeId) {
        // Both ids are passed straight to getBudgetExpendList without any check here, so a zero or
        // unknown id reaches the server as is.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getBudgetExpendList(bookId, ieTypeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
