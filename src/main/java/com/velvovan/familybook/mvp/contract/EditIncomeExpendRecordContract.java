/*
 * Contract for editing an existing income or expense record. The Model loads the account's books
 * and sends the edited AddOrEditIncomeExpendBean. The View builds its fragments from the book
 * list.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.EditIncomeExpendResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

import java.util.List;

public interface EditIncomeExpendRecordContract {
    interface View extends IView {
        AppCompatActivity getActivity();
        /**
         * Takes the BookBean list itself rather than an adapter, so the View decides how to lay
         * out its fragments.
         */
        void loadFragment(List<BookBean> books);
        void setMultiStateView(MultiStateView.ViewState state);
        void setResultAndBack();
    }
    interface Model extends IModel {
        Observable<GetMyAllBookResult> reqMyAllBook(String account);
        Observable<EditIncomeExpendResult> editIncomeExpendData(AddOrEditIncomeExpendBean bean);
    }
}
