/*
 * Builds the Dagger graph for SeeIncomeExpendInfoActivity from AppComponent's provision methods,
 * SeeIncomeExpendInfoModule and the bound view, with @ActivityScope objects made once per
 * component instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.SeeIncomeExpendInfoModule;
import com.velvovan.familybook.mvp.contract.SeeIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.ui.activity.ierecord.SeeIncomeExpendInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from SeeIncomeExpendInfoModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SeeIncomeExpendInfoModule.class)
public interface SeeIncomeExpendInfoComponent {

  void inject(SeeIncomeExpendInfoActivity activity);

  @Component.Builder
  interface Builder {

    /**
     * The given instance itself is injected wherever the graph needs
     * SeeIncomeExpendInfoContract.View; null is rejected, and build() fails if it was not set.
     */
    @BindsInstance
    Builder view(SeeIncomeExpendInfoContract.View view);

    Builder appComponent(AppComponent appComponent);

    SeeIncomeExpendInfoComponent build();
  }
}
