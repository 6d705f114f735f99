package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.TheListReps;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookResult;

import io.reactivex.Observable;

import java.util.List;

public interface ChartSubNewContract {
    //对于经常使用的关于Activity的View生命周期，请使用 {@code IView}
    interface View extends IView {

        /**
         * ym is the month the View reloads.
         */
        void refreshData(String ym);

        Activity getActivity();

        void setRankingList(List<TheListReps.DataBean> data);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,如是否使用缓存
    interface Model extends IModel {
        /**
         * ym selects the month; type is "income" or "spend".
         */
        Observable<TheListReps> getBangDan(int bookId, String ym, String type);

        Observable<GetBookResult> reqBillInfo(long bookId, String account, String ym);
    }
}
