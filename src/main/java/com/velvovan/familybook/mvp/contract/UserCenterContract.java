/*
 * Declares the view and model for the user centre. The model fetches all books for an account, a
 * book's monthly income and expend totals by book id, and logs an account off. The view shows the
 * book list through an adapter, the user's info, the current book's month figures and an
 * empty-books state. It exposes both its Fragment and its FragmentActivity.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.BookMonthIncomeExpendInfoBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookMonthIeTotalNumberResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetMyAllBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.LogoffResult;

import io.reactivex.Observable;

public interface UserCenterContract {
    interface View extends IView {
        void loadBooks(RecyclerView.Adapter adapter);

        void setUserInfoView(CurUserInfo userInfo);

        /**
         * The flag toggles the placeholder shown when the account has no books.
         */
        void isShowNullBook(boolean isShow);

        void setCurBookMonthIeInfo(BookMonthIncomeExpendInfoBean infoBean);

        Fragment getFragment();

        FragmentActivity getActivity();
    }

    interface Model extends IModel {
        Observable<GetMyAllBookResult> reqMyBooks(String account);

        /**
         * Totals are requested per book id, so each book needs its own call.
         */
        Observable<GetBookMonthIeTotalNumberResult> getBookIncomeExpendTotalNumber(long bookId);

        Observable<LogoffResult> logoff(String account);
    }
}
