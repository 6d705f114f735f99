/*
 * Model layer for exporting a book. One call lists every book of an account, and the other fetches
 * one book's income and expense data between a start and an end date. Both calls go straight to
 * DataApiService from the repository manager and return its Observable unchanged. Threading and
 * error handling are left to whoever subscribes.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.ExportBookContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ExportBookModel extends BaseModel implements ExportBookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ExportBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown comes first, then both injected fields are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetMyAllBookResult> reqMyBooks(String account) {
        DataApiService apiService = mRepositoryManager.obtainRetrofitService(DataApiService.class);
        return apiService.getMyAllBook(account);
    }

    /**
     * Both dates pass through as given, and nothing here checks their format or that start comes
     * before end.
     */
    @Override
    public Observable<GetBookResult> reqBookIeDataByDateRange(long bookId, String startDate, String endDate) {
        DataApiService apiService = mRepositoryManager.obtainRetrofitService(DataApiService.class);
        return apiService.getBookIeDataByDateRange(bookId, startDate, endDate);
    }
}
