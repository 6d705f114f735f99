/*
 * Builds the Dagger graph for DetailedFragment from AppComponent's provision methods,
 * DetailedModule and the bound view; @FragmentScope objects are made once per component instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.familybook.di.module.DetailedModule;
import com.velvovan.familybook.mvp.contract.DetailedContract;
import com.velvovan.familybook.mvp.ui.fragment.main.DetailedFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Fragment-scoped component; the view comes from the builder, not from DetailedModule.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = DetailedModule.class)
public interface DetailedComponent {

  void inject(DetailedFragment fragment);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(DetailedContract.View view);

    Builder appComponent(AppComponent appComponent);

    DetailedComponent build();
  }
}
