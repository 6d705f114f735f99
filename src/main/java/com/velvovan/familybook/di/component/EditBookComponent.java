/*
 * Builds the Dagger graph for EditBookActivity from AppComponent's provision methods,
 * EditBookModule and the bound view, with @ActivityScope objects made once per component instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.EditBookModule;
import com.velvovan.familybook.mvp.contract.EditBookContract;
import com.velvovan.familybook.mvp.ui.activity.book.EditBookActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from EditBookModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = EditBookModule.class)
public interface EditBookComponent {

  void inject(EditBookActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(EditBookContract.View view);

    /**
     * Only bindings that AppComponent declares as provision methods reach this graph; build()
     * throws if this was never called.
     */
    Builder appComponent(AppComponent appComponent);

    EditBookComponent build();
  }
}
