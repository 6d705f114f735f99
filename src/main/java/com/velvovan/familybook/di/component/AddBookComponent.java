/*
 * Dagger component that injects AddBookActivity in activity scope, combining what AppComponent
 * exposes with the bindings of AddBookModule.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.AddBookModule;
import com.velvovan.familybook.mvp.contract.AddBookContract;
import com.velvovan.familybook.mvp.ui.activity.book.AddBookActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from AddBookModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = AddBookModule.class)
public interface AddBookComponent {

  void inject(AddBookActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(AddBookContract.View view);

    /**
     * Both this and view are required; build() throws IllegalStateException if either is missing.
     */
    Builder appComponent(AppComponent appComponent);

    AddBookComponent build();
  }
}
