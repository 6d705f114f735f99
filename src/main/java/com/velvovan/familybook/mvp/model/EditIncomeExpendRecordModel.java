/*
 * Model layer for the screen that edits one income or expense record. It returns Observables for
 * two requests: loading all of an account's books, and sending an edited record. Both requests get
 * a DataApiService from the repository manager held by BaseModel. Responses are not cached, and no
 * request state is kept between calls.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.EditIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.EditIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class EditIncomeExpendRecordModel extends BaseModel implements EditIncomeExpendRecordContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditIncomeExpendRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops both injected references, so after this they read
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetMyAllBookResult> reqMyAllBook(String account) {
        DataApiService apiService = mRepositoryManager.obtainRetrofitService(DataApiService.class);
        return apiService.getMyAllBook(account);
    }

    @Override
    public Observable<EditIncomeExpendResult> editIncomeExpendData(AddOrEditIncomeExpendBean incomeExpend) {
        // A default Gson leaves null properties out of the output, so unset fields of the bean are
        // absent from the JSON rather than sent as null.
        Gson gson = new Gson();
        String json = gson.toJson(incomeExpend);
        // With a media type that names no charset, OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        DataApiService dataApiService = mRepositoryManager.obtainRetrofitService(DataApiService.class);
        return dataApiService.editIncomeExpendData(body);
    }
}
