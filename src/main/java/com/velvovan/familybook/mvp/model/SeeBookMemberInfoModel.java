/*
 * Turns member-management actions into DataApiService calls: removing a member from a book and
 * changing a member's permissions. Each method unpacks the BookUser objects it receives into the
 * flat arguments the service takes. The book id and target account come from the target user in
 * both methods. Gson and Application are field-injected after construction and cleared in
 * onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.SeeBookMemberInfoContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.resp.ModifyBookUserResult;
import com.velvovan.familybook.mvp.model.entity.resp.RemoveMemberResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SeeBookMemberInfoModel extends BaseModel implements SeeBookMemberInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SeeBookMemberInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base class cleans up first, and then the injected references are dropped so the
        // Application is no longer held.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<RemoveMemberResult> removeMember(String account, BookUser targetBookUser) {
        // The book comes from the target user, not from a separate parameter, and a null target
        // throws here before any request is made.
        final long bookId = targetBookUser.getBookId();
        final String targetAccount = targetBookUser.getAccount();
        // The service takes the acting account, then the target account, then the book id, so the
        // local values are reordered from the order they were read.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).removeMember(account, targetAccount, bookId);
    }

    @Override
    public Observable<ModifyBookUserResult> modifyBookUser(BookUser myBookUser, BookUser targetBookUser) {
        final long bookId = targetBookUser.getBookId();
        // Only the acting account is taken from myBookUser; the book id and both permission values
        // come from the target. For a target in book 7 with inviteCode 1 and updateBookCode 0, the
        // call sends the caller's account, the target's account, 7, 1 and 0.
        final String userAccount = myBookUser.getAccount();
        final String targetAccount = targetBookUser.getAccount();
        final int inviteCode = targetBookUser.getInviteCode();
        final int updateBookCode = targetBookUser.getUpdateBookCode();
        return mRepositoryManager
                .obtainRetrofitService(DataApiService.class)
                .modifyBookUserPermissions(userAccount, targetAccount, bookId, inviteCode, updateBookCode);
    }

}
