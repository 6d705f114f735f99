/*
 * Fetches VIP prices and privileges for an app name through DataApiService, and requests payment
 * parameters through PayApiService's getAliPayInfo and getWxPayInfo endpoints. The two payment
 * methods take a JSON string already built by the caller and only wrap it as an application/json
 * request body; this model does no serialization or validation itself. Every method returns the
 * service's Observable unchanged, and onDestroy clears the injected fields.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.VipCenterContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.api.service.PayApiService;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPricesResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetVipPrivilegeResult;
import com.velvovan.familybook.mvp.model.entity.resp.PayResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class VipCenterModel extends BaseModel implements VipCenterContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VipCenterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetVipPricesResult> getVipPrices(String appName) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getVipPrices(appName);
    }

    @Override
    public Observable<GetVipPrivilegeResult> getVipPrivilege(String appName) {
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getVipPrivilege(appName);
    }

    @Override
    public Observable<PayResp> getZfbPayParm(String reqJson) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), reqJson);

        return mRepositoryManager.obtainRetrofitService(PayApiService.class).getAliPayInfo(requestBody);

    }

    @Override
    public Observable<PayResp> getWxPayParam(String reqJson) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), reqJson);

        return mRepositoryManager.obtainRetrofitService(PayApiService.class).getWxPayInfo(requestBody);
    }
}
