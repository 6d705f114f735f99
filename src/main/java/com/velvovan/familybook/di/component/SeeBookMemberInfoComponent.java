/*
 * Builds the Dagger graph for SeeBookMemberInfoActivity from AppComponent's provision methods,
 * SeeBookMemberInfoModule and the bound view, with @ActivityScope objects made once per component
 * instance.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.SeeBookMemberInfoModule;
import com.velvovan.familybook.mvp.contract.SeeBookMemberInfoContract;
import com.velvovan.familybook.mvp.ui.activity.book.SeeBookMemberInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Activity-scoped component; the view comes from the builder, not from SeeBookMemberInfoModule.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SeeBookMemberInfoModule.class)
public interface SeeBookMemberInfoComponent {

  void inject(SeeBookMemberInfoActivity activity);

  @Component.Builder
  interface Builder {

    /**
     * The given instance itself is injected wherever the graph needs
     * SeeBookMemberInfoContract.View; null is rejected, and build() fails if it was not set.
     */
    @BindsInstance
    Builder view(SeeBookMemberInfoContract.View view);

    Builder appComponent(AppComponent appComponent);

    SeeBookMemberInfoComponent build();
  }
}
