/*
 * Issues user-center requests for a fragment: it lists an account's books, fetches the current
 * month's income and expense totals for a book, and logs an account off. The read requests pass
 * plain parameters to DataApiService. Log-off builds a JSON body and posts it through
 * UserApiService. Each method returns the service's Observable unchanged, and onDestroy nulls the
 * injected Gson and Application.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.UserCenterContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.api.service.UserApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthIeTotalNumberResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.LogoffResult;
import com.velvovan.cytero_utils_library.KbStrUtil;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@FragmentScope
public class UserCenterModel extends BaseModel implements UserCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetMyAllBookResult> reqMyBooks(String account) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getMyAllBook(account);
    }

    @Override
    public Observable<GetBookMonthIeTotalNumberResult> getBookIncomeExpendTotalNumber(long bookId) {
        // A fresh formatter on each call avoids sharing SimpleDateFormat, which is not
        // thread-safe, between callers. The pattern yields a four-digit year, a hyphen and a
        // two-digit month.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        String monthTime = formater.format(new Date());
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBookIncomeExpendTotalNumber(bookId, monthTime);
    }

    @Override
    public Observable<LogoffResult> logoff(String account) {
        // The keys and values are passed as two arrays in matching order, so User_Phone pairs with
        // account and APP_Name pairs with a fixed string literal rather than a parameter.
        String reqData = KbStrUtil.getJson(new String[]{"User_Phone", "APP_Name"},
                new String[]{account, "\u5bb6\u5ead\u8bb0\u8d26\u672c"});
        // The JSON string is sent with media type application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), reqData);

        return mRepositoryManager.obtainRetrofitService(UserApiService.class).logOff(requestBody);
    }
}
