/*
 * Builds the Dagger graph for ExportBookActivity from AppComponent's provision methods,
 * ExportBookModule and the bound view, with @ActivityScope objects made once per component
 * instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.ExportBookModule;
import com.velvovan.familybook.mvp.contract.ExportBookContract;
import com.velvovan.familybook.mvp.ui.activity.book.ExportBookActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from ExportBookModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ExportBookModule.class)
public interface ExportBookComponent {

  void inject(ExportBookActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(ExportBookContract.View view);

    Builder appComponent(AppComponent appComponent);

    ExportBookComponent build();
  }
}
