/*
 * Contract for adding an income or expense record. The Model loads every book of an account and
 * submits the record as an AddOrEditIncomeExpendBean. The View exposes a FragmentManager, takes a
 * FragmentStatePagerAdapter for its pager and shows a MultiStateView state.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

/**
 * 顶部有记录、登记的Activity
 */
public interface AddIncomeExpendRecordContract {
    interface View extends IView {
        void loadVp(FragmentStatePagerAdapter adapter);
        FragmentManager getFragmentMana();
        /**
         * Puts the screen into one of MultiStateView's states: content, loading, error or empty.
         */
        void setMultiStateView(MultiStateView.ViewState state);
        AppCompatActivity getActivity();
    }
    interface Model extends IModel {
        Observable<GetMyAllBookResult> reqMyAllBook(String account);
        Observable<AddIncomeExpendResult> reqAddIncomeExpendRecord(AddOrEditIncomeExpendBean bean);
    }
}
