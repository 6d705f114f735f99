/*
 * Supplies one book's income or spending records for a chosen month and prepares them for display.
 * reqBookMonthIncomeOrExpendDatas turns a millisecond timestamp into a year-month string and a
 * type keyword, then hands both to the Retrofit DataApiService that the repository manager
 * supplies. incomeExpendDataSort then takes the returned records and sorts them by amount. It sums
 * the amounts and rewrites each creation date to its day part plus a weekday label. It emits the
 * total together with that same list.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.app.tuple.TwoTuple;
import com.velvovan.familybook.mvp.contract.SeeBookMonthIeInfoContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthInfomeOrExpendDatasResult;
import com.velvovan.cytero_utils_library.KbDateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@ActivityScope
public class SeeBookMonthIeInfoModel extends BaseModel implements SeeBookMonthIeInfoContract.Model {
    /**
     * Both injected fields are set by the members injector after the constructor returns, and
     * onDestroy sets them to null, so neither may be used once the model is destroyed.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SeeBookMonthIeInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base model is released first, then the two injected references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetBookMonthInfomeOrExpendDatasResult> reqBookMonthIncomeOrExpendDatas(long bookId, long ymMill, boolean isIncome) {
        String ymStr = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(ymMill));
        String incomeExpend = isIncome ? "income" : "spend";
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBookMonthIncomeOrExpends(bookId, incomeExpend, ymStr);
    }

    @Override
    public Observable<TwoTuple<Float, List<IncomeExpendBean>>> incomeExpendDataSort(List<IncomeExpendBean> oriDatas) {
        return Observable.create((ObservableEmitter<TwoTuple<Float, List<IncomeExpendBean>>> emitter) -> {
            //首先排序
            Collections.sort(oriDatas, (l, r) -> Float.compare(r.getAmount(), l.getAmount()));
            float amountSum = 0;
            // One formatter is built per run and passed down, so every record in the run reuses
            // it.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            for (IncomeExpendBean oriData : oriDatas) {
                amountSum += oriData.getAmount();
                String createDate = getYmdWeek(oriData.getCreateDate(), sdf);
                // A null result means the record had no creation date, so it keeps its original
                // value.
                if (createDate != null) {
                    oriData.setCreateDate(createDate);
                }
            }
            emitter.onNext(new TwoTuple<>(amountSum, oriDatas));
            emitter.onComplete();
        });
    }

    /**
     * Keeps only the text before the first space, so a yyyy-MM-dd HH:mm:ss value becomes its
     * yyyy-MM-dd part plus a space and the KbDateUtil.getWeek label with prefix 星期. When parsing
     * fails the bare day part is returned, and a null or empty input gives null.
     */
    private String getYmdWeek(String createDate, SimpleDateFormat sdf) {
        if (!TextUtils.isEmpty(createDate)) {
            String[] ymdHms = createDate.split(" ");
            String ymd = ymdHms[0];
            Date date = getDate(ymd, sdf);
            return date != null ? ymd + " " + KbDateUtil.getWeek(date, "星期") : ymd;
        } else {
            return null;
        }
    }

    /**
     * Prints the stack trace and returns null when the text does not start with a yyyy-MM-dd date,
     * letting getYmdWeek fall back to the plain text.
     */
    private Date getDate(String ymd, SimpleDateFormat sdf) {
        try {
            return sdf.parse(ymd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

}
