/*
 * Declares the view and model for a screen about one member of a book. The model changes that
 * member's permissions or removes them, each returning an Observable, and the view offers a method
 * that sets a result and goes back.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.resp.ModifyBookUserResult;
import com.velvovan.familybook.mvp.model.entity.resp.RemoveMemberResult;

import io.reactivex.Observable;

public interface SeeBookMemberInfoContract {
    interface View extends IView {
        void setResultAndBack();

        AppCompatActivity getActivity();
    }

    interface Model extends IModel {

        /**
         * The change is made as myBookUser, to the permissions of targetBookUser.
         */
        Observable<ModifyBookUserResult>modifyBookUser(BookUser myBookUser,BookUser targetBookUser);

        /**
         * Removal is keyed by the acting user's account string, whereas modifyBookUser takes the
         * acting user as a full BookUser.
         */
        Observable<RemoveMemberResult> removeMember(String account,BookUser targetBookUser);
    }
}
