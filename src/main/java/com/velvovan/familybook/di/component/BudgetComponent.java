/*
 * Dagger component for BudgetFragment in FragmentScope, merging AppComponent's exposed objects
 * with BudgetModule's bindings.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.familybook.di.module.BudgetModule;
import com.velvovan.familybook.mvp.contract.BudgetContract;
import com.velvovan.familybook.mvp.ui.fragment.main.BudgetFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component; the view comes from the builder, not from BudgetModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = BudgetModule.class)
public interface BudgetComponent {

  void inject(BudgetFragment fragment);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(BudgetContract.View view);

    Builder appComponent(AppComponent appComponent);

    BudgetComponent build();
  }
}
