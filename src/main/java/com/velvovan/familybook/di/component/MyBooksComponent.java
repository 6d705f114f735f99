/*
 * Builds the Dagger graph for MyBooksActivity from AppComponent's provision methods, MyBooksModule
 * and the bound view, with @ActivityScope objects made once per component instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.MyBooksModule;
import com.velvovan.familybook.mvp.contract.MyBooksContract;
import com.velvovan.familybook.mvp.ui.activity.book.MyBooksActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from MyBooksModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyBooksModule.class)
public interface MyBooksComponent {

  void inject(MyBooksActivity activity);

  @Component.Builder
  interface Builder {

    /**
     * Dagger rejects a null view here, and build() fails unless view and appComponent were both
     * set.
     */
    @BindsInstance
    Builder view(MyBooksContract.View view);

    Builder appComponent(AppComponent appComponent);

    MyBooksComponent build();
  }
}
