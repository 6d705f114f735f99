/*
 * Model layer for sending user feedback. submit builds a small JSON object from the feedback text,
 * the account and a fixed app name literal. It posts the object through OtherApiService and
 * returns an Observable of FeedbackResult for the caller to subscribe to.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.FeedbackContract;
import com.velvovan.familybook.mvp.model.api.service.OtherApiService;
import com.velvovan.familybook.mvp.model.entity.resp.FeedbackResult;
import com.velvovan.cytero_utils_library.KbStrUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both injected references once the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<FeedbackResult> submit(String feedback, String account) {
        // The key and value arrays are given in matching order, so a new field must go at the same
        // position in both. Note that the account is sent under the key userPhone.
        String json = KbStrUtil.getJson(
                new String[]{"feedback", "userPhone", "appName"},
                new String[]{feedback, account, "家庭记账本"});
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        OtherApiService apiService =
                mRepositoryManager.obtainRetrofitService(OtherApiService.class);
        return apiService.feedback(body);
    }
}
