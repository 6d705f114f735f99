/*
 * Provides the login screen's data operations: it stores the signed-in user in the local database
 * and asks the remote DataApiService for a book's bill data. The Gson and Application fields are
 * filled after construction by field injection and cleared again in onDestroy. Persistence and
 * network work stay separate, so the caller decides when to save the user relative to loading
 * bills.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.app.database.DBUtils;
import com.velvovan.familybook.mvp.contract.LoginContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class does its own cleanup first, and then the injected references are dropped
        // so a destroyed model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public void saveCurUserInfo(CurUserInfo userInfo) {
        // All stored CurUserInfo rows are cleared before the insert, so the new record replaces
        // any earlier saved user instead of sitting alongside it.
        DBUtils.deleteAll(CurUserInfo.class);
        DBUtils.insertOrReplace(userInfo);
    }

    @Override
    public Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym) {
        // All three arguments reach getBook unchanged.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBook(bookId, account, ym);
    }
}
