/*
 * Builds the Dagger graph for ChartDetailRankingActivity from AppComponent's provision methods,
 * ChartDetailRankingModule and the bound view. @ActivityScope objects are made once per component
 * instance, so each build() gives fresh ones.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.ChartDetailRankingModule;
import com.velvovan.familybook.mvp.contract.ChartDetailRankingContract;
import com.velvovan.familybook.mvp.ui.activity.chart.ChartDetailRankingActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from ChartDetailRankingModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChartDetailRankingModule.class)
public interface ChartDetailRankingComponent {

  void inject(ChartDetailRankingActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(ChartDetailRankingContract.View view);

    Builder appComponent(AppComponent appComponent);

    ChartDetailRankingComponent build();
  }
}
