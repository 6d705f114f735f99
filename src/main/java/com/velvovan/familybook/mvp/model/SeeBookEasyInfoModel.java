/*
 * Provides the book-detail screen's three remote lookups: a book's detail information, its invite
 * link, and one member's details. Each method gets DataApiService from the repository manager,
 * forwards its arguments and returns the service's Observable unchanged. No result is cached here,
 * so every call issues its own request. Gson and Application are set by field injection after
 * construction and nulled in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.SeeBookEasyInfoContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookInviteLinkResult;
import com.velvovan.familybook.mvp.model.entity.resp.MemberInfoResult;
import com.velvovan.familybook.mvp.model.entity.resp.QueryBookInfoByIdResult;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class SeeBookEasyInfoModel extends BaseModel implements SeeBookEasyInfoContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SeeBookEasyInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, and then the injected references are cleared so the
        // destroyed model stops holding the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<QueryBookInfoByIdResult> reqBookInfo(String account, long bookId) {
        // Arguments pass through in the order received, account first and then bookId.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBookDetailInfo(account, bookId);
    }

    @Override
    public Observable<GetBookInviteLinkResult> getBookInviteLink(long bookId) {
        // Only the book id is sent; no account goes with this request.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBookInviteLink(bookId);
    }

    @Override
    public Observable<MemberInfoResult> getMemberDetailInfo(String account, long bookId) {
        // The account is forwarded unchanged alongside the book id when fetching a member's details.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBookMemberDetail(account, bookId);
    }
}
