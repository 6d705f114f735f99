/*
 * Model for the start page with no data methods of its own: it keeps the repository manager from
 * BaseModel and the injected Gson and Application, clearing both in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.StartPageContract;

import javax.inject.Inject;

@ActivityScope
public class StartPageModel extends BaseModel implements StartPageContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public StartPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Releases the base model first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
