/*
 * Feeds an activity-scoped graph the TutorialsContract.View passed to its constructor and an
 * injected TutorialsModel typed as the contract Model; the view must be supplied when the module
 * is built.
 */
package com.velvovan.familybook.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.mvp.contract.TutorialsContract;
import com.velvovan.familybook.mvp.model.TutorialsModel;

import dagger.Provides;

@dagger.Module
public class TutorialsModule {
    private TutorialsContract.View view;

    public TutorialsModule(TutorialsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TutorialsContract.View provideTutorialsView() {
        return view;
    }

    /**
     * Scoped to the activity, so one component returns the same model on every request.
     */
    @ActivityScope
    @Provides
    TutorialsContract.Model provideTutorialsModel(TutorialsModel model) {
        return model;
    }
}
