/*
 * Fetches tutorial data for a given app name. getTutorials obtains the DataApiService Retrofit
 * service from the repository manager and returns that service's Observable, leaving subscription
 * and threading to the caller. The injected Gson and Application are cleared in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.TutorialsContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.GetTutorials;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class TutorialsModel extends BaseModel implements TutorialsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TutorialsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetTutorials> getTutorials(String appName) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getTutorials(appName);
    }
}
