/*
 * Model for the chart detail ranking screen. It requests every income or expense entry of one type
 * in a book for a ym value, and turns a list of entries into a ranking. Both methods return
 * Observables. initData does its work inside Observable.create, so nothing runs until
 * subscription, and it then emits one list and completes. The injected Gson and Application are
 * cleared in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.ChartDetailRankingContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetIeTypeAllIncomeOrExpendDataResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ChartDetailRankingModel extends BaseModel implements ChartDetailRankingContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChartDetailRankingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GetIeTypeAllIncomeOrExpendDataResult> getIeTypeAllIncomeOrExpendData(SeeIeTypeAllDataBean bean) {
        // The bean's isIncome flag is turned into the server's type string by
        // GetIeTypeAllIncomeOrExpendDataResult.getType. bookId, typeId and ym are passed through
        // unchanged.
        String type = GetIeTypeAllIncomeOrExpendDataResult.getType(bean.isIncome);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getIeTypeAllIncomeOrExpendData(bean.bookId, bean.typeId, type, bean.ym);
    }

    // Merges entries by name, summing their amounts, and sorts by amount descending.
    @Override
    public Observable<List<IncomeExpendBean>> initData(List<IncomeExpendBean> incomeExpendBeanList) {
        return Observable.create(emitter -> {
            // Keyed by name, so entries with equal names, including several with a null name, fold
            // into the first bean seen for that name.
            Map<String, IncomeExpendBean> map = new HashMap<>();
            // A null list is treated like an empty one and yields an empty ranking.
            if (incomeExpendBeanList != null) {
                for (IncomeExpendBean bean : incomeExpendBeanList) {
                    String name = bean.getName();
                    IncomeExpendBean joinBean = map.get(name);
                    if(joinBean == null) {
                        map.put(name, bean);
                    } else {
                        // The first bean's amount is overwritten in place, so the input beans are
                        // changed, and the merged entry in the result is that same object. For
                        // example, Food 10, Rent 50, Food 5 leaves the first Food bean at 15 and
                        // drops the second.
                        joinBean.setAmount(joinBean.getAmount() + bean.getAmount());
                    }
                }
            }
            Collection<IncomeExpendBean> incomeExpendBeanCollection = map.values();
            List<IncomeExpendBean> list = new ArrayList<>(incomeExpendBeanCollection);
            // HashMap values come in no fixed order, so the sort alone sets the result order.
            // Swapping the arguments to Float.compare puts the largest first, giving Rent 50 then
            // Food 15. Beans with equal amounts have no guaranteed relative order.
            Collections.sort(list, (o1, o2) -> Float.compare(o2.getAmount(), o1.getAmount()));
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected references are set to null. Anything using
        // mGson or mApplication afterwards sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
