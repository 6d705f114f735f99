/*
 * Provides the main screen's remote calls. One loads a book through DataApiService.getBook, and
 * the other queries UserApiService.advSwitch for an application name. Gson and Application are set
 * after construction by field injection and cleared in onDestroy. Each method gets its Retrofit
 * service from the repository manager and returns that service's Observable as is.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.MainContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.api.service.UserApiService;
import com.velvovan.familybook.mvp.model.entity.Resp;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, and then the injected references are nulled so the model
        // stops holding the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetBookResult> reqBookData(long bookId, String account) {
        // This uses the same endpoint as LoginModel.reqBillInfo, but null is passed where that
        // method passes its ym value.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBook(bookId, account, null);
    }

    @Override
    public Observable<Resp> adSwitch(String appName) {
        // appName is the only value the caller supplies; the other two arguments are fixed
        // literals, so each call sends the same values for them.
        return mRepositoryManager.obtainRetrofitService(UserApiService.class).advSwitch(appName, "1", "1");
    }
}
