/*
 * Dagger component for the income/expense record activity. Within ActivityScope it merges
 * AppComponent's exposed objects with AddIncomeExpendRecordModule's bindings.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.AddIncomeExpendRecordModule;
import com.velvovan.familybook.mvp.contract.AddIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.ui.activity.ierecord.AddIncomeExpendRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from AddIncomeExpendRecordModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddIncomeExpendRecordModule.class)
public interface AddIncomeExpendRecordComponent {

  void inject(AddIncomeExpendRecordActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(AddIncomeExpendRecordContract.View view);

    Builder appComponent(AppComponent appComponent);

    AddIncomeExpendRecordComponent build();
  }
}
