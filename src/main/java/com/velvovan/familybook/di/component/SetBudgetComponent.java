/*
 * Builds the Dagger graph for SetBudgetActivity from AppComponent's provision methods,
 * SetBudgetModule and the bound view, with @ActivityScope objects made once per component
 * instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.SetBudgetModule;
import com.velvovan.familybook.mvp.contract.SetBudgetContract;
import com.velvovan.familybook.mvp.ui.activity.budget.SetBudgetActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from SetBudgetModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SetBudgetModule.class)
public interface SetBudgetComponent {

  void inject(SetBudgetActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(SetBudgetContract.View view);

    Builder appComponent(AppComponent appComponent);

    SetBudgetComponent build();
  }
}
