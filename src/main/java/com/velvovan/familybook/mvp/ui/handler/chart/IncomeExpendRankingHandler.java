/*
 * Stamps every type bean with the book id, sorts the same list in place by monthly total from
 * largest to smallest, and emits that list as one value on subscription.
 */
package com.velvovan.familybook.mvp.ui.handler.chart;

import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class IncomeExpendRankingHandler {

    public static Observable<List<EasyIeTypeBean>> sort(List<EasyIeTypeBean> typeBeans, long bookId) {
        return Observable.create(emitter -> {
            for (EasyIeTypeBean bean : typeBeans) {
                bean.setBookId(bookId);
            }
            Collections.sort(typeBeans, (o1, o2) -> Float.compare(o2.getMonthTotalIe(), o1.getMonthTotalIe()));
            emitter.onNext(typeBeans);
            emitter.onComplete();
        });
    }
}
