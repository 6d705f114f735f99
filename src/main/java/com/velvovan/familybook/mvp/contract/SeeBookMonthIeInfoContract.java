/*
 * Declares the view and model for one month of a book's income or expend data. The model fetches
 * the month's records and sorts a list of IncomeExpendBean. The view receives a total figure, a
 * ranking list adapter and a MultiStateView state.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.app.tuple.TwoTuple;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthInfomeOrExpendDatasResult;

import io.reactivex.Observable;

import java.util.List;

public interface SeeBookMonthIeInfoContract {
    interface View extends IView {
        AppCompatActivity getActivity();

        void setMultiStateView(MultiStateView.ViewState viewState);

        void setTotalIncomeExpendNumber(float number);

        void loadIncomeExpendRankingList(RecyclerView.Adapter adapter);
    }

    interface Model extends IModel {
        /**
         * isGetIncome chooses whether the request is for income or for expend records of the given
         * book and month.
         */
        Observable<GetBookMonthInfomeOrExpendDatasResult> reqBookMonthIncomeOrExpendDatas(long bookId, long month,
                                                                                          boolean isGetIncome);
        /**
         * The sort result pairs a Float with the list in one TwoTuple, so a single subscription
         * yields both a number and the ordered entries.
         */
        Observable<TwoTuple<Float,List<IncomeExpendBean>>> incomeExpendDataSort(List<IncomeExpendBean> data);
    }
}
