/*
 * Contract for the list of expenses under one budget expense type. The Model returns them for a
 * book id and type id. The View shows them through a RecyclerView adapter and a MultiStateView
 * state.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.resp.GetBudgetExpendResult;

import io.reactivex.Observable;

public interface BudgetDetailExpendContract {

    interface View extends IView {
        AppCompatActivity getActivity();
        void loadExpendDataList(RecyclerView.Adapter adapter);
        void setMultiStateView(MultiStateView.ViewState state);
    }

    interface Model extends IModel {
        /**
         * Both ids are needed: the expense type is looked up within its book.
         */
        Observable<GetBudgetExpendResult> getBudgetExpendDatas(long bookId, long typeId);
    }
}
