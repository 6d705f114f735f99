/*
 * Dagger component for AddIncomeOrExpendFragment in FragmentScope. It draws shared objects from
 * AppComponent and page bindings from AddIncomeOrExpendModule.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.familybook.di.module.AddIncomeOrExpendModule;
import com.velvovan.familybook.mvp.contract.AddIncomeOrExpendContract;
import com.velvovan.familybook.mvp.ui.fragment.AddIncomeOrExpendFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component; the view comes from the builder, not from AddIncomeOrExpendModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = AddIncomeOrExpendModule.class)
public interface AddIncomeOrExpendComponent {

  void inject(AddIncomeOrExpendFragment fragment);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(AddIncomeOrExpendContract.View view);

    /**
     * Required dependency; build() throws IllegalStateException if it is not supplied.
     */
    Builder appComponent(AppComponent appComponent);

    AddIncomeOrExpendComponent build();
  }
}
