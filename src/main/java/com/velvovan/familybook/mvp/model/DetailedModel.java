/*
 * Fragment-scoped model for the detail screen. It wraps five Retrofit calls: book data, budget
 * info, bill info and two statistics requests. It also computes how many days are left in a month
 * from a date string. reqBookData and reqBillInfo call the same getBook endpoint with the same
 * arguments. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.DetailedContract;
import com.velvovan.familybook.mvp.model.api.Api;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.Resp;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetInfoResult;
import com.velvovan.cytero_utils_library.KbDateUtil;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

@FragmentScope
public class DetailedModel extends BaseModel implements DetailedContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DetailedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetBookResult> reqBookData(long bookId, String account, String ym) {
        // Fetches book entries for the given book, account and year-month string, passed through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBook(bookId, account, ym);
    }

    @Override
    public Observable<GetBudgetInfoResult> reqBudgetInfo(long bookId, String ymDate) {
        // Goes to the budget endpoint with only the book id and the year-month string.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBudgetInfo(bookId, ymDate);
    }

    @Override
    public Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBook(bookId, account, ym);
    }

    @Override
    public int getRemainingDay(String date) {
        // Stays 0 when parsing fails or yields null, so callers cannot tell a bad date apart from
        // the last day of a month. For example, with a 30-day month and day 12 the result is 18,
        // because the given day itself is not counted.
        int remainingDays = 0;
        try {
            // The text must start with year-month-day in this pattern, or parse throws
            // ParseException. The formatter is lenient by default, so an out-of-range day rolls
            // over into the next month before counting.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date parsedDate = sdf.parse(date);
            // A defensive guard; it returns the initial 0 rather than letting a null date reach
            // the day count.
            if (parsedDate == null) return remainingDays;
            //本月多少天
            int days = KbDateUtil.getDaysByYm(parsedDate);

            //该日期是几号
            String dayOfMonth = new SimpleDateFormat("dd", Locale.getDefault()).format(parsedDate);
            // The day is read back by formatting the parsed date with "dd" and converting the text
            // to an integer.
            remainingDays = days - Integer.valueOf(dayOfMonth);
        } catch (ParseException e) {
            // The exception is only printed and is not passed on, so the method then returns 0.
            e.printStackTrace();
        }
        return remainingDays;
    }

    @Override
    public Observable<Resp> setStatics(String appName, String channelName, String pid) {
        // Statistics calls go to the Api service rather than DataApiService; the three strings are
        // passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(Api.class).setStatics(appName, channelName, pid);
    }

    @Override
    public Observable<Resp> firstOpenStatics(String appName, String channelName, String version) {
        return mRepositoryManager.obtainRetrofitService(Api.class).firstOpenStatics(appName, channelName, version);
    }
}
