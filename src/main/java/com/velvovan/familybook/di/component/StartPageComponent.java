/*
 * Activity-scoped Dagger component for StartPageActivity, built from StartPageModule,
 * AppComponent's provision methods and the StartPageContract.View bound in the builder.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.StartPageModule;
import com.velvovan.familybook.mvp.contract.StartPageContract;
import com.velvovan.familybook.mvp.ui.activity.StartPageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = StartPageModule.class)
public interface StartPageComponent {
    void inject(StartPageActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds this exact view instance for injection; null is rejected, and build() fails if it
         * or appComponent is missing.
         */
        @BindsInstance
        Builder view(StartPageContract.View view);

        Builder appComponent(AppComponent appComponent);

        StartPageComponent build();
    }
}
