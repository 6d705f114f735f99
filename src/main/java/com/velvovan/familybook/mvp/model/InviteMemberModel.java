/*
 * Model for the invite-member screen that has no data calls of its own. It holds only the
 * repository manager from BaseModel, plus injected Gson and Application fields that onDestroy
 * clears after the base teardown.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.InviteMemberContract;

import javax.inject.Inject;

@ActivityScope
public class InviteMemberModel extends BaseModel implements InviteMemberContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public InviteMemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
