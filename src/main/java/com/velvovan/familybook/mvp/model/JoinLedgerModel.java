/*
 * Model layer for joining a ledger with an invite code. joinLedger reads the current user's
 * account, avatar URL and name from CurUserHandler and combines them with the code into a JSON
 * body. It then posts that body through DataApiService. The call expects a current user to be
 * available, since that user's fields are read immediately.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.mvp.contract.JoinLedgerContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.JoinLedgerResult;
import com.velvovan.cytero_utils_library.KbStrUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class JoinLedgerModel extends BaseModel implements JoinLedgerContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public JoinLedgerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<JoinLedgerResult> joinLedger(String inviteCode) {

        // User details are read at request time, so the body reflects whoever is current when
        // joinLedger runs, not when the model was created.
        CurUserInfo curUserInfo = CurUserHandler.getCurUser();
        String account = curUserInfo.getAccount();
        String headUrl = curUserInfo.getHeadUrl();
        String nickname = curUserInfo.getUserName();

        // Keys and values line up by position. Note that headUrl comes from getHeadUrl and
        // nickname from getUserName.
        String json = KbStrUtil.getJson(
                new String[]{"inviteCode", "account", "headUrl", "nickname"},
                new String[]{inviteCode, account, headUrl, nickname});

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        DataApiService apiService = mRepositoryManager
                .obtainRetrofitService(DataApiService.class);

        return apiService.joinLedgerByLink(body);
    }
}
