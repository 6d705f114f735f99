/*
 * Model that saves the current user record to the local database and requests bill info for a
 * book, account and ym from DataApiService. DBUtils is called directly from the caller's thread
 * and is not wrapped in an Observable. The bill request is a Retrofit Observable that runs on
 * subscription. The injected Gson and Application are released in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.app.database.DBUtils;
import com.velvovan.familybook.mvp.contract.CeShiContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CeShiModel extends BaseModel implements CeShiContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CeShiModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void saveCurUserInfo(CurUserInfo curUserInfo) {
        // deleteAll on CurUserInfo runs before insertOrReplace. In the opposite order, the delete
        // would also remove the record just written.
        DBUtils.deleteAll(CurUserInfo.class);
        DBUtils.insertOrReplace(curUserInfo);
    }

    @Override
    public Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym) {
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
