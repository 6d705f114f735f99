/*
 * Contract for the user's book list. The Model loads every book of an account and deletes one. The
 * View shows the books through a RecyclerView adapter, toggles an edit mode and switches a
 * MultiStateView state.
 */
package com.velvovan.familybook.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.resp.DelBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;

import io.reactivex.Observable;

public interface MyBooksContract {
    //对于经常使用的关于Activity的View生命周期，请使用 {@code IView}
    interface View extends IView {
        Activity getActivity();
        void loadBooks(RecyclerView.Adapter adapter);
        /**
         * Turns the edit mode on when true and off when false.
         */
        void setIsEditStart(boolean isEditStart);
        void setMultiStateView(MultiStateView.ViewState state);
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节,如是否使用缓存
    interface Model extends IModel {
        Observable<GetMyAllBookResult> reqMyAllBook(String account);
        /**
         * Deletion needs both the book id and the account.
         */
        Observable<DelBookResult> reqDelBook(long bookId,String account);
    }
}
