/*
 * Talks to the server about a single income or spending record. reqDelIeData asks DataApiService
 * to delete one record by id together with an account string. queryIncomeExpendInfo fetches one
 * record by id. Both return the Retrofit Observable from the repository manager, so the request
 * goes out only when that Observable is subscribed.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.SeeIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.GetIncomeExpendBeanResult;
import com.velvovan.familybook.mvp.model.entity.resp.DelIncomeExpendDataResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SeeIncomeExpendInfoModel extends BaseModel implements SeeIncomeExpendInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SeeIncomeExpendInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the base model before clearing the two injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DelIncomeExpendDataResult> reqDelIeData(long id, String account) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).delIncomeExpendData(id, account);
    }

    @Override
    public Observable<GetIncomeExpendBeanResult> queryIncomeExpendInfo(long id) {
        // The service takes the id as text, so the long is turned into its decimal form, e.g. 42
        // becomes "42".
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getIncomeExpendBean(id + "");
    }
}
