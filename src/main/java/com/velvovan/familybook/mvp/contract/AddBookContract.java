/*
 * Declares what the add-book screen needs. The Model saves a new book from a BookCreateBean and
 * fetches a book's budget types by id, both as Observables. The View shows the book name and
 * exposes its Activity.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.other_book.BookCreateBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookBudgetTypeResult;

import io.reactivex.Observable;

public interface AddBookContract {

    interface View extends IView {
        Activity getActivity();
        void setBookName(String bookName);
    }

    interface Model extends IModel {
        Observable<AddBookResult> reqSaveBook(BookCreateBean bookCreateBean);
        Observable<GetBookBudgetTypeResult> reqBookBudgetType(long bookId);
    }
}
