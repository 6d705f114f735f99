/*
 * Contract for editing a book. The Model updates a BookBean for an account and fetches the book's
 * expense types. It also reads and sets which book the user shows by default. The View displays
 * the name and holds the default-book flag.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookBudgetTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetUserDefaultBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.SetDefaultShowBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.UpdateBookResult;

import io.reactivex.Observable;

public interface EditBookContract {

    interface View extends IView {
        AppCompatActivity getActivity();
        void setIsDefaultBook(boolean isDefaultBook);
        void setBookName(String name);
        /**
         * The View owns the default-book flag: setIsDefaultBook writes it and this reads it back.
         */
        boolean isDefaultBook();
    }

    interface Model extends IModel {
        Observable<UpdateBookResult> updateBook(String account, BookBean bookBean);
        Observable<GetBookBudgetTypeResult> reqBookExpendTypeList(long bookId);
        Observable<SetDefaultShowBookResult> setUserDefaultBook(String account, long bookId, boolean showInDefaultPage);
        Observable<GetUserDefaultBookResult> getUserDefaultBook(String account);
    }
}
