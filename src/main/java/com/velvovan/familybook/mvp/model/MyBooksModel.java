/*
 * Provides the book-list screen's remote calls: fetching every book for an account, and deleting
 * one book for that account. Both calls go through DataApiService from the repository manager. The
 * Observables are returned untouched so the caller handles threading and errors. Gson and
 * Application are field-injected after construction and nulled in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.MyBooksContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.resp.DelBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyBooksModel extends BaseModel implements MyBooksContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyBooksModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, and then the injected references are dropped so the
        // Application is no longer held.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetMyAllBookResult> reqMyAllBook(String account) {
        // The account is the only key sent; the result type covers all of that account's books.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getMyAllBook(account);
    }

    @Override
    public Observable<DelBookResult> reqDelBook(long bookId, String account) {
        // The book id and account go to delBook in the same order they are received.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).delBook(bookId, account);
    }
}
