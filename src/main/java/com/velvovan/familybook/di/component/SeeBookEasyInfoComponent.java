/*
 * Builds the Dagger graph for SeeBookEasyInfoActivity from AppComponent's provision methods,
 * SeeBookEasyInfoModule and the bound view, with @ActivityScope objects made once per component
 * instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.SeeBookEasyInfoModule;
import com.velvovan.familybook.mvp.contract.SeeBookEasyInfoContract;
import com.velvovan.familybook.mvp.ui.activity.book.SeeBookEasyInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from SeeBookEasyInfoModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SeeBookEasyInfoModule.class)
public interface SeeBookEasyInfoComponent {

  void inject(SeeBookEasyInfoActivity activity);

  @Component.Builder
  interface Builder {

    @BindsInstance
    Builder view(SeeBookEasyInfoContract.View view);

    Builder appComponent(AppComponent appComponent);

    SeeBookEasyInfoComponent build();
  }
}
