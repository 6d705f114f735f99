/*
 * Activity-scoped Dagger component that draws on AppComponent and VideoTutorialsModule to inject
 * VideoTutorialsActivity; with no declared builder it is made through Dagger's default one.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.VideoTutorialsModule;
import com.velvovan.familybook.mvp.ui.activity.VideoTutorialsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoTutorialsModule.class)
public interface VideoTutorialsComponent {
  void inject(VideoTutorialsActivity activity);
}
