/*
 * Declares the view for setting a book's budget, with a Model that has no methods. The view shows
 * budget types through an adapter and a total budget figure. It also reports whether the book is
 * newly created and returns a BookBean as its result.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;

public interface SetBudgetContract {
    interface View extends IView {
        void loadBudgetTypes(RecyclerView.Adapter adapter);

        void setTotalBudgetNumber(float totalNumber);

        /**
         * Lets callers branch on whether the budget belongs to a new book or an existing one.
         */
        boolean isNewCreateBook();

        Activity getActivity();

        void setResult(BookBean newBook);
    }

    interface Model extends IModel {


    }
}
