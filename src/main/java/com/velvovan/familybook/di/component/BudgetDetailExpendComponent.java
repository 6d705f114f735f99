/*
 * Dagger component for BudgetDetailExpendActivity in ActivityScope. It takes app-wide objects from
 * AppComponent and page bindings from BudgetDetailExpendModule.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.BudgetDetailExpendModule;
import com.velvovan.familybook.mvp.contract.BudgetDetailExpendContract;
import com.velvovan.familybook.mvp.ui.activity.budget.BudgetDetailExpendActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from BudgetDetailExpendModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = BudgetDetailExpendModule.class)
public interface BudgetDetailExpendComponent {

  void inject(BudgetDetailExpendActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(BudgetDetailExpendContract.View view);

    /**
     * Mandatory: build() throws IllegalStateException without it.
     */
    Builder appComponent(AppComponent appComponent);

    BudgetDetailExpendComponent build();
  }
}
