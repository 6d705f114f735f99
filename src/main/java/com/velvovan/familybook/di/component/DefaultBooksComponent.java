/*
 * Builds the Dagger graph for DefaultBooksActivity from AppComponent's provision methods,
 * DefaultBooksModule and the bound view, giving each component instance its own @ActivityScope
 * objects.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.DefaultBooksModule;
import com.velvovan.familybook.mvp.contract.DefaultBooksContract;
import com.velvovan.familybook.mvp.ui.activity.book.DefaultBooksActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from DefaultBooksModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = DefaultBooksModule.class)
public interface DefaultBooksComponent {

  void inject(DefaultBooksActivity activity);

  @Component.Builder
  interface Builder {

    /**
     * Dagger rejects a null view here, and build() fails if view or appComponent was never set.
     */
    @BindsInstance
    Builder view(DefaultBooksContract.View view);

    Builder appComponent(AppComponent appComponent);

    DefaultBooksComponent build();
  }
}
