/*
 * Fragment-scoped model that turns two contract calls into Retrofit requests through the
 * repository manager. One fetches a ranking list for a book, date and type; the other fetches bill
 * data for a book, account and year-month. Gson and Application arrive by field injection after
 * construction and are cleared in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.ChartSubNewContract;
import com.velvovan.familybook.mvp.model.api.CeShiApi;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.TheListReps;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class ChartSubNewModel extends BaseModel implements ChartSubNewContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChartSubNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Done after super.onDestroy so the model keeps no Application reference once torn down;
        // any later use of these fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<TheListReps> getBangDan(int bookid, String date, String type) {
        // The service is looked up from the repository manager on every call, and all three
        // arguments go to the endpoint unchanged.
        return mRepositoryManager.obtainRetrofitService(CeShiApi.class).getPaiHang(bookid, date, type);
    }

    @Override
    public Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym) {
        // Uses the same getBook endpoint as the detail screen's model, with the arguments passed
        // through as given.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBook(bookId, account, ym);
    }
}
