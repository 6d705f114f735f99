/*
 * Holds injected Gson and Application fields and defines no request methods of its own. onDestroy
 * clears both fields after the base class cleanup.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.VideoTutorialsContract;

import javax.inject.Inject;

@ActivityScope
public class VideoTutorialsModel extends BaseModel implements VideoTutorialsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public VideoTutorialsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
