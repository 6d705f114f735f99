/*
 * Activity-scoped model with a single request: it fetches all default books from DataApiService,
 * with no parameters. Gson and Application are field-injected after construction and set to null
 * in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.DefaultBooksContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetAllDefaultBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class DefaultBooksModel extends BaseModel implements DefaultBooksContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DefaultBooksModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after the base teardown drops the Application reference along with the Gson
        // instance.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetAllDefaultBookResult> reqAllDefaultBook() {
        // Takes no account or book id, so the request is identical for every caller.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getAllDefaultBook();
    }
}
