/*
 * Builds the Dagger graph for EditIncomeExpendRecordActivity from AppComponent's provision
 * methods, EditIncomeExpendRecordModule and the bound view. Each component instance holds its own
 * @ActivityScope objects, so a rebuilt component does not share them.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.EditIncomeExpendRecordModule;
import com.velvovan.familybook.mvp.contract.EditIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.ui.activity.ierecord.EditIncomeExpendRecordActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from EditIncomeExpendRecordModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditIncomeExpendRecordModule.class)
public interface EditIncomeExpendRecordComponent {

  void inject(EditIncomeExpendRecordActivity activity);

  @Component.Builder
  interface Builder {

    /**
     * The given instance itself is injected wherever the graph needs
     * EditIncomeExpendRecordContract.View; null is rejected.
     */
    @BindsInstance
    Builder view(EditIncomeExpendRecordContract.View view);

    Builder appComponent(AppComponent appComponent);

    EditIncomeExpendRecordComponent build();
  }
}
