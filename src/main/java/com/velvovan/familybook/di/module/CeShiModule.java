/*
 * Feeds an activity-scoped graph the view given to its constructor and an injected CeShiModel
 * typed as CeShiContract.Model; the module must be built with the view before the component uses
 * it.
 */
package com.velvovan.familybook.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.mvp.contract.CeShiContract;
import com.velvovan.familybook.mvp.model.CeShiModel;

import dagger.Provides;

@dagger.Module
public class CeShiModule {

    private CeShiContract.View view;

    public CeShiModule(CeShiContract.View view) {
        this.view = view;
    }
    /**
     * Returns the stored constructor argument; a null view would fail the not-null check when
     * provided.
     */
    @ActivityScope
    @Provides
    CeShiContract.View provideCeShiView() {
        return view;
    }

    @ActivityScope
    @Provides
    CeShiContract.Model provideCeShiModel(CeShiModel model) {
        return model;
    }
}
