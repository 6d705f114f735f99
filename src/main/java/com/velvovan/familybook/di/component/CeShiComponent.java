/*
 * Dagger component for CeShiActivity with no custom builder, so Dagger's generated builder takes
 * the AppComponent and optionally a CeShiModule.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.CeShiModule;
import com.velvovan.familybook.mvp.ui.activity.user.CeShiActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CeShiModule.class)
public interface CeShiComponent {
  void inject(CeShiActivity activity);
}
