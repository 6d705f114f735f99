/*
 * Builds the Dagger graph for ChartSubNewFragment. No custom builder is declared, so Dagger
 * generates one that takes the ChartSubNewModule instance and whose appComponent(...) must be set
 * before build().
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.familybook.di.module.ChartSubNewModule;
import com.velvovan.familybook.mvp.ui.fragment.main.ChartSubNewFragment;

import dagger.Component;

/**
 * Fragment-scoped component whose view comes from the ChartSubNewModule instance.
 */
@FragmentScope
@Component(dependencies = AppComponent.class, modules = ChartSubNewModule.class)
public interface ChartSubNewComponent {
  void inject(ChartSubNewFragment fragment);
}
