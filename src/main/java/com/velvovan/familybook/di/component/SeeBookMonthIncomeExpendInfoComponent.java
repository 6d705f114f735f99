/*
 * Builds the Dagger graph for SeeBookMonthIncomeExpendInfoActivity from AppComponent's provision
 * methods, SeeBookMonthIncomeExpendInfoModule and the bound view. Each component instance holds
 * its own @ActivityScope objects, so a rebuilt component does not share them.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.SeeBookMonthIncomeExpendInfoModule;
import com.velvovan.familybook.mvp.contract.SeeBookMonthIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.ui.activity.book.SeeBookMonthIncomeExpendInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from SeeBookMonthIncomeExpendInfoModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SeeBookMonthIncomeExpendInfoModule.class)
public interface SeeBookMonthIncomeExpendInfoComponent {

  void inject(SeeBookMonthIncomeExpendInfoActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(SeeBookMonthIncomeExpendInfoContract.View view);

    Builder appComponent(AppComponent appComponent);

    SeeBookMonthIncomeExpendInfoComponent build();
  }
}
