/*
 * Declares the view and model for a screen that summarises one book. The model returns RxJava
 * Observables for three lookups: book info by account and book id, the book's invite link, and a
 * member's details for an account within a book. The view receives results as a BookUser with
 * separate income and expend totals, a member list adapter, an invite visibility flag and a
 * MultiStateView state.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookInviteLinkResult;
import com.velvovan.familybook.mvp.model.entity.resp.MemberInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;

import io.reactivex.Observable;

public interface SeeBookEasyInfoContract {
    interface View extends IView {

        void setInviteVisible(boolean isVisible);

        /**
         * Both totals are passed in as floats beside the BookUser, so the view only displays them.
         */
        void loadBookInfo(BookUser bookInfo,float totalIncomeNumber,float totalExpendNumber);

        /**
         * The view gets a finished adapter, so the list's data and rows are built outside the
         * view.
         */
        void loadMemberList(RecyclerView.Adapter adapter);

        AppCompatActivity getActivity();

        void setMultiStateView(MultiStateView.ViewState viewState);
    }

    interface Model extends IModel {
        Observable<QueryBookInfoByIdResult> reqBookInfo(String account,long bookId);

        Observable<GetBookInviteLinkResult> getBookInviteLink(long bookId);

        Observable<MemberInfoResult>getMemberDetailInfo(String account,long bookId);
    }
}
