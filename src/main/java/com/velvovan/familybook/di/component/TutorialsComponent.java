/*
 * Activity-scoped Dagger component that injects TutorialsActivity from TutorialsModule and
 * AppComponent's provision methods; Dagger generates its builder, which needs the AppComponent
 * before build().
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.TutorialsModule;
import com.velvovan.familybook.mvp.ui.activity.TutorialsActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = TutorialsModule.class)
public interface TutorialsComponent {
    void inject(TutorialsActivity activity);
}
