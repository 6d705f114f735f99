/*
 * Feeds a fragment-scoped graph the ChartSubNewContract.View held from construction and an
 * injected ChartSubNewModel as the contract Model. Both providers carry the fragment scope, so one
 * component hands out the same instances on repeated requests.
 */
package com.velvovan.familybook.di.module;

import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.familybook.mvp.contract.ChartSubNewContract;
import com.velvovan.familybook.mvp.model.ChartSubNewModel;

import dagger.Provides;

@dagger.Module
public class ChartSubNewModule {
    private ChartSubNewContract.View view;
    /**
     * 构建ChartSubNewModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ChartSubNewModule(ChartSubNewContract.View view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ChartSubNewContract.View provideChartSubNewView() {
        return this.view;
    }

    /**
     * Returns the injected model unchanged; the scope makes it cached per component, not per
     * request.
     */
    @FragmentScope
    @Provides
    ChartSubNewContract.Model provideChartSubNewModel(ChartSubNewModel model) {
        return model;
    }
}
