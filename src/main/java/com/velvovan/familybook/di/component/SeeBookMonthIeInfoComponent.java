/*
 * Builds the Dagger graph for SeeBookMonthIeInfoActivity from AppComponent's provision methods,
 * SeeBookMonthIeInfoModule and the bound view, with @ActivityScope objects made once per component
 * instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.SeeBookMonthIeInfoModule;
import com.velvovan.familybook.mvp.contract.SeeBookMonthIeInfoContract;
import com.velvovan.familybook.mvp.ui.activity.ierecord.SeeBookMonthIeInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from SeeBookMonthIeInfoModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SeeBookMonthIeInfoModule.class)
public interface SeeBookMonthIeInfoComponent {

  void inject(SeeBookMonthIeInfoActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(SeeBookMonthIeInfoContract.View view);

    /**
     * Only bindings that AppComponent declares as provision methods reach this graph; build()
     * throws if this was never called.
     */
    Builder appComponent(AppComponent appComponent);

    SeeBookMonthIeInfoComponent build();
  }
}
