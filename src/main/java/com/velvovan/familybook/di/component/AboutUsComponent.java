/*
 * Dagger component that injects AboutUsActivity. It takes shared objects from the app-wide
 * AppComponent and page bindings from AboutUsModule.
 */
package com.velvovan.familybook.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.familybook.di.module.AboutUsModule;
import com.velvovan.familybook.mvp.contract.AboutUsContract;
import com.velvovan.familybook.mvp.ui.activity.other.AboutUsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = AboutUsModule.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * BindsInstance makes the view passed here injectable as AboutUsContract.View throughout
         * this graph.
         */
        @BindsInstance
        Builder view(AboutUsContract.View view);

        /**
         * Required: build() throws IllegalStateException if no AppComponent was set.
         */
        Builder appComponent(AppComponent appComponent);

        AboutUsComponent build();
    }
}
