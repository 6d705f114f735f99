/*
 * Declares the view and model for a book's month-by-month income and expend overview. One model
 * call fetches all monthly figures for a book id. The view shows income, expend and total, a data
 * list adapter and a MultiStateView state.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookAllMonthIncomeExpendInfoResult;

import io.reactivex.Observable;

public interface SeeBookMonthIncomeExpendInfoContract {
    interface View extends IView {

        AppCompatActivity getActivity();

        void setMultiStateView(MultiStateView.ViewState viewState);

        /**
         * Income, expend and total arrive as three separate floats, so the view computes none of
         * them.
         */
        void setTotalIncomeExpend(float income, float expend, float total);

        void loadIncomeExpendDataList(RecyclerView.Adapter adapter);
    }

    interface Model extends IModel {
        Observable<GetBookAllMonthIncomeExpendInfoResult> reqMyBookMonthIeInfo(long bookId);
    }
}
