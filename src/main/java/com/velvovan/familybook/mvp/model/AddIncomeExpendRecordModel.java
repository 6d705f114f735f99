/*
 * Supplies the network calls for adding an income or expend record. Each method obtains the
 * DataApiService Retrofit interface from the repository manager and returns its Observable
 * untouched, leaving subscription and threading to the caller. One call lists every book of an
 * account; the other posts a record as a JSON body. Dagger fills mGson and mApplication after
 * construction, and onDestroy clears them again.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.AddIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class AddIncomeExpendRecordModel extends BaseModel implements AddIncomeExpendRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddIncomeExpendRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base cleanup before nulling the injected fields, so any code reading them after
     * onDestroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetMyAllBookResult> reqMyAllBook(String account) {
        // Only the account string is sent, and the result covers all of that account's books.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getMyAllBook(account);
    }

    @Override
    public Observable<AddIncomeExpendResult>reqAddIncomeExpendRecord(AddOrEditIncomeExpendBean bean) {
        // The record is serialised with a new default Gson rather than the injected mGson, so
        // settings on the injected instance are not used.
        String json = new Gson().toJson(bean);
        // The JSON string becomes the raw request body with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).addIncomeExpendData(requestBody);
    }


}
