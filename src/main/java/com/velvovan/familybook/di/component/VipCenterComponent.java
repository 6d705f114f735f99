/*
 * Activity-scoped Dagger component that joins AppComponent's bindings with VipCenterModule's to
 * inject VipCenterActivity; build() needs the view and the AppComponent set on the builder first.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.VipCenterModule;
import com.velvovan.familybook.mvp.contract.VipCenterContract;
import com.velvovan.familybook.mvp.ui.activity.user.VipCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = VipCenterModule.class)
public interface VipCenterComponent {

  void inject(VipCenterActivity activity);

  @Component.Builder
  interface Builder {

    /**
     * The given view is bound as VipCenterContract.View directly, so no module has to provide it.
     */
    @BindsInstance
    Builder view(VipCenterContract.View view);

    Builder appComponent(AppComponent appComponent);

    VipCenterComponent build();
  }

}
